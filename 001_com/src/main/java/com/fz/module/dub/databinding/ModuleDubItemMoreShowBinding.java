/*
 * Declares the "more show" row: an AvatarView, an icon ImageView and name, subtitle and
 * description TextViews, together with a MoreShow and a LoaderOptions variable. Both setters are
 * abstract, so a subclass decides how the views are filled. bind attaches an already inflated view
 * through the default DataBindingComponent unless PatchProxy returns its result first.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.MoreShow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubItemMoreShowBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
  public final AvatarView avatarView;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  public final TextView tvName;

  public final TextView tvSubtitle;

  /**
   * Set by the subclass's setMoreShow; no getter exposes it here.
   */
  protected MoreShow mMoreShow;

  /**
   * Set by the subclass's setLoaderOptions and held with the row data.
   */
  protected LoaderOptions mLoaderOptions;

  public ModuleDubItemMoreShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, ImageView ivIcon, TextView tvDesc, TextView tvName, TextView tvSubtitle,
      View view) {
    // The fields below are assigned in the order of the parameters after _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setMoreShow(MoreShow moreShow);

  public abstract void setLoaderOptions(LoaderOptions loaderOptions);

  @Deprecated
  public static ModuleDubItemMoreShowBinding bindWithComponent(View root,
      Object dataBindingComponent) {
    // ViewDataBinding.bind looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ModuleDubItemMoreShowBinding)bind(dataBindingComponent, root, R.layout.module_dub_item_more_show);
  }

  public static ModuleDubItemMoreShowBinding bind(View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4458, new Class[]{View.class}, ModuleDubItemMoreShowBinding.class);
    if (result.isSupported) {
      return (ModuleDubItemMoreShowBinding) result.result;
    }
    // When PatchProxy does not handle the call, the default component is used.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
}
