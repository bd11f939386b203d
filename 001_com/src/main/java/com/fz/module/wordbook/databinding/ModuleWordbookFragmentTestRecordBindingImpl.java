/*
 * Keeps the test record list's refresh state in step with the view model. setViewModel and
 * loadingState emissions set dirty bits and ask for a rebind; executeBindings reads the current
 * LoadingState and passes it to RefreshBindingAdapter.applyState on the recycler view. The
 * loadingState LiveData is watched under local field id 0, which onFieldChange routes to
 * onChangeLoadingState.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.RefreshBindingAdapter;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.test.record.TestRecordViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleWordbookFragmentTestRecordBindingImpl extends ModuleWordbookFragmentTestRecordBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * No id-based lookups: both slots of the two-slot array are filled from the views whose tags
     * the constructor then clears.
     */
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Bits: 0x1 loadingState emitted, 0x2 viewModel set, 0x4 full invalidation. Starting at -1
     * keeps a pass pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ModuleWordbookFragmentTestRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ModuleWordbookFragmentTestRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the loadingState LiveData, registered as id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (SwipeRefreshRecyclerView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17554, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 falls inside the single mask 0x7, so a full pass reapplies the loading
                // state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; any other id returns false and is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((TestRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TestRecordViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17556, new Class[]{TestRecordViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marking 0x2 makes the next pass move observation to the new model's loadingState and
            // reapply its value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 17557, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Id 0 is the registration made in executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((MutableLiveData<com.fz.lib.ui.refreshview.LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(MutableLiveData<com.fz.lib.ui.refreshview.LoadingState> ViewModelLoadingState, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true; any other field id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock, so changes arriving during the pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<LoadingState> viewModelLoadingState = null;
        TestRecordViewModel viewModel = this.viewModel;
        com.fz.lib.ui.refreshview.LoadingState viewModelLoadingStateGetValue = null;

        // Every flag bit falls in 0x7, so any pending change reruns this block. With no view
        // model, null is registered (dropping the old observer) and the state read stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(0, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        // Example: the LiveData emits a new state, so the flags are 0x1. 0x1 & 0x7 is nonzero, so
        // applyState receives the state just read; with no model it receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            RefreshBindingAdapter.applyState(this.recyclerView, viewModelLoadingStateGetValue);
        }
    }
}
