/*
 * Binds one hot-rank course row from three variables: loader options, a HotRankCourse and an
 * Integer rank. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs changed. The rank chooses between a rank icon on coverView (rank 3 or lower) and a
 * numeric label on priceView (above 3), while the course feeds the image on badgeView and the four
 * text views.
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
import com.fz.ugc.creation.CreationRankBindingAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.home.hotRank.HotRankCourse;
import refactor.common.utils.FZAppUtils;

public class ItemHomeHotRankCourseBindingImpl extends ItemHomeHotRankCourseBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;

    public ItemHomeHotRankCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an eight-slot array from the root's tagged views. Slot 0 is the root
        // ConstraintLayout and slots 1 to 7 are the child views passed to the superclass in the
        // order below, so the indexes must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemHomeHotRankCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.coverView.setTag(null);
        this.badgeView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.priceView.setTag(null);
        this.ratingView.setTag(null);
        setRootTag(root);
        // Sets the all-bit so the first executeBindings pass writes every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the patch result reports isSupported, the patched handler has taken the call and
        // the normal body is skipped; each method with this check follows the same rule.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // This is an assignment, not an OR. 0x8 is the all-bit and each mask tested in
                // executeBindings (0xb, 0xa, 0xc) contains it, so this one bit forces every group
                // of views to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the BR variable id. An id this layout doesn't declare returns false and
    // changes nothing, while a value of the wrong type fails at the cast with ClassCastException.
    boolean variableSet = true;
    if (BR.options == variableId) {
        setOptions((com.fz.lib.imageloader.LoaderOptions) variable);
    }
    else if (BR.course == variableId) {
        setCourse((refactor.business.main.home.hotRank.HotRankCourse) variable);
    }
    else if (BR.rank == variableId) {
        setRank((Integer) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOptions(LoaderOptions Options) {
        if (PatchProxy.proxy(new Object[]{Options}, this, changeQuickRedirect, false, 23145, new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mOptions = Options;
        synchronized(this) {
            // Bit 0x1 only reaches the 0xb mask below, so changing options reloads the image but
            // leaves the text and rank views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.options);
        super.requestRebind();
    }
    @Override
    public void setCourse(HotRankCourse Course) {
        if (PatchProxy.proxy(new Object[]{Course}, this, changeQuickRedirect, false, 23146, new Class[]{HotRankCourse.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x2 falls in both 0xb and 0xa, so a new course reloads the image and rewrites
            // all text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setRank(Integer Rank) {
        if (PatchProxy.proxy(new Object[]{Rank}, this, changeQuickRedirect, false, 23147, new Class[]{Integer.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mRank = Rank;
        synchronized(this) {
            // Bit 0x4 only matches the 0xc mask, so a new rank touches just the rank icon and the
            // rank label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        int rankValue = 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshot and clear under the same lock the setters use. A setter that runs during this
        // pass then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoaderOptions options = mOptions;
        HotRankCourse course = mCourse;
        Integer rank = mRank;
        // Starts true and becomes false only when the rank is above 3.
        boolean rankInTopThree = true;
        String courseCover = null;
        String courseDescription = null;
        String courseTitle = null;
        String showsText = null;
        String playCountText = null;
        int playCountVisibility = 0;

        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                int courseShows = 0;
                int coursePlayCount = 0;
                // A null course leaves both counts at 0 and the title and description null. The
                // count lines still get formatted zeros, and durationView ends up hidden.
                if (course != null) {
                    courseShows = course.getShows();
                    courseDescription = course.getDescription();
                    courseTitle = course.getTitle();
                    coursePlayCount = course.getPlayCount();
                }
                String formattedShows = FZAppUtils.formatCountWithWanOneDecimal(courseShows);
                boolean hasPlays = coursePlayCount > 0;
                String formattedPlayCount = FZAppUtils.formatCountWithWanOneDecimal(coursePlayCount);
                // These branch bits lie outside the masks tested below, so they record which case
                // was taken without changing which views get written.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (hasPlays) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Both count strings come from string resources formatted with the count text,
                // read through the target view's own Resources.
                showsText = this.subtitleView.getResources().getString(2131823338, formattedShows);
                // Example: a play count of 0 gives GONE for durationView even though its text is
                // still set; any count of 1 or more makes it VISIBLE.
                playCountVisibility = hasPlays ? View.VISIBLE : View.GONE;
                playCountText = this.durationView.getResources().getString(2131823339, formattedPlayCount);
            }
            // Computed under 0xb rather than 0xa because the image must also reload when only
            // options change.
            courseCover = course != null ? course.getCover() : null;
        }

        String rankText = null;
        int rankIconVisibility = 0;
        int rankTextVisibility = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox turns a null rank into 0, which counts as top three: the icon shows, and
            // the label text is "0" but hidden.
            int rankInt = ViewDataBinding.safeUnbox(rank);
            boolean outsideTopThree = rankInt > 3;
            if (rankInt > 3) {
                rankInTopThree = false;
            }
            rankText = String.valueOf(rankInt);
            if ((dirtyFlags & 0xcL) != 0) {
                if (outsideTopThree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (rankInTopThree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: rank 5 gives label "5" VISIBLE and the icon INVISIBLE; rank 2 gives the
            // icon VISIBLE and the label GONE. INVISIBLE keeps the icon's layout space, while GONE
            // drops the label's.
            rankTextVisibility = outsideTopThree ? View.VISIBLE : View.GONE;
            rankIconVisibility = rankInTopThree ? View.VISIBLE : View.INVISIBLE;
            rankValue = rankInt;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // setRankIcon receives the unboxed rank even for ranks above 3, where the view is then
            // made INVISIBLE.
            CreationRankBindingAdapter.setRankIcon(this.coverView, rankValue);
            this.coverView.setVisibility(rankIconVisibility);
            TextViewBindingAdapter.setText(this.priceView, rankText);
            this.priceView.setVisibility(rankTextVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.loadImage(this.badgeView, courseCover, options);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // titleView receives the course description and ratingView the course title.
            TextViewBindingAdapter.setText(this.titleView, courseDescription);
            TextViewBindingAdapter.setText(this.subtitleView, showsText);
            TextViewBindingAdapter.setText(this.durationView, playCountText);
            this.durationView.setVisibility(playCountVisibility);
            TextViewBindingAdapter.setText(this.ratingView, courseTitle);
        }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): options
        flag 1 (0x2L): course
        flag 2 (0x4L): rank
        flag 3 (0x8L): all
        flag 4 (0x10L): course.playCount > 0 is false
        flag 5 (0x20L): course.playCount > 0 is true
        flag 6 (0x40L): rank > 3 is false
        flag 7 (0x80L): rank > 3 is true
        flag 8 (0x100L): rank <= 3 is false
        flag 9 (0x200L): rank <= 3 is true
    flag mapping end*/
}
