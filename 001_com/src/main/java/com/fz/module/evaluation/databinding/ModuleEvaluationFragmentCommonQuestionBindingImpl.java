/*
 * Binds the common-question fragment layout, whose LinearLayout is itself the root at slot 0, and
 * wires its ImageView to a click listener. The constructor maps five slots (the root, a tagged
 * ImageView at slot 1, three views by id), clears the tags and marks everything dirty.
 * executeBindings snapshots and clears the dirty flags under the lock. When bit 0x1 or 0x2 is set,
 * it hands the ImageView a reused OnClickListenerImpl wrapping mClickListener, or null when that
 * field is null.
 */
package com.fz.module.evaluation.databinding;

import android.view.View;

import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationFragmentCommonQuestionBindingImpl extends ModuleEvaluationFragmentCommonQuestionBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by id; slot 1, the ImageView, is matched by its binding tag and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.iv_title_img, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rv_keyWord, 4);
    }
    // listeners
    private OnClickListenerImpl mClickListenerClickListenerAndroidViewViewOnClickListener;

    public ModuleEvaluationFragmentCommonQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationFragmentCommonQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout comes from slot 0 because it is the layout root, so no separate root
        // view field is needed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // The first executeBindings pass then runs with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported result from the changeQuickRedirect hook replaces the body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Bit 0x2 alone is enough for the 0x3 check to rebind the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // The field count is 0, so there is no observable field to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6205, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change made during binding mark a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        OnClickListenerImpl clickListenerClickListenerAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When mClickListener is null, the wrapper variable stays null and the ImageView
                // gets no click handler.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerClickListenerAndroidViewViewOnClickListener = (((mClickListenerClickListenerAndroidViewViewOnClickListener == null) ? (mClickListenerClickListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickListenerAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the ImageView is given the listener.
            this.imageView.setOnClickListener(clickListenerClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null delegate so the view is given no listener.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // Tracking runs on both the hooked and the delegating path.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6206, new Class[]{View.class}, Void.TYPE).isSupported) {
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
        return variableSet;
    }
}
