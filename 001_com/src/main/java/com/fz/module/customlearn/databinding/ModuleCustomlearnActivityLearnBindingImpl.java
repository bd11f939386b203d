/*
 * Concrete binding for the learn activity layout, which has no variables and no observed fields.
 * Its job is to resolve the root ConstraintLayout and the view_pager view, and to keep the
 * dirty-flag bookkeeping the library expects. The public constructor maps the inflated view tree
 * into a two-slot array, the private constructor unpacks it and marks everything dirty, and
 * executeBindings only clears that flag because there is nothing to write into the views.
 */
package com.fz.module.customlearn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ui.VerticalViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnActivityLearnBindingImpl extends ModuleCustomlearnActivityLearnBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the untagged view_pager id to slot 1 of the bound-views array; slot 0 holds the root
     * layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work until the
     * constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.view_pager, 1);
    }

    public ModuleCustomlearnActivityLearnBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole pass, and hasPendingBindings
            // then returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    // Marks every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2870, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Bit 1 is the only flag this binding uses; hasPendingBindings reports true until
                // the next executeBindings clears it.
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ModuleCustomlearnActivityLearnBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        super(dataBindingComponent, view, 0, (VerticalViewPager) boundViews[1]);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        // The library locates bound views by their tags, so the root's tag is cleared once it is
        // resolved; setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
