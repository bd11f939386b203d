/*
 * Generated data-binding implementation for the result-effect layout, with no bound variables or
 * expressions. The public constructor gathers the layout's views into a five-slot array through
 * mapBindings, and the private constructor hands them to the base class, clears the tags on the
 * root and imgBg, and marks everything dirty. executeBindings then only resets the dirty flags.
 */
package com.fz.module.wordbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleWordbookViewResultEffectBindingImpl extends ModuleWordbookViewResultEffectBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the three child ids to slots 2, 3 and 4 of the bindings array; slots 0 and 1, the root
     * and imgBg, are not in this map and are filled from their view tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero while a rebind is pending: -1 right after construction, 1 after invalidateAll and 0
     * after executeBindings.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imgCorrectEffectText, 2);
        sViewsWithIds.put(R.id.tvCorrectCount, 3);
        sViewsWithIds.put(R.id.imgCorrectEffect, 4);
    }

    public ModuleWordbookViewResultEffectBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, includedLayouts, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With no variables or expressions, running the bindings amounts to clearing the dirty
            // state.
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        // If the patch proxy handles the call, neither the flag nor the rebind request is set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    private ModuleWordbookViewResultEffectBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order in the call: 1 is imgBg, 4 imgCorrectEffect, 2 imgCorrectEffectText, 0 the
        // root ConstraintLayout and 3 tvCorrectCount, matching the indices put into sViewsWithIds.
        super(bindingComponent, roots[0], 0, (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.imgBg.setTag(null);
        this.rootView.setTag(null);
        // The roots are tagged with this binding only after the plain tags have been cleared.
        setRootTag(roots);
        invalidateAll();
    }
}
