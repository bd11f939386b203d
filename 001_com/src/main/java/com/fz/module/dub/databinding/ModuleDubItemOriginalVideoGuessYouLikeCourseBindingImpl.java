/*
 * Fills the five text views of a recommended-course item from one GuessYouLikeCourse. Those texts
 * are the title, subtitle, duration, dub count and view count. setCourse stores the course, raises
 * dirty bit 0 and requests a rebind, while invalidateAll raises bit 1. executeBindings copies and
 * clears the bits under a lock. If either bit is set, it reads the course and formats the numbers,
 * placing the two counts into string resources. It then writes all five texts together.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.originalVideo.vh.GuessYouLikeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModuleDubItemOriginalVideoGuessYouLikeCourseBindingImpl extends ModuleDubItemOriginalVideoGuessYouLikeCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These three views have no binding tag and are found by id into slots 6 to 8. Slots 0 to
        // 5 are the tagged root and the five text views.
        viewIdMap.put(R.id.img_cover, 6);
        viewIdMap.put(R.id.view_mask, 7);
        viewIdMap.put(R.id.tv_ad_tag, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty Flag
    private long mDirtyFlags = -1L;
    public ModuleDubItemOriginalVideoGuessYouLikeCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array has 9 slots, matching the largest slot index, 8, used by the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ModuleDubItemOriginalVideoGuessYouLikeCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Only the root and the five text views are reset here. coverView and adTagView are
        // located by id but are never written by executeBindings.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.dubCountView.setTag(null);
        this.durationView.setTag(null);
        this.viewCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4511, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 2 does not exist here. Bit 1 alone lies inside the 0x3 mask, so a full
            // invalidation rewrites all five texts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

        @Override
        public void setCourse(@Nullable com.fz.module.dub.originalVideo.vh.GuessYouLikeVH.GuessYouLikeCourse course) {
            if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 4513, new Class[]{GuessYouLikeVH.GuessYouLikeCourse.class}, Void.TYPE).isSupported) {
                return;
            }
            this.course = course;
            synchronized (this) {
                // Bit 0 lies in the same 0x3 mask, so every course change rewrites all five texts
                // together.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.course);
            super.requestRebind();
        }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4514, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags happen in one synchronized step. A setCourse call
            // that arrives after this point schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.fz.module.dub.originalVideo.vh.GuessYouLikeVH.GuessYouLikeCourse course = this.course;
        // course.getDuration()
        long courseGetDuration = 0;
        // com.fz.module.dub.utils.DubUtils.formatNumberString(course.getViews())
        java.lang.String duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews = null;
        // course.getShows()
        java.lang.String courseGetShows = null;
        // course.getTitle()
        java.lang.String courseGetTitle = null;
        // course.getViews()
        java.lang.String courseGetViews = null;
        // com.fz.module.dub.utils.DubUtils.formatNumberString(course.getShows())
        java.lang.String duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows = null;
        // course.getSubtitle()
        java.lang.String courseGetSubtitle = null;
        // viewCountView.getResources().getString(R.string.module_dub_s_hot_count, com.fz.module.dub.utils.DubUtils.formatNumberString(course.getViews()))
        java.lang.String viewCountViewGetResourcesGetStringModuleDubSHotCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews = null;
        // course != null
        boolean courseJavaLangObjectNull = false;
        // com.fz.module.dub.utils.DubUtils.formatDurationSeconds(course.getDuration())
        java.lang.String duBModuleDubUtilsDubUtilsFormatDurationSecondsCourseGetDuration = null;
        // dubCountView.getResources().getString(R.string.module_dub_s_dub_count, com.fz.module.dub.utils.DubUtils.formatNumberString(course.getShows()))
        java.lang.String duBubCountViewGetResourcesGetStringModuleDubSDubCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // When the course is null, the getters are skipped. The strings stay null and the
            // duration stays 0.
            courseJavaLangObjectNull = (course) != (null);
            if (courseJavaLangObjectNull) {


                // The duration is a long and goes to formatDurationSeconds. Views and shows are
                // strings that go to formatNumberString.
                courseGetDuration = course.getDuration();
                courseGetShows = course.getShows();
                courseGetTitle = course.getTitle();
                courseGetViews = course.getViews();
                courseGetSubtitle = course.getSubtitle();
            }

                // These formatting calls also run when course is null, in which case they receive
                // null strings and a duration of 0.
                duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews = com.fz.module.dub.utils.DubUtils.formatNumberString(courseGetViews);
                duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows = com.fz.module.dub.utils.DubUtils.formatNumberString(courseGetShows);
                // Example: with views "1200", formatNumberString("1200") becomes the formatting
                // argument of module_dub_s_hot_count. The result is the viewCountView text. Dub
                // count follows the same path with shows and module_dub_s_dub_count.
                viewCountViewGetResourcesGetStringModuleDubSHotCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews = viewCountView.getResources().getString(R.string.module_dub_s_hot_count, duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews);
                duBModuleDubUtilsDubUtilsFormatDurationSecondsCourseGetDuration = com.fz.module.dub.utils.DubUtils.formatDurationSeconds(courseGetDuration);
                duBubCountViewGetResourcesGetStringModuleDubSDubCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows = dubCountView.getResources().getString(R.string.module_dub_s_dub_count, duBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All five texts are written in one block, so a null course clears or resets them
                // together.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, courseGetSubtitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseGetTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dubCountView, duBubCountViewGetResourcesGetStringModuleDubSDubCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetShows);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, duBModuleDubUtilsDubUtilsFormatDurationSecondsCourseGetDuration);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, viewCountViewGetResourcesGetStringModuleDubSHotCountDuBModuleDubUtilsDubUtilsFormatNumberStringCourseGetViews);
        }
    }
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): null
    flag mapping end*/
}
