/*
 * Concrete binding for the choose-role dialog. The constructor resolves sixteen view slots, passes
 * fifteen of them to the base class, clears the tags of the tagged views and invalidates
 * everything. setClickListener stores the listener and sets bit 1. executeBindings then snapshots
 * and clears the flags and, when bit 1 or the invalidate bit 2 is set, attaches one shared
 * forwarding wrapper to the back image, both role images and the first two name texts. Each
 * forwarded click is also reported to SensorsDataAutoTrackHelper.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

public class DialogNewChooseRoleBindingImpl extends DialogNewChooseRoleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ten view ids map to slots 6 to 15; slots 0 to 5 are the root and the five tagged views.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1 means the listener changed and bit 2 means invalidate all; -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(2131300910, 6);
        viewIdMap.put(2131297451, 7);
        viewIdMap.put(2131300924, 8);
        viewIdMap.put(2131300833, 9);
        viewIdMap.put(2131300991, 10);
        viewIdMap.put(2131301022, 11);
        viewIdMap.put(2131297453, 12);
        viewIdMap.put(2131300925, 13);
        viewIdMap.put(2131300834, 14);
        viewIdMap.put(2131300992, 15);
    }

    public DialogNewChooseRoleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: six tagged views plus ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the clickListener id is handled; other ids return false.
        boolean variableSet = true;
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // com.prilavex.peiyin.databinding.DialogNewChooseRoleBinding
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19537, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        // Locked so this bit is not lost while executeBindings swaps the flags out under the same
        // monitor.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 alone suffices, because executeBindings checks mask 3, which includes it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private DialogNewChooseRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, backImage is slot 2, roleImage1
        // slot 4 and roleImage2 slot 1, while the GIF views come from mapped slots 7 and 12.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[1], (GifImageView) bindings[7], (GifImageView) bindings[12], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[11]);
        // Tags on the six tagged views are reset to null once each view sits in its slot.
        this.backImage.setTag(null);
        this.roleImage1.setTag(null);
        this.roleImage2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText1.setTag(null);
        this.nameText2.setTag(null);
        setRootTag(root);
        // Triggers the first pass so listener state is applied even if no listener is ever set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Clearing the field in the same locked block lets any later setter start a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        OnClickListenerImpl listenerClickListenerImpl = null;
        // Mask 3 is listener bit 1 plus invalidate bit 2; for example, after setClickListener the
        // flags are 1, and 1 & 3 = 1, so the wrapper is bound.
        if ((dirtyFlags & 3) != 0 && onClickListener != null) {
            OnClickListenerImpl listenerClickListenerImpl2 = this.clickListenerImpl;
            if (listenerClickListenerImpl2 == null) {
                listenerClickListenerImpl2 = new OnClickListenerImpl();
                this.clickListenerImpl = listenerClickListenerImpl2;
            }
            // The listener is non-null here, so bind returns the reused wrapper.
            listenerClickListenerImpl = listenerClickListenerImpl2.bind(onClickListener);
        }
        // When the listener is null, the local stays null and this clears the handlers on all five
        // views.
        if ((dirtyFlags & 3) != 0) {
            this.backImage.setOnClickListener(listenerClickListenerImpl);
            this.roleImage1.setOnClickListener(listenerClickListenerImpl);
            this.roleImage2.setOnClickListener(listenerClickListenerImpl);
            this.nameText1.setOnClickListener(listenerClickListenerImpl);
            this.nameText2.setOnClickListener(listenerClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // No observable fields are bound, so field changes never require a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Target of every forwarded click; replaced by each bind.
         */
        private View.OnClickListener delegate;

        public OnClickListenerImpl bind(View.OnClickListener value) {
            this.delegate = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            // A supporting patch replaces the delegate call, but the click is still tracked.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19539, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.delegate.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
