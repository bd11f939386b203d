/*
 * Declares the abstract base binding for the word plan bottom sheet layout. It holds the views
 * that get bound or wired, the three variables the concrete class sets (view model, image loader
 * options and fragment), and static inflate helpers. The concrete class casts views out of its
 * mapped bindings array and passes them to the constructor. It also implements the abstract
 * setters, which record the change and request a rebind.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.view.ProgressBarTextView;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.plan.WordPlanBottomSheetFragment;
import refactor.business.plan.WordPlanBottomSheetViewModel;

public abstract class FragmentWordPlanBottomSheetBinding extends ViewDataBinding {
    /**
     * Used by the static inflate method; when PatchProxy reports a call as supported, its result
     * replaces the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Protected so the concrete setters can store into it and executeBindings can read it; it
     * stays null until set.
     */
    protected WordPlanBottomSheetViewModel mViewModel;
    /**
     * Passed, together with the plan's cover value, to ImageViewBindingAdapter.loadImage whenever
     * the cover is rebound.
     */
    protected LoaderOptions mOptions;
    // fields
    public final ImageView coverImage;
    public final ImageView closeButton;
    public final TextView learnButton;
    public final LinearLayout layoutContainer;
    public final ProgressBarTextView progressBar;
    public final RecyclerView recyclerView;
    public final TextView taskProgressText;
    public final TextView reviewButton;
    public final TextView learnCountText;
    public final TextView startButton;
    public final TextView titleText;
    /**
     * Receives clicks from the close, learn, review and start buttons through the concrete class's
     * click adapter.
     */
    protected WordPlanBottomSheetFragment mFragment;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the concrete class
     * passes 2. Only some of the views passed here are kept as fields.
     */
    public FragmentWordPlanBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView coverImage
        , android.widget.ImageView closeButton
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout layoutContainer
        , androidx.constraintlayout.widget.ConstraintLayout actionLayout
        , com.fz.lib.ui.view.ProgressBarTextView progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView learnButton
        , android.widget.TextView planHintText
        , android.widget.TextView planStatusText
        , android.widget.TextView taskProgressText
        , android.widget.TextView reviewButton
        , android.widget.TextView dayText
        , android.widget.TextView learnCountText
        , android.widget.TextView startButton
        , android.widget.TextView titleText
        , android.view.View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.closeButton = closeButton;
        this.layoutContainer = layoutContainer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.learnButton = learnButton;
        this.taskProgressText = taskProgressText;
        this.reviewButton = reviewButton;
        this.learnCountText = learnCountText;
        this.startButton = startButton;
        this.titleText = titleText;
    }
    /**
     * The concrete class implements each setter by storing the value, setting one dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(WordPlanBottomSheetViewModel viewModel);
    public abstract void setOptions(LoaderOptions options);
    public abstract void setFragment(WordPlanBottomSheetFragment fragment);


    public static FragmentWordPlanBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte holding 1 or 0 so it fits in the Object array given to
        // PatchProxy.
        Object[] args = {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 19938, new Class[]{android.view.LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE}, FragmentWordPlanBottomSheetBinding.class);
        // A supported redirect supplies the binding itself; otherwise inflation falls back to the
        // default DataBindingComponent.
        if (result.isSupported) {
            return (FragmentWordPlanBottomSheetBinding)result.result;
        }
        else {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
    }

    @Deprecated
    public static FragmentWordPlanBottomSheetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        // attachToRoot decides whether the inflated view is added to root, as with
        // LayoutInflater.inflate. The component is typed Object here and passed through unchanged.
        return (FragmentWordPlanBottomSheetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_word_plan_bottom_sheet, root, attachToRoot, component);
    }

}
