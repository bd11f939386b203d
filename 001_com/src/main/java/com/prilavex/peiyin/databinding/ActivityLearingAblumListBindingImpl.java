/*
 * Concrete binding for the album list layout that applies one variable, the click listener, to the
 * image view. setClickListener stores the listener, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x4. executeBindings snapshots and clears the mask under the
 * instance lock and rewires the click listener when either bit is set. No observable fields are
 * registered, so onFieldChange never triggers a rebind.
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

import refactor.business.learningCourses.albumList.AlbumListModel;

public class ActivityLearingAblumListBindingImpl extends ActivityLearingAblumListBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 2 to 7 hold views found by id; slots 0 and 1 are the tagged root and image view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidebar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.view7, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    private OnClickListenerImpl mClickListenerImpl;

    /**
     * All bits start set, so the binding reports pending work until the first pass clears the
     * mask.
     */
    private long mDirtyFlags = -1L;

    public ActivityLearingAblumListBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        // Eight slots, index 0 through 7, matching the indices used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private ActivityLearingAblumListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields, so no LiveData or observable is registered.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
        // Clears the tags that mapBindings used to locate the two tagged views.
        this.imageView.setTag(null);
        this.constraintRoot.setTag(null);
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19129, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 0x4 is part of the listener mask 0x5, so a full invalidation rewires the
            // listener.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the click-listener and view-model ids; any other id returns false.
        if (com.prilavex.peiyin.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (com.prilavex.peiyin.BR.viewModel == variableId) {
            setViewModel((AlbumListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 19131, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 is the only bit a setter in this class sets.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AlbumListModel viewModel) {
    }

    // No observed fields in this layout.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the dirty values to the views.
    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so a listener set during the pass
        // marks the mask again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.prilavex.peiyin.databinding.ActivityLearingAblumListBindingImpl.OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null listener leaves the local null, so the image view's listener is removed.
            if (clickListener != null) {
                clickListenerAndroidViewViewOnClickListener = (mClickListenerImpl == null) ? (mClickListenerImpl = new OnClickListenerImpl()) : mClickListenerImpl;
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.wrapListener(clickListener);
            }
        }

        // Example: after setClickListener(l) the mask is 0x1, and 0x1 & 0x5 is non-zero, so the
        // view gets the wrapper around l.
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }

    /**
     * Reused wrapper that forwards clicks to the last wrapped listener and reports each click to
     * the analytics helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private android.view.View.OnClickListener value;

        public OnClickListenerImpl wrapListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener so the view is left without a listener.
            return (value == null) ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19133, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                // The click is tracked whether the patched path or the normal path handled it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.value.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
