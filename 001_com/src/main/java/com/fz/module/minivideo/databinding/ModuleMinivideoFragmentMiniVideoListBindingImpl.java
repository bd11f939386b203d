/*
 * Binds the mini video list fragment layout to its click listener and MiniVideoListViewModel by
 * recording what changed in a set of dirty bits. The setters and the LiveData observer only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the object lock
 * and updates just the views whose masks match. The view model's loadingState LiveData is observed
 * as local field 0, so its emissions come back through onFieldChange, and the back button gets a
 * reusable wrapper that forwards clicks and reports them to SensorsDataAutoTrackHelper.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.RefreshBindingAdapter;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.list.MiniVideoListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoFragmentMiniVideoListBindingImpl extends ModuleMinivideoFragmentMiniVideoListBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private OnClickListenerImpl clickListenerImpl;
  
  /**
   * Dirty bits: 0x1 loadingState emitted, 0x2 click listener set, 0x4 view model set, 0x8
   * everything; it starts with every bit set and the constructor narrows it to 0x8 through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // rvCategory has an ID but no binding expression, so it is listed here for mapBindings to
    // place at index 3.
    sparseIntArray.put(R.id.rvCategory, 3);
  }
  
  public ModuleMinivideoFragmentMiniVideoListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings collects four views: index 0 the root, 1 the swipe-refresh view, 2 the back
    // button, 3 the category list.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, sIncludes, sViewsWithIds));
  }
  
  private ModuleMinivideoFragmentMiniVideoListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 1 reserves one local field observer, used for the loadingState LiveData.
    super(paramDataBindingComponent, paramView, 1, (ImageView)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[3], (SwipeRefreshRecyclerView)paramArrayOfObject[1]);
    this.ivBack.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.swipeRefreshView.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first executeBindings applies both the listener and the
    // loading state.
    invalidateAll();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    Object[] arrayOfObject = { new Integer(paramInt1), paramObject, new Integer(paramInt2) };
    ChangeQuickRedirect changeQuickRedirect = ModuleMinivideoFragmentMiniVideoListBindingImpl.changeQuickRedirect;
    Class[] arrayOfClass = new Class[3];
    Class clazz = arrayOfClass[0] = int.class;
    arrayOfClass[1] = Object.class;
    arrayOfClass[2] = clazz;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 13041, arrayOfClass, boolean.class);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // Only local field 0, the loadingState LiveData, is observed; any other field id reports no
    // change.
    return (paramInt1 != 0) ? false : onChangeViewModelLoadingState((MutableLiveData)paramObject, paramInt2);
  }
  
  private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> paramMutableLiveData, int paramInt) {
    // LiveData changes arrive as BR._all, which sets bit 0x1 so the next pass reapplies the
    // loading state; returning true makes the base class request a rebind.
    if (paramInt == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    return false;
  }
  
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13037, new Class[0], void.class).isSupported)
      return;
    synchronized (this) {
      // Assigns rather than ORs: 0x8 lies in both masks used in executeBindings, so it alone
      // forces every view to refresh.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13042, new Class[0], void.class).isSupported)
      return;
    long l;
    synchronized (this) {
      // Flags are read and reset in one locked step, so bits set while the views update cause
      // another pass instead of being lost.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener onClickListener = this.mClickListener;
    MiniVideoListViewModel miniVideoListViewModel = this.mViewModel;
    // bit 0x2: click listener changed, bit 0x8: full rebind
    long l1 = 0xAL & l;
    LoadingState loadingState = null;
    OnClickListenerImpl onClickListenerImpl;
    // A null listener leaves onClickListenerImpl null, so changing the listener to null clears the
    // back button's click handler.
    if (l1 != 0L && onClickListener != null) {
      // The wrapper is created once and reused; only its target listener changes between passes.
      OnClickListenerImpl onClickListenerImpl1 = this.clickListenerImpl;
      if (onClickListenerImpl1 == null) {
        onClickListenerImpl1 = new OnClickListenerImpl();
        this.clickListenerImpl = onClickListenerImpl1;
      }
      onClickListenerImpl = onClickListenerImpl1.setClickListener(onClickListener);
    } else {
      onClickListenerImpl = null;
    }
    // bits 0x1 | 0x4 | 0x8: loading state or view model changed
    long l2 = l & 0xDL;
    // Example: after only setViewModel the flags are 0x4; 0x4 & 0xA is 0, so the back button is
    // left alone, while 0x4 & 0xD is nonzero, so the observer moves to the new model's
    // loadingState and the refresh view is updated.
    if (l2 != 0L) {
      LiveData liveData;
      if (miniVideoListViewModel != null) {
        liveData = miniVideoListViewModel.loadingState;
      } else {
        liveData = null;
      }
      // Registering again moves the observer off a previous view model's LiveData; with a null
      // view model the registration is dropped and applyState receives null.
      updateLiveDataRegistration(0, liveData);
      if (liveData != null)
        loadingState = (LoadingState)liveData.getValue();
    }
    if (l1 != 0L)
      this.ivBack.setOnClickListener(onClickListenerImpl);
    if (l2 != 0L)
      RefreshBindingAdapter.applyState(this.swipeRefreshView, loadingState);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including the initial all-ones value, means a rebind is still owed.
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }
  
  @Override
  public void setClickListener(View.OnClickListener paramOnClickListener) {
    if (PatchProxy.proxy(new Object[] { paramOnClickListener }, this, changeQuickRedirect, false, 13039, new Class[] { View.OnClickListener.class }, void.class).isSupported)
      return; 
    this.mClickListener = paramOnClickListener;
    synchronized (this) {
      // Bit 0x2 lies only in the click mask, so the loading state is not re-read.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(MiniVideoListViewModel paramMiniVideoListViewModel) {
    if (PatchProxy.proxy(new Object[] { paramMiniVideoListViewModel }, this, changeQuickRedirect, false, 13040, new Class[] { MiniVideoListViewModel.class }, void.class).isSupported)
      return; 
    this.mViewModel = paramMiniVideoListViewModel;
    synchronized (this) {
      // Bit 0x4 lies only in the loading-state mask, so changing the model does not rewire the
      // back button.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  /**
   * Adapter installed on the back button; it calls the stored listener and then records the click
   * with SensorsDataAutoTrackHelper, also when a patch handles the click.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private View.OnClickListener listener;
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View param1View) {
      if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 13043, new Class[] { View.class }, void.class).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(param1View);
        return;
      } 
      this.listener.onClick(param1View);
      SensorsDataAutoTrackHelper.trackViewOnClick(param1View);
    }
    
    public OnClickListenerImpl setClickListener(View.OnClickListener param1OnClickListener) {
      this.listener = param1OnClickListener;
      // Returning null for a null listener lets executeBindings pass null straight to
      // setOnClickListener.
      return (param1OnClickListener == null) ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not applied.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MiniVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
