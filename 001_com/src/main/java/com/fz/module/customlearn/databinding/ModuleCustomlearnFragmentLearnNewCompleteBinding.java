/*
 * Abstract data-binding base for the learn-new-complete fragment layout. It keeps the root layout
 * and the two action text views as public fields, and it holds a protected click listener that the
 * generated subclass attaches to both actions when it binds.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ModuleCustomlearnFragmentLearnNewCompleteBinding extends ViewDataBinding {
    /**
     * Six mapped views arrive from the subclass in a fixed order, but only rootLayout,
     * tvFirstAction and tvSecondAction are stored. The super call must come first so the binding
     * is tied to its root view before any field is assigned.
     */
    public ModuleCustomlearnFragmentLearnNewCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Guideline glCenter, ConstraintLayout layoutContent, ConstraintLayout rootLayout
        ,SwipeRefreshRecyclerView srvContent, TextView tvFirstAction, TextView tvSecondAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvFirstAction = tvFirstAction;
        this.tvSecondAction = tvSecondAction;
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;

    public final TextView tvFirstAction;

    public final TextView tvSecondAction;

    /**
     * Read by the subclass's executeBindings and attached to both action views on a bind pass.
     * Because it is protected, only subclasses or code in this package can assign it.
     */
    protected View.OnClickListener clickListener;

}
