/*
 * Binds one ShowComment to its row. The setters record which inputs changed in a dirty-bit mask
 * and request a rebind, and executeBindings later reads the comment, derives display values and
 * writes them into the views. Time, like count and audio length are formatted through FZUtils,
 * DubUtils and a string resource. Whether audio and replies exist decides the visibility of the
 * audio container, content text and reply list. One reusable OnClickListenerImpl wraps the
 * caller's listener, is attached to the avatar, audio container, nickname and time views, and
 * forwards each click while reporting it to SensorsDataAutoTrackHelper.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bindingAdapter.AvatarViewBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.NicknameBindingAdapter;
import com.fz.module.dub.common.bindingAdapter.ViewBindingAdapter;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.fz.module.dub.utils.DubUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ModuleDubItemShowCommentBindingImpl extends ModuleDubItemShowCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps three view ids to slots 9, 10 and 11 of the array that mapBindings fills. The other
     * slots are filled by mapBindings from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_audio, 9);
        sViewsWithIds.put(R.id.img_enlarge, 10);
        sViewsWithIds.put(R.id.view_line, 11);
    }
    /**
     * Created the first time a non-null listener is bound and reused afterwards; later rebinds
     * only swap the listener it wraps.
     */
    private OnClickListenerImpl mClickListenerImpl;
    private final ConstraintLayout mboundView0;

    public ModuleDubItemShowCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root ConstraintLayout, and 1 through 11 feed the base constructor
        // in the cast order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ModuleDubItemShowCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.fz.lib.ui.widget.AvatarView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.fz.module.dub.common.ui.EmojiTextView) bindings[5]
            , (pl.droidsonroids.gif.GifTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.avatarView.setTag(null);
        this.containerLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyList.setTag(null);
        this.audioLengthView.setTag(null);
        this.contentView.setTag(null);
        this.nicknameView.setTag(null);
        this.timeView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // Starts fully invalidated, so the first executeBindings writes every view and attaches
        // the listener even if no setter has been called.
        invalidateAll();
    }
    // bit 1: showComment, bit 2: clickListener, bit 4: invalidateAll
    private long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.showComment == variableId) {
            setShowComment((ShowComment) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 4 alone passes both the 0x5 comment test and the 0x6 listener test, so a full
            // invalidate refreshes data and listeners together.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout tracks no observable fields (local field count 0), so this never requests a
        // rebind.
        return false;
    }
    @Override
    public void setShowComment(ShowComment ShowComment) {
        if (PatchProxy.proxy(new Object[]{ShowComment}, this, changeQuickRedirect, false, 4571, new Class[]{ShowComment.class}, Void.TYPE).isSupported) {
            return;
        }
        this.showComment = ShowComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showComment);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4572, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 2 triggers only the listener wiring in executeBindings; the texts and
            // visibilities are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter that runs after this
            // point marks bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowComment showComment = this.showComment;
        View.OnClickListener clickListener = this.clickListener;
        // Comment-derived values are recomputed when bit 1 (the comment) or bit 4 (invalidateAll)
        // is set. A listener-only change (0x2) skips both this block and the view writes below.
        long showCommentDirty = dirtyFlags & 0x5L;
        String likeCountText;
        int replyListVisibility;
        String nickname;
        String timeText;
        String avatar;
        String content;
        String audioLengthText;
        boolean svip;
        boolean vip;
        int containerVisibility;
        int contentViewVisibility;
        String avatarFrame;
        boolean liked;
        if (showCommentDirty != 0) {
            long createTime;
            List<ShowComment.Replay> replies;
            int likeCount;
            int audioDuration;
            String audioUrl;
            // A null comment is replaced by zero, false and null defaults. These still flow
            // through the same formatting calls, so the views are overwritten instead of keeping
            // the previous comment's data.
            if (showComment != null) {
                liked = showComment.getSupported();
                createTime = showComment.getShowTime();
                replies = showComment.getReplies();
                avatar = showComment.getAvatar();
                svip = showComment.getSvip();
                content = showComment.getComment();
                likeCount = showComment.getSupports();
                vip = showComment.getVip();
                avatarFrame = showComment.getAvatarFrame();
                audioDuration = showComment.getLength();
                audioUrl = showComment.getAudio();
                nickname = showComment.getNickname();
            } else {
                createTime = 0L;
                nickname = null;
                liked = false;
                replies = null;
                avatar = null;
                svip = false;
                content = null;
                likeCount = 0;
                vip = false;
                avatarFrame = null;
                audioDuration = 0;
                audioUrl = null;
            }
            // Relative time uses the root view's Context. The audio length is boxed as the format
            // argument of module_dub_comment_audio_len; for example, a length of 15 passes Integer
            // 15.
            timeText = FZUtils.formatRelativeTime(getRoot().getContext(), createTime);
            boolean hasReplies = FZUtils.isNotEmpty(replies);
            likeCountText = DubUtils.formatCount(likeCount);
            audioLengthText = audioLengthView.getResources().getString(R.string.module_dub_comment_audio_len, Integer.valueOf(audioDuration));
            boolean noAudio = FZUtils.isNullOrEmpty(audioUrl);
            if (showCommentDirty != 0) {
                dirtyFlags |= hasReplies ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (noAudio) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // Audio and text are mutually exclusive. When FZUtils.isNullOrEmpty reports no audio
            // URL, the content text is VISIBLE and the audio container GONE, and the reverse holds
            // otherwise. The reply list is shown only when FZUtils.isNotEmpty reports replies.
            replyListVisibility = hasReplies ? View.VISIBLE : View.GONE;
            contentViewVisibility = noAudio ? View.VISIBLE : View.GONE;
            containerVisibility = noAudio ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never written to views, because the 0x5 block below is skipped
            // whenever this branch runs.
            containerVisibility = 0;
            contentViewVisibility = 0;
            svip = false;
            vip = false;
            audioLengthText = null;
            nickname = null;
            replyListVisibility = 0;
            avatarFrame = null;
            avatar = null;
            liked = false;
            content = null;
            likeCountText = null;
            timeText = null;
        }
        // Listener wiring reacts to bit 2 or bit 4. For example, setClickListener alone gives mask
        // 0x2, which rewires the four views and leaves every text and visibility untouched.
        long listenerDirty = dirtyFlags & 0x6L;
        OnClickListenerImpl clickListenerImpl;
        if (listenerDirty != 0 && clickListener != null) {
            OnClickListenerImpl impl = mClickListenerImpl;
            if (impl == null) {
                impl = new OnClickListenerImpl();
                mClickListenerImpl = impl;
            }
            // withListener returns the wrapper itself for a non-null listener, so all four views
            // share one OnClickListenerImpl instance.
            clickListenerImpl = impl.withListener(clickListener);
        } else {
            // With a null listener, the four views below have their click listeners replaced by
            // null.
            clickListenerImpl = null;
        }
        if (listenerDirty != 0) {
            this.avatarView.setOnClickListener(clickListenerImpl);
            this.containerLayout.setOnClickListener(clickListenerImpl);
            this.nicknameView.setOnClickListener(clickListenerImpl);
            this.timeView.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Avatar, visibilities, texts, nickname style from the vip and svip flags, and the
            // selected state from liked are all written together. Any comment change therefore
            // refreshes the whole row.
            AvatarViewBindingAdapter.bindAvatar(this.avatarView, avatar, avatarFrame);
            this.containerLayout.setVisibility(containerVisibility);
            this.replyList.setVisibility(replyListVisibility);
            TextViewBindingAdapter.setText(this.audioLengthView, audioLengthText);
            TextViewBindingAdapter.setText(this.contentView, content);
            this.contentView.setVisibility(contentViewVisibility);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
            NicknameBindingAdapter.setNicknameStyle(this.nicknameView, vip, svip);
            TextViewBindingAdapter.setText(this.timeView, likeCountText);
            ViewBindingAdapter.bindSelected(this.timeView, liked);
            TextViewBindingAdapter.setText(this.durationView, timeText);
        }
    }
    /**
     * Forwarding wrapper that lets executeBindings swap the target listener without allocating a
     * new View.OnClickListener on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Returns null instead of the wrapper when value is null, so callers attach no listener at
         * all.
         */
        public OnClickListenerImpl withListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When PatchProxy reports the call supported, forwarding is skipped but the click is
            // still reported for tracking.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4574, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // value is the listener withListener last stored. executeBindings attaches this
            // wrapper only after storing a non-null one.
            this.value.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
