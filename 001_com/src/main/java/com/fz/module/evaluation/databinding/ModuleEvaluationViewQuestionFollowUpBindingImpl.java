/*
 * Binds one click listener to two views of the follow-up question layout, the point ImageView and
 * the WaveformView, so taps on either reach the same handler. setClickListener or setVariable
 * stores the listener and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings, scheduled
 * by requestRebind, wraps a non-null listener in a single reused OnClickListenerImpl and installs
 * it on both views. Each click is forwarded to the stored listener and then reported to
 * SensorsDataAutoTrackHelper.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationViewQuestionFollowUpBindingImpl extends ModuleEvaluationViewQuestionFollowUpBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six id-only views take slots 3 to 8. Slot 0 is the root ConstraintLayout, slot 1
        // becomes imgPoint and slot 2 the WaveformView, which are the two views that receive the
        // listener.
        sViewsWithIds.put(R.id.img_point, 3);
        sViewsWithIds.put(R.id.tv_click_tip, 4);
        sViewsWithIds.put(R.id.tv_time_limit, 5);
        sViewsWithIds.put(R.id.group_wave, 6);
        sViewsWithIds.put(R.id.et_score, 7);
        sViewsWithIds.put(R.id.img_grade, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ModuleEvaluationViewQuestionFollowUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots in total, indices 0 to 8, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private ModuleEvaluationViewQuestionFollowUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // slot 7 is the first argument, etScore, and slot 1 is passed where imgPoint is expected.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.fz.lib.ui.view.WaveformView) bindings[2]
            );
        this.imgPoint.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.waveformView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 2 and
        // the first pass installs the current listener on both views.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 means a full refresh, and it falls inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 2;
        }
        requestRebind();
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
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6282, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered with this binding, so no field change is handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter call during this pass
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.view.View.OnClickListener clickListenerImplImgPointAndroidViewViewOnClickListener = null;

        // Entered for a listener change (0x1) or a full refresh (0x2), but only with a non-null
        // listener. Otherwise the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && ClickListener != null) {
            // wrap ClickListener in the reusable listener stub
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            // The stub is created once and kept in clickListenerImpl. setValue returns that same
            // stub whenever the listener is non-null.
            clickListenerImplImgPointAndroidViewViewOnClickListener = listenerImpl.setValue(ClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same object. A later setValue on the stub therefore changes the
            // target for both views at once.
            this.imgPoint.setOnClickListener(clickListenerImplImgPointAndroidViewViewOnClickListener);
            this.waveformView.setOnClickListener(clickListenerImplImgPointAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so a caller given the result installs no listener rather
         * than a stub with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // A click handled by PatchProxy is still passed to trackViewOnClick before returning,
            // so it is tracked on both paths.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 6284, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // value holds the listener that setValue last stored; this binding installs the stub
            // only after storing a non-null one.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; other ids return false. A value of the wrong type
        // throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
