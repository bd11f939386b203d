/*
 * Connects one click listener to the follow-up question's tappable views: imgPlayRecord,
 * imgPlayAudio, imgReplay, waveformView, imgMyVoice, imgPlay and imgRecord. setClickListener
 * stores the listener, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings copies and clears the bits under the instance lock; if either bit was set, it
 * installs a cached wrapper that calls the listener and then reports each click to the analytics
 * auto-track helper. No text or visibility is bound here.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.view.WaveformView;
import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnViewQuestionFollowUpBindingImpl extends ModuleCustomlearnViewQuestionFollowUpBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 16 of the mapBindings array are found by view ID; slots 0 to 4 are found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Wrapper created on the first bind with a non-null listener and reused on every later rebind.
     */
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 means the listener changed and bit 2 means a full invalidate; the field is touched
     * only inside synchronized(this).
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvFollowUpGrade, 5);
        sViewsWithIds.put(R.id.imgBgRibbon, 6);
        sViewsWithIds.put(R.id.tvScore, 7);
        sViewsWithIds.put(R.id.tvRecord, 8);
        sViewsWithIds.put(R.id.tvMine, 9);
        sViewsWithIds.put(R.id.groupMyVoice, 10);
        sViewsWithIds.put(R.id.tvOriginalAudio, 11);
        sViewsWithIds.put(R.id.groupRecord, 12);
        sViewsWithIds.put(R.id.imgPoint, 13);
        sViewsWithIds.put(R.id.tvClickTip, 14);
        sViewsWithIds.put(R.id.tvTimeLimit, 15);
        sViewsWithIds.put(R.id.groupWave, 16);
    }

    public ModuleCustomlearnViewQuestionFollowUpBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Uses 25 slots, which is the highest index the constructor reads (24) plus one.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    @Override // com.fz.module.customlearn.databinding.ModuleCustomlearnViewQuestionFollowUpBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3168, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before the dirty bit so the next executeBindings reads the new listener.
        this.mClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        // Defers the view update to executeBindings.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has consumed the bits set by setClickListener or
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 alone passes the mask-3 test in executeBindings, so the listener is reapplied
            // even if it did not change.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ModuleCustomlearnViewQuestionFollowUpBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array slots are mapped to the base constructor's parameters in its declared order.
        super(dataBindingComponent, view, 0, (Group) bindings[10], (Group) bindings[12], (Group) bindings[16], (ImageView) bindings[6], (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[13], (ImageView) bindings[1], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[15], (WaveformView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[24]
            );
        // All bits are set until invalidateAll narrows them to 2.
        this.mDirtyFlags = -1;
        // Clears the binding tags that were used to find the root and the views that receive the
        // listener.
        this.imgPlayRecord.setTag(null);
        this.imgPlayAudio.setTag(null);
        this.imgReplay.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waveformView.setTag(null);
        // Links this binding to the root view so the library can retrieve it from the view later.
        setRootTag(view);
        // Schedules the first bind, which installs whatever listener is set by then.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        OnClickListenerImpl onClickListenerImpl;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a listener set during this pass is applied either
        // now or on the next rebind.
        View.OnClickListener onClickListener = this.mClickListener;
        // Example: flags of 1 (new listener) or 2 (invalidate) give a nonzero result against 3.
        // With a null listener the wrapper is skipped and null is installed.
        if ((dirtyFlags & 3) == 0 || onClickListener == null) {
            onClickListenerImpl = null;
        } else {
            OnClickListenerImpl cachedListenerImpl = this.mClickListenerOnClickAndroidViewViewOnClickListener;
            if (cachedListenerImpl == null) {
                cachedListenerImpl = new OnClickListenerImpl();
                this.mClickListenerOnClickAndroidViewViewOnClickListener = cachedListenerImpl;
            }
            // setValue updates the cached wrapper in place and returns that same instance.
            onClickListenerImpl = cachedListenerImpl.setValue(onClickListener);
        }
        // Every view gets the same listener instance, so a handler has to tell the views apart by
        // the View it receives.
        if ((dirtyFlags & 3) != 0) {
            this.imgPlayRecord.setOnClickListener(onClickListenerImpl);
            this.imgPlayAudio.setOnClickListener(onClickListenerImpl);
            this.imgReplay.setOnClickListener(onClickListenerImpl);
            this.waveformView.setOnClickListener(onClickListenerImpl);
            this.imgMyVoice.setOnClickListener(onClickListenerImpl);
            this.imgPlay.setOnClickListener(onClickListenerImpl);
            this.imgRecord.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (localFieldCount is 0), so there is never a field change
        // to handle.
        return false;
    }

    /**
     * Wraps the caller's listener so one instance is reused across binds and each click is also
     * reported to analytics.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;

        public OnClickListenerImpl setValue(View.OnClickListener onClickListener) {
            // Returns null for a null listener, so the result can go straight to
            // setOnClickListener.
            this.value = onClickListener;
            View.OnClickListener currentValue = this.value;
            if (currentValue == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3170, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is still tracked when a patch handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Calls the listener first, then tracks the click; value is non-null whenever
            // executeBindings installed this wrapper.
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
