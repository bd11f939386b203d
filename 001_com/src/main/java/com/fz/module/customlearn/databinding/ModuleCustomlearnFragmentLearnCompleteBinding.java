/*
 * Holds views of the module_customlearn_fragment_learn_complete layout under new names and binds
 * an existing view to that layout through the static bind methods. The constructor receives
 * fifteen views and stores eleven of them, renaming several. setClickListener is left abstract for
 * a subclass, and this class never assigns mClickListener.
 */
package com.fz.module.customlearn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.customlearn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentLearnCompleteBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView imageView;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    /**
     * Filled from the reviewList constructor parameter.
     */
    public final SwipeRefreshRecyclerView refreshView;
    public final TextView tvFinish;
    public final TextView tvNext;
    public final View viewGapLeft;
    public final View viewGapRight;
    /**
     * Declared for the subclass's setClickListener; nothing in this class assigns it.
     */
    protected View.OnClickListener mClickListener;

    /**
     * layoutBottom, layoutPlaceHolder and viewTopBg come from the three trailing constructor
     * parameters, which follow the layout's other views.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    public final android.widget.FrameLayout layoutPlaceHolder;
    public final android.view.View viewTopBg;

    /**
     * endGuide, line, viewFirst and viewSecond are accepted but not stored, so they can be reached
     * only through the root view.
     */
    public ModuleCustomlearnFragmentLearnCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline endGuide
        , ImageView imageView
        , ConstraintLayout layoutFirst
        , ConstraintLayout layoutSecond
        , Space line
        , SwipeRefreshRecyclerView reviewList
        , TextView textFirst
        , TextView textSecond
        , View viewFirst
        , View viewSecond
        , View vline
        , View vlineSecond, androidx.constraintlayout.widget.ConstraintLayout layoutBottom, android.widget.FrameLayout layoutPlaceHolder, android.view.View viewTopBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        this.layoutPlaceHolder = layoutPlaceHolder;
        this.viewTopBg = viewTopBg;
        this.imageView = imageView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.refreshView = reviewList;
        // textFirst becomes tvFinish and textSecond becomes tvNext, so a caller that swaps these
        // arguments swaps the two fields.
        this.tvFinish = textFirst;
        this.tvNext = textSecond;
        // viewGapLeft and viewGapRight are taken from the vline and vlineSecond arguments, not from
        // the viewFirst and viewSecond parameters.
        this.viewGapLeft = vline;
        this.viewGapRight = vlineSecond;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static ModuleCustomlearnFragmentLearnCompleteBinding bind(View view) {
        // When the patch proxy reports the call as supported, its result is returned and no
        // binding is made here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 2940, new Class[]{View.class}, ModuleCustomlearnFragmentLearnCompleteBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentLearnCompleteBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds using this layout id; the single-argument overload passes the default component here.
     */
    @Deprecated
    public static ModuleCustomlearnFragmentLearnCompleteBinding bind(View view, Object component) {
        return (ModuleCustomlearnFragmentLearnCompleteBinding) ViewDataBinding.bind(component, view, R.layout.module_customlearn_fragment_learn_complete);
    }

}
