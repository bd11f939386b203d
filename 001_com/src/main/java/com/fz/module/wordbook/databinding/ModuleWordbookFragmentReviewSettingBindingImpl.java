/*
 * Implements the review-setting binding, whose single input is the click listener for the save
 * button. setClickListener sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears both under the object lock and, when either is present, wraps the listener and attaches
 * it to btnSave. No observable fields are registered, so onFieldChange never requests a rebind.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.BR;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleWordbookFragmentReviewSettingBindingImpl extends ModuleWordbookFragmentReviewSettingBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 5 are located by id; slot 0 (the root) and slot 1 (the save button) are
        // located through binding tags.
        sViewsWithIds.put(R.id.tvTip, 2);
        sViewsWithIds.put(R.id.layoutSetting, 3);
        sViewsWithIds.put(R.id.tvReviewSettingTitle, 4);
        sViewsWithIds.put(R.id.rvSetting, 5);
    }

    /**
     * Reused across rebinds and created for the first non-null listener.
     */
    private OnClickListenerImpl clickListenerImpl;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;
    public ModuleWordbookFragmentReviewSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The six slots match the highest index, 5, used by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private ModuleWordbookFragmentReviewSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                           View root, Object[] bindings) {
        // Zero observed fields, because nothing in this layout is bound to LiveData or
        // observables.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the binding tags that located these two views during mapping.
        this.layoutRoot.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 lies inside the 0x3 mask, so the next pass reattaches the listener.
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 17534, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Snapshot and clear under the lock, so bits set during the pass survive to the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fz.module.wordbook.databinding.ModuleWordbookFragmentReviewSettingBindingImpl.OnClickListenerImpl androidViewViewOnClickCopyandroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener leaves the local null, which removes btnSave's click listener when
            // it is applied below.
            if (clickListener != null) {
                androidViewViewOnClickCopyandroidViewViewOnClickListener = (clickListenerImpl == null ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnSave.setOnClickListener(androidViewViewOnClickCopyandroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to the bound listener and reports each one to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the caller can hand the result to
         * setOnClickListener unchanged.
         */
        public OnClickListenerImpl setListener(View.OnClickListener lister) {
            this.listener = lister;
            return listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            if(!PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 17536, new Class[]{View.class}, Void.TYPE).isSupported){
                listener.onClick(arg0);
               SensorsDataAutoTrackHelper.trackViewOnClick(arg0); 
               return; 
            }
            
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
