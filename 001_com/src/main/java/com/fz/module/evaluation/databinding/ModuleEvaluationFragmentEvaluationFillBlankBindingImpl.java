/*
 * Binds the fill-blank evaluation fragment layout, rooted in a ConstraintLayout, and routes one
 * click listener to its play image, its mark frame and its tip text. The constructor fills eight
 * slots (root at 0, three views matched by tag at 1 to 3, four views by id at 4 to 7), clears the
 * tags and marks everything dirty. setClickListener, reached directly or through setVariable,
 * stores the listener and sets bit 0x1. executeBindings snapshots and clears the flags under the
 * lock and applies one reused wrapper to the three views.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationFragmentEvaluationFillBlankBindingImpl extends ModuleEvaluationFragmentEvaluationFillBlankBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 7; slots 1 to 3 come from binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_audio_limit, 4);
        sViewsWithIds.put(R.id.tv_fill_blank, 5);
        sViewsWithIds.put(R.id.layout_option, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerClickListenerAndroidViewViewOnClickListener;

    public ModuleEvaluationFragmentEvaluationFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationFragmentEvaluationFillBlankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ, for example the FlowLayout from slot 6 is the
        // second argument, so keep each cast matched to its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.internal.FlowLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Only the three tag-matched views and the root carry binding tags to clear.
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // The first binding pass runs with bit 0x2 and sets the listener state, null until a
        // listener is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported result from the changeQuickRedirect hook replaces the body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 means "rebind all" and passes the 0x3 mask by itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // The field count is 0, so no observable field exists to change.
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6212, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the dirty bit so the rebind reads the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // Notifies observers of the clickListener property, then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so a setter racing with binding sets its
            // bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickListenerAndroidViewViewOnClickListener = null;

        // For example, flags 0x1 after setClickListener give 0x1 & 0x3 = 1, so the wrapper is
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null listener, the wrapper variable stays null and the three views lose
                // their click handlers.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerClickListenerAndroidViewViewOnClickListener = (((mClickListenerClickListenerAndroidViewViewOnClickListener == null) ? (mClickListenerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickListenerAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The play image, mark frame and tip text share one wrapper; the sure text and option
            // layout get no listener here.
            this.imageView.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
            this.frameLayout.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
            this.hintView.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null result for a null delegate means no wrapper is installed that would call
            // onClick on null.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The click is reported to SensorsDataAutoTrackHelper whether the hook handles it or
            // the delegate runs.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6214, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        // Only the clickListener variable id is accepted; any other returns false.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
