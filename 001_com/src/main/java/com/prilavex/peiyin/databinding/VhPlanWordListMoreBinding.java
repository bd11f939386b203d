/*
 * Abstract data-binding base for a "more" row whose single exposed view is its root
 * ConstraintLayout, passed in by the generated subclass's constructor.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class VhPlanWordListMoreBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout rootLayout;

    public VhPlanWordListMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
