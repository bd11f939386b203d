/*
 * Fills a recommended-course card from a GuessYouLikeCourse. The constructor maps the layout into
 * nine binding slots and hands them to the base class. setCourse and invalidateAll then set dirty
 * bits under a lock and request a rebind. executeBindings takes and clears those bits. When bit 1
 * (new course) or bit 2 (full invalidation) is set, it reads the course, formats the counts and
 * duration with DubUtils, and writes five text views. The cover image and info text are not
 * written here.
 */
package com.prilavex.peiyin.databinding;

import com.prilavex.peiyin.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilavex.peiyin.R;
import com.fz.module.dub.utils.DubUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.complete.GuessYouLikeVH.GuessYouLikeCourse;

public class ItemDubCompleteGuessYouLikeCourseBindingImpl extends ItemDubCompleteGuessYouLikeCourseBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view IDs to binding slots for the views that the binding reaches by ID.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // img_cover goes to slot 6, which the constructor passes as the cover; slots 7 and 8
        // become the mask view and the info text.
        sparseIntArray.put(R.id.img_cover, 6);
        VIEWS_WITH_IDS.put(2131302821, 7);
        VIEWS_WITH_IDS.put(2131301130, 8);
    }

    public ItemDubCompleteGuessYouLikeCourseBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: 0 is the root, 1 to 5 are the text views the layout marks for binding, and 6
        // to 8 come from VIEWS_WITH_IDS.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemDubCompleteGuessYouLikeCourseBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot-to-parameter mapping: 1 is duration, 2 title, 3 subtitle, 4 views, 5 shows, 6
        // cover, 7 mask and 8 info.
        super(dataBindingComponent, view, 0, (ImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[7]);
        // -1 sets every bit before invalidateAll narrows it to 2, so the first pass always fills
        // the card.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Binding tags are cleared on the root and on the five views that executeBindings writes.
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.showsText.setTag(null);
        this.durationText.setTag(null);
        this.viewsText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void setCourse(@Nullable GuessYouLikeCourse guessYouLikeCourse) {
        if (!PatchProxy.proxy(new Object[]{guessYouLikeCourse}, this, changeQuickRedirect, false, 23056, new Class[]{GuessYouLikeCourse.class}, Void.TYPE).isSupported) {
            this.course = guessYouLikeCourse;
            synchronized (this) {
                // ORed so that a pending invalidation bit is kept.
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
        }
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.course is accepted; any other ID returns false.
    if (BR.course == variableId) {
        setCourse((refactor.business.dub.complete.GuessYouLikeVH.GuessYouLikeCourse) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23054, new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // Assigned, not ORed: bit 2 alone makes the next pass rewrite every text, so a
                // pending bit 1 adds nothing.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        String viewsLabel;
        String subtitle;
        String showsLabel;
        String formattedDuration;
        String title;
        long dirty;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23057, new Class[0], Void.TYPE).isSupported) {
            // Stays 0 when the course is null, so the duration text then shows how DubUtils
            // formats zero seconds.
            long courseDuration = 0;
            synchronized (this) {
                // Read and cleared together under the lock, so a concurrent setCourse schedules
                // another pass instead of being dropped.
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            GuessYouLikeCourse guessYouLikeCourse = this.course;
            if ((dirty & 3) != 0) {
                String shows;
                String views;
                if (guessYouLikeCourse != null) {
                    title = guessYouLikeCourse.getTitle();
                    shows = guessYouLikeCourse.getShows();
                    subtitle = guessYouLikeCourse.getSubtitle();
                    views = guessYouLikeCourse.getViews();
                    courseDuration = guessYouLikeCourse.getDuration();
                } else {
                    views = null;
                    shows = null;
                    subtitle = null;
                    title = null;
                }
                // Formatting runs even for a null course, so null shows and views reach
                // formatNumberString, and its result decides what those labels show.
                String formattedShows = DubUtils.formatNumberString(shows);
                String formattedViews = DubUtils.formatNumberString(views);
                formattedDuration = DubUtils.formatDurationSeconds(courseDuration);
                // The formatted counts are substituted into format strings from the text views'
                // own resources, so the label wording comes from app resources and only the number
                // varies.
                showsLabel = this.showsText.getResources().getString(2131821890, new Object[]{formattedShows});
                viewsLabel = this.viewsText.getResources().getString(2131821891, new Object[]{formattedViews});
            } else {
                formattedDuration = null;
                title = null;
                subtitle = null;
                viewsLabel = null;
                showsLabel = null;
            }
            // Example: after setCourse(c), dirty is 1, so all five texts are rewritten from c. If
            // no bit is set, the views keep their current text and the locals stay null.
            if ((dirty & 3) != 0) {
                TextViewBindingAdapter.setText(this.subtitleText, subtitle);
                TextViewBindingAdapter.setText(this.titleText, title);
                TextViewBindingAdapter.setText(this.showsText, showsLabel);
                TextViewBindingAdapter.setText(this.durationText, formattedDuration);
                TextViewBindingAdapter.setText(this.viewsText, viewsLabel);
            }
        }
    }
}
