/*
 * Declares the data-binding base for a comment title row, whose only view is titleText, and holds
 * the CommentTitle for the generated subclass to bind. The subclass implements setCommentTitle.
 * bind attaches an existing view of the module_minivideo_item_comment_title layout, going through
 * inflate with the default component unless the patch proxy returns a result.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.comment.CommentTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoItemCommentTitleBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * Assigned only by the subclass's setter, and this base offers no getter for it.
   */
  protected CommentTitle mCommentTitle;

  public ModuleMinivideoItemCommentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setCommentTitle(CommentTitle commentTitle);

  @Deprecated
  public static ModuleMinivideoItemCommentTitleBinding inflate(View v,
      Object bindingComponent) {
    // Binds an already inflated view rather than inflating, with the layout id fixed to
    // module_minivideo_item_comment_title.
    return (ModuleMinivideoItemCommentTitleBinding) ViewDataBinding.bind(bindingComponent, v, R.layout.module_minivideo_item_comment_title);
  }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A PatchProxy result, when supported, is returned in place of the normal bind.
     */
    public static ModuleMinivideoItemCommentTitleBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true,
                13091, new Class[]{View.class},
                ModuleMinivideoItemCommentTitleBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemCommentTitleBinding) result.result;
        }
        return ModuleMinivideoItemCommentTitleBinding.inflate(view, DataBindingUtil.getDefaultComponent());
    }
}
