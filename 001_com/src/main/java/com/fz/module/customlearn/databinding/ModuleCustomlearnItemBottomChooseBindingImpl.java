/*
 * Copies the text of a BottomChooseDialog.Item into the row's TextView. setItem stores the item
 * and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and, if either is set, writes item.getText() to chooseText, or null when
 * there is no item. The item itself is not observed, so later changes inside it show only after
 * setItem or invalidateAll is called again.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;

import com.fz.module.customlearn.BR;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnItemBottomChooseBindingImpl extends ModuleCustomlearnItemBottomChooseBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because both views, the root layout at slot 0 and the text at slot 1, are found by
     * their tags.
     */
    private static final android.util.SparseIntArray viewIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // state
    private long mDirtyFlags = -1L;
    public ModuleCustomlearnItemBottomChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    private ModuleCustomlearnItemBottomChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chooseText.setTag(null);
        setRootTag(root);
        // Schedules a first bind so the text is set even if setItem is never called.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false; a value that is not an Item throws
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((com.fz.module.customlearn.common.ui.BottomChooseDialog.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(com.fz.module.customlearn.common.ui.BottomChooseDialog.Item Item) {
        if (PatchProxy.proxy(new Object[]{Item}, this, changeQuickRedirect, false, 3060, new Class[]{com.fz.module.customlearn.common.ui.BottomChooseDialog.Item.class}, Void.TYPE).isSupported) {
            return;
        }
        // The item is stored before its bit is set, so a bind that sees bit 0x1 reads the new
        // item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chooseTextAndroidTextItemGetText = null;
        com.fz.module.customlearn.common.ui.BottomChooseDialog.Item item = this.item;

        // 0x3 covers both bits, so a full invalidate and a new item take the same path.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.getText()
                    chooseTextAndroidTextItemGetText = item.getText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseText, chooseTextAndroidTextItemGetText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
