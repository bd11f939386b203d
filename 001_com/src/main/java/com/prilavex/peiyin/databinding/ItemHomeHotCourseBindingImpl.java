/*
 * Maps a HomeHotCourse and LoaderOptions onto the hot-course item. The cover goes to the image
 * loader along with the options, and the title, subtitle and formatted duration go to text views.
 * setOptions sets dirty bit 0x1, setCourse sets 0x2 and invalidateAll sets 0x4, and
 * executeBindings uses these bits to decide which views to touch. Image loading depends on both
 * variables but the texts depend only on the course, so changing the options reloads the image
 * without rewriting the texts.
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

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.hot.HomeHotCourse;
import refactor.common.utils.FZUtils;

public class ItemHomeHotCourseBindingImpl extends ItemHomeHotCourseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rightHalf (slot 5) and ratingView (slot 6) are found by id. Slots 0 to 4 are the root,
     * cover, title, subtitle and duration views, so mapBindings needs 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightHalf, 5);
        sViewsWithIds.put(R.id.ratingView, 6);
    }
    private final ConstraintLayout mboundView0;

    public ItemHomeHotCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHomeHotCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: subtitle is read
        // from slot 3 and title from slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.coverView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23123, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        synchronized(this) {
                // 0x4 falls inside both the 0x7 and the 0x6 masks, so a full invalidate redraws
                // the image and all three texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.course == variableId) {
        setCourse((refactor.business.main.home.hot.HomeHotCourse) variable);
    }
    else {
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

    @Override
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 23125, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.options = Options;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCourse(HomeHotCourse Course) {
        if (PatchProxy.proxy(new Object[]{Course}, this, changeQuickRedirect, false, 23126, new Class[]{HomeHotCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.course = Course;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass is bound from the
        // same pair of values.
        LoaderOptions options = this.options;
        HomeHotCourse course = this.course;
        int courseDuration = 0;
        String courseSubtitle = null;
        String courseTitle = null;
        String courseDurationStringJavaLangObject = null;
        String courseCover = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Suppose only setOptions ran, so dirtyFlags is 0x1. Then 0x1 & 0x6 is 0, the
                // course texts are not read, the text block below is skipped by the same mask, and
                // the views keep their old text.
                if ((dirtyFlags & 0x6L) != 0) {

                        // A null course leaves title and subtitle null and duration 0, and
                        // FZUtils.formatDuration is still called with that 0.
                        if (course != null) {
                            // read course.title
                            courseTitle = course.getTitle();
                            // read course.subtitle
                            courseSubtitle = course.getSubtitle();
                            // read course.duration
                            courseDuration = course.getDuration();
                        }
                        // read FZUtils.formatDuration(course.duration)
                        courseDurationStringJavaLangObject = FZUtils.formatDuration(courseDuration);
                }


                // The cover is read under the wider 0x7 mask because the image call needs it
                // whenever either the options or the course changed.
                if (course != null) {
                    // read course.cover
                    courseCover = course.getCover();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewBindingAdapter.loadImage(this.coverView, courseCover, options);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, courseSubtitle);
            TextViewBindingAdapter.setText(this.titleView, courseTitle);
            TextViewBindingAdapter.setText(this.durationView, (CharSequence) courseDurationStringJavaLangObject);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): course
    flag mapping end*/
    
public static ChangeQuickRedirect changeQuickRedirect;
}
