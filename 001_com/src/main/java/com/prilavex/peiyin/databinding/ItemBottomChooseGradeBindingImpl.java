/*
 * Writes an Item's name into the row's TextView. setItem and invalidateAll record dirty bits under
 * a lock and request a rebind. executeBindings later takes and clears those bits, and it writes
 * the text only when one of them is set. Bit 1 marks a new item and bit 2 marks a full
 * invalidation.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.school.choose.ChooseGradeDialog.Item;

public class ItemBottomChooseGradeBindingImpl extends ItemBottomChooseGradeBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final ConstraintLayout rootLayout;
    /**
     * Guarded by synchronized(this); 0 means no binding work is pending.
     */
    private long dirtyFlags;

    public ItemBottomChooseGradeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a two-slot array from the layout: slot 0 holds the root and slot 1 the
        // text view. No included layouts or ID-mapped views are involved.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemBottomChooseGradeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1]);
        // -1 sets every bit before invalidateAll narrows it to 2, so the first binding pass always
        // writes the text.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that marked these views for binding, once mapBindings has located
        // them.
        this.rootLayout.setTag(null);
        this.text.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setItem(@Nullable Item item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 23017, new Class[]{Item.class}, Void.TYPE).isSupported) {
            this.item = item;
            synchronized (this) {
                // ORed rather than assigned, so a pending full invalidation (bit 2) is kept.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(36);
            super.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable ID other than BR.item is refused, and false tells the caller the value was not
    // applied.
    if (BR.item == variableId) {
        setItem((refactor.business.school.choose.ChooseGradeDialog.Item) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23015, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigned rather than ORed, because bit 2 alone already makes executeBindings
                // refresh everything that bit 1 would.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23018, new Class[0], Void.TYPE).isSupported) {
            long dirty = 0;
            synchronized (this) {
                // The bits are read and cleared together under the lock, so a setItem that races
                // with this pass sets a fresh bit and gets another pass instead of being lost.
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Item item = this.item;
            // Example: after setItem(null), dirty is 1 and 1 & 3 is nonzero, so name stays null
            // and the text is cleared. When dirty is 0, the view is left untouched.
            String name = ((dirty & 3) == 0 || item == null) ? null : item.getName();
            if ((dirty & 3) != 0) {
                TextViewBindingAdapter.setText(this.text, name);
            }
        }
    }
}
