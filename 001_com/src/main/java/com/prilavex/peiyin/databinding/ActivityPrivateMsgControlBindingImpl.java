/*
 * Concrete binding for the private-message control layout that routes one click listener to both
 * the left and the right text view. setClickListener sets dirty bit 0x1 and invalidateAll sets
 * 0x2. executeBindings snapshots and clears the mask under the instance lock and, when either bit
 * is present (mask 0x3), installs the same wrapper on both views. Nothing is observed, so
 * onFieldChange always returns false.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityPrivateMsgControlBindingImpl extends ActivityPrivateMsgControlBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root layout, kept so its scan tag can be cleared; no binding expression writes to it.
     */
    private final ConstraintLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 3 holds the divider view, found by id.
        sViewsWithIds.put(R.id.view7, 3);
    }

    private OnClickListenerImpl mClickListenerImpl;

    /**
     * All bits start set, so hasPendingBindings reports work from construction until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrivateMsgControlBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the two text views at 1 and 2, and the divider at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private ActivityPrivateMsgControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (View) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textLeft.setTag(null);
        this.textRight.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 0x2 lies in mask 0x3, so a full invalidation re-installs the listener on both
            // views.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the click-listener id is accepted; any other id returns false.
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19159, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    // No observed fields in this layout.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the dirty values to the views.
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter running during the
            // pass marks the mask again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.prilavex.peiyin.databinding.ActivityPrivateMsgControlBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener the local stays null and both views lose their listener.
            if (clickListener != null) {
                clickListenerAndroidViewViewOnClickListener = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.wrapListener(clickListener);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener, which can tell them apart by the view passed to
            // onClick.
            this.textLeft.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
            this.textRight.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;

        public OnClickListenerImpl wrapListener(android.view.View.OnClickListener value) {
            this.value = value;
            // A null listener in gives null out, so no empty wrapper is installed.
            return (value == null) ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19161, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                // Each click is tracked on both the patched path and the normal path.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
