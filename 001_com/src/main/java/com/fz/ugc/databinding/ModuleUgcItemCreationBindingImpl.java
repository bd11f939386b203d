/*
 * Binds one creation-ranking list item from five variables: two image-loader option sets, a
 * CreationRank, a position and a click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose inputs changed. The rank supplies the avatar, picture, duration,
 * view count, nickname and title, and the position chooses between a rank icon and a numeric rank
 * text. The listener is wrapped so each click is forwarded and then reported to the analytics
 * helper, and flag access happens under the instance lock.
 */
package com.fz.ugc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fz.ugc.BR;
import com.fz.ugc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleUgcItemCreationBindingImpl extends ModuleUgcItemCreationBinding  {

    /**
     * There are no included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots in the bindings array:
     * view_mask to slot 10 and layout_nickname to slot 11, which is where the constructor reads
     * them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_mask, 10);
        sViewsWithIds.put(R.id.layout_nickname, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The listener wrapper is cached and reused, so each later change of click listener only swaps
     * the wrapped value.
     */
    private OnClickListenerImpl mClickHandler;

    public ModuleUgcItemCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 12: slots 0 to 9 come from the layout's binding tags, and
        // slots 10 and 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleUgcItemCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to handle. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the tag that mapBindings used to locate each bound view, which frees the view's
        // tag for other use.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.likeText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs only after every view field has been assigned, so the first binding pass finds all
        // views present.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask in executeBindings includes, so the next pass refreshes
     * every view. Any bits that were already pending are replaced rather than kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, which is the span between a setter or invalidateAll
     * and the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the BR id, then request a rebind. Avatar options own bit 0x2, and only mask
     * 0x26 tests it, so a change reloads only the avatar in imageOne.
     */
    @Override
    public void setAvatarOptions(@Nullable com.fz.lib.imageloader.LoaderOptions AvatarOptions) {
        this.mAvatarOptions = AvatarOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatarOptions);
        super.requestRebind();
    }
    /**
     * Bit 0x1 appears only in mask 0x25, so new image options reload only the picture in
     * imageFour.
     */
    @Override
    public void setImageOptions(@Nullable com.fz.lib.imageloader.LoaderOptions ImageOptions) {
        this.mImageOptions = ImageOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageOptions);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears in masks 0x25, 0x26 and 0x24. A new rank therefore reloads both images and
     * all four rank texts, and leaves the position views and click listeners untouched.
     */
    @Override
    public void setCreationRank(@Nullable com.fz.ugc.creation.CreationRank CreationRank) {
        this.mCreationRank = CreationRank;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.creationRank);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested only by mask 0x28, which drives the rank icon in imageThree and the
     * numeric rank in timeText.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested only by mask 0x30, which re-applies the wrapped listener to imageOne,
     * imageTwo and nameText.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Always returns false, because the constructor registered no observable fields to watch.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked trace: after setPosition(5) alone, dirtyFlags is 0x8, so only the 0x28 blocks run.
     * Because 5 > 3, imageThree becomes INVISIBLE and timeText becomes VISIBLE showing "5", and no
     * image is reloaded.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setter that runs during the rest of
        // this pass sets a fresh bit, so it triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        com.fz.lib.imageloader.LoaderOptions imageOptions = mImageOptions;
        com.fz.lib.imageloader.LoaderOptions avatarOptions = mAvatarOptions;
        com.fz.ugc.creation.CreationRank creationRank = mCreationRank;
        java.lang.Integer position = mPosition;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String creationRankTitle = null;
        java.lang.String creationRankAvatar = null;
        java.lang.String creationRankDurationString = null;
        int creationRankDuration = 0;
        int creationRankViews = 0;
        java.lang.String creationRankViewsString = null;
        java.lang.String creationRankNickname = null;
        java.lang.String creationRankPic = null;
        int positionInt = 0;
        boolean positionAboveThree = false;
        int rankIconVisibility = 0;
        int positionTextVisibility = 0;
        OnClickListenerImpl clickListenerImplViewOnClick = null;
        java.lang.String positionStr = null;

        // When the rank is null, the locals keep their defaults: null strings, and 0 for duration
        // and views.
        if ((dirtyFlags & 0x25L) != 0) {

                if (creationRank != null) {
                    // read creationRank.pic
                    creationRankPic = creationRank.getPic();
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {

                if (creationRank != null) {
                    // read creationRank.avatar
                    creationRankAvatar = creationRank.getAvatar();
                }
        }
        // The two formatters run even when the rank is null, and then receive duration 0 and views
        // 0.
        if ((dirtyFlags & 0x24L) != 0) {

                if (creationRank != null) {
                    // read creationRank.title
                    creationRankTitle = creationRank.getTitle();
                    // read creationRank.duration
                    creationRankDuration = creationRank.getDuration();
                    // read creationRank.views
                    creationRankViews = creationRank.getViews();
                    // read creationRank.nickname
                    creationRankNickname = creationRank.getNickname();
                }


                // read com.fz.ugc.util.UGCUtils.formatDuration(creationRank.duration)
                creationRankDurationString = com.fz.ugc.util.UGCUtils.formatDuration(creationRankDuration);
                // read com.fz.ugc.util.UGCUtils.formatCount(creationRank.views)
                creationRankViewsString = com.fz.ugc.util.UGCUtils.formatCount(creationRankViews);
        }
        // safeUnbox turns a null position into 0. A missing position therefore counts as not above
        // three: the icon is visible, the number text is GONE, and positionStr is "0".
        if ((dirtyFlags & 0x28L) != 0) {



                // read ViewDataBinding.safeUnbox(position)
                positionInt = ViewDataBinding.safeUnbox(position);
                // read ViewDataBinding.safeUnbox(position) > (3)
                positionAboveThree = (positionInt) > (3);
                // read String.valueOf(ViewDataBinding.safeUnbox(position))
                positionStr = java.lang.String.valueOf(positionInt);
            // These blocks record the chosen branch as bits 6 to 9 in the local copy of the flags,
            // matching the flag mapping below. They are never written back to mDirtyFlags.
            if((dirtyFlags & 0x28L) != 0) {
                if(positionAboveThree) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(positionAboveThree) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // ranks above three hide the rank icon and show the number instead
            rankIconVisibility = ((positionAboveThree) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // The number uses GONE, so it takes no layout space for ranks 1 to 3. The hidden icon
            // for higher ranks uses INVISIBLE and keeps its space.
            positionTextVisibility = ((positionAboveThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null listener leaves clickListenerImplViewOnClick null, so the three views
                // receive a null listener and clicks stop reaching the previous one. For a
                // non-null listener, setValue puts it into the cached wrapper and returns that
                // wrapper.
                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerImplViewOnClick = (((mClickHandler == null) ? (mClickHandler = new OnClickListenerImpl()) : mClickHandler).setValue(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // One wrapper serves the avatar, imageTwo and the nickname, so all three report to the
            // same listener and each click makes one tracking call.
            this.imageOne.setOnClickListener(clickListenerImplViewOnClick);
            this.imageTwo.setOnClickListener(clickListenerImplViewOnClick);
            this.nameText.setOnClickListener(clickListenerImplViewOnClick);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The avatar load needs both the rank (for the URL) and avatarOptions, which is why
            // its mask is 0x26.
            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.imageOne, creationRankAvatar, avatarOptions);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // setRankIcon receives the unboxed position even above three, when imageThree is then
            // hidden.
            com.fz.ugc.creation.CreationRankBindingAdapter.setRankIcon(this.imageThree, positionInt);
            this.imageThree.setVisibility(rankIconVisibility);
            // timeText shows the rank number taken from position.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, positionStr);
            this.timeText.setVisibility(positionTextVisibility);
        }
        // imageFour gets the rank's picture, loaded with imageOptions.
        if ((dirtyFlags & 0x25L) != 0) {

            com.fz.lib.imageloader.ImageViewBindingAdapter.loadImage(this.imageFour, creationRankPic, imageOptions);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // These texts are filled by value, not by view name: titleText gets the formatted
            // duration, nameText the nickname, likeText the formatted view count, and countText
            // the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, creationRankDurationString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, creationRankNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeText, creationRankViewsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, creationRankTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the listener that clicks are forwarded to; each setValue call replaces it.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns this only when there is a listener to forward to. Callers install the return
            // value, so a null listener installs null.
            return value == null ? null : this;
        }
        /**
         * Forwards the click first and then reports it to the analytics helper. If the forwarded
         * call throws, the tracking call is skipped.
         */
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) { this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageOptions
        flag 1 (0x2L): avatarOptions
        flag 2 (0x4L): creationRank
        flag 3 (0x8L): position
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): position > 3 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): position > 3 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): position > 3 ? View.INVISIBLE : View.VISIBLE
        flag 9 (0x200L): position > 3 ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable to its typed setter by BR id. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.avatarOptions == variableId) {
            setAvatarOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (BR.imageOptions == variableId) {
            setImageOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (BR.creationRank == variableId) {
            setCreationRank((com.fz.ugc.creation.CreationRank) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and returns false, telling the caller
            // this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }
}
