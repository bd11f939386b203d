/*
 * Implements the must-rank course row. setLoaderOptions and setCourse each store a value, set
 * their bit and request a rebind, and executeBindings takes and clears the bits to refresh only
 * the affected views. The cover image depends on both options and course, while the five text
 * views depend only on the course. The constructor's invalidateAll marks everything so the first
 * pass writes all views.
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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.hotRank.HotRankCourse;
import refactor.common.utils.FZAppUtils;

public class ItemHomeMustRankCourseBindingImpl extends ItemHomeMustRankCourseBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemHomeMustRankCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root ConstraintLayout and 1 to 6 are the views passed to the
        // superclass in the order below. sViewsWithIds is null, so no extra views are mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHomeMustRankCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descriptionText.setTag(null);
        this.playCountText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x4 is the all-bit, and both masks below, 0x7 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts the loaderOptions and course ids; any other id returns false.
    if (BR.loaderOptions == variableId) {
        setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.course == variableId) {
        setCourse((refactor.business.main.home.hotRank.HotRankCourse) variable);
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
    public void setLoaderOptions(LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 23165, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mLoaderOptions = LoaderOptions;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x7 mask, so new options reload the cover image without
            // rewriting the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setCourse(HotRankCourse Course) {
        if (PatchProxy.proxy(new Object[]{Course}, this, changeQuickRedirect, false, 23166, new Class[]{HotRankCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new course reloads the image and rewrites all five
            // texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the setters' lock, so a change made during the pass sets a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions loaderOptions = mLoaderOptions;
        HotRankCourse course = mCourse;
        String playCountString = null;
        String showsString = null;
        String courseTime = null;
        String courseDescription = null;
        String courseCover = null;
        String courseTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                int coursePlayCount = 0;
                int courseShows = 0;
                // A null course leaves the counts at 0 and the other strings null; the count texts
                // still get formatted zeros.
                if (course != null) {
                    courseDescription = course.getDescription();
                    courseTitle = course.getTitle();
                    courseTime = course.getTime();
                    coursePlayCount = course.getPlayCount();
                    courseShows = course.getShows();
                }
                String formattedPlayCount = FZAppUtils.formatCountWithWanOneDecimal(coursePlayCount);
                String formattedShows = FZAppUtils.formatCountWithWanOneDecimal(courseShows);
                // statusText gets the play-count string and playCountText the shows string. Each
                // is formatted from its count and read through that view's Resources.
                playCountString = this.statusText.getResources().getString(2131823339, formattedPlayCount);
                showsString = this.playCountText.getResources().getString(2131823338, formattedShows);
            }
            // Computed under the wider 0x7 mask because the image must reload when only options
            // change.
            courseCover = course != null ? course.getCover() : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.loadImage(this.coverImage, courseCover, loaderOptions);
        }
        // Unlike the hot-rank row, no visibility changes here: a play count of 0 is still shown as
        // a formatted zero.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, courseDescription);
            TextViewBindingAdapter.setText(this.playCountText, showsString);
            TextViewBindingAdapter.setText(this.statusText, playCountString);
            TextViewBindingAdapter.setText(this.timeText, courseTime);
            TextViewBindingAdapter.setText(this.titleText, courseTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loaderOptions
        flag 1 (0x2L): course
        flag 2 (0x4L): all
    flag mapping end*/
}
