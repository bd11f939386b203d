/*
 * Binds a cooperation item whose only variable is a click listener. setListener stores it, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll supplies bit 0x2. executeBindings wraps
 * the listener in a reused delegate and installs it on both avatars, the status text and the
 * action text. The other views are located but not written here. Each click goes to the current
 * delegate and is then reported to SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemShowCooperationBindingImpl extends ItemShowCooperationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eight views have no binding expression and are found by id, landing at indexes 5 to 12
        // of the mapBindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131301879, 5);
        sViewsWithIds.put(2131301461, 6);
        sViewsWithIds.put(2131301466, 7);
        sViewsWithIds.put(2131302234, 8);
        sViewsWithIds.put(2131301880, 9);
        sViewsWithIds.put(2131301462, 10);
        sViewsWithIds.put(2131301467, 11);
        sViewsWithIds.put(2131297145, 12);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * One delegate is shared by all four clickable views and reused across rebinds.
     */
    private OnClickListenerImpl listenerImpl;
    // bits of the properties that still have to be bound
    private long mDirtyFlags = -1L;

    public ItemShowCooperationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 to 4 the tagged avatars and texts, and 5 to 12 the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemShowCooperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: the listener is only set, not observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.fz.lib.ui.widget.AvatarView) bindings[1]
            , (com.fz.lib.ui.widget.AvatarView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags on the root and on the four views that mapBindings located by tag.
        this.avatarOne.setTag(null);
        this.avatarTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatus.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2, so the first pass installs handlers even before
        // a listener is set, leaving them null.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, since this layout declares only listener.
        if (com.prilavex.peiyin.BR.listener == variableId) {
            setListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(View.OnClickListener listener) {
        if(PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 23315, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0x1 & 0x3 is non-zero, so the next pass reinstalls the handler on all four views.
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 23316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock, so a listener set during this pass is picked up by
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = this.listener;
        OnClickListenerImpl listenerImpl = null;

        // With a null listener the local stays null and the four views get a null handler, which
        // clears any earlier one.
        if ((dirtyFlags & 0x3L) != 0 && listener != null) {
            // the click delegate is created once and reused
            if (this.listenerImpl == null) {
                this.listenerImpl = new OnClickListenerImpl();
            }
            listenerImpl = this.listenerImpl.setDelegate(listener);
        }
        // All four views share one handler, so a listener has to tell them apart by the clicked
        // view passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarOne.setOnClickListener(listenerImpl);
            this.avatarTwo.setOnClickListener(listenerImpl);
            this.tvStatus.setOnClickListener(listenerImpl);
            this.tvAction.setOnClickListener(listenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener value;
        /**
         * Null in, null out, so no wrapper is installed that would call through a null delegate.
         */
        public OnClickListenerImpl setDelegate( View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The redirected path still reports the click before returning.
            if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23317, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
