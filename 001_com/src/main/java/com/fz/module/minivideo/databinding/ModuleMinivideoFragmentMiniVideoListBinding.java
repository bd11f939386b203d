/*
 * Declares the data-binding contract for the mini video list fragment layout: it holds the back
 * ImageView, the category RecyclerView and the swipe-refresh list, plus the click listener and
 * view model variables that a generated subclass applies. Callers get an instance from the static
 * inflate methods, which hand the layout resource to ViewDataBinding and receive the concrete
 * binding. They then call setClickListener and setViewModel, and the subclass schedules a rebind
 * for each.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.list.MiniVideoListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentMiniVideoListBinding extends ViewDataBinding {
  /**
   * Redirect slot read by PatchProxy; while it yields a supported result, the static inflate
   * returns that result and skips the normal inflation.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView ivBack;
  
  public final RecyclerView rvCategory;
  
  public final SwipeRefreshRecyclerView swipeRefreshView;
  
  /**
   * Protected so the generated subclass can read the current values when it executes bindings.
   */
  protected View.OnClickListener mClickListener;
  
  protected MiniVideoListViewModel mViewModel;
  
  public ModuleMinivideoFragmentMiniVideoListBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, RecyclerView paramRecyclerView, SwipeRefreshRecyclerView paramSwipeRefreshRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.ivBack = paramImageView;
    this.rvCategory = paramRecyclerView;
    this.swipeRefreshView = paramSwipeRefreshRecyclerView;
  }
  
  /**
   * Uses the default DataBindingComponent; paramBoolean says whether the inflated view is attached
   * to paramViewGroup.
   */
  public static ModuleMinivideoFragmentMiniVideoListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramLayoutInflater, paramViewGroup, new Byte(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 13034, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ModuleMinivideoFragmentMiniVideoListBinding.class);
    if (patchProxyResult.isSupported)
      return (ModuleMinivideoFragmentMiniVideoListBinding)patchProxyResult.result;
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ModuleMinivideoFragmentMiniVideoListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // The cast relies on inflateInternal producing the binding class registered for
    // module_minivideo_fragment_mini_video_list.
    return (ModuleMinivideoFragmentMiniVideoListBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.module_minivideo_fragment_mini_video_list, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setClickListener(View.OnClickListener paramOnClickListener);
  
  public abstract void setViewModel(MiniVideoListViewModel paramMiniVideoListViewModel);
}
