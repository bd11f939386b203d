/*
 * Generated data binding for a VIP-privilege item whose only expression wires a
 * View.OnClickListener to actionText. setClickListener stores the listener, sets dirty bit 0 and
 * requests a rebind; executeBindings then wraps the listener in one reused OnClickListenerImpl and
 * installs it, or installs null when the listener is null. The wrapper forwards each click and
 * reports it to SensorsDataAutoTrackHelper.
 */
package com.fz.module.viparea.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.viparea.BR;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleVipareaItemVipPrivilegeBindingImpl extends ModuleVipareaItemVipPrivilegeBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title_layout and rv_privilege have ids but no expressions, so they go to fixed slots 2
        // and 3; slot 1, the action text, comes from its binding tag.
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.rv_privilege, 3);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    // bit 0: clickListener, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ModuleVipareaItemVipPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 tv_action, 2 title_layout, 3 rv_privilege.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ModuleVipareaItemVipPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the action text carries an expression, so it is the only child tag cleared.
        this.actionText.setTag(null);
        
        setRootTag(root);
        // Sets the full-rebind bit so the first pass settles the click state even before
        // setClickListener is called.
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The listener is a plain variable, not observed, so there is nothing to handle.
        return false;
    }


    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 15486, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0 marks the listener; the 0x3 mask in executeBindings picks it up on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15487, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a listener set during the pass marks bit 0 again
            // for a later pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickClickListenernullClickListenerAndroidViewViewOnClickListenerImpl = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // The wrapper is created once and reused; setListener swaps its target and returns the
            // wrapper itself for a non-null listener.
            if (clickListener != null) {
                // read (clickListener != null) ? ((android.view.View.OnClickListener)clickListener::onClick) : (null)
                androidViewViewOnClickClickListenernullClickListenerAndroidViewViewOnClickListenerImpl = ((clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl).setListener(clickListener);
            }
        }
        // With a null listener the variable stays null, so setOnClickListener(null) removes any
        // earlier handler. Example: set l, then null: the first pass installs the wrapper, the
        // second removes it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.actionText.setOnClickListener(androidViewViewOnClickClickListenernullClickListenerAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The target is replaced in place on each rebind, so the one wrapper instance always calls
         * the newest listener.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.value = value;
            // Returning null for a null target lets the caller install no listener rather than a
            // wrapper without a target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When PatchProxy takes over, the click is still reported before returning, so
            // tracking runs on both paths.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 15488, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // Delegates to the current target first, then reports the click.
            value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
