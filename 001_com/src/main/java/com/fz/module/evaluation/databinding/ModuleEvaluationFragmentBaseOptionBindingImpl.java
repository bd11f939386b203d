/*
 * Binds the base-option fragment layout, rooted in a ConstraintLayout, and attaches one click
 * listener to its TextView. The constructor maps three views (root, tagged TextView, RecyclerView
 * by id), clears their binding tags and marks everything dirty. setClickListener, reached directly
 * or through setVariable, stores the listener and sets bit 0x1. executeBindings then snapshots and
 * clears the flags under the lock and installs a reused OnClickListenerImpl wrapper when bit 0x1
 * or 0x2 is set.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationFragmentBaseOptionBindingImpl extends ModuleEvaluationFragmentBaseOptionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2; slot 1 holds the TextView matched by
        // its binding tag.
        sViewsWithIds.put(R.id.rv_option, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickListenerAndroidViewViewOnClickListener;

    public ModuleEvaluationFragmentBaseOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root at slot 0 plus slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationFragmentBaseOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the tag-matched TextView carry binding tags to clear.
        this.textView.setTag(null);
        setRootTag(root);
        // The initial invalidate makes the first executeBindings pass apply the listener state,
        // which is null until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported result from the changeQuickRedirect hook replaces the body, and the flags
        // stay unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything" and on its own satisfies the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // The field count is 0, so no observable field can report a change.
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6196, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records that clickListener changed; the mField is written first so the
            // rebind sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6197, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared while still holding the lock, so a concurrent setter marks a
            // fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickListenerAndroidViewViewOnClickListener = null;

        // With flags 0x2 from invalidateAll, 0x2 & 0x3 = 2, so the listener is rebound even if it
        // did not change.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener leaves the wrapper variable null, removing the TextView's click
                // handler.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerClickListenerAndroidViewViewOnClickListener = (((mClickListenerClickListenerAndroidViewViewOnClickListener == null) ? (mClickListenerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickListenerAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the TextView receives clicks; the RecyclerView gets no listener from this
            // binding.
            this.textView.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // The null result for a null delegate keeps a wrapper with nothing to call off the
            // view.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The click is tracked whether the hook handles it or the delegate runs.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6198, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than clickListener is rejected with false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
