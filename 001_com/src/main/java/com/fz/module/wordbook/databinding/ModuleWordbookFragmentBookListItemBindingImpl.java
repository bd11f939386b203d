/*
 * Concrete binding that keeps the book list's refresh view in step with the view model's loading
 * state. setViewModel, invalidateAll and the LiveData change callback only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * observes viewModel.loadingState as local field 0 and passes its current value to
 * RefreshBindingAdapter.applyState. Each entry point with a PatchProxy check returns early when
 * the proxy reports the call supported.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.RefreshBindingAdapter;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.book.list.BookListItemViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ModuleWordbookFragmentBookListItemBindingImpl extends ModuleWordbookFragmentBookListItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;

    // Bits: 1 = loading state, 2 = view model, 4 = everything
    private long dirtyFlags;


    public ModuleWordbookFragmentBookListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps a single binding slot; slot 0 holds the root, which the private constructor casts
        // to SwipeRefreshRecyclerView, so the layout root must be that view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public void setViewModel(com.fz.module.wordbook.book.list.BookListItemViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 17446, new Class[]{com.fz.module.wordbook.book.list.BookListItemViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next executeBindings re-read loadingState from the new model and
            // move the LiveData observation to it.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is left alone and reported as not consumed by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.wordbook.book.list.BookListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs: bit 4 alone suffices because executeBindings tests mask 7,
            // which contains it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private ModuleWordbookFragmentBookListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SwipeRefreshRecyclerView) bindings[0]);
        // All bits start set so the binding reads as pending at once; invalidateAll then narrows
        // the value to bit 4.
        this.dirtyFlags = -1;
        this.bookList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 17447, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only local field 0 is ever registered, by updateLiveDataRegistration in executeBindings,
        // so any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoadingState((MutableLiveData) object, fieldId);
    }

    private boolean onChangeLoadingState(MutableLiveData<LoadingState> mutableLiveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 1; other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags inside the lock means a change arriving mid-pass sets
            // fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        LoadingState loadingState;
        com.fz.module.wordbook.book.list.BookListItemViewModel viewModel = this.viewModel;
        // Mask 7 is bits 1, 2 and 4; for example flags of 2 after setViewModel give 2, so the
        // state is re-read and applied.
        long dirtyFlags2 = dirtyFlags & 7;
        MutableLiveData<LoadingState> mutableLiveData = null;
        if (dirtyFlags2 != 0) {
            if (viewModel != null) {
                mutableLiveData = viewModel.loadingState;
            }
            // Registering null when there is no model drops any earlier observation, so an old
            // model's LiveData no longer triggers rebinds.
            updateLiveDataRegistration(0, (LiveData) mutableLiveData);
            loadingState = mutableLiveData != null ? mutableLiveData.getValue() : null;
        } else {
            loadingState = null;
        }
        if (dirtyFlags2 != 0) {
            // Runs even when the state is null because the model or its value is missing, so the
            // list always receives the latest value.
            RefreshBindingAdapter.applyState(this.bookList, loadingState);
        }
    }
}
