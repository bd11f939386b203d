/*
 * Abstract data binding for layout module_dub_fragment_show_comment. It exposes a FrameLayout, a
 * TextView and a MySwipeRefreshRecyclerView, and declares a click listener and an
 * ObservableBoolean as variables whose setters a subclass supplies. The three-argument inflate
 * consults PatchProxy first; otherwise it calls the overload that runs inflateInternal with
 * DataBindingUtil's default component.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubFragmentShowCommentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FrameLayout container;
    /**
     * Like showComment, this is written only through the abstract setters and stays null until one
     * is called.
     */
    protected View.OnClickListener clickListener;
    public final TextView commentView;
    public final MySwipeRefreshRecyclerView recyclerView;
    protected ObservableBoolean showComment;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setShowComment(ObservableBoolean observableBoolean);

    /**
     * The three views are stored exactly as passed; the remaining arguments go to ViewDataBinding
     * unchanged.
     */
    public ModuleDubFragmentShowCommentBinding(Object obj, View view, int i, FrameLayout frameLayout, MySwipeRefreshRecyclerView mySwipeRefreshRecyclerView, TextView textView) {
        super(obj, view, i);
        this.container = frameLayout;
        this.recyclerView = mySwipeRefreshRecyclerView;
        this.commentView = textView;
    }

    public static ModuleDubFragmentShowCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When PatchProxy reports the call as supported, its result is returned and no inflation
        // happens.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 4390, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleDubFragmentShowCommentBinding.class);
        if (proxy.isSupported) {
            return (ModuleDubFragmentShowCommentBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleDubFragmentShowCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast succeeds only if inflating this layout produces a binding of this class.
        return (ModuleDubFragmentShowCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.module_dub_fragment_show_comment, viewGroup, z, obj);
    }
}
