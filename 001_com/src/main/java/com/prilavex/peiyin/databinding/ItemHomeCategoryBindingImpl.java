/*
 * Binds a HomeCategoryVH.HomeCategory to a layout that is a single TextView: the title becomes its
 * text and the selected flag goes to ViewBindingAdapter.bindSelected. setItem and setVariable
 * store the item, set dirty bit 0x1 and request a rebind. Later, executeBindings takes and clears
 * the pending bits under the object's lock and pushes the values to the view. mDirtyFlags is the
 * state shared by the setters, invalidateAll and executeBindings, and 0x2 is the full-refresh bit.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.HomeCategoryVH;

public class ItemHomeCategoryBindingImpl extends ItemHomeCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by plain id, so the one slot mapBindings fills is index 0, the root
     * TextView.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;

    public ItemHomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemHomeCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll here schedules the first full bind, so a new binding shows its
        // item without a separate refresh call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If a patch redirect is installed and PatchProxy reports the call as handled, the method
        // returns without touching the flags. The other overridden methods start with the same
        // guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23108, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it still falls inside the 0x3 mask used by
                // executeBindings, so the next pass rewrites both the text and the selection even
                // when the item has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, which tells the caller that this layout has no such
    // variable.
    if (BR.item == variableId) {
        setItem((refactor.business.main.home.HomeCategoryVH.HomeCategory) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(HomeCategoryVH.HomeCategory Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 23110, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset inside the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringMItemTitle = null;
        boolean itemSelected = false;
        HomeCategoryVH.HomeCategory Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null and selected stays false, so the text is
                // cleared and the view is shown unselected.
                if (Item != null) {
                    // read item.title
                    javaLangStringMItemTitle = Item.getTitle();
                    // read item.selected
                    itemSelected = Item.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, javaLangStringMItemTitle);
                ViewBindingAdapter.bindSelected(this.mboundView0, itemSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    
public static ChangeQuickRedirect changeQuickRedirect;
}
