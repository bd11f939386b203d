/*
 * Generated implementation for the word-list item layout, which declares no binding variables. It
 * maps nine child views by ID into a ten-slot array and hands them to the base constructor. No
 * expression updates any view. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import androidx.annotation.Nullable;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class VhPlanWordListItemBindingImpl extends VhPlanWordListItemBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view's ID to its slot in the bindings array, using slots 1 through 9. Slot 0
     * is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131297397, 1);
        sViewsWithIds.put(2131300895, 2);
        sViewsWithIds.put(2131300791, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(2131301678, 5);
        sViewsWithIds.put(2131300894, 6);
        sViewsWithIds.put(2131302511, 7);
        sViewsWithIds.put(2131302512, 8);
        sViewsWithIds.put(2131300737, 9);
    }

    public VhPlanWordListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine IDs in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VhPlanWordListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order. For example, slot 9 goes to tvAdd, slot 2 to tvTag and
        // slot 4 to tvTitle, so a change to the table must be matched here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[7], (TextView) bindings[8]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that the first pass runs. That pass only resets the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23780,
                new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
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

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing is bound from data, so a pass consists only of clearing the flag under the lock.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
