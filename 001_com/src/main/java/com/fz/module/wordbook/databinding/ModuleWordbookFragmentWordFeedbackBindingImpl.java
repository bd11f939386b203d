/*
 * Wires one click listener to the submit button of the word-feedback layout. setClickListener and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and attaches a cached OnClickListenerImpl, which
 * forwards each click to the listener and then reports it to SensorsDataAutoTrackHelper.
 * setClickListener, invalidateAll and executeBindings first let PatchProxy take over the call.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentWordFeedbackBindingImpl extends ModuleWordbookFragmentWordFeedbackBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots in the array from mapBindings. Slots 0 and 1, the root and the submit
     * button, are absent because those views are found by binding tag, and the constructor clears
     * those tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private OnClickListenerImpl clickListenerImpl;

    // bit 0: click listener, bit 1: invalidate all
    private long dirtyFlags;

    static {
        viewsWithIds.put(R.id.layoutContent, 2);
        viewsWithIds.put(R.id.layoutPlan, 3);
        viewsWithIds.put(R.id.tvChooseWrongPart, 4);
        viewsWithIds.put(R.id.rvWrongPart, 5);
        viewsWithIds.put(R.id.layoutEdit, 6);
        viewsWithIds.put(R.id.tvNote, 7);
        viewsWithIds.put(R.id.etNote, 8);
        viewsWithIds.put(R.id.viewBgSubmit, 9);
        viewsWithIds.put(R.id.groupContent, 10);
    }

    public ModuleWordbookFragmentWordFeedbackBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    @Override // com.fz.module.wordbook.databinding.ModuleWordbookFragmentWordFeedbackBinding
    public void setClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 17574, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.listener = onClickListener;
        synchronized (this) {
            // Bit 1 marks the listener dirty; ORing keeps any other pending bit, such as the
            // invalidate bit 2, until executeBindings clears them.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is enough because executeBindings tests mask 3,
            // which covers both the invalidate bit and the listener bit.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    private ModuleWordbookFragmentWordFeedbackBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (EditText) views[8], (Group) views[10], (NestedScrollView) views[2], (ShadowConstraintLayout) views[6], (ShadowConstraintLayout) views[3], (ConstraintLayout) views[0], (RecyclerView) views[5], (TextView) views[4], (TextView) views[7], (TextView) views[1], (View) views[9]);
        // Every bit is set so the binding counts as pending during construction; invalidateAll
        // below narrows this to 2.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are read and zeroed under the lock, so a setter that runs during the rest
            // of this method sets a fresh bit and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.listener;
        OnClickListenerImpl onClickListenerImpl = null;
        // Example: after setClickListener(l), flags is 1 and 1 & 3 is nonzero, so the single
        // cached wrapper is created on first use and pointed at l. With a null listener the
        // wrapper stays null.
        if ((flags & 3) != 0 && onClickListener != null) {
            OnClickListenerImpl cachedImpl = this.clickListenerImpl;
            if (cachedImpl == null) {
                cachedImpl = new OnClickListenerImpl();
                this.clickListenerImpl = cachedImpl;
            }
            onClickListenerImpl = cachedImpl.setListener(onClickListener);
        }
        if ((flags & 3) != 0) {
            // Runs for any dirty bit, so a null listener detaches the handler; the first pass
            // after construction, with flags 2 and no listener, sets null.
            this.submitButton.setOnClickListener(onClickListenerImpl);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private View.OnClickListener delegate;

        public OnClickListenerImpl setListener(View.OnClickListener onClickListener) {
            this.delegate = onClickListener;
            // Returning null for a null delegate lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When a patch handles the click, the delegate is skipped, but both branches still
            // report the click for tracking.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17576, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                this.delegate.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
