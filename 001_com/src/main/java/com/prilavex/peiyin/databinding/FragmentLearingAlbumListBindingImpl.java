/*
 * Binds the album list's loading state to its recycler view. setViewModel stores an AlbumListData,
 * sets a dirty bit and requests a rebind. A change in the view model's loading-state LiveData sets
 * another bit through onFieldChange. executeBindings takes and clears the bits under the instance
 * lock, re-registers the LiveData in slot 0, and passes its current value to
 * LoadingStateBindingAdapter. The fragment variable is only stored. Patchable methods first defer
 * to the PatchProxy redirect.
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

import com.fz.module.dub.common.bean.LoadingState;
import com.fz.module.dub.common.bindingAdapter.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learningCourses.albumList.AlbumListData;

public class FragmentLearingAlbumListBindingImpl extends FragmentLearingAlbumListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // uiDirtyFlag: 0x1 loadingState, 0x2 viewModel, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FragmentLearingAlbumListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single mapped view at index 0 becomes recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private refactor.business.learningCourses.albumList.AlbumListFragment mFragment;

    private FragmentLearingAlbumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the loading-state LiveData, matching onFieldChange
        // and updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (MySwipeRefreshRecyclerView) bindings[0]
            );
        // The view's binding tag is cleared once mapBindings has used it, and invalidateAll
        // schedules the first full bind.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable AlbumListData ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19803, new Class[]{AlbumListData.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so a new view model makes the next pass re-read and
            // re-register its loading state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Unlike setViewModel, it sets no dirty bit and requests no rebind, so assigning it alone
     * never triggers executeBindings.
     */
    @Override
    public void setFragment(@Nullable refactor.business.learningCourses.albumList.AlbumListFragment Fragment) {
        // The layout binds nothing to the fragment, so it is only kept.
        this.mFragment = Fragment;
    }

  /**
   * Accepts BR.viewModel and BR.fragment. Any other id returns false. A value of the wrong type
   * fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
        setViewModel((refactor.business.learningCourses.albumList.AlbumListData) variable);
    }
    else if (BR.fragment == variableId) {
        setFragment((refactor.business.learningCourses.albumList.AlbumListFragment) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains. The initial -1L and invalidateAll keep it true until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Assigned rather than ORed, since 0x4 alone is enough to pass the 0x7 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Runs when the observed LiveData emits. Slot 0 is the only registered field, and a true
     * return lets the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        Object[] objArr = {new Integer(localFieldId), object, new Integer(fieldId)};
        ChangeQuickRedirect changeQuickRedirect = FragmentLearingAlbumListBindingImpl.changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = Integer.TYPE;
        clsArr[1] = Object.class;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19804, clsArr, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Any other slot returns false, so no rebind follows.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((MutableLiveData<LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1.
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

    /**
     * The 0x7 mask covers all three bits. For example, flags of 0x1 after a loading-state emission
     * give 0x1 & 0x7 = 1, so the value is read again and pushed to the recycler.
     */
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19805, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during this pass sets new bits and
        // schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoadingState viewModelLoadingStateGetValue = null;
        LiveData<LoadingState> viewModelLoadingState = null;
        AlbumListData viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel::getLoadingState()
                    viewModelLoadingState = viewModel.getLoadingState();
                }
                // Called even with a null LiveData, so a cleared view model also drops the
                // previous observer.
                updateLiveDataRegistration(0, viewModelLoadingState);


                if (viewModelLoadingState != null) {
                    // read viewModel.getLoadingState().getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model or the LiveData holds no value yet.
            LoadingStateBindingAdapter.setLoadingState(this.recyclerView, viewModelLoadingStateGetValue);
        }
    }
}
