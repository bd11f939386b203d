/*
 * Abstract data-binding base for the learn-plan fragment layout. It exposes the layout's views as
 * public final fields and declares four bindable variables: cover and avatar image options, a
 * shared click listener and a LearnPlanViewModel. Callers create it through the static inflate
 * methods, which go through DataBindingUtil and return the generated subclass, and then supply the
 * variables through the abstract setters so that subclass can schedule a rebind. The constructor
 * receives every mapped view from the subclass in one fixed parameter order and keeps a subset of
 * them as fields.
 */
package com.fz.module.customlearn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.shadow.ShadowConstraintLayout;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.learnplan.LearnPlanViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleCustomlearnFragmentLearnPlanBinding extends ViewDataBinding {
    /**
     * These thirteen views are the last thirteen constructor parameters. In the subclass, most of
     * them receive the shared click wrapper; layoutContent, layoutRoot, layoutTitleBar and
     * tvWordCount are stored but not bound.
     */
    public final android.widget.ImageView imgBack;
    public final android.widget.ImageView imgReviewTip;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutIdentity;
    public final android.widget.FrameLayout layoutRoot;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTitleBar;
    public final android.widget.TextView tvChangePath;
    public final android.widget.TextView tvDetermine;
    public final android.widget.TextView tvPlanOne;
    public final android.widget.TextView tvPlanThree;
    public final android.widget.TextView tvPlanTwo;
    public final android.widget.TextView tvReviewRatio;
    public final android.widget.TextView tvWordCount;

    /**
     * Takes 55 views in the order the subclass reads them from its bindings array: 42 layout views
     * followed by the thirteen declared above. Parameters with no matching field, such as the two
     * guidelines and the three line views, are accepted but not stored.
     */
    public ModuleCustomlearnFragmentLearnPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,Guideline glCenter, Guideline glCover, ImageView ivAvatar
        ,ImageView ivCoverFirst, ImageView ivCoverSecond, ImageView ivIcon
        ,ImageView ivArrow, ShadowLinearLayout layoutChoose, ConstraintLayout layoutGrade
        ,ConstraintLayout layoutVolume, ConstraintLayout layoutUnit, ConstraintLayout layoutLearnDuration
        ,NestedScrollView scrollContent, ShadowConstraintLayout layoutLearnDurationCard, ShadowConstraintLayout layoutLearnEffect
        ,ConstraintLayout rootLayout, TextView tvLearnDurationValue, TextView tvChooseGradeHint
        ,TextView tvChooseGrade, TextView tvChooseIdentity, TextView tvChooseUnit
        ,TextView tvChooseVolume, TextView tvDailyVocabularyHint, TextView tvChooseVolumeHint
        ,TextView tvChooseUnitHint, TextView tvGradeValue, TextView tvIdentityValue
        ,TextView tvLearnDuration, TextView tvDailyVocabulary, TextView tvVocabularyCountHint
        ,TextView tvVolumeHint, TextView tvEffectHint, TextView tvCoverValue
        ,TextView tvVocabularyHint, TextView tvTitle, TextView tvUnit
        ,TextView tvVocabularyCount, TextView tvVolume, View lineGrade
        ,View lineUnit, View lineVolume, View viewMaskCover, android.widget.ImageView imgBack, android.widget.ImageView imgReviewTip, androidx.constraintlayout.widget.ConstraintLayout layoutContent, androidx.constraintlayout.widget.ConstraintLayout layoutIdentity, android.widget.FrameLayout layoutRoot, androidx.constraintlayout.widget.ConstraintLayout layoutTitleBar, android.widget.TextView tvChangePath, android.widget.TextView tvDetermine, android.widget.TextView tvPlanOne, android.widget.TextView tvPlanThree, android.widget.TextView tvPlanTwo, android.widget.TextView tvReviewRatio, android.widget.TextView tvWordCount) {
        // Java requires the super call before the final fields are assigned, and it attaches the
        // binding to its root view and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgReviewTip = imgReviewTip;
        this.layoutContent = layoutContent;
        this.layoutIdentity = layoutIdentity;
        this.layoutRoot = layoutRoot;
        this.layoutTitleBar = layoutTitleBar;
        this.tvChangePath = tvChangePath;
        this.tvDetermine = tvDetermine;
        this.tvPlanOne = tvPlanOne;
        this.tvPlanThree = tvPlanThree;
        this.tvPlanTwo = tvPlanTwo;
        this.tvReviewRatio = tvReviewRatio;
        this.tvWordCount = tvWordCount;
        this.ivAvatar = ivAvatar;
        this.ivCoverFirst = ivCoverFirst;
        this.ivCoverSecond = ivCoverSecond;
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.layoutGrade = layoutGrade;
        this.layoutVolume = layoutVolume;
        this.layoutUnit = layoutUnit;
        this.layoutLearnDuration = layoutLearnDuration;
        this.scrollContent = scrollContent;
        this.rootLayout = rootLayout;
        this.tvLearnDurationValue = tvLearnDurationValue;
        this.tvChooseGradeHint = tvChooseGradeHint;
        this.tvChooseVolumeHint = tvChooseVolumeHint;
        this.tvChooseUnitHint = tvChooseUnitHint;
        this.tvGradeValue = tvGradeValue;
        this.tvIdentityValue = tvIdentityValue;
        this.tvDailyVocabulary = tvDailyVocabulary;
        this.tvVocabularyCountHint = tvVocabularyCountHint;
        this.tvVolumeHint = tvVolumeHint;
        this.tvEffectHint = tvEffectHint;
        this.tvCoverValue = tvCoverValue;
        this.tvVocabularyHint = tvVocabularyHint;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvVocabularyCount = tvVocabularyCount;
        this.tvVolume = tvVolume;
    }
    /**
     * Patch hook consulted by the static inflate method below. The subclass declares its own field
     * of the same name, which hides this one inside the subclass's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * From here down to tvVolume, the subclass's executeBindings either gives each view the click
     * wrapper, sets its text or loads an image into it. scrollContent, rootLayout, tvTitle,
     * tvUnit, tvVocabularyCount and tvVolume are left untouched there.
     */
    public final ImageView ivAvatar;

    public final ImageView ivCoverFirst;

    public final ImageView ivCoverSecond;

    public final ImageView ivIcon;

    public final ImageView ivArrow;

    public final ConstraintLayout layoutGrade;

    public final ConstraintLayout layoutVolume;

    public final ConstraintLayout layoutUnit;

    public final ConstraintLayout layoutLearnDuration;

    public final NestedScrollView scrollContent;

    public final ConstraintLayout rootLayout;

    public final TextView tvLearnDurationValue;

    public final TextView tvChooseGradeHint;

    public final TextView tvChooseVolumeHint;

    public final TextView tvChooseUnitHint;

    public final TextView tvGradeValue;

    public final TextView tvIdentityValue;

    public final TextView tvDailyVocabulary;

    public final TextView tvVocabularyCountHint;

    public final TextView tvVolumeHint;

    public final TextView tvEffectHint;

    public final TextView tvCoverValue;

    public final TextView tvVocabularyHint;

    public final TextView tvTitle;

    public final TextView tvUnit;

    public final TextView tvVocabularyCount;

    public final TextView tvVolume;

    /**
     * Loader options passed together with the learn-plan image when the subclass loads
     * ivCoverFirst.
     */
    protected LoaderOptions coverOptions;

    /**
     * Loader options the subclass uses when loading ivCoverSecond; ivAvatar only receives the
     * click wrapper.
     */
    protected LoaderOptions avatarOptions;

    /**
     * One listener for every clickable view of the layout, so its onClick has to branch on the
     * View it receives.
     */
    protected View.OnClickListener clickListener;

    /**
     * Source of the grade, identity and learnPlanData LiveData the subclass observes. With null,
     * every bound text is set to null and the cover images are loaded with a null source.
     */
    protected LearnPlanViewModel viewModel;
    @NonNull
    public static ModuleCustomlearnFragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 2965, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleCustomlearnFragmentLearnPlanBinding.class);
        if (result.isSupported) {
            return (ModuleCustomlearnFragmentLearnPlanBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ModuleCustomlearnFragmentLearnPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates module_customlearn_fragment_learn_plan through ViewDataBinding.inflateInternal
        // and casts the result, so the layout must produce this binding class or the cast fails.
        return (ModuleCustomlearnFragmentLearnPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.module_customlearn_fragment_learn_plan, root, attachToRoot, component);
    }
    /**
     * Each setter is implemented by the subclass to store the value, mark its dirty bit and
     * request a rebind, so the views change on the next bind pass rather than immediately.
     */
    public abstract void setCoverOptions(@Nullable LoaderOptions CoverOptions);

    public abstract void setAvatarOptions(@Nullable LoaderOptions AvatarOptions);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setViewModel(@Nullable LearnPlanViewModel ViewModel);

}
