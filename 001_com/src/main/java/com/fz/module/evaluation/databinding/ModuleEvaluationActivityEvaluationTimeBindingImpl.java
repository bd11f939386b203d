/*
 * Concrete binding that turns EvaluationViewModel LiveData and a click listener into view state
 * for the evaluation-time layout. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads and re-registers each affected LiveData, and writes max and progress
 * values to countDownView, progressBarTime and progressBarTotal, plus the listener to imgNext.
 * LiveData slots 0 to 3 (maxTime, progress, timeLimit, total) match dirty bits 0x1 to 0x8. Bits
 * 0x10, 0x20 and 0x40 mark the listener, the view model and a full invalidation.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationActivityEvaluationTimeBindingImpl extends ModuleEvaluationActivityEvaluationTimeBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 12 of the bindings array, for views found by id rather than
        // by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_id, 5);
        sViewsWithIds.put(R.id.group_top, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.layout_correct_effect, 8);
        sViewsWithIds.put(R.id.img_correct_effect_text, 9);
        sViewsWithIds.put(R.id.tv_correct_count, 10);
        sViewsWithIds.put(R.id.img_correct_effect, 11);
        sViewsWithIds.put(R.id.img_come_on, 12);
    }
    /**
     * Wrapper kept across rebinds, so switching listeners reuses one object instead of allocating
     * a new one each time.
     */
    private OnClickListenerImpl mOldClickListener;

    /**
     * mapBindings walks the inflated tree into a 13-slot array. Slot 0 is the root, slots 1 to 4
     * are the views carrying binding expressions, and slots 5 to 12 come from sViewsWithIds.
     */
    public ModuleEvaluationActivityEvaluationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationActivityEvaluationTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves LiveData slots 0 to 3. Each cast index must match the slot mapBindings
        // used; for example, slot 3 is countDownView and slot 4 is imgNext.
        super(bindingComponent, root, 4
            , (com.fz.module.evaluation.common.ui.CountDownView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags by which mapBindings located the expression views. setRootTag
        // then ties the root to this binding.
        this.countDownView.setTag(null);
        this.imgNext.setTag(null);
        this.layoutRoot.setTag(null);
        this.progressBarTime.setTag(null);
        this.progressBarTotal.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing is enough, because every mask in
                // executeBindings includes 0x40: 0x40 & 0x61 and 0x40 & 0x50 are both nonzero, so
                // every LiveData is re-read and the listener re-applied.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a BR._all change marks bit 0x1. Returning true lets the base class schedule a rebind;
     * any other fieldId returns false and nothing is redone.
     */
    private boolean onChangeMaxTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeMaxTime, for bit 0x2.
     */
    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x4.
     */
    private boolean onChangeTimeLimit(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTimeLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, for bit 0x8.
     */
    private boolean onChangeTotal(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by BR id. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.fz.module.evaluation.evaluationTime.EvaluationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // A null listener is allowed; the next executeBindings then sets a null listener on
        // imgNext.
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6170, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 falls only under mask 0x50, so a listener change does not re-read any
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.fz.module.evaluation.evaluationTime.EvaluationViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 6171, new Class[]{com.fz.module.evaluation.evaluationTime.EvaluationViewModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in all four LiveData masks (0x61, 0x62, 0x64, 0x68). A new model
            // therefore re-reads and re-registers all four, and a null model resets every bar to
            // 0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, new java.lang.Integer(fieldId)}, this, changeQuickRedirect, false, 6172, new Class[]{int.class, Object.class, int.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. An
        // unmatched slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMaxTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeTimeLimit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTotal((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTimeLimitGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTotal = null;
        java.lang.Integer viewModelProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTimeLimit = null;
        // The variables are read once into locals, so each block of this pass uses the same model
        // and listener.
        com.fz.module.evaluation.evaluationTime.EvaluationViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickListener;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelMaxTimeGetValue = null;
        java.lang.Integer viewModelTotalGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMaxTime = null;

        // 0x61 is full invalidation (0x40), a new model (0x20) or a maxTime change (0x1).
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.maxTime
                    viewModelMaxTime = viewModel.getMaxTime();
                }
                // With no model this passes null, which drops the observer on slot 0 from any
                // earlier LiveData.
                updateLiveDataRegistration(0, viewModelMaxTime);


                // getValue can be null if the LiveData was never set. safeUnbox below turns that
                // into 0.
                if (viewModelMaxTime != null) {
                    // read viewModel.maxTime.getValue()
                    viewModelMaxTimeGetValue = viewModelMaxTime.getValue();
                }
        }
        // 0x62 covers full invalidation, a new model or a progress change.
        if ((dirtyFlags & 0x62L) != 0) {



                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateLiveDataRegistration(1, viewModelProgress);


                if (viewModelProgress != null) {
                    // read viewModel.progress.getValue()
                    viewModelProgressGetValue = viewModelProgress.getValue();
                }
        }
        // 0x64 covers full invalidation, a new model or a timeLimit change.
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeLimit
                    viewModelTimeLimit = viewModel.getTimeLimit();
                }
                updateLiveDataRegistration(2, viewModelTimeLimit);


                if (viewModelTimeLimit != null) {
                    // read viewModel.timeLimit.getValue()
                    viewModelTimeLimitGetValue = viewModelTimeLimit.getValue();
                }
        }
        // 0x68 covers full invalidation, a new model or a total change.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
                updateLiveDataRegistration(3, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Max is written before progress because ProgressBar.setProgress clamps to the current
            // max. With an old max of 100, a new max of 300 and a timeLimit of 250, setting
            // progress first would leave 100.
            this.countDownView.setMax(androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxTimeGetValue));
            this.progressBarTime.setMax(androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxTimeGetValue));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // timeLimit is the progress value for both time views, and is clamped by the max set
            // above.
            this.countDownView.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeLimitGetValue));
            this.progressBarTime.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTimeLimitGetValue));
        }
        // 0x50 is full invalidation (0x40) or a listener change (0x10).
        if ((dirtyFlags & 0x50L) != 0) {

            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerAndroidViewViewOnClickListener = (mOldClickListener == null) ? (mOldClickListener = new OnClickListenerImpl()) : mOldClickListener;
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setListener(clickListener);
            }

            // If clickListener is null, the local stays null and this removes imgNext's handler.
            this.imgNext.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Total sets the max before progress is written below, so a progress of 7 is not
            // clamped by an old smaller max once the new total of 10 is set.
            this.progressBarTotal.setMax(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTotalGetValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Progress is clamped by the max written just above.
            this.progressBarTotal.setProgress(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGetValue));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Target listener; onClick forwards to it.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null target lets the caller set no listener rather than a wrapper
         * with nothing to call.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click, then records it with SensorsDataAutoTrackHelper.trackViewOnClick.
         * The click is still recorded when the redirect handles it.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6174, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            value.onClick(view); com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.maxTime
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel.timeLimit
        flag 3 (0x8L): viewModel.total
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
