/*
 * Concrete binding for the single-question layout. Its only variable is a click listener, which it
 * applies to btnSubmit. setClickListener sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, and when bit 0x1 or the full-invalidation bit 0x2 is
 * set it wraps the listener in a reused OnClickListenerImpl. No LiveData or observable fields are
 * tracked, so onFieldChange never triggers a rebind.
 */
package com.fz.module.evaluation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.evaluation.BR;
import com.fz.module.evaluation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleEvaluationActivitySingleQuestionBindingImpl extends ModuleEvaluationActivitySingleQuestionBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are views found by id. Slot 0 is the root and slot 1 is btnSubmit, found
        // by binding tag.
        sViewsWithIds.put(R.id.et_id, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
    }
    private OnClickListenerImpl mOldClickListener;

    public ModuleEvaluationActivitySingleQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: root, btnSubmit and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleEvaluationActivitySingleQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the binding tags on the two tagged views. setRootTag then ties the root to this
        // binding.
        this.btnSubmit.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x2 alone is enough because the only mask, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 6180, new Class[]{android.view.View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-apply the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter during the pass sets new bits for a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;

        // 0x3 is the listener bit (0x1) or full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerAndroidViewViewOnClickListener = (mOldClickListener == null) ? (mOldClickListener = new OnClickListenerImpl()) : mOldClickListener;
                clickListenerAndroidViewViewOnClickListener = clickListenerAndroidViewViewOnClickListener.setListener(clickListener);
            }

            // A null listener leaves the local null and removes btnSubmit's handler.
            this.btnSubmit.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Null in gives null out, so no wrapper with an empty target is installed.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards to the stored listener, then records the click with SensorsDataAutoTrackHelper.
         * When the redirect takes over, only the record is made.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6182, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            value.onClick(view); com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
