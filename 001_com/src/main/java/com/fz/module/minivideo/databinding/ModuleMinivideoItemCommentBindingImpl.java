/*
 * Binds a MiniVideoComment and a click listener to the comment item views. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits and updates just the views whose inputs changed. Bit 0x1
 * marks a new comment, 0x2 a new listener, 0x4 and 0x8 the comment's praiseCount and praised
 * properties, and 0x10 a full invalidation; higher bits are set inside executeBindings to record
 * which branch was taken. Clicks reach the caller's listener through a reused OnClickListenerImpl
 * wrapper.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.CommonBindingAdapter;
import com.fz.module.minivideo.common.ui.EmojiTextView;
import com.fz.module.minivideo.detail.comment.CommentBindingAdapter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.fz.module.minivideo.utils.MiniVideoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import pl.droidsonroids.gif.GifTextView;

public class ModuleMinivideoItemCommentBindingImpl extends ModuleMinivideoItemCommentBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * There are no included layouts. sViewsWithIds maps the three views that carry IDs but no
     * binding expressions to slots 13 to 15 of the mapped bindings array, so mapBindings places
     * them alongside the tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_audio, 13);
        sViewsWithIds.put(R.id.img_enlarge, 14);
        sViewsWithIds.put(R.id.view_line, 15);
    }

    /**
     * Pending-change bitmask guarded by synchronized(this); the constructor's invalidateAll
     * replaces this initial -1 with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Created lazily in executeBindings and then reused for every later listener, so the same
     * wrapper instance stays attached to the views.
     */
    private OnClickListenerImpl mClickListenerImpl;

    /**
     * Slot 0 of the mapped array, the layout root; executeBindings sets its background colour.
     */
    private final ConstraintLayout rootLayout;


    /**
     * Resolves the 16 view slots from root, then hands the array to the private constructor.
     */
    public ModuleMinivideoItemCommentBindingImpl(DataBindingComponent  bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the superclass's view parameters by position. The 1 passed to super is
     * the single observable, the comment, registered at local field 0.
     */
    private ModuleMinivideoItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
                                                      bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[13]
                , (AvatarView) bindings[1]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[8]
                , (FrameLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[9]
                , (EmojiTextView) bindings[6]
                , (TextView) bindings[3]
                , (GifTextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (View) bindings[15]
        );
        // Clears the tags that mapBindings read to locate these views.
        this.avatarView.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarFrameLayout.setTag(null);
        this.locationLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyList.setTag(null);
        this.audioLengthText.setTag(null);
        this.contentText.setTag(null);
        this.nameText.setTag(null);
        this.nicknameText.setTag(null);
        this.praiseText.setTag(null);
        this.replyCountText.setTag(null);
        this.timeText.setTag(null);
        // setRootTag links root back to this binding, and invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns early when the patch proxy handles the call. Otherwise it assigns 0x10 rather than
     * ORing it, so every earlier pending bit is replaced by a full rebind. The full rebind passes
     * every mask checked in executeBindings (0x12, 0x1d, 0x11, 0x15, 0x19).
     */
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 16L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), variable, new Integer(fieldId)}, this, changeQuickRedirect, false, 13065, new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        switch (localFieldId) {
            case 0 :
                return onCommentFieldChange((MiniVideoComment) variable, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the comment to a dirty bit: BR._all gives 0x1, praiseCount 0x4 and
     * praised 0x8. Other properties return false and trigger no rebind, so their new values appear
     * only after the comment is set again or everything is invalidated.
     */
    private boolean onCommentFieldChange(MiniVideoComment Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.praiseCount) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.praised) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.comment == variableId) {
            setComment((MiniVideoComment) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(MiniVideoComment Comment) {
        if (PatchProxy.proxy(new Object[]{Comment}, this, changeQuickRedirect, false, 13064, new Class[]{MiniVideoComment.class}, Void.TYPE).isSupported) {
            return;
        }
        updateRegistration(0, Comment);
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 13063, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentGetName = null;
        OnClickListenerImpl clickListenerImpl = null;
        List<MiniVideoComment.Reply> commentGetReplies = null;
        View.OnClickListener clickListener = this.clickListener;
        String commentGetAvatar = null;
        boolean commentIsSvip = false;
        long commentGetTime = 0;
        MiniVideoComment comment = this.comment;
        boolean commentIsLocated = false;
        boolean commentIsVip = false;
        boolean commentIsPraised = false;
        String commentGetAvatarFrame = null;
        String commentGetContentText = null;
        String commentGetAudio = null;
        String commentGetNickname = null;
        String commentGetTimeText = null;
        String formattedTime = null;
        String timeTextValue = null;
        String praiseCountText = null;
        String audioLengthString = null;
        int commentGetAudioDuration = 0;
        int commentGetLevel = 0;
        int rootBackgroundColor = 0;
        boolean audioEmpty = false;
        boolean hasReplies = false;
        boolean hasTime = false;
        int replyListVisibility = 0;
        int contentTextVisibility = 0;
        int audioLayoutVisibility = 0;
        // Listener or full invalidation: a non-null listener is wrapped in the reused
        // OnClickListenerImpl. A null listener leaves clickListenerImpl null, so the views below
        // lose their click handlers.
        if ((dirtyFlags & 0x12L) != 0) {
                if (clickListener != null) {
                    if (this.mClickListenerImpl == null) {
                        this.mClickListenerImpl = new OnClickListenerImpl();
                    }
                    clickListenerImpl = this.mClickListenerImpl.setListener(clickListener);
                }
        }
        // Mask 0x1d covers a new comment, a praise count change, a praised change or full
        // invalidation; the inner checks narrow this per group of views.
        if ((dirtyFlags & 0x1dL) != 0) {
                // Whole-comment refresh. Getters are read only when comment is non-null; a null
                // comment keeps the defaults, for example time 0 and a transparent background.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (comment != null) {
                        commentGetName = comment.getLevelLabel();
                        commentIsLocated = comment.isReplyLoading();
                        commentGetAvatar = comment.getAvatar();
                        commentIsSvip = comment.isSvip();
                        commentIsVip = comment.isVip();
                        commentGetAvatarFrame = comment.getAvatarFrame();
                        commentGetAudio = comment.getAudio();
                        commentGetNickname = comment.getNickname();
                        commentGetReplies = comment.getReplies();
                        commentGetTime = comment.getTime();
                        commentGetContentText = comment.getComment();
                        commentGetAudioDuration = comment.getDuration();
                        commentGetLevel = comment.getLevel();
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (commentIsLocated) {
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x800L;
                        }
                    }
                    // Background colour follows isReplyLoading: true picks
                    // module_minivideo_bg_comment_location, false picks transparent.
                    rootBackgroundColor = getColorFromResource(rootLayout, commentIsLocated ? R.color.module_minivideo_bg_comment_location : R.color.transparent);
                    audioEmpty = FZUtils.isEmpty(commentGetAudio);
                    hasReplies = FZUtils.isNotEmpty(commentGetReplies);
                    // A time of 0 counts as absent. hasTime then sets bit 0x200 below, otherwise
                    // 0x400, and those bits decide which time source is read.
                    hasTime = commentGetTime != 0;
                    // Formats the duration into the audio-length string resource; it is computed
                    // even when the comment has no audio.
                    audioLengthString = audioLengthText.getResources().getString(R.string.module_minivideo_comment_audio_len, commentGetAudioDuration);
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (audioEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (hasReplies) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x11L) != 0) {
                        if (hasTime) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
                    replyListVisibility = hasReplies ? View.VISIBLE : View.GONE;
                    // text content is shown only when the comment has no audio
                    contentTextVisibility = audioEmpty ? View.VISIBLE : View.GONE;
                    // The avatar frame layout receives this visibility, so it is shown only when
                    // the comment has audio, the opposite of the text content.
                    audioLayoutVisibility = audioEmpty ? View.GONE : View.VISIBLE;
                }
                // Praise count text is rebuilt when the comment, its praiseCount property or
                // everything changed; a null comment formats 0.
                if ((dirtyFlags & 0x15L) != 0) {
                    praiseCountText = MiniVideoUtils.formatCount(comment != null ? comment.getPraiseCount() : 0);
                }
                // Praised state is refreshed on the comment, praised or full-invalidation bit; a
                // null comment leaves it false.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (comment != null) {
                        commentIsPraised = comment.isPraised();
                    }
                }
        }
        // Reached only after a whole-comment refresh where time was 0: the comment's own
        // create-time text is read instead of formatting a timestamp.
        if ((dirtyFlags & 0x200L) != 0) {
                if (comment != null) {
                    commentGetTimeText = comment.getCreateTimeText();
                }
        }
        // Example: setComment with time 5000 sets 0x1. The comment block finds hasTime true and
        // sets 0x400, so this branch formats 5000 relative to the root's context. The 0x200 branch
        // above is skipped.
        if ((dirtyFlags & 0x400L) != 0) {
                formattedTime = FZUtils.formatRelativeTime(getRoot().getContext(), commentGetTime);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // without a timestamp the comment's own time text is shown
            if (hasTime) {
                timeTextValue = formattedTime;
            }
            else {
                timeTextValue = commentGetTimeText;
            }
        }
        // The same wrapper, or null, goes to all eight clickable views, so the caller's listener
        // must tell them apart by the clicked view.
        if ((dirtyFlags & 0x12L) != 0) {
            this.avatarView.setOnClickListener(clickListenerImpl);
            this.contentLayout.setOnClickListener(clickListenerImpl);
            this.avatarFrameLayout.setOnClickListener(clickListenerImpl);
            this.locationLayout.setOnClickListener(clickListenerImpl);
            this.contentText.setOnClickListener(clickListenerImpl);
            this.nicknameText.setOnClickListener(clickListenerImpl);
            this.praiseText.setOnClickListener(clickListenerImpl);
            this.replyCountText.setOnClickListener(clickListenerImpl);
        }
        // All whole-comment values are applied together here; a praiseCount-only change (bit 0x4)
        // skips this block and updates only praiseText.
        if ((dirtyFlags & 0x11L) != 0) {
            CommentBindingAdapter.setAvatar(this.avatarView, commentGetAvatar, commentGetAvatarFrame);
            this.avatarFrameLayout.setVisibility(audioLayoutVisibility);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
            this.replyList.setVisibility(replyListVisibility);
            TextViewBindingAdapter.setText(this.audioLengthText, audioLengthString);
            TextViewBindingAdapter.setText(this.contentText, commentGetContentText);
            this.contentText.setVisibility(contentTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, commentGetName);
            CommonBindingAdapter.setLevelStyle(this.nameText, commentGetLevel);
            TextViewBindingAdapter.setText(this.nicknameText, commentGetNickname);
            CommentBindingAdapter.setVipDrawable(this.nicknameText, commentIsVip, commentIsSvip);
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
        // Example: the comment's praiseCount notifies and onCommentFieldChange sets 0x4. The next
        // pass then enters the 0x1d and 0x15 blocks but none guarded by 0x11.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.praiseText, praiseCountText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The selected state of praiseText follows isPraised.
            this.praiseText.setSelected(commentIsPraised);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Caller's listener, replaced on each setListener call.
         */
        private android.view.View.OnClickListener listener;
        /**
         * Returns null for a null listener, so the views get no handler; otherwise returns this
         * same wrapper.
         */
        public OnClickListenerImpl setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13067, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            } else {
                listener.onClick(view);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }
    }
}
