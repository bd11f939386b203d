/*
 * Wires the score tip dialog's close button, submit button and tip text to one click listener.
 * setClickListener stores the listener and sets a dirty bit. executeBindings later clears the bits
 * and, if the listener bit or the invalidate-all bit was set, gives all three views one shared
 * forwarding wrapper. No observable values are bound, so only the listener drives rebinds.
 */
package com.prilavex.peiyin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.widget.GradientTextView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogDubbingScoreTipBindingImpl extends DialogDubbingScoreTipBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the ids of views with no binding expression to slots 4 to 6 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tipTitle, 4);
        viewsWithIds.put(R.id.tipImage, 5);
        viewsWithIds.put(R.id.guideline, 6);
    }

    // views
    private final ConstraintLayout rootLayout;
    private OnClickListenerImpl clickListenerImpl;
    private long dirtyFlags = -1L;

    public DialogDubbingScoreTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of slots mapBindings fills, with index 0 as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private DialogDubbingScoreTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (Guideline) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (GradientTextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                );
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the bits with 0x2, the invalidate-all bit, which is part of the 0x3
                // mask. The first pass therefore sets the click listeners even when none was
                // supplied, leaving them null.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than clickListener returns false and is ignored.
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19461, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so the next executeBindings re-applies the
            // listener to all three views.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19462, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the flags under the lock, so a listener set during this pass sets a
        // fresh bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl clickListenerValue = null;
        View.OnClickListener clickListener = this.clickListener;
        // 0x3 covers the listener bit 0x1 and invalidate-all 0x2; either one re-applies the
        // listener.
        long clickListenerDirty = dirtyFlags & 0x3L;

        // A null listener leaves clickListenerValue null, so the views below lose any earlier
        // listener.
        if (clickListenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = this.clickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                this.clickListenerImpl = impl;
            }
            clickListenerValue = impl.setListener(clickListener);
        }
        // batch finished
        if (clickListenerDirty != 0) {
            this.closeButton.setOnClickListener(clickListenerValue);
            this.submitButton.setOnClickListener(clickListenerValue);
            // The tip text shares the same wrapper, so the listener has to check which view it
            // receives.
            this.tipText.setOnClickListener(clickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;
        @Override
        @SensorsDataInstrumented
        public void onClick(View argView) { 
       if (PatchProxy.proxy(new Object[]{argView}, this, changeQuickRedirect, false, 19463, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(argView);
            return;
        }

            // executeBindings calls setListener only with a non-null listener, and only then
            // attaches this wrapper, so value is set here.
            this.value.onClick(argView);
            SensorsDataAutoTrackHelper.trackViewOnClick(argView);
        }
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
                this.value = value;
            // A null delegate yields null, so the result can go straight to setOnClickListener.
            return value == null ? null : this;
        }
    }
}
//flag mapping
//    flag 0 (0x1L): clickListener
//    flag 1 (0x2L): invalidate all
//  flag mapping end
