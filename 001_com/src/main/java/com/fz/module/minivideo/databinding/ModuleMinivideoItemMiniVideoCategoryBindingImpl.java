/*
 * Shows a MiniVideoCategory in a single TextView, using its title as the text and its selected
 * flag as the view's selected state. setCategory and invalidateAll set bits in dirtyFlags and
 * request a rebind, and executeBindings takes and clears the bits and writes both values. The
 * category is not observed, so changes made inside an already set category appear only after
 * setCategory or invalidateAll is called again.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.all.MiniVideoCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleMinivideoItemMiniVideoCategoryBindingImpl extends ModuleMinivideoItemMiniVideoCategoryBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final TextView titleText;
    /**
     * Dirty bits are 0x1 for a replaced category and 0x2 for a full invalidation; both are read
     * through the 0x3 mask.
     */
    private long dirtyFlags = -1L;

    public ModuleMinivideoItemMiniVideoCategoryBindingImpl(DataBindingComponent component, View root) {
        // The layout has one bound view, the root TextView, at index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, includedLayouts, viewIds));
    }

    @Override
    public void setCategory(MiniVideoCategory category) {
        if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 13113, new Class[]{MiniVideoCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-refresh bit, which the 0x3 mask still
            // covers.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private ModuleMinivideoItemMiniVideoCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since the category is held as a plain value.
        super(bindingComponent, root, 0
        );
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text and selection are set to null and false before any
        // category arrives.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set by a concurrent setter survive for the
            // next pass.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String categoryTitle = null;
        boolean categorySelected = false;
        MiniVideoCategory category = this.category;

        if ((localDirtyFlags & 0x3L) != 0) {
            // A null category yields a null title and false, which clears the text and the
            // selection.
            if (category != null) {
                // read category.title
                categoryTitle = category.getTitle();
                // read category.selected
                categorySelected = category.isSelected();
            }
        }
        if ((localDirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, categoryTitle);
            // Applied in the same pass as the title, so both always reflect the same category.
            this.titleText.setSelected(categorySelected);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // No field is registered for observation, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only BR.category; other ids return false with nothing changed.
        if (BR.category == variableId) {
            setCategory((MiniVideoCategory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
