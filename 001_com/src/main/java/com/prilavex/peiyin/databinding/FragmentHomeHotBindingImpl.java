/*
 * Keeps the hot-tab recycler view in step with a HotViewModel. Setting the view model, or a change
 * in either of its two LiveData fields, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the instance lock, re-observes the
 * LiveData it needs, and pushes the current list and loading state into the recycler through two
 * binding adapters. Bit 0x8 from invalidateAll selects both paths. Each patchable method first
 * offers the call to the PatchProxy redirect and skips its own body when the redirect handles it.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.main.home.hot.HotViewModel;
import refactor.business.me.myCenter.MyCenterBindingAdapter;
import refactor.common.LoadingState;
import refactor.common.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public class FragmentHomeHotBindingImpl extends FragmentHomeHotBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // uiDirtyFlag: 0x1 loadingState, 0x2 dataList, 0x4 viewModel, 0x8 invalidate all
    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FragmentHomeHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single mapped view at index 0 of the bindings array becomes recyclerView in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentHomeHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for loadingState and slot 1 for
        // dataList, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (MySwipeRefreshRecyclerView) bindings[0]
            );
        // mapBindings has already located the view, so its binding tag is cleared. invalidateAll
        // then schedules the first full bind.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable HotViewModel ViewModel) {
        // When the PatchProxy redirect reports it handled the call, the view model is not stored
        // and no rebind is requested.
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19767, new Class[]{HotViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks used by executeBindings, so a new view model makes both
            // LiveData fields be re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

  /**
   * Only BR.viewModel is accepted. Any other id returns false, so the caller learns the variable
   * is not part of this layout. A value of the wrong type fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((refactor.business.main.home.hot.HotViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. The initial -1L and invalidateAll both keep this true
        // until the first executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigned rather than ORed, because 0x8 on its own already selects both update paths
            // in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Runs when an observed LiveData emits. localFieldId is the registration slot, so 0 is
     * loadingState and 1 is dataList, and a true return lets the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = FragmentHomeHotBindingImpl.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19768, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any other slot returns false, so no rebind follows.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((MutableLiveData<LoadingState>) object, fieldId);
            case 1 :
                return onChangeViewModelDataList((MutableLiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1. Other ids are
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataList(MutableLiveData<List<Object>> ViewModelDataList, int fieldId) {
        // Same rule as the loading-state handler, but it sets bit 0x2 for the list.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: if only dataList emitted, dirtyFlags is 0x2. 0x2 & 0xd is 0, so the loading-state
     * block is skipped, while 0x2 & 0xe is 2, so only setRefreshItems runs.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Object> viewModelDataListGetValue = null;
        LoadingState viewModelLoadingStateGetValue = null;
        LiveData<LoadingState> viewModelLoadingState = null;
        LiveData<List<Object>> viewModelDataList = null;
        HotViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel::loadingState
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Called even with a null LiveData, so clearing the view model also removes the
                // old observer from slot 0.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel::dataList
                    viewModelDataList = viewModel.getDataList();
                }
                updateLiveDataRegistration(1, viewModelDataList);


                if (viewModelDataList != null) {
                    // read viewModel.dataList.getValue()
                    viewModelDataListGetValue = viewModelDataList.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model, or a list LiveData holding no value, the adapter receives null.
            MyCenterBindingAdapter.setRefreshItems(this.recyclerView, viewModelDataListGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            LoadingStateBindingAdapter.bindLoadingState(this.recyclerView, viewModelLoadingStateGetValue);
        }
    }
}
