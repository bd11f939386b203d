/*
 * Binds the vocabulary learn layout to a VocabularyLearnViewModel and a click listener. The
 * model's loadingState drives the refresh state of the recycler view, and the listener handles
 * clicks on nextWordView. Setters and the loadingState LiveData only set dirty bits and request a
 * rebind; executeBindings takes and clears those bits under the lock and updates just the parts
 * whose bits are set. Clicks pass through a reused OnClickListenerImpl that forwards to the
 * current listener and reports each click to SensorsDataAutoTrackHelper.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.RefreshBindingAdapter;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.vocabulary.learn.VocabularyLearnViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentVocabularyLearnBindingImpl extends ModuleWordbookFragmentVocabularyLearnBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * viewBgNext is found by id and placed in slot 3 of the four-slot bindings array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.viewBgNext, 3);
    }

    /**
     * Created lazily in executeBindings and then reused; only its delegate changes between passes.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bits: 0x1 loadingState emitted, 0x2 clickListener set, 0x4 viewModel set, 0x8 full
     * invalidation. Starting at -1 keeps a pass pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ModuleWordbookFragmentVocabularyLearnBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    private ModuleWordbookFragmentVocabularyLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: loadingState, registered as id 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (SwipeRefreshRecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
        );
        // viewBgNext, found by id, is not touched here; only the three views held in fields have
        // their tags cleared.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.nextWordView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x8 lies in both masks (0xa and 0xd), so the next pass rebinds the listener and
                // the loading state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic id to its typed setter; unknown ids return false, and a wrongly typed
        // value fails the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((VocabularyLearnViewModel) variable);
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
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17564, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 reruns only the listener block (mask 0xa); the loading state is left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(VocabularyLearnViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 17565, new Class[]{VocabularyLearnViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 reruns the loading-state block (mask 0xd), so observation moves to the new
            // model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 17566, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Id 0 is the loadingState registration; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((MutableLiveData<com.fz.lib.ui.refreshview.LoadingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(MutableLiveData<com.fz.lib.ui.refreshview.LoadingState> ViewModelLoadingState, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true.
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Take and clear the flags under the lock so changes during the pass trigger another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<LoadingState> viewModelLoadingState = null;
        View.OnClickListener clickListener = this.clickListener;
        VocabularyLearnViewModel viewModel = this.viewModel;
        com.fz.lib.ui.refreshview.LoadingState viewModelLoadingStateGetValue = null;
        OnClickListenerImpl clickListenerOnClickAndroi = null;

        // A null clickListener yields null, so nextWordView ends up with no click listener;
        // otherwise the single wrapper gets the new delegate.
        if ((dirtyFlags & 0xaL) != 0) {
                clickListenerOnClickAndroi = (((clickListener) != null) ? (clickListenerImpl == null ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener) : null);
        }
        // Example: the LiveData emits, so the flags are 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xa is
        // zero, so only applyState runs. A null view model unregisters id 0 and passes a null
        // state.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.loadingState;
                }
                updateLiveDataRegistration(0, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                    viewModelLoadingStateGetValue = viewModelLoadingState.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            RefreshBindingAdapter.applyState(this.recyclerView, viewModelLoadingStateGetValue);
        }
        // Written after the state, under the same mask that computed the wrapper, so an untouched
        // listener is not reset.
        if ((dirtyFlags & 0xaL) != 0) {
            this.nextWordView.setOnClickListener(clickListenerOnClickAndroi);
        }
    }

    /**
     * Forwards clicks to the delegate stored by setListener and reports each click to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;
        /**
         * Returning null for a null listener means the view gets no listener rather than a wrapper
         * with nothing to call.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click is reported on both paths; the normal path calls the delegate before
            // reporting.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17568, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
