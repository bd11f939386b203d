/*
 * Implements the intensify review binding with view mapping only: the root comes from its tag and
 * four id-only views come from sViewsWithIds. Neither variable reaches the views. setViewModel and
 * setClickListener keep nothing and set no dirty bit, and executeBindings only clears the flags,
 * so the pass requested by invalidateAll changes no view.
 */
package com.fz.module.customlearn.databinding;

import com.fz.module.customlearn.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.intensifyreview.IntensifyReviewViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleCustomlearnFragmentIntensifyReviewBindingImpl extends ModuleCustomlearnFragmentIntensifyReviewBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold id-only views; slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.tv_plan_title, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        // rvIdentityReview fills slot 4, which the constructor passes on as the list that becomes
        // refreshView.
        sViewsWithIds.put(R.id.rvIdentityReview, 4);
    }

    public ModuleCustomlearnFragmentIntensifyReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleCustomlearnFragmentIntensifyReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (SwipeRefreshRecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[3]
            );
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // The bit only keeps hasPendingBindings true until the scheduled executeBindings
                // clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for both known ids, because the id match alone decides the result.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((IntensifyReviewViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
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

    /**
     * Empty body: the view model is dropped, no bit is set and no rebind is requested.
     */
    @Override
    public void setViewModel(IntensifyReviewViewModel ViewModel) {
    }
    /**
     * Empty body: the listener is neither stored nor attached to any view.
     */
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local fields are observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; with no bound expressions there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
