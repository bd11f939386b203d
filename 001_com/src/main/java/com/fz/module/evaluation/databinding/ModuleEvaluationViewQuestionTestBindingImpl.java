/*
 * Binds one click listener to two buttons inside a ConstraintLayout root. setClickListener and
 * invalidateAll each record a dirty bit in mDirtyFlags under the object lock and then ask for a
 * rebind. executeBindings takes and clears those bits. When bit 0 or bit 1 is set, it attaches one
 * shared OnClickListenerImpl to both buttons. That wrapper forwards each click to the current
 * listener and then reports the click to SensorsDataAutoTrackHelper. The constructor calls
 * invalidateAll, so a first binding pass is requested before any listener is set.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import com.fz.module.evaluation.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationViewQuestionTestBindingImpl extends ModuleEvaluationViewQuestionTestBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Every PatchProxy.proxy call in this class passes this field. When the proxy reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on the first binding pass that has a non-null listener and reused after that, so
     * later listener changes only swap its delegate.
     */
    private com.fz.module.evaluation.databinding.ModuleEvaluationViewQuestionTestBindingImpl.OnClickListenerImpl mClickListenerImpl;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: clickListener changed, bit 1: everything invalidated
    private long mDirtyFlags = -1L;

    public ModuleEvaluationViewQuestionTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout tree for 3 tagged views (indexes 0 to 2). No included
        // layouts or id-only views are registered, since both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // When PatchProxy reports the call as supported, the whole setter is skipped: the listener
        // is not stored, no dirty bit is set and no rebind is requested.
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6290, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        // executeBindings reads and clears mDirtyFlags under the same lock, so a bit set between
        // those two steps is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this returns true from construction until a binding pass
            // consumes the bits.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing. Bit 1 alone is enough for a full rebind, because
            // executeBindings tests the mask 0x3, which covers it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    private ModuleEvaluationViewQuestionTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tags the layout used to locate the buttons and the root during mapBindings.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock, so a setter called while this
        // pass runs marks bits that survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener(l) the bits are 0x1, and 0x1 & 0x3 is non-zero. With l
        // non-null, the shared wrapper delegates to l. With a null listener, clickListenerImpl
        // stays null.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            clickListenerImpl = ((mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl).setDelegate(clickListener);
        }
        // When clickListenerImpl is null, this removes any earlier listener from both buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnFirst.setOnClickListener(clickListenerImpl);
            this.btnSecond.setOnClickListener(clickListenerImpl);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor receives a local field count of 0, so no observable fields are
        // tracked and field changes never trigger a rebind.
        return false;
    }

    /**
     * One instance serves both buttons, and the clicked view is passed unchanged to the delegate.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the result can be set directly as a view's
            // listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The click is reported to the tracker on both paths: when the proxy takes over, and
            // after the delegate has run.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 6292, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is recognised, and a value that is not a View.OnClickListener
        // throws ClassCastException at the cast. Any other id returns false, telling the caller
        // the variable was not applied.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
