/*
 * Abstract data binding class for the topic layout. It exposes an image view and a recycler view,
 * plus a clickHandler variable that concrete subclasses assign through setClickListener. Both
 * inflate methods create the instance through ViewDataBinding.inflateInternal, so the concrete
 * type comes from the data binding library.
 */
package com.fz.module.dub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubActivityTopicBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  protected View.OnClickListener clickHandler;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * topicLayout is accepted but not kept in a field.
   */
  public ModuleDubActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, ConstraintLayout topicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static ModuleDubActivityTopicBinding inflate(LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4283, new Class[]{LayoutInflater.class}, ModuleDubActivityTopicBinding.class);
    if (patchProxyResult.isSupported) {
        return (ModuleDubActivityTopicBinding) patchProxyResult.result;
    }
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleDubActivityTopicBinding inflate(LayoutInflater inflater,
      Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the root
    // view itself.
    return ((ModuleDubActivityTopicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_dub_activity_topic, null, false, component));
  }
}
