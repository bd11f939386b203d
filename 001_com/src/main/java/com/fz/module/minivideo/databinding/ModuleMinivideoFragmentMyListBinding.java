/*
 * Declares the data-binding contract for the my-list fragment layout, holding the swipe-refresh
 * list, the count text and the sort text along with a click listener and a
 * MyMiniVideoListViewModel variable. The static inflate methods give the layout resource to
 * ViewDataBinding. A generated subclass implements the setters and pushes the values into the
 * views.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.mylist.MyMiniVideoListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentMyListBinding extends ViewDataBinding {
  /**
   * While PatchProxy reports a supported result through this slot, the three-argument inflate
   * returns that result instead of inflating.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public final SwipeRefreshRecyclerView swipeRefreshView;
  
  public final TextView tvCount;
  
  public final TextView tvSort;
  
  /**
   * Protected so the generated subclass reads them during executeBindings.
   */
  protected View.OnClickListener mClickListener;
  
  protected MyMiniVideoListViewModel mViewModel;
  
  public ModuleMinivideoFragmentMyListBinding(Object paramObject, View paramView, int paramInt, Space paramSpace, SwipeRefreshRecyclerView paramSwipeRefreshRecyclerView, TextView paramTextView1, TextView paramTextView2) {
    // paramInt is passed to ViewDataBinding as the number of local field observers the subclass
    // uses.
    super(paramObject, paramView, paramInt);
    this.swipeRefreshView = paramSwipeRefreshRecyclerView;
    this.tvCount = paramTextView1;
    this.tvSort = paramTextView2;
  }
  
  public static ModuleMinivideoFragmentMyListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { paramLayoutInflater, paramViewGroup, new Byte(paramBoolean ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 13048, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ModuleMinivideoFragmentMyListBinding.class);
    if (patchProxyResult.isSupported)
      return (ModuleMinivideoFragmentMyListBinding)patchProxyResult.result;
    // Uses DataBindingUtil's default component; paramBoolean controls attaching to paramViewGroup.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ModuleMinivideoFragmentMyListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // The cast relies on inflateInternal producing the binding registered for
    // module_minivideo_fragment_my_list.
    return (ModuleMinivideoFragmentMyListBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.module_minivideo_fragment_my_list, paramViewGroup, paramBoolean, paramObject);
  }
  
  public abstract void setClickListener(View.OnClickListener paramOnClickListener);
  
  public abstract void setViewModel(MyMiniVideoListViewModel paramMyMiniVideoListViewModel);
}
