/*
 * Binds an EvaluationViewModel and a click listener to the warm-up layout's action button. The
 * setters and the observed warm-up-count LiveData each set a bit in dirtyFlags under the object
 * lock; executeBindings swaps the bits out, re-registers the LiveData from the current view model,
 * unboxes its value for EvaluationBindingAdapter.setWarmUpText, and rewires the button's click
 * wrapper. Because the LiveData is watched in local field slot 0, a new count re-runs the bindings
 * without setViewModel being called again.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.evaluationTime.EvaluationBindingAdapter;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationFragmentEvaluationWarmUpBindingImpl extends ModuleEvaluationFragmentEvaluationWarmUpBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gives the tag-less views slots 2 through 6 of the 7-slot bindings array; slots 0 and 1, the
     * root and the action button, are found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_warm_up_tip, 2);
        sViewsWithIds.put(R.id.tv_loading, 3);
        sViewsWithIds.put(R.id.tv_volume, 4);
        sViewsWithIds.put(R.id.tv_record, 5);
        sViewsWithIds.put(R.id.tv_relax, 6);
    }

    public ModuleEvaluationFragmentEvaluationWarmUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        if (PatchProxy.proxy(new Object[]{Listener}, this, changeQuickRedirect, false, 6233, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // 8 alone is enough for a full refresh because both masks in executeBindings, 10 and
            // 13, include it; assigning also drops the constructor's -1.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private ModuleEvaluationFragmentEvaluationWarmUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the warm-up count; bindings[1] becomes
        // actionButton and bindings[3] loadingText.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(EvaluationViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6234, new Class[]{EvaluationViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 re-reads the warm-up count from the new model but leaves the click wiring
            // alone, since 4 & 10 is 0.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 6235, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Only slot 0, the warm-up count, is observed, so any other id is not handled here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWarmUpCount((MutableLiveData) object, fieldId);
    }

    private boolean onChangeWarmUpCount(MutableLiveData<Integer> mutableLiveData, int fieldId) {
        // Only a change reported for BR._all marks bit 1; returning true tells the base class a
        // rebind is needed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        OnClickListenerImpl onClickListenerImpl;
        int warmUpCountValue;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        EvaluationViewModel evaluationViewModel = this.viewModel;
        // dirty bits: 1 = warm-up count, 2 = click listener, 4 = view model, 8 = everything
        if (((10 & flags) == 0 || onClickListener == null) ? false : true) {
            OnClickListenerImpl onClickListenerImpl2 = this.clickListenerImpl;
            if (onClickListenerImpl2 == null) {
                onClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = onClickListenerImpl2;
            }
            onClickListenerImpl = onClickListenerImpl2.setListener(onClickListener);
        } else {
            onClickListenerImpl = null;
        }
        // Mask 13 is bits 1, 4 and 8. Example: the LiveData gets 3, onChangeWarmUpCount sets bit
        // 1, 1 & 13 = 1 so the count is re-read and shown as 3, while 1 & 10 = 0 skips the
        // listener.
        long countFlags = flags & 13;
        if (countFlags != 0) {
            LiveData<Integer> warmUpCount = evaluationViewModel != null ? evaluationViewModel.getWarmUpCount() : null;
            // Re-registering at slot 0 moves the observer to the current model's LiveData, or
            // drops it when the model or its LiveData is null.
            updateLiveDataRegistration(0, warmUpCount);
            // safeUnbox turns a missing value into 0, so a null view model, a null LiveData and an
            // unset value all show a count of 0.
            warmUpCountValue = ViewDataBinding.safeUnbox(warmUpCount != null ? warmUpCount.getValue() : null);
        } else {
            warmUpCountValue = 0;
        }
        if ((flags & 10) != 0) {
            this.actionButton.setOnClickListener(onClickListenerImpl);
        }
        if (countFlags != 0) {
            // Runs only with the count bits, so a listener-only change (bit 2) leaves the button
            // text untouched.
            EvaluationBindingAdapter.setWarmUpText(this.actionButton, warmUpCountValue);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        /**
         * Returns the wrapper only for a non-null listener; onClick calls the stored listener
         * directly, so the wrapper is attached only while one is present.
         */
        public OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6237, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to SensorsDataAutoTrackHelper whether the proxy handled it
                // or the caller's listener ran.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than clickListener and viewModel; a value of the wrong
        // type throws ClassCastException on the cast.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
