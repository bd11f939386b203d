/*
 * Keeps the recycle-dub screen's views in step with a RecycleDubViewModel and a click listener.
 * The view model exposes five LiveData values: select mode, loading state, selected count, item
 * list and show-open-vip. executeBindings registers each one in a numbered slot. When a registered
 * value changes, onFieldChange sets that slot's dirty bit, and the next pass updates only the
 * views that depend on it. Setters for the listener and the view model set their own bits and
 * request a rebind. invalidateAll sets a bit that every update block tests, and all bits live in
 * mDirtyFlags, which is read and cleared under the object lock.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.me.recycle.RecycleDub;
import refactor.business.me.recycle.RecycleDubBingingAdapter;
import refactor.business.me.recycle.RecycleDubViewModel;
import refactor.common.LoadingState;
import refactor.common.LoadingStateBindingAdapter;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZAdjustSizeTextView;

public class FragmentRecycleDubBindingImpl extends FragmentRecycleDubBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 of the bindings array come from this table. Slots 0 to 4 are the views
        // whose tags the constructor clears.
        sViewsWithIds.put(2131302367, 5);
        sViewsWithIds.put(2131296464, 6);
        sViewsWithIds.put(2131301932, 7);
    }
    private OnClickListenerImpl mClickListenerImpl;
    /**
     * Starts with every bit set. Bits 0x1 to 0x40 are assigned as listed in executeBindings, and
     * 0x80 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public FragmentRecycleDubBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, which covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecycleDubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, matching LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (View) bindings[6]
            , (Group) bindings[3]
            , (MySwipeRefreshRecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (FZAdjustSizeTextView) bindings[5]
            );
        this.group.setTag(null);
        // The root ConstraintLayout is held in this class rather than in the superclass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // The first pass registers all five LiveData slots and applies every view, because the
        // 0x80 bit satisfies every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Robust hotfix hook: a loaded patch may take over this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19891, new Class[0], void.class).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning 0x80 alone is enough, since every mask tested in executeBindings
                // includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((refactor.business.me.recycle.RecycleDubViewModel) variable);
    }
    else {
        variableSet = false;
    }
    // Ids other than clickListener and viewModel return false and set nothing.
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
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 19893,
                new Class[]{View.OnClickListener.class}, void.class).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x20 is part of the 0xa0 mask only, so a new listener re-attaches click handlers
            // without re-reading any LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RecycleDubViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 19894,
                new Class[]{RecycleDubViewModel.class}, void.class).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8 and 0xd0), so a new view
            // model makes the next pass re-register all five slots against the new model's
            // LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 19895, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // localFieldId matches the index used with updateLiveDataRegistration in executeBindings
        switch (localFieldId) {
            case 0 :
                return onIsSelectModeChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLoadingStateChanged((MutableLiveData<LoadingState>) object, fieldId);
            case 2 :
                return onSelectedCountChanged((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onRecycleDubListChanged((MutableLiveData<List<RecycleDub>>) object, fieldId);
            case 4 :
                return onIsShowOpenVipChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown slot id reports no change.
        return false;
    }
    private boolean onIsSelectModeChanged(MutableLiveData<Boolean> ViewModelIsSelectMode, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty. Other ids return
        // false, which means no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingStateChanged(MutableLiveData<LoadingState> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting 0x4 reruns only the 0xc4 blocks, which recompute and apply secondaryText's color,
     * label and enabled state.
     */
    private boolean onSelectedCountChanged(MutableLiveData<Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecycleDubListChanged(MutableLiveData<List<RecycleDub>> ViewModelRecycleDubList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsShowOpenVipChanged(MutableLiveData<Boolean> ViewModelIsShowOpenVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19896, new Class[0], void.class).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a LiveData change that arrives
            // mid-pass sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        RecycleDubViewModel recycleDubViewModel = this.viewModel;
        OnClickListenerImpl clickListenerImpl = null;
        // 0xa0 is the listener bit 0x20 plus the invalidate bit 0x80. A null listener leaves
        // clickListenerImpl null, so both texts have their listeners cleared.
        if ((dirtyFlags & 0xa0L) != 0 && clickListener != null) {
                if (mClickListenerImpl == null) {
                    mClickListenerImpl = new OnClickListenerImpl();
                }
                clickListenerImpl = mClickListenerImpl.setClickListener(clickListener);
        }
        // Each default is used only under the same mask that computes the value, so these are
        // never applied on their own.
        int selectModeVisibility = 0;
        LoadingState viewModelLoadingStateGetValue = null;
        int secondaryTextColor = 0;
        boolean hasSelection = false;
        List<RecycleDub> viewModelRecycleDubListGetValue = null;
        int viewModelSelectedCountGetValue = 0;
        int openVipVisibility = 0;

        // bits 0x1-0x10: live data fields, 0x20: click listener, 0x40: view model
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelIsSelectMode = recycleDubViewModel != null ? recycleDubViewModel.getIsSelectMode() : null;
                // Registering slot 0 against the current LiveData makes its later changes come
                // back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelIsSelectMode);
                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // which gives GONE. A value of true gives VISIBLE for secondaryText.
                boolean isSelectMode = safeUnbox(viewModelIsSelectMode != null ? viewModelIsSelectMode.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= isSelectMode ? 0x800L : 0x400L;
                }
                selectModeVisibility = isSelectMode ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<LoadingState> viewModelLoadingState = recycleDubViewModel != null ? recycleDubViewModel.getLoadingState() : null;
                updateLiveDataRegistration(1, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Integer> viewModelSelectedCount = recycleDubViewModel != null ? recycleDubViewModel.getSelectedCount() : null;
                updateLiveDataRegistration(2, viewModelSelectedCount);
                viewModelSelectedCountGetValue = safeUnbox(viewModelSelectedCount != null ? viewModelSelectedCount.getValue() : null);
                // Example: a count of 3 makes hasSelection true, picks the first color resource
                // and enables secondaryText. A count of 0, or a null value unboxed to 0, picks the
                // second color and disables it.
                hasSelection = viewModelSelectedCountGetValue > 0;
                if ((dirtyFlags & 0xc4L) != 0) {
                    dirtyFlags |= hasSelection ? 0x2000L : 0x1000L;
                }
                secondaryTextColor = getColorFromResource(this.secondaryText, hasSelection ? 2131099714 : 2131099740);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<List<RecycleDub>> viewModelRecycleDubList = recycleDubViewModel != null ? recycleDubViewModel.getRecycleDubList() : null;
                updateLiveDataRegistration(3, viewModelRecycleDubList);
                // A null LiveData leaves the list null, and setItems still receives that null.
                if (viewModelRecycleDubList != null) {
                    viewModelRecycleDubListGetValue = viewModelRecycleDubList.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelIsShowOpenVip = recycleDubViewModel != null ? recycleDubViewModel.getIsShowOpenVip() : null;
                updateLiveDataRegistration(4, viewModelIsShowOpenVip);
                boolean isShowOpenVip = safeUnbox(viewModelIsShowOpenVip != null ? viewModelIsShowOpenVip.getValue() : null);
                if ((dirtyFlags & 0xd0L) != 0) {
                    dirtyFlags |= isShowOpenVip ? 0x200L : 0x100L;
                }
                openVipVisibility = isShowOpenVip ? View.VISIBLE : View.GONE;
            }
        }
        // Each apply block below uses the same mask as the block that computed its value. A view
        // is therefore touched only when its input, the view model or the full invalidation bit
        // changed.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.group.setVisibility(openVipVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            RecycleDubBingingAdapter.setItems(this.recyclerView, viewModelRecycleDubListGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Loading state and the item list both drive recyclerView, through separate adapters
            // and separate masks.
            LoadingStateBindingAdapter.bindLoadingState(this.recyclerView, viewModelLoadingStateGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.primaryText.setOnClickListener(clickListenerImpl);
            this.secondaryText.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Background color, restore label and enabled state all follow the selected count.
            ViewBindingAdapter.setBackground(this.secondaryText, Converters.convertColorToDrawable(secondaryTextColor));
            RecycleDubBingingAdapter.setRestoreLabel(this.secondaryText, viewModelSelectedCountGetValue);
            this.secondaryText.setEnabled(hasSelection);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // secondaryText's visibility follows select mode, while its color, label and enabled
            // state follow the count.
            this.secondaryText.setVisibility(selectModeVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        public OnClickListenerImpl setClickListener(View.OnClickListener value) {
            this.value = value;
            // A null listener yields null, so executeBindings clears the views' listeners instead
            // of attaching an empty wrapper.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view0){
            if (PatchProxy.proxy(new Object[]{view0}, this, changeQuickRedirect, false, 19897, new Class[]{View.class},
                    void.class).isSupported) {
                // Tracking runs even when a patch takes the call, so every click is reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(view0);
                return;
            }
            this.value.onClick(view0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view0);
        }
    }
}
