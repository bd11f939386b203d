/*
 * Declares a title row made of one TextView and a CommentTitle variable whose setter is abstract,
 * so a subclass writes the text. bind attaches an already inflated view through the default
 * DataBindingComponent unless PatchProxy returns its result first.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.CommentTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemCommentTitleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  public final TextView tvTitle;

  /**
   * Set by the subclass's setter; no getter reads it here.
   */
  protected CommentTitle mCommentTitle;

  public ModuleDubItemCommentTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setCommentTitle(CommentTitle commentTitle);

  @Deprecated
  public static ModuleDubItemCommentTitleBinding bindWithComponent(View root,
      Object dataBindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ModuleDubItemCommentTitleBinding)bind(dataBindingComponent, root, R.layout.module_dub_item_comment_title);
  }

  public static ModuleDubItemCommentTitleBinding bind(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4427, new Class[]{View.class}, ModuleDubItemCommentTitleBinding.class);
    if (result.isSupported) {
      return (ModuleDubItemCommentTitleBinding) result.result;
    }
    // When PatchProxy does not handle the call, the default component is used.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
