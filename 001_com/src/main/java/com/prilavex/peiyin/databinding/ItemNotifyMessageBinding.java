/*
 * Abstract binding for a notification message row. It exposes the icon, content, title and time
 * views, plus three variables: the image LoaderOptions, an Integer badge and a NotifyMessageBean.
 * Each variable is applied through an abstract setter in the subclass. bind(View) lets a Robust
 * patch answer first, then binds the view against R.layout.item_notify_message with the default
 * component.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.notify.NotifyMessageBean;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ItemNotifyMessageBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * 图标
   */
  public final ImageView iconView;
  /**
   * 通知内容
   */
  public final TextView contentView;
  /**
   * 标题
   */
  public final TextView titleView;
  public final TextView timeView;
  /**
   * 加载图片配置
   */
  protected LoaderOptions options;
  /**
   * Boxed, so it may be null. The subclass unboxes null as 0, which makes timeView visible.
   */
  protected Integer badge;
  protected NotifyMessageBean message;

  /**
   * The views are handed in already located; this base only keeps them.
   */
  public ItemNotifyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView contentView, TextView titleView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentView = contentView;
    this.titleView = titleView;
    this.timeView = timeView;
  }

  public abstract void setOptions(LoaderOptions options);

  public abstract void setBadge(Integer badge);

  public abstract void setMessage(NotifyMessageBean message);

  @Deprecated
  public static ItemNotifyMessageBinding bindWithComponent(View view,
      Object bindingComponent) {
    // Resolves the binding for item_notify_message and casts it to this type.
    return (ItemNotifyMessageBinding)bind(bindingComponent, view, R.layout.item_notify_message);
  }

  public static ItemNotifyMessageBinding bind(View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 23275, new Class[]{View.class}, ItemNotifyMessageBinding.class);
    if (proxyResult.isSupported) {
      return (ItemNotifyMessageBinding) proxyResult.result;
    }
    return bindWithComponent(view,DataBindingUtil.getDefaultComponent());
  }
}
