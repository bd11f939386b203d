/*
 * Binds the my-list fragment layout to a click listener and MyMiniVideoListViewModel, driving
 * three views from three of the model's LiveData values. Each LiveData is observed as a numbered
 * local field (video count 0, loading state 1, sort 2), and each emission or setter call only sets
 * a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and re-reads only the LiveData whose bit groups are set. It writes the refresh state, the
 * formatted count, the sort title and the sort text's click wrapper.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.RefreshBindingAdapter;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.mylist.MyMiniVideoListViewModel;
import com.fz.module.minivideo.service.MiniVideoSort;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoFragmentMyListBindingImpl extends ModuleMinivideoFragmentMyListBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private OnClickListenerImpl clickListenerImpl;
  
  /**
   * Dirty bits: 0x1 video count, 0x2 loading state, 0x4 sort, 0x8 click listener, 0x10 view model,
   * 0x20 everything.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout rootLayout;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // spaceTop has an ID but no expression; listing it lets mapBindings place it at index 4 for
    // the base constructor.
    sparseIntArray.put(R.id.spaceTop, 4);
  }
  
  public ModuleMinivideoFragmentMyListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings collects five views: 0 root, 1 count text, 2 sort text, 3 swipe-refresh view, 4
    // the top Space.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private ModuleMinivideoFragmentMyListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Three local field observers are reserved, one for each LiveData registered in
    // executeBindings.
    super(paramDataBindingComponent, paramView, 3, (Space)paramArrayOfObject[4], (SwipeRefreshRecyclerView)paramArrayOfObject[3], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.swipeRefreshView.setTag(null);
    this.tvCount.setTag(null);
    this.tvSort.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> paramMutableLiveData, int paramInt) {
    // Each of the three handlers accepts only BR._all, which is how LiveData changes arrive, and
    // returns true so the base class requests a rebind.
    if (paramInt == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }  
    return false;
  }
  
  private boolean onChangeViewModelSort(MutableLiveData<MiniVideoSort> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }  
    return false;
  }
  
  private boolean onChangeViewModelVideoCount(MutableLiveData<Integer> paramMutableLiveData, int paramInt) {
    if (paramInt == BR._all)
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }  
    return false;
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    Object[] arrayOfObject = { new Integer(paramInt1), paramObject, new Integer(paramInt2) };
    ChangeQuickRedirect changeQuickRedirect = ModuleMinivideoFragmentMyListBindingImpl.changeQuickRedirect;
    Class[] arrayOfClass = new Class[3];
    Class clazz = arrayOfClass[0] = int.class;
    arrayOfClass[1] = Object.class;
    arrayOfClass[2] = clazz;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(arrayOfObject, this, changeQuickRedirect, false, 13055, arrayOfClass, boolean.class);
    if (patchProxyResult.isSupported)
      return ((Boolean)patchProxyResult.result).booleanValue();
    // Dispatches by the field id given to updateLiveDataRegistration: 0 video count, 1 loading
    // state, 2 sort; other ids report no change.
    if (paramInt1 != 0) {
      if (paramInt1 != 1) {
        if (paramInt1 != 2)
          return false; 
        return onChangeViewModelSort((MutableLiveData)paramObject, paramInt2);
      } 
      return onChangeViewModelLoadingState((MutableLiveData)paramObject, paramInt2);
    } 
    return onChangeViewModelVideoCount((MutableLiveData)paramObject, paramInt2);
  }
  
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13051, new Class[0], void.class).isSupported)
      return;
    synchronized (this) {
      // 0x20 alone lies inside every mask in executeBindings, so the first pass refreshes every
      // view and registers all three observers.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }
  
  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13056, new Class[0], void.class).isSupported)
      return;
    long l;
    synchronized (this) {
      // Read and reset together under the lock, so bits set while the views update trigger another
      // pass.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    View.OnClickListener onClickListener = this.mClickListener;
    MyMiniVideoListViewModel myMiniVideoListViewModel = this.mViewModel;
    // bit 0x8: click listener changed, bit 0x20: full rebind
    long l1 = 0x28L & l;
    OnClickListenerImpl onClickListenerImpl;
    // A null listener yields a null wrapper and clears the sort text's click handler.
    if (l1 != 0L && onClickListener != null) {
      OnClickListenerImpl onClickListenerImpl1 = this.clickListenerImpl;
      if (onClickListenerImpl1 == null) {
        onClickListenerImpl1 = new OnClickListenerImpl();
        this.clickListenerImpl = onClickListenerImpl1;
      }
      onClickListenerImpl = onClickListenerImpl1.setClickListener(onClickListener);
    } else {
      onClickListenerImpl = null;
    }
    String countText;
    LoadingState loadingState;
    String title;
    // 0x37 is the union of the three LiveData masks; when only the listener bit 0x8 is set, the
    // values stay null and none of the three views is written, since their masks below fail too.
    if ((0x37L & l) != 0L) {
      if ((l & 0x31L) != 0L) {
        LiveData videoCount;
        if (myMiniVideoListViewModel != null) {
          videoCount = myMiniVideoListViewModel.videoCount;
        } else {
          videoCount = null;
        }
        // Registering again moves the observer to the current model's LiveData, or drops it when
        // the model is null.
        updateLiveDataRegistration(0, videoCount);
        Integer integer = (videoCount != null) ? (Integer)videoCount.getValue() : null;
        // getString receives the Integer as it is, including null, so tvCount is still rewritten
        // when the model or value is missing.
        countText = this.tvCount.getResources().getString(R.string.module_minivideo_my_list_count, integer);
      } else {
        countText = null;
      }
      if ((l & 0x32L) != 0L) {
        LiveData loadingStateData;
        if (myMiniVideoListViewModel != null) {
          loadingStateData = myMiniVideoListViewModel.loadingState;
        } else {
          loadingStateData = null;
        }
        updateLiveDataRegistration(1, loadingStateData);
        if (loadingStateData != null) {
          loadingState = (LoadingState)loadingStateData.getValue();
        } else {
          loadingState = null;
        }
      } else {
        loadingState = null;
      }
      if ((l & 0x34L) != 0L) {
        LiveData sortData;
        if (myMiniVideoListViewModel != null) {
          sortData = myMiniVideoListViewModel.sort;
        } else {
          sortData = null;
        }
        updateLiveDataRegistration(2, sortData);
        MiniVideoSort miniVideoSort;
        if (sortData != null) {
          miniVideoSort = (MiniVideoSort)sortData.getValue();
        } else {
          miniVideoSort = null;
        }
        // A missing model, LiveData value or sort yields a null title, which is written to tvSort
        // as it is.
        if (miniVideoSort != null) {
          title = miniVideoSort.getTitle();
        } else {
          title = null;
        }
      } else {
        title = null;
      }
    } else {
      countText = null;
      title = null;
      loadingState = null;
    }
    // Example: a video count emission sets 0x1; 0x1 & 0x32 and 0x1 & 0x34 are 0 while 0x1 & 0x31
    // is 1, so only tvCount changes.
    if ((l & 0x32L) != 0L)
      RefreshBindingAdapter.applyState(this.swipeRefreshView, loadingState);
    if ((0x31L & l) != 0L)
      TextViewBindingAdapter.setText(this.tvCount, countText);
    if ((l & 0x34L) != 0L)
      TextViewBindingAdapter.setText(this.tvSort, title);
    if (l1 != 0L)
      this.tvSort.setOnClickListener(onClickListenerImpl);
  }
  
  @Override
  public void setClickListener(View.OnClickListener paramOnClickListener) {
    if (PatchProxy.proxy(new Object[] { paramOnClickListener }, this, changeQuickRedirect, false, 13053, new Class[] { View.OnClickListener.class }, void.class).isSupported)
      return; 
    this.mClickListener = paramOnClickListener;
    synchronized (this) {
      // Bit 0x8 lies only in the click mask 0x28.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  
  @Override
  public void setViewModel(MyMiniVideoListViewModel paramMyMiniVideoListViewModel) {
    if (PatchProxy.proxy(new Object[] { paramMyMiniVideoListViewModel }, this, changeQuickRedirect, false, 13054, new Class[] { MyMiniVideoListViewModel.class }, void.class).isSupported)
      return; 
    this.mViewModel = paramMyMiniVideoListViewModel;
    synchronized (this) {
      // Bit 0x10 is in all three LiveData masks, so a new model re-registers every observer and
      // refreshes all three views but leaves the click handler alone.
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  
  /**
   * Wrapper placed on tvSort; it forwards to the stored listener, then records the click with
   * SensorsDataAutoTrackHelper, also when a patch handles the click.
   */
  public static class OnClickListenerImpl implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    private View.OnClickListener listener;
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View param1View) {
      if (PatchProxy.proxy(new Object[] { param1View }, this, changeQuickRedirect, false, 13057, new Class[] { View.class }, void.class).isSupported) {
        SensorsDataAutoTrackHelper.trackViewOnClick(param1View);
        return;
      } 
      this.listener.onClick(param1View);
      SensorsDataAutoTrackHelper.trackViewOnClick(param1View);
    }
    
    public OnClickListenerImpl setClickListener(View.OnClickListener param1OnClickListener) {
      this.listener = param1OnClickListener;
      // Null in gives null out, so executeBindings can clear the handler directly.
      return (param1OnClickListener == null) ? null : this;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false to tell the caller nothing was set.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyMiniVideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
