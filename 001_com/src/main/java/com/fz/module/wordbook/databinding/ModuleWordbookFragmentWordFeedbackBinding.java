/*
 * Holds typed handles to views of the word-feedback layout and the static path that attaches a
 * binding to an already inflated view. bind first lets PatchProxy handle the call through
 * changeQuickRedirect; if no patch reports isSupported, bindInternal casts the result of
 * ViewDataBinding.bind for the feedback layout under the default component. A subclass supplies
 * the views through the constructor and implements setClickListener.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentWordFeedbackBinding extends ViewDataBinding {
    /**
     * Checked by each PatchProxy.proxy call in this class; when the proxy reports isSupported, its
     * result is used instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public abstract void setClickListener(View.OnClickListener listener);

    public final EditText etNote;

    public final Group groupContent;

    public final ConstraintLayout rootLayout;

    public final RecyclerView rvWrongPart;

    public final TextView submitButton;

    protected View.OnClickListener listener;

    /**
     * Eleven views arrive but only five are kept; layoutContent, layoutEdit, layoutPlan,
     * tvChooseWrongPart, tvNote and viewBgSubmit are dropped, so this binding gives no handle to
     * them.
     */
    public ModuleWordbookFragmentWordFeedbackBinding(Object obj, View view, int localFieldCount, EditText etNote, Group groupContent, NestedScrollView layoutContent, ShadowConstraintLayout layoutEdit, ShadowConstraintLayout layoutPlan, ConstraintLayout rootLayout, RecyclerView rvWrongPart, TextView tvChooseWrongPart, TextView tvNote, TextView submitButton, View viewBgSubmit) {
        super(obj, view, localFieldCount);
        this.etNote = etNote;
        this.groupContent = groupContent;
        this.rootLayout = rootLayout;
        this.rvWrongPart = rvWrongPart;
        this.submitButton = submitButton;
    }

    @Deprecated
    public static ModuleWordbookFragmentWordFeedbackBinding bindInternal(View view, Object obj) {
        return (ModuleWordbookFragmentWordFeedbackBinding) ViewDataBinding.bind(obj, view, R.layout.module_wordbook_fragment_word_feedback);
    }

    public static ModuleWordbookFragmentWordFeedbackBinding bind(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17571, new Class[]{View.class}, ModuleWordbookFragmentWordFeedbackBinding.class);
        return proxy.isSupported ? (ModuleWordbookFragmentWordFeedbackBinding) proxy.result : bindInternal(view, DataBindingUtil.getDefaultComponent());
    }
}
