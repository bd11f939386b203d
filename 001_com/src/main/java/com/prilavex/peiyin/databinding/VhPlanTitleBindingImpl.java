/*
 * Generated implementation that maps the title row's views and copies TitleData.title into
 * titleText. All pending work is tracked in mDirtyFlags: setTitleData sets bit 1, invalidateAll
 * sets the value to 2, and both request a rebind. executeBindings later reads and clears the flags
 * under the lock. If either bit was set, it writes the title, using null when no TitleData has
 * been set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.plan.data.TitleData;

public class VhPlanTitleBindingImpl extends VhPlanTitleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Its single entry places the image at slot 2,
     * while mapBindings fills slot 0 (root) and slot 1 (titleText) without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mboundView0;
    /**
     * Bitmask of pending updates: 1 for a new TitleData, 2 for a full invalidation, both tested
     * with mask 3. It starts at -1, every bit set, and the constructor's invalidateAll normally
     * replaces that with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131297671, 2);
    }

    public VhPlanTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests a three-slot array, matching the highest slot index of 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VhPlanTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as the image and slot 1 as titleText. The argument order must match the
        // base constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the root and titleText.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes the title even if
        // setTitleData is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23773,
                new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        synchronized (this) {
            // Plain assignment rather than OR, so a pending bit 1 is dropped. The title is still
            // written because mask 3 covers bit 2 as well.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.titleData == variableId) {
        setTitleData((refactor.business.plan.data.TitleData) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit counts as pending. This includes the initial -1 and the 2
            // set by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23776, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and resets them inside one lock. A setTitleData that runs after this
            // point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleDataTitle = null;
        TitleData titleData = this.mTitleData;
        // Example: after only setTitleData the flags are 1, so 1 & 3 = 1 and the title is written.
        // After a finished pass the flags are 0 and nothing is touched.
        long titleDirty = dirtyFlags & 3L;
        // With no TitleData set, titleDataTitle stays null and the text view is given null.
        if (titleDirty != 0 && titleData != null) {
            titleDataTitle = titleData.title;
        }
        if (titleDirty != 0) {
            // Writes only when a relevant bit was set, which avoids resetting the text on passes
            // that have nothing to update.
            TextViewBindingAdapter.setText(this.titleText, titleDataTitle);
        }
    }

    @Override // com.prilavex.peiyin.databinding.VhPlanTitleBinding
    public void setTitleData(TitleData titleDa) {
        if (!PatchProxy.proxy(new Object[]{titleDa}, this, changeQuickRedirect, false, 23775, new Class[]{TitleData.class},
                Void.TYPE).isSupported) {
            // The field is assigned before the dirty bit is raised, so the pass triggered below
            // reads the new value.
            this.mTitleData = titleDa;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            // Notifies property-change listeners with field ID 16, then schedules the rebind that
            // applies the change.
            notifyPropertyChanged(16);
            super.requestRebind();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
