/*
 * Binds a comment-detail layout to three values: a MiniVideoComment, a LoaderOptions and a click
 * listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * views. Bit 0x1 marks the comment, 0x2 the loader options and 0x4 the click listener. Bits 0x8
 * and 0x10 mark a praise-count or praised change reported through onFieldChange, and 0x20 marks a
 * full invalidation. The setters, invalidateAll, onFieldChange, executeBindings and the click
 * wrapper first offer the call to PatchProxy and return early when it reports the call as
 * supported.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.CommonBindingAdapter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoFragmentCommentDetailBindingImpl extends ModuleMinivideoFragmentCommentDetailBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null because this layout hands no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped from id to their slot in the
        // bindings array. They fill slots 16 to 28, while slots 0 to 15 are the views whose tags
        // are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgIcon, 16);
        sViewsWithIds.put(R.id.layout_user_comment, 17);
        sViewsWithIds.put(R.id.img_audio, 18);
        sViewsWithIds.put(R.id.img_enlarge, 19);
        sViewsWithIds.put(R.id.view_space, 20);
        sViewsWithIds.put(R.id.tv_all_reply, 21);
        sViewsWithIds.put(R.id.layout_reply, 22);
        sViewsWithIds.put(R.id.srvReplay, 23);
        sViewsWithIds.put(R.id.layout_comment, 24);
        sViewsWithIds.put(R.id.recorder_view, 25);
        sViewsWithIds.put(R.id.layoutInput, 26);
        sViewsWithIds.put(R.id.vp_emoji, 27);
        sViewsWithIds.put(R.id.indicator_view, 28);
    }
    // variables
    private OnClickListenerImpl mOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ModuleMinivideoFragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, one slot for each index from 0 to 28 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ModuleMinivideoFragmentCommentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. The comment is local field 0, matching
        // updateRegistration in setComment and the switch in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[10]
            , (com.fz.module.minivideo.common.ui.EmojiEditText) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (com.fz.lib.ui.view.IndicatorView) bindings[28]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[17]
            , (com.fz.module.minivideo.common.ui.AudioRecorderView) bindings[25]
            , (com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (com.fz.module.minivideo.common.ui.EmojiTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            );
        // mapBindings has already found these views by their tags, so the tags are cleared here.
        // These 16 views are the ones whose text, visibility, image or listener executeBindings
        // sets.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.emojiEditText.setTag(null);
        this.secondImageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.emojiTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.likeCountTextView.setTag(null);
        this.replyCountTextView.setTag(null);
        this.contentTextView.setTag(null);
        this.lineView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows comment data or has a click
        // listener.
        invalidateAll();
    }

    public void invalidateAll() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                // Assigns instead of ORing. Every mask tested in executeBindings includes 0x20, so
                // this single bit makes every block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use to write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLoaderOptions(com.fz.lib.imageloader.LoaderOptions LoaderOptions) {
        if (PatchProxy.proxy(new Object[]{LoaderOptions}, this, changeQuickRedirect, false, 13012, new Class[]{com.fz.lib.imageloader.LoaderOptions.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the reference is stored and nothing is registered for it, so a change inside the
        // options reaches the views only through another call to this setter.
        this.loaderOptions = LoaderOptions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loaderOptions);
        super.requestRebind();
    }
    @Override
    public void setComment(com.fz.module.minivideo.detail.comment.MiniVideoComment Comment) {
        if (PatchProxy.proxy(new Object[]{Comment}, this,
            changeQuickRedirect, false, 13013, new Class[]{com.fz.module.minivideo.detail.comment.MiniVideoComment.class},
            Void.TYPE).isSupported) {
            return;
        }
        // Registers this binding for the comment's change events under local field id 0 before the
        // field is replaced. This is what routes later praise changes into onFieldChange.
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this,
            changeQuickRedirect, false, 13014, new Class[]{android.view.View.OnClickListener.class},
            Void.TYPE).isSupported) {
            return;
        }
        // The listener is not wrapped here; executeBindings wraps it in OnClickListenerImpl when
        // bit 0x4 is set.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 13015, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only local field 0, the comment, is observed. Any other id returns false, which tells
        // the framework that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.fz.module.minivideo.detail.comment.MiniVideoComment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(com.fz.module.minivideo.detail.comment.MiniVideoComment Comment, int fieldId) {
        // BR._all means the whole comment changed, so it is treated like a new comment (0x1). A
        // praiseCount change sets only 0x8, which reruns just the count text. A praised change
        // sets only 0x10, which reruns just the selected state.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.praiseCount) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.praised) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other comment property are ignored, so such a field only reaches the
        // views when the comment is set again.
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets bits
        // for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CommentUserName = null;
        boolean commentIsPraised = false;
        java.lang.String CommentAvatar = null;
        java.lang.String CommentContent = null;
        // The bound fields are read once into locals, so the whole pass works on one consistent
        // set of values.
        LoaderOptions loaderOptions = this.loaderOptions;
        int commentDuration = 0;
        java.lang.String MiniVideoUtilsFormatPraiseCommentGetPraiseCountHITS = null;
        java.lang.String commentTitleCStringResources0AudioLenCommentDuration = null;
        MiniVideoComment comment = this.comment;
        int commentIsAudioEmptyViewGONEViewVISIBLE = 0;
        java.lang.String commentAudio = null;
        long commentTime = 0;
        int commentIsAudioEmptyViewVISIBLEViewGONE = 0;
        boolean commentTimeLong00 = false;
        int MiniVideoUtilsFormatPraiseCommentGetPraiseCount = 0;
        java.lang.String commentTime2 = null;
        java.lang.String displayTime = null;
        java.lang.String commentLevel = null;
        int commentLevel2 = 0;
        View.OnClickListener clickListener = this.clickListener;
        OnClickListenerImpl commonBindingAdapterListenClickListener = null;
        java.lang.String CFZUtilsFormatTimeContextTimeCommentTime = null;
        boolean commentIsAudioEmpty = false;


        // 0x3b covers every source bit except the click listener (0x4), so comment-derived values
        // are computed only when something they depend on changed.
        if ((dirtyFlags & 0x3bL) != 0) {



                // 0x21 means the comment was replaced or everything was invalidated; only then are
                // the comment's plain fields read.
                if ((dirtyFlags & 0x21L) != 0) {
                        // With a null comment the locals keep their defaults: null strings, time
                        // 0, duration 0 and level 0.
                        if (comment != null) {
                            // read comment.level
                            commentLevel = comment.getLevelLabel();
                            // read comment.audio
                            commentAudio = comment.getAudio();
                            // read comment.userName
                            CommentUserName = comment.getNickname();
                            // read comment.time
                            commentTime = comment.getTime();
                            // read comment.content
                            CommentContent = comment.getComment();
                            // read comment.duration
                            commentDuration = comment.getDuration();
                            // read comment.levelLabel
                            commentLevel2 = comment.getLevel();
                        }


                        // read FZUtils.isEmpty(comment.audio)
                        commentIsAudioEmpty = FZUtils.isEmpty(commentAudio);
                        // read comment.time != 0
                        commentTimeLong00 = commentTime != 0L;
                    // Bits 0x40, 0x80, 0x400 and 0x800 are set only in this local copy and are not
                    // tested anywhere later in this method.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(commentIsAudioEmpty) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read @string/module_minivideo_comment_audio_len
                        commentTitleCStringResources0AudioLenCommentDuration = titleTextView.getResources().getString(R.string.module_minivideo_comment_audio_len, commentDuration);
                    // the formatted time is only needed when the comment has a time, the time text otherwise
                    if((dirtyFlags & 0x21L) != 0) {
                        if(commentTimeLong00) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read (FZUtils.isEmpty(comment.audio)) ? View.GONE : View.VISIBLE
                        commentIsAudioEmptyViewGONEViewVISIBLE = ((commentIsAudioEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (FZUtils.isEmpty(comment.audio)) ? View.VISIBLE : View.GONE
                        commentIsAudioEmptyViewVISIBLEViewGONE = ((commentIsAudioEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x23 means the avatar is read again when the comment or the loader options
                // change, since both are inputs to loadImage.
                if ((dirtyFlags & 0x23L) != 0) {


                        // read comment.avatar
                        CommentAvatar = ((comment) != null) ? (comment.getAvatar()) : (null);
                }
                // Example: a praiseCount event sets only 0x8, which matches 0x29 here but not
                // 0x21. Only this count is recomputed, and a null comment counts as 0.
                if ((dirtyFlags & 0x29L) != 0) {


                        // read comment.praiseCount
                        MiniVideoUtilsFormatPraiseCommentGetPraiseCount = ((comment) != null) ? (comment.getPraiseCount()) : (0);
                        // read MiniVideoUtils.formatPraiseCount(comment.praiseCount)
                        MiniVideoUtilsFormatPraiseCommentGetPraiseCountHITS = MiniVideoUtils.formatCount(MiniVideoUtilsFormatPraiseCommentGetPraiseCount);
                }
                // With a null comment commentIsPraised stays false, so the praise view is shown
                // unselected.
                if ((dirtyFlags & 0x31L) != 0) {


                        // read comment.praised
                        if (comment != null) {
                            commentIsPraised = comment.isPraised();
                        }
                }
        }
        // The wrapper is created once and then reused across passes. With a null listener the
        // local stays null, so every clickable view gets a null listener.
        if ((dirtyFlags & 0x24L) != 0) {

                if(clickListener != null) {
                        commonBindingAdapterListenClickListener = ((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setListener(clickListener);
                }
        }
        // 0x100 and 0x200 are set only by the 0x21 block above, so at most one of these two reads
        // happens, and only when the comment itself changed.
        if ((dirtyFlags & 0x100L) != 0) {

                if(comment != null) {
                        // read comment.timeText
                        commentTime2 = comment.getCreateTimeText();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // read FZUtils.formatTime(context, comment.time)
                CFZUtilsFormatTimeContextTimeCommentTime = FZUtils.formatRelativeTime(getRoot().getContext(), commentTime);
        }
        // Example: time 0 with a null comment leaves commentTime2 null, so the time view gets null
        // text.
        if ((dirtyFlags & 0x21L) != 0) {
                // read (comment.time != 0) ? FZUtils.formatTime(context, comment.time) : comment.timeText
                displayTime = ((commentTimeLong00) ? (CFZUtilsFormatTimeContextTimeCommentTime) : (commentTime2));
        }
        // One wrapper instance is shared by all eleven clickable views below.
        if ((dirtyFlags & 0x24L) != 0) {


                    this.firstButton.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.secondButton.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.thirdButton.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.fourthButton.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.emojiEditText.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.secondImageView.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.relativeLayout.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.frameLayout.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.emojiTextView.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.replyCountTextView.setOnClickListener(commonBindingAdapterListenClickListener);
                    this.lineView.setOnClickListener(commonBindingAdapterListenClickListener);

        }
        if ((dirtyFlags & 0x23L) != 0) {


                // Reloads the avatar with the current loader options whenever either input
                // changed.
                ImageViewBindingAdapter.loadImage(this.secondImageView, CommentAvatar, loaderOptions);
        }
        // dateTextView gets the level text plus a style from the numeric level, likeCountTextView
        // gets the nickname, and contentTextView gets the time text chosen above.
        if ((dirtyFlags & 0x21L) != 0) {


                this.frameLayout.setVisibility(commentIsAudioEmptyViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.titleTextView, commentTitleCStringResources0AudioLenCommentDuration);
                TextViewBindingAdapter.setText(this.emojiTextView, CommentContent);
                this.emojiTextView.setVisibility(commentIsAudioEmptyViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.dateTextView, commentLevel);
                CommonBindingAdapter.setLevelStyle(this.dateTextView, commentLevel2);
                TextViewBindingAdapter.setText(this.likeCountTextView, CommentUserName);
                TextViewBindingAdapter.setText(this.contentTextView, displayTime);
        }
        if ((dirtyFlags & 0x29L) != 0) {


                // The formatted praise count is written into replyCountTextView, the same view
                // whose selected state follows the praised flag.
                TextViewBindingAdapter.setText(this.replyCountTextView, MiniVideoUtilsFormatPraiseCommentGetPraiseCountHITS);
        }
        if ((dirtyFlags & 0x31L) != 0) {


                this.replyCountTextView.setSelected(commentIsPraised);
        }
    }
    /**
     * Forwards clicks to the listener held in value and reports each click to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener value;
        /**
         * Returns null when given null, so the binding assigns no listener instead of a wrapper
         * whose onClick would dereference a null target.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.value = value;
            if (this.value == null) {
                return null;
            }
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // When the patch handles the click, tracking still runs but the wrapped listener is
            // not called.
            if(PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 13017, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            this.value.onClick(arg0); 
              SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three known variable ids. The value is cast without a check,
        // so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.loaderOptions == variableId) {
            setLoaderOptions((com.fz.lib.imageloader.LoaderOptions) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.comment == variableId) {
            setComment((com.fz.module.minivideo.detail.comment.MiniVideoComment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
