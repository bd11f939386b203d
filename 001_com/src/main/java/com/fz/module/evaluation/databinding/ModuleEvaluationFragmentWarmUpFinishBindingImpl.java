/*
 * Connects a caller's click listener to the warmUpView TextView of the warm-up finish layout.
 * setClickListener or setVariable stores the listener and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings, scheduled by requestRebind, wraps a non-null listener in one reused
 * OnClickListenerImpl and installs it on warmUpView. That wrapper forwards each click to the
 * stored listener and then reports the click to SensorsDataAutoTrackHelper.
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

public class ModuleEvaluationFragmentWarmUpFinishBindingImpl extends ModuleEvaluationFragmentWarmUpFinishBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_loading takes slot 2 and tv_warm_up takes slot 3. Slot 0 holds the ConstraintLayout
        // root and slot 1 holds warmUpView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading, 2);
        sViewsWithIds.put(R.id.tv_warm_up, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ModuleEvaluationFragmentWarmUpFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private ModuleEvaluationFragmentWarmUpFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warmUpView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value becomes 2 and the
        // first pass installs whatever listener is set by then.
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 means a full refresh. executeBindings treats it like a listener change
                // and installs the listener again.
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
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6250, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setClickListener call during
            // this pass sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ClickListener = mClickListener;
        android.view.View.OnClickListener clickListenerImplWarmUpViewAndroidViewViewOnClickListener = null;

        // Both a listener change (0x1) and a full refresh (0x2) enter here, but only with a
        // non-null listener. With a null listener the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && ClickListener != null) {
            // wrap ClickListener in the reusable listener stub
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            // The stub is created on the first pass that has a listener and is then kept in
            // clickListenerImpl. Later passes reuse it rather than allocating a new wrapper.
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            // For a non-null listener, setValue returns the stub itself, so the same object is
            // installed each time while the listener it forwards to changes.
            clickListenerImplWarmUpViewAndroidViewViewOnClickListener = listenerImpl.setValue(ClickListener);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Under this mask the view always receives either the stub or null, so a cleared
            // listener is removed rather than left in place.
            this.warmUpView.setOnClickListener(clickListenerImplWarmUpViewAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Replaces the target listener. It returns this stub, or null when the target is null, so
         * a caller given the result installs no listener at all.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When PatchProxy handles the click, the click is still passed to trackViewOnClick
            // before returning, so it is tracked on both paths.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 6252, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // value is whatever setValue last stored. This binding installs the stub only after
            // storing a non-null listener in it.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; other ids return false. A value that is not an
        // OnClickListener throws ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
