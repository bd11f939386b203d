/*
 * Declares the binding for the load-last-comment list item. It exposes the item's progress bar and
 * tip text and holds one LoadLastComment that a subclass turns into view state. Callers bind an
 * already inflated view with bindDefault, which falls back to the default binding component, and
 * then pass the model to setLastComment.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.comment.LoadLastComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Module_Minivideo_Item_Load_Last_Comment
 */
public abstract class ModuleMinivideoItemLoadLastCommentBinding extends ViewDataBinding {
    /**
     * Hot-patch redirect read by PatchProxy; while no patch supports a method, that method runs
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ProgressBar progressBar;
    public final TextView tipText;

    /**
     * The last model given to setLastComment; it may be null, which the subclass shows as the tip
     * state.
     */
    protected LoadLastComment lastComment;

    public ModuleMinivideoItemLoadLastCommentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tipText = tipText;
    }

    public abstract void setLastComment(LoadLastComment lastComment);

    @Deprecated
    public static ModuleMinivideoItemLoadLastCommentBinding bind(View root, Object bindingComponent) {
        // ViewDataBinding.bind looks the binding up by this layout id, so the root must have been
        // inflated from module_minivideo_item_load_last_comment.
        return (ModuleMinivideoItemLoadLastCommentBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.module_minivideo_item_load_last_comment);
    }

    public static ModuleMinivideoItemLoadLastCommentBinding bindDefault(View root) {
        // When an installed patch supports this call, its result is returned in place of the
        // normal binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{root}, null, changeQuickRedirect, true, 13102, new Class[]{View.class}, ModuleMinivideoItemLoadLastCommentBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemLoadLastCommentBinding) result.result;
        }
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
