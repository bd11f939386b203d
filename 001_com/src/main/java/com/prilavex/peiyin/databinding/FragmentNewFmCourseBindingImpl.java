/*
 * Concrete binding that keeps the recycler view's items and loading state in step with two
 * LiveData sources from the view model. Setting the view model, invalidating, or a value change in
 * either source sets a bit in dirtyFlags. executeBindings then takes and clears the bits under the
 * lock, re-reads and re-registers only the affected sources, and passes their values to two
 * binding adapters. In both executeBindings and onFieldChange, LiveData slot 0 is the loading
 * state and slot 1 is the data list.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import refactor.business.me.myCenter.MyCenterBindingAdapter;
import refactor.business.newFm.model.NewFmViewModel;
import refactor.common.LoadingState;
import refactor.common.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public class FragmentNewFmCourseBindingImpl extends FragmentNewFmCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are mapped by id here, so the map is null and mapBindings finds the single bound
     * view through its tag.
     */
    private static final SparseIntArray viewIdsMap = null;
    /**
     * Starts with all bits set, so a rebind is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public FragmentNewFmCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the recycler view is itself the layout root, so bindings[0] is both the root
        // and courseRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    private FragmentNewFmCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two LiveData slots used in executeBindings.
        super(bindingComponent, root, 2, (MySwipeRefreshRecyclerView) bindings[0]);
        this.courseRecyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19831, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns bit 8, which every mask in executeBindings includes (15, 13 and 14), so
                // all views are recomputed.
                this.dirtyFlags = 8L;
            }

            this.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the view model variable exists on this layout; any other id returns false.
    if (BR.viewModel == variableId) {
        setViewModel((refactor.business.newFm.model.NewFmViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] args = new Object[]{localFieldId, object, fieldId};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 19834, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Slot 0 sets bit 1 (loading state) and slot 1 sets bit 2 (data list). Each handler
            // accepts only fieldId 0, the whole-value change a LiveData reports.
            switch (localFieldId) {
                case 0:
                    return this.onChangeLoadingState((MutableLiveData) object, fieldId);
                case 1:
                    return this.onChangeDataList((MutableLiveData) object, fieldId);
                default:
                    return false;
            }
        }
    }

    private boolean onChangeLoadingState(MutableLiveData<LoadingState> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeDataList(MutableLiveData<List<Object>> localFieldId, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void setViewModel(NewFmViewModel ViewModel) {
        if (!PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19833, new Class[]{NewFmViewModel.class}, Void.TYPE).isSupported) {
            this.viewModel = ViewModel;
            synchronized (this) {
                // Bit 4 is in both source masks, so a new view model re-reads and re-registers
                // both LiveData sources. A null view model unregisters them and sends null to both
                // adapters.
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(84);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19835, new Class[0], Void.TYPE).isSupported) {
            long dirtyFlags = 0L;
            // Snapshot and clear under the lock, so bits set during this pass trigger another
            // rebind.
            synchronized (this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0L;
            }

            // Dirty bits: 1 loading state, 2 data list, 4 view model
            NewFmViewModel viewModel = this.viewModel;
            LoadingState loadingStateLiveDataValue = null;
            List<Object> dataListLiveDataValue = null;
            LiveData<LoadingState> loadingState = null;
            LiveData<List<Object>> dataList = null;
            if ((dirtyFlags & 15L) != 0L) {
                // 13 = 8 + 4 + 1, so the loading state is re-read on invalidate, on a view model
                // change or on its own change, but not when only the list changes. 14 = 8 + 4 + 2
                // does the same for the list.
                if ((dirtyFlags & 13L) != 0L) {
                    if (viewModel != null) {
                        loadingState = viewModel.getLoadingState();
                    }

                    // Registering with a null source drops the observer left on a previous view
                    // model's LiveData.
                    this.updateLiveDataRegistration(0, loadingState);
                    if (loadingState != null) {
                        loadingStateLiveDataValue = (LoadingState) loadingState.getValue();
                    }
                }

                if ((dirtyFlags & 14L) != 0L) {
                    if (viewModel != null) {
                        dataList = viewModel.getDataList();
                    }

                    this.updateLiveDataRegistration(1, dataList);
                    if (dataList != null) {
                        dataListLiveDataValue = (List) dataList.getValue();
                    }
                }
            }

            if ((dirtyFlags & 14L) != 0L) {
                // The list goes through the same adapter FragmentMyCenterBindingImpl uses for its
                // recycler view. The loading state below uses a separate adapter that takes the
                // LoadingState type imported here.
                MyCenterBindingAdapter.setRefreshItems(this.courseRecyclerView, dataListLiveDataValue);
            }

            if ((dirtyFlags & 13L) != 0L) {
                LoadingStateBindingAdapter.bindLoadingState(this.courseRecyclerView, loadingStateLiveDataValue);
            }

        }
    }
}
