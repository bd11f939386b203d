/*
 * Abstract data binding base for the learning-history item layout: it exposes the image and title
 * views, keeps the current LoaderOptions and HistoryEntity for the subclass to render, and
 * provides bind helpers for a view already inflated from that layout.
 */
package com.fz.module.viparea.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.viparea.R;
import com.fz.module.viparea.data.javabean.LearningEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleVipareaItemLearningHistoryBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;


  protected LoaderOptions mLoaderOptions;

  /**
   * Both fields are written by the setters of the generated subclass and read in its
   * executeBindings.
   */
  protected LearningEntity.HistoryEntity mHistoryEntity;

  public final ImageView image;

  public final TextView title;

  public ModuleVipareaItemLearningHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }


  public abstract void setLoaderOptions(LoaderOptions loaderOptions);


  public abstract void setHistoryEntity(LearningEntity.HistoryEntity historyEntity);


  public static ModuleVipareaItemLearningHistoryBinding bind(View view) {
    // When PatchProxy reports isSupported, its result is returned instead of a new binding.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15460, new Class[]{View.class}, ModuleVipareaItemLearningHistoryBinding.class);
    if (result.isSupported) {
      return (ModuleVipareaItemLearningHistoryBinding) result.result;
    }
    // Falls back to the default DataBindingComponent, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleVipareaItemLearningHistoryBinding bind(View view,
      Object component) {
    // The view must have been inflated from module_viparea_item_learning_history.
    return (ModuleVipareaItemLearningHistoryBinding)bind(component, view, R.layout.module_viparea_item_learning_history);
  }
}
