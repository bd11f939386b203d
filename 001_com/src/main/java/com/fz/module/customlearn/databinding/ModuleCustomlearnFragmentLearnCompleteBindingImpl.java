/*
 * Connects the learn-complete screen's views to one click listener that serves its two buttons,
 * tvFinish and tvNext. setClickListener and invalidateAll each record a bit in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits, wraps the current listener in a
 * reusable OnClickListenerImpl, and installs the wrapper on both buttons. Each click goes to the
 * wrapped listener and is then reported to SensorsDataAutoTrackHelper. Most methods first offer
 * the call to PatchProxy and return early when it reports the call as supported.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.BR;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@SuppressWarnings("unchecked")
public class ModuleCustomlearnFragmentLearnCompleteBindingImpl extends ModuleCustomlearnFragmentLearnCompleteBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.viewBgLeft, 4);
        sViewsWithIds.put(R.id.viewBgRight, 5);
        sViewsWithIds.put(R.id.spaceTop, 6);
        sViewsWithIds.put(R.id.viewBgBottom, 7);
        sViewsWithIds.put(R.id.viewBgContent, 8);
        sViewsWithIds.put(R.id.srvContent, 9);
        sViewsWithIds.put(R.id.glCenter, 10);
        sViewsWithIds.put(R.id.imgLearnComplete, 11);
    }
    // variables
    @Nullable
    private OnClickListenerImpl mClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // When PatchProxy reports this call as supported, the method returns without storing the
        // listener or marking anything dirty.
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 2943, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;

        }

        this.mClickListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. It is OR-ed in so that bits set by earlier
            // calls survive until executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    // Constructor
    public ModuleCustomlearnFragmentLearnCompleteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, and the private constructor casts each slot by
        // position. A layout whose view at a slot has another type fails here with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentLearnCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Space) bindings[6]
            , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the three bound views after mapBindings has used them to find those
        // views.
        this.layoutSecond.setTag(null);
        this.tvFinish.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2941, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
            // Assigns rather than OR-s, because executeBindings tests the mask 0x3, which covers
            // both this bit and the listener bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // clickListener is the only variable id accepted here. Any other id returns false, so the
        // caller knows the value was not applied.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
        // The superclass was given a local field count of 0, so no field is observed and no field
        // change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked block. A change made during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl boundClickListener = null;

        // With a null listener the wrapper is skipped, and boundClickListener stays null. The
        // buttons below then have their listeners removed.
        if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
            // The wrapper is created once and rebound on later passes, so both buttons share the
            // same instance.
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new OnClickListenerImpl();
            }
            boundClickListener = mClickListenerImpl.bindListener(clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvFinish.setOnClickListener(boundClickListener);
            this.tvNext.setOnClickListener(boundClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl bindListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @SensorsDataInstrumented
        @Override
        public void onClick(View arg0) {
            // Even when PatchProxy takes the call, the click is still reported to
            // SensorsDataAutoTrackHelper before returning.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 2945, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;

            }

            // The wrapped listener runs before the click is tracked. Within this binding, value is
            // non-null here, because executeBindings only binds a non-null listener.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
