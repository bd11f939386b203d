/*
 * Declares the view references and variable setters for the learn-home fragment layout, leaving
 * the setters for a subclass to implement. The static inflate methods pass the layout resource to
 * ViewDataBinding.inflateInternal, which builds the concrete binding and returns it cast to this
 * type. In this document that binding is ModuleCustomlearnFragmentLearnHomeBindingImpl. The
 * constructor receives every mapped view in a fixed order and keeps the ones declared as fields
 * below. The three abstract setters are where a caller supplies the view model, the image loader
 * options and the click listener that the subclass writes into the views.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnhome.LearnHomeViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentLearnHomeBinding extends ViewDataBinding  {

    /**
     * Static hook that inflate passes to PatchProxy.proxy; the subclass declares a field of the
     * same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // variables
    protected LearnHomeViewModel mViewModel;
    /**
     * Set through setLoaderOptions. The subclass passes it, together with the plan's banner
     * string, when it loads the plan cover image.
     */
    protected LoaderOptions mLoaderOptions;
    /**
     * Set through setClickListener. The subclass wraps it once and attaches the wrapper to eight
     * clickable views.
     */
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Views kept as public final fields. Each is assigned once in the constructor from the array
     * that the subclass maps.
     */
    public final android.widget.ImageView imgAction;
    public final android.widget.ImageView imgIntroduce1;
    public final android.widget.ImageView imgIntroduce2;
    public final android.widget.ImageView imgIntroduce3;
    public final android.widget.ImageView imgPlanCover;
    public final ShadowConstraintLayout layoutLearning;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final androidx.core.widget.NestedScrollView scrollHavePlan;
    public final androidx.core.widget.NestedScrollView scrollNoPlan;
    public final android.widget.ProgressBar progressPlan;
    public final androidx.recyclerview.widget.RecyclerView rvLearnPath;
    public final androidx.recyclerview.widget.RecyclerView rvLearning;
    public final android.widget.TextView tvPlanAction;
    public final android.widget.TextView tvOptionA;
    public final android.widget.TextView tvLearnCount;
    public final android.widget.TextView tvLearnDayDuration;
    public final android.widget.TextView tvLearnDuration;
    public final android.widget.TextView tvPlanName;
    public final android.widget.TextView tvLearnStage;
    public final android.widget.TextView tvOptionB;
    public final android.widget.TextView tvHomeText;
    public final android.widget.TextView tvPlanDesc;
    public final android.widget.TextView tvReviewCount;
    public final android.widget.TextView tvOptionC;
    public final android.widget.TextView tvPlanStatus;
    public final android.widget.TextView tvPlanProgress;
    public final android.view.View viewOptionA;
    public final android.view.View viewOptionB;

    /**
     * Views are matched by position alone. The parameter order must therefore match the order in
     * which the subclass casts its bindings array.
     */
    public ModuleCustomlearnFragmentLearnHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgArrowEvaluation
        , android.widget.ImageView imgArrowThesaurus
        , android.widget.ImageView imgAction
        , android.widget.ImageView imgBgLogo
        , android.widget.ImageView imgEvaluation
        , android.widget.ImageView imgIntroduce1
        , android.widget.ImageView imgIntroduce2
        , android.widget.ImageView imgIntroduce3
        , android.widget.ImageView imgLogo
        , android.widget.ImageView imgPlanCover
        , android.widget.ImageView imgThesaurus
        , android.widget.LinearLayout layoutHavePlan
        , com.fz.lib.ui.shadow.ShadowConstraintLayout layoutLearning
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , com.fz.lib.ui.shadow.ShadowConstraintLayout layoutTop
        , androidx.core.widget.NestedScrollView scrollHavePlan
        , androidx.core.widget.NestedScrollView scrollNoPlan
        , android.widget.ProgressBar progressPlan
        , androidx.recyclerview.widget.RecyclerView rvLearnPath
        , androidx.recyclerview.widget.RecyclerView rvLearning
        , android.widget.Space spaceLogo
        , android.widget.TextView tvPlanAction
        , android.widget.TextView tvOptionA
        , android.widget.TextView tvCustomLearnPathForYou
        , android.widget.TextView tvEvaluation
        , android.widget.TextView tvLearnCount
        , android.widget.TextView tvLearnDayDuration
        , android.widget.TextView tvLearnDuration
        , android.widget.TextView tvLearnDurationTitle
        , android.widget.TextView tvPlanName
        , android.widget.TextView tvLearnReview
        , android.widget.TextView tvLearnStage
        , android.widget.TextView tvLearnVocabulary
        , android.widget.TextView tvLearning
        , android.widget.TextView tvOptionB
        , android.widget.TextView tvHomeText
        , android.widget.TextView tvPlanDesc
        , android.widget.TextView tvReviewCount
        , android.widget.TextView tvOptionC
        , android.widget.TextView tvPlanStatus
        , android.widget.TextView tvTargetVocabulary
        , android.widget.TextView tvPlanProgress
        , android.widget.TextView tvThesaurus
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTodayLearn
        , android.widget.TextView tvTools
        , android.widget.TextView tvWhatIsCustomLearn
        , android.view.View viewOptionA
        , android.view.View viewOptionB
        , android.view.View viewPlanLine
         ) {
        // _localFieldCount is the number of observable slots the superclass tracks. The subclass
        // passes 3, one per LiveData it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAction = imgAction;
        this.imgIntroduce1 = imgIntroduce1;
        this.imgIntroduce2 = imgIntroduce2;
        this.imgIntroduce3 = imgIntroduce3;
        this.imgPlanCover = imgPlanCover;
        this.layoutLearning = layoutLearning;
        this.layoutRoot = layoutRoot;
        this.scrollHavePlan = scrollHavePlan;
        this.scrollNoPlan = scrollNoPlan;
        this.progressPlan = progressPlan;
        this.rvLearnPath = rvLearnPath;
        this.rvLearning = rvLearning;
        this.tvPlanAction = tvPlanAction;
        this.tvOptionA = tvOptionA;
        this.tvLearnCount = tvLearnCount;
        this.tvLearnDayDuration = tvLearnDayDuration;
        this.tvLearnDuration = tvLearnDuration;
        this.tvPlanName = tvPlanName;
        this.tvLearnStage = tvLearnStage;
        this.tvOptionB = tvOptionB;
        this.tvHomeText = tvHomeText;
        this.tvPlanDesc = tvPlanDesc;
        this.tvReviewCount = tvReviewCount;
        this.tvOptionC = tvOptionC;
        this.tvPlanStatus = tvPlanStatus;
        this.tvPlanProgress = tvPlanProgress;
        this.viewOptionA = viewOptionA;
        this.viewOptionB = viewOptionB;
    }

    public static ModuleCustomlearnFragmentLearnHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 to fit the Object argument array. If
        // PatchProxy reports the call as supported, its result is returned instead of inflating.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2946, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ModuleCustomlearnFragmentLearnHomeBinding.class);
        if (proxyResult.isSupported) {
            return (ModuleCustomlearnFragmentLearnHomeBinding) proxyResult.result;
        }
        // Delegates with DataBindingUtil.getDefaultComponent(), which may be null when no default
        // component has been set; the overload below accepts a null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleCustomlearnFragmentLearnHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates module_customlearn_fragment_learn_home into root and attaches
        // it only when attachToRoot is true. The cast assumes that layout's binding extends this
        // class.
        return (ModuleCustomlearnFragmentLearnHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_learn_home, root, attachToRoot, bindingComponent);
    }

    /**
     * In the subclass, a new listener sets dirty bit 0x10 and requests a rebind. Passing null
     * removes the listeners from all bound views on the next pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * In the subclass, changing this only reloads the plan cover image on the next pass. The plan
     * text and progress are left alone because their mask excludes this bit.
     */
    public abstract void setLoaderOptions(@Nullable LoaderOptions loaderOptions);

    /**
     * In the subclass, a new view model sets bit 0x20, which is in every data mask. All three
     * LiveData values are then re-read and re-registered on the next pass.
     */
    public abstract void setViewModel(@Nullable LearnHomeViewModel viewModel);
}
