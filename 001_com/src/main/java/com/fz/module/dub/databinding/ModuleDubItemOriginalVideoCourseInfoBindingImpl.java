/*
 * Attaches one shared click listener to the four clickable parts of a course information item.
 * Those parts are the difficulty view, the ad layout, the grade layout and the expand view.
 * setClickListener stores the listener, raises dirty bit 0 and requests a rebind. invalidateAll
 * raises bit 1. executeBindings wraps a non-null listener in a single reused OnClickListenerImpl
 * and sets that wrapper, or null, on all four views. The wrapper forwards each click to the
 * listener and then reports it to the click tracking helper.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubItemOriginalVideoCourseInfoBindingImpl extends ModuleDubItemOriginalVideoCourseInfoBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These ten views have no binding tag, so they are found by id into slots 5 to 14. Slots 0
        // to 4 hold the tagged root, ad layout, difficulty view, grade layout and expand view.
        viewIdMap.put(R.id.imgBanner, 5);
        viewIdMap.put(R.id.tvCooperationDub, 6);
        viewIdMap.put(R.id.spaceCooperationDub, 7);
        viewIdMap.put(R.id.tvCourseTitle, 8);
        viewIdMap.put(R.id.tvDifficult, 9);
        viewIdMap.put(R.id.tvPlayCount, 10);
        viewIdMap.put(R.id.tvDubCount, 11);
        viewIdMap.put(R.id.layoutLabel, 12);
        viewIdMap.put(R.id.tvDescription, 13);
        viewIdMap.put(R.id.imgExpand, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private OnClickListenerImpl clickListenerImpl;

    // Dirty Flag
    private long mDirtyFlags = -1L;
    public ModuleDubItemOriginalVideoCourseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has 15 slots: five tagged views plus the ten id-mapped ones listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }
    private ModuleDubItemOriginalVideoCourseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fz.lib.ui.view.custom.CustomDifficultyLevelView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.internal.FlowLayout) bindings[12]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.difficultyView.setTag(null);
        this.layoutAd.setTag(null);
        this.layoutGrade.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutExpand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 1 lies inside the 0x3 mask used by executeBindings, so a full invalidation
            // attaches the current listener again.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
        @Override
        public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
            if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4489, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
                return;
            }
            this.clickListener = clickListener;
            synchronized (this) {
                // Bit 0 is also in the 0x3 mask. Setting the same listener twice still triggers
                // another pass that attaches it again.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4490, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // This stays null when no listener is set, so the four views below then receive a null
        // click listener.
        com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBindingImpl.OnClickListenerImpl clickListenerImpl = null;


        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setClickListener(null) the flags are 0x1. This branch is skipped,
            // clickListenerImpl stays null, and clicks are detached from all four views.
            if(clickListener != null) {
                // read clickListener::onClick
                if (this.clickListenerImpl == null) {
                    this.clickListenerImpl = new com.fz.module.dub.databinding.ModuleDubItemOriginalVideoCourseInfoBindingImpl.OnClickListenerImpl();
                }
                // setListener returns the wrapper itself for a non-null listener, so the same
                // instance is handed to every view.
                clickListenerImpl = this.clickListenerImpl.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Only these four views get click handling from this binding. imgArrow, the labels
                // and the text views are not wired here.
                this.difficultyView.setOnClickListener(clickListenerImpl);
                this.layoutAd.setOnClickListener(clickListenerImpl);
                this.layoutGrade.setOnClickListener(clickListenerImpl);
                this.layoutExpand.setOnClickListener(clickListenerImpl);
        }
    }
        // Forwards clicks to the bound listener and reports them to the analytics helper
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Replaced in place on each bind, so any view already holding this wrapper calls the
             * newest listener.
             */
            private android.view.View.OnClickListener value;
            public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
                this.value = value;
                // Returning null for a null listener lets the caller attach null instead of a
                // wrapper with nothing to forward to.
                return value == null ? null : this;
            }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When a patch handles the click, the tracking call still runs before returning, so
            // the click is reported on both paths.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4491, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            
            // The bound listener runs first and the click is reported after it. If the listener
            // throws, the report is not made.
            this.value.onClick(arg0);
            
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
        }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
