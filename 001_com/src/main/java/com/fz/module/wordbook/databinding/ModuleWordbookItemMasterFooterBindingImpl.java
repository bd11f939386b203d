/*
 * Wires one click listener onto both text views of the footer row. setClickListener, or
 * setVariable with BR.clickListener, stores the listener, sets bit 0 of mDirtyFlags and requests a
 * rebind; invalidateAll sets bit 1. executeBindings takes and clears the flags under the object
 * lock. It then wraps the listener in a single reused OnClickListenerImpl, whose onClick forwards
 * each click and records it through SensorsDataAutoTrackHelper. Several methods first offer the
 * call to PatchProxy, which can replace their body when a patch is installed.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookItemMasterFooterBindingImpl extends ModuleWordbookItemMasterFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ModuleWordbookItemMasterFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 for the root, 1 for footerRight and 2 for footerLeft.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModuleWordbookItemMasterFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerLeft.setTag(null);
        this.footerRight.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run, which sets both views' listeners, or clears
        // them while no listener has been given.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 1 means "rebind everything"; it passes the same 0x3 test as bit 0.
                mDirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17622, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the flag is raised, so the next rebind sees this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen under one lock, so a listener set during a rebind marks
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListenerNull = null;
        // Skips all work when neither the listener bit nor the invalidation bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener == null) {
                clickListenerAndroidViewViewOnClickListenerNull = null;
            } else {
                // The wrapper is created on the first non-null listener and then reused. For
                // example, setting L and later M leaves one wrapper whose delegate changes from L
                // to M; setting null attaches no wrapper.
                clickListenerAndroidViewViewOnClickListenerNull = ((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setDelegate(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same object, so a click on either one reaches the same delegate.
            this.footerLeft.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
            this.footerRight.setOnClickListener(clickListenerAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to.
         */
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;


        public OnClickListenerImpl setDelegate(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate lets the caller detach the views instead of
            // attaching a wrapper with nothing to forward to.
            return (value == null) ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When a patch handles the click, the forwarding below is skipped, but the click is
            // still recorded.
            if (PatchProxy.proxy(new Object[]{ arg0 }, this, changeQuickRedirect, false, 17624, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // value is non-null here whenever this wrapper is attached, because executeBindings
            // only attaches it after setting a non-null delegate.
            this.value.onClick(arg0);
            // Recorded after the delegate returns, so a delegate that throws skips the tracking.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
