/*
 * Generated data-binding implementation that finds the views of the learn-new-complete layout and
 * wires one click listener to its two action text views. Construction maps the views, clears their
 * tags and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind. executeBindings
 * then takes and clears the dirty bits under the object lock. When bit 0x1 or 0x2 is set, it wraps
 * the inherited clickListener in a cached OnClickListenerImpl. Several methods first offer the
 * call to Robust's PatchProxy and skip their own body when a patch reports it handles the call.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleCustomlearnFragmentLearnNewCompleteBindingImpl extends ModuleCustomlearnFragmentLearnNewCompleteBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID rather than by binding tag, keyed to their slot in the
        // bindings array: 3 for layoutContent, 4 for srvContent and 5 for glCenter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.srvContent, 4);
        sViewsWithIds.put(R.id.glCenter, 5);
    }
    public ModuleCustomlearnFragmentLearnNewCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array. Slots 3 to 5 come from sViewsWithIds, and the
        // private constructor reads slot 0 as the root layout, slot 1 as tvSecondAction and slot 2
        // as tvFirstAction.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentLearnNewCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no LiveData or observable field is registered, so
        // onFieldChange is never given a slot to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views once the array has been
        // filled.
        this.rootLayout.setTag(null);
        this.tvFirstAction.setTag(null);
        this.tvSecondAction.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run last: it marks the binding dirty and requests the first bind pass only after
        // every field has been assigned.
        invalidateAll();
    }
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to 0 after copying it.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so the next pass re-reads
     * clickListener and reattaches the wrapper to both action views.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2963, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copy and clear the bits inside the lock so that a change made while binding sets fresh
        // bits for the following pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener androidViewViewOnClickListenerClickListener = null;
        ModuleCustomlearnFragmentLearnNewCompleteBindingImpl.OnClickListenerImpl clickListener2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



            if (clickListener != null) {
                // read clickListener
                androidViewViewOnClickListenerClickListener = clickListener;
            }


                // A null listener leaves clickListener2 null, which removes the click listener
                // from both action views. Otherwise the single cached OnClickListenerImpl is
                // retargeted, so a pass does not allocate a new wrapper.
                if (androidViewViewOnClickListenerClickListener != null) {
                    // read clickListener::null
                    clickListener2 = (((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(androidViewViewOnClickListenerClickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one wrapper, so the listener has to tell the two actions apart by
            // the View it receives.
            this.tvFirstAction.setOnClickListener(clickListener2);
            this.tvSecondAction.setOnClickListener(clickListener2);
        }
    }
    /**
     * Forwards each click to the current listener and then reports it to the Sensors Data click
     * tracker.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener listener;
        /**
         * Returns this for a non-null listener and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, the click is still tracked, but the wrapped listener
            // is not called.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2964, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

                return;
            }
            this.listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
