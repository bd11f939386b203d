/*
 * Concrete binding for the dubbing layout. The public constructor lets ViewDataBinding.mapBindings
 * collect the tree's views into a 27-slot array, and the private one hands those slots to the base
 * class and marks every bit dirty. executeBindings later takes and clears the dirty bits under the
 * instance lock. When bit 0 or 1 is set, it wraps clickListener in a reused OnClickListenerImpl
 * and installs it on layoutClickable and tvClickable. Several entry points first let
 * PatchProxy.proxy take over.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.dubbing.DubRecyclerView;
import refactor.business.schoolClass.view.widget.WaveformViewGreen;

public class FzFragmentDubbingBindingImpl extends FzFragmentDubbingBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the bindings array, covering slots 3 through 26. Slots 0 to
     * 2 (root, tvClickable, layoutClickable) are absent from this table, and the constructor
     * clears the tags of those three views.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @Nullable
    private OnClickListenerImpl clickListenerImpl;
    /**
     * Dirty bits for pending bindings. They are read and written only inside synchronized (this),
     * except in the constructor before the binding is shared.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Sits between clickListener and the views, so one instance can be re-pointed at a new
     * listener on each binding pass without allocating.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;

        public OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the caller installs no handler at all rather
            // than a wrapper around null.
            return listener == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // If a patch takes over onClick, the wrapped listener is skipped. The click is still
            // tracked in both branches.
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20612, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                this.listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(2131298210, 3);
        VIEWS_WITH_IDS.put(2131300764, 4);
        VIEWS_WITH_IDS.put(2131300854, 5);
        VIEWS_WITH_IDS.put(2131300942, 6);
        VIEWS_WITH_IDS.put(2131300417, 7);
        VIEWS_WITH_IDS.put(2131299933, 8);
        VIEWS_WITH_IDS.put(2131298274, 9);
        VIEWS_WITH_IDS.put(2131298303, 10);
        VIEWS_WITH_IDS.put(2131302655, 11);
        VIEWS_WITH_IDS.put(2131302937, 12);
        VIEWS_WITH_IDS.put(2131297470, 13);
        VIEWS_WITH_IDS.put(2131300971, 14);
        VIEWS_WITH_IDS.put(2131300969, 15);
        VIEWS_WITH_IDS.put(2131297471, 16);
        VIEWS_WITH_IDS.put(2131297123, 17);
        VIEWS_WITH_IDS.put(2131299932, 18);
        VIEWS_WITH_IDS.put(2131300270, 19);
        VIEWS_WITH_IDS.put(2131302688, 20);
        VIEWS_WITH_IDS.put(2131302686, 21);
        VIEWS_WITH_IDS.put(2131302705, 22);
        VIEWS_WITH_IDS.put(2131302706, 23);
        VIEWS_WITH_IDS.put(2131302707, 24);
        VIEWS_WITH_IDS.put(2131297136, 25);
        VIEWS_WITH_IDS.put(2131298807, 26);
    }

    public FzFragmentDubbingBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 27 is the size of the bindings array: slots 0 to 2 plus the 24 id-mapped slots 3 to 26
        // from VIEWS_WITH_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 27, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long flag = 0;
        // Snapshot and reset happen together under the lock. A concurrent invalidateAll therefore
        // lands either before the snapshot and is handled now, or after it and triggers a later
        // pass.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener2 = this.clickListener;
        OnClickListenerImpl listenerPatch2 = null;
        // Bits 0 and 1 mark the listener as stale. For example, after invalidateAll mDirtyFlags is
        // 2, and 2 & 3 = 2, so the listeners are reinstalled; with 0, the views are left
        // untouched.
        long flag2 = flag & 3;
        // A null clickListener leaves listenerPatch2 null, so both views below get a null
        // listener, which removes any earlier one.
        if (flag2 != 0 && listener2 != null) {
            OnClickListenerImpl listenerPatch3 = this.clickListenerImpl;
            // The wrapper is created lazily once and reused on every later pass.
            if (listenerPatch3 == null) {
                listenerPatch3 = new OnClickListenerImpl();
                this.clickListenerImpl = listenerPatch3;
            }
            listenerPatch2 = listenerPatch3.setListener(listener2);
        }
        if (flag2 != 0) {
            this.layoutClickable.setOnClickListener(listenerPatch2);
            this.tvClickable.setOnClickListener(listenerPatch2);
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, that is, until executeBindings has consumed them.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets bit 1 only, which falls within the mask of 3 that executeBindings checks.
            // requestRebind then schedules that pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever requests a rebind.
        return false;
    }

    private FzFragmentDubbingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position. layoutClickable comes from slot 2 and tvClickable from
        // slot 1, matching the tags cleared below.
        super(bindingComponent, root, 0, (Group) bindings[17], (Group) bindings[25], (ImageView) bindings[13], (ImageView) bindings[16], (LinearLayout) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[9], (ShadowConstraintLayout) bindings[10], (Guideline) bindings[26], (RecyclerView) bindings[18], (DubRecyclerView) bindings[8], (Space) bindings[19], (SwitchCompat) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[15], (TextView) bindings[14], (View) bindings[11], (View) bindings[21], (View) bindings[20], (View) bindings[22], (View) bindings[23], (View) bindings[24], (WaveformViewGreen) bindings[12]);
        // -1 sets every bit, so even if a patch takes over invalidateAll, the first
        // executeBindings still sees a nonzero flag & 3.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to locate these views.
        this.layoutClickable.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvClickable.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }
}
