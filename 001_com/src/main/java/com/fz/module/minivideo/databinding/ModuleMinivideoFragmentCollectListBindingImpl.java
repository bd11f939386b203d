/*
 * Binds the collect-list layout, whose one bound view is a SwipeRefreshRecyclerView, to a
 * MiniVideoCollectListViewModel. setViewModel, setVariable, onFieldChange and invalidateAll each
 * only set bits in mDirtyFlags under the object's lock and ask for a rebind. executeBindings later
 * takes and clears those bits in one locked step, re-registers the observer on the current
 * loadingState LiveData and hands its value to RefreshBindingAdapter.applyState. invalidateAll,
 * setViewModel, onFieldChange and executeBindings first ask PatchProxy and skip their own body
 * when the proxy reports the call as supported.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.module.minivideo.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The static changeQuickRedirect declared on this line is the handle passed to each
 * PatchProxy.proxy call in this class.
 */
public class ModuleMinivideoFragmentCollectListBindingImpl extends ModuleMinivideoFragmentCollectListBinding{public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * With no included layouts and no id-only views, mapBindings finds the single view through its
     * binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a one-slot array, and slot 0 is the recycler view; mDirtyFlags bits mean
     * 0x1 loadingState changed, 0x2 viewModel set, 0x4 full rebind.
     */
    public ModuleMinivideoFragmentCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ModuleMinivideoFragmentCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] associatedBinding) {
        // The 1 is the number of observable slots; slot 0 holds the loadingState registration made
        // in executeBindings and reported to onFieldChange.
        super(bindingComponent, root, 1
            , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) associatedBinding[0]
            );
        // Clears the binding tag that mapBindings used to locate this view.
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // Runs a first full rebind even before a view model is set; with no view model the
        // LiveData and its value stay null, so applyState receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result skips both the flag change and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12991, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Plain assignment is enough here because 0x4 alone passes executeBindings' mask
                // 0x7 and makes it re-read everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, from a setter, a LiveData change or invalidateAll, means
        // executeBindings has not yet handled it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.fz.module.minivideo.collect.MiniVideoCollectListViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 12993, new Class[]{com.fz.module.minivideo.collect.MiniVideoCollectListViewModel.class}, Void.TYPE).isSupported) {
            return;
        }

        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read viewModel.loadingState, so the observer moves
            // from the old view model's LiveData to the new one.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's property listeners that viewModel changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Arguments are boxed for the proxy call; when the proxy supports it, its boolean result
        // is returned instead of the switch.
        Object[] args = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = ModuleMinivideoFragmentCollectListBindingImpl.changeQuickRedirect;
        Class[] argsClass = new Class[]{int.class, Object.class, int.class};

        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 12994, argsClass, boolean.class);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Slot 0 is the only observed slot; any other id returns false and leads to no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((MutableLiveData<LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> ViewModelLoadingState, int fieldId) {
        // LiveData changes arrive with BR._all; only then is bit 0x1 set and true returned, which
        // lets the base class schedule a rebind.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12995, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Flags are copied and zeroed in one locked step, so a change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fz.module.minivideo.collect.MiniVideoCollectListViewModel ViewModel = this.viewModel;
        androidx.lifecycle.LiveData<LoadingState> ViewModelLoadingState = null;
        com.fz.lib.ui.refreshview.LoadingState viewModelLoadingStateGetValue = null;

        // Mask 0x7 covers all three bits, so any change re-reads the whole chain; for example a
        // new loadingState value sets 0x1, 0x1 & 0x7 is non-zero, and the value is read again and
        // applied.
        if ((dirtyFlags & 0x7L) != 0) {


            // With no view model the LiveData stays null.
            if (ViewModel != null) {
                // read ViewModel.loadingState
                ViewModelLoadingState = ViewModel.loadingState;
            }
            // Points slot 0 at the current LiveData, or drops the registration when it is null, so
            // only the current view model's loadingState reaches onFieldChange.
            updateLiveDataRegistration(0, ViewModelLoadingState);


            // A null LiveData, or one holding no value, leaves the state null.
            if (ViewModelLoadingState != null) {
                // read ViewModel.loadingState.getValue()
                viewModelLoadingStateGetValue = ViewModelLoadingState.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the read above, and a null state is still passed to
            // applyState.
            com.fz.lib.ui.refreshview.RefreshBindingAdapter.applyState(this.recyclerView, viewModelLoadingStateGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.viewModel and false for any other id; a value of another type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.minivideo.collect.MiniVideoCollectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
