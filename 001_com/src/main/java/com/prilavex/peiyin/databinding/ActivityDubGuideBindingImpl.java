/*
 * Binds the dub guide layout: it forwards a supplied click listener to the title and action text
 * views, and shows the guide recycler view only while the view model's loading state LiveData
 * holds SHOW_CONTENT. Each setter stores its variable, ORs in a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views those
 * bits cover. The bits are 1 for a loading state change, 2 for the click listener, 4 for the view
 * model and 8 for full invalidation. Several methods first ask PatchProxy whether a hot patch
 * handles the call, and run their own body only when it does not.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.LoadingState;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.guide.DubGuideViewModel;

public class ActivityDubGuideBindingImpl extends ActivityDubGuideBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reusable wrapper that forwards clicks to whichever listener was last set on it.
     * executeBindings can therefore swap the delegate without creating a new wrapper on each pass.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener mClickListener;

        /**
         * Returns null for a null listener, so the bound views receive no click listener at all
         * rather than a wrapper with nothing to call.
         */
        public OnClickListenerImpl setOnClickListener(View.OnClickListener value) {
            this.mClickListener = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The delegate call is skipped when a patch handles the click, but the SensorsData
            // click tracking below runs in either case.
            if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19020, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.mClickListener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first bind that has a non-null listener and reused afterwards.
     */
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideRecyclerView, 4);
    }

    public ActivityDubGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and collects the layout's 5 views into an array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19016, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = clickListener;
            synchronized (this) {
                // Bit 2 falls only in mask 10 of executeBindings, so the next pass rebinds the
                // click listeners and leaves visibility alone.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches a generic variable assignment by generated id to the typed setter; returns false
    // for an id this layout does not declare, so the caller can tell it was ignored.
    if (BR.clickListener == variableId) {
        setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.viewModel == variableId) {
        setViewModel((refactor.business.main.guide.DubGuideViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
    public boolean hasPendingBindings() {
        boolean pending;
        // Read under the same lock the setters write under, since flags may be set from another
        // thread before the rebind runs.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
        }
        return pending;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19014, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigns instead of ORing: bit 8 alone lies in both mask 10 and mask 13, so the
                // next pass rebinds every bound view.
                this.mDirtyFlags = 8;
            }
            requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 19018, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Slot 0, the loading state LiveData registered in executeBindings, is the only observed
        // field; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData<LoadingState> liveData, int fieldId) {
        // A LiveData update arrives with fieldId 0; any other id returns false and schedules no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LoadingState loadingState;
        boolean showContent;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19019, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Reading and clearing the flags in one locked step means a setter called during
                // this pass sets fresh bits and schedules another pass, so its change is not lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
            }
            View.OnClickListener onClickListener = this.clickListener;
            DubGuideViewModel dubGuideViewModel = this.viewModel;
            OnClickListenerImpl onClickListenerImpl = null;
            int loadingStateSHOWCONTENT = 0;
            // Mask 10 is click listener (2) or full invalidation (8). A null listener leaves
            // onClickListenerImpl null, so both text views lose their listener.
            if ((10 & dirtyFlags) != 0 && onClickListener != null) {
                if (this.mOnClickListener == null) {
                    this.mOnClickListener = new OnClickListenerImpl();
                }
                onClickListenerImpl = this.mOnClickListener.setOnClickListener(onClickListener);
            }
            // Mask 13 is loading state change (1), new view model (4) or full invalidation (8).
            if ((13 & dirtyFlags) != 0) {
                LiveData<LoadingState> liveData = dubGuideViewModel != null ? dubGuideViewModel.loadingState : null;
                // Moves the observer to the current view model's LiveData, or drops it when there
                // is no view model, so updates from a replaced model no longer reach this binding.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    loadingState = liveData.getValue();
                } else {
                    loadingState = null;
                }
                if (loadingState == LoadingState.SHOW_CONTENT) {
                    showContent = true;
                } else {
                    showContent = false;
                }
                if ((13 & dirtyFlags) != 0) {
                    if (showContent) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: a value of SHOW_CONTENT keeps 0 (View.VISIBLE); any other value,
                // including null, gives 8 (View.GONE).
                if (!showContent) {
                    loadingStateSHOWCONTENT = 8;
                }
            }
            if ((dirtyFlags & 13) != 0) {
                this.guideRecyclerView.setVisibility(loadingStateSHOWCONTENT);
            }
            if ((dirtyFlags & 10) != 0) {
                this.titleText.setOnClickListener(onClickListenerImpl);
                this.actionText.setOnClickListener(onClickListenerImpl);
            }
        }
    }

    @Override // com.prilavex.peiyin.databinding.ActivityDubGuideBinding
    public void setViewModel(@Nullable DubGuideViewModel viewModel) {
        if (!PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 19017, new Class[]{DubGuideViewModel.class}, Void.TYPE).isSupported) {
            this.viewModel = viewModel;
            synchronized (this) {
                // Bit 4 falls only in mask 13, so the next pass re-reads the loading state and
                // rebinds visibility but not the listeners.
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(84);
            super.requestRebind();
        }
    }

    private ActivityDubGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed loading state LiveData.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        // Clears the layout tags that mapBindings used to locate these views. setRootTag then
        // links the root to this binding, and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        this.guideRecyclerView.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
