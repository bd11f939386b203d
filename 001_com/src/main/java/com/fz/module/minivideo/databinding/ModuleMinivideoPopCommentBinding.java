/*
 * Declares the binding for a comment pop-up with reply and like texts and a divider. A subclass
 * applies the selected and highlighted Boolean flags and a click listener to these views. inflate
 * creates the view and the binding together from the pop-up layout with the default binding
 * component, unless a PatchProxy patch returns a binding first.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Module_Minivideo_Pop_Comment
 */
public abstract class ModuleMinivideoPopCommentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView replyText;
    public final TextView likeText;
    public final View dividerView;

    /**
     * Boxed, so each flag can be null until it is set.
     */
    protected Boolean selected;
    protected Boolean highlighted;
    protected View.OnClickListener clickListener;

    public ModuleMinivideoPopCommentBinding(Object bindingComponent, View root, int localFieldCount, TextView replyText, TextView likeText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.replyText = replyText;
        this.likeText = likeText;
        this.dividerView = dividerView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ModuleMinivideoPopCommentBinding inflate(LayoutInflater inflater) {
        // When a patch supports this call, its binding is returned and no layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13128, new Class[]{LayoutInflater.class}, ModuleMinivideoPopCommentBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoPopCommentBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMinivideoPopCommentBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root wherever the
        // pop-up is shown.
        return (ModuleMinivideoPopCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_pop_comment, null, false, component);
    }
}
