/*
 * Binds a comment reply, image loader options and a click listener onto the views of a reply row
 * in a comment detail list. Each setter stores its value, sets its own bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, then
 * updates only the views whose inputs changed. The reply is also registered as observed field 0,
 * so an all-fields change it reports marks it dirty again through onFieldChange. The setters,
 * invalidateAll, onFieldChange and executeBindings first call PatchProxy, and their local body is
 * skipped when it reports the call as supported.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.imageloader.ImageViewBindingAdapter;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.CommonBindingAdapter;
import com.fz.module.minivideo.detail.comment.CommentBindingAdapter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoItemCommentDetailReplyBindingImpl extends ModuleMinivideoItemCommentDetailReplyBinding  {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each proxied method runs
     * its own body only while the returned result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ConstraintLayout rootLayout;

    /**
     * A single wrapper is reused across rebinds, so a new listener only replaces the wrapped
     * target instead of allocating another object.
     */
    private OnClickListenerImpl cacheOnclickItemListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8, so the
     * first executeBindings runs every reply, option and listener branch.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        // Views without binding expressions are found by id and placed after the tagged slots 0 to
        // 8: view_line at 9, layout_comment at 10, img_audio at 11 and img_enlarge at 12, which is
        // why mapBindings is asked for 13 slots.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.view_line, 9);
        viewIndexMap.put(R.id.layout_comment, 10);

        viewIndexMap.put(R.id.img_audio, 11);
        viewIndexMap.put(R.id.img_enlarge, 12);

    }

    public ModuleMinivideoItemCommentDetailReplyBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, includedLayouts,
                viewIndexMap));
    }

    private ModuleMinivideoItemCommentDetailReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the reply; bindings[0] is the root
        // and is kept in rootLayout instead of being passed up.
        super(bindingComponent, root, 1
                ,(android.widget.ImageView)bindings[11]
                ,(android.widget.ImageView) bindings[1]
                ,(android.widget.ImageView) bindings[12]
                ,(android.widget.RelativeLayout) bindings[7]
                ,(android.widget.FrameLayout) bindings[6]
                ,(android.widget.LinearLayout) bindings[10]
                ,(android.widget.TextView) bindings[8]
                ,(com.fz.module.minivideo.common.ui.EmojiTextView) bindings[5]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[4]
                ,(android.view.View) bindings[9]
        );
        // Clearing the tags removes the binding markers the layout placed on these views once they
        // have been mapped.
        this.levelIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.avatarFrameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.praiseText.setTag(null);
        this.replyCountText.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so the views get their default values even if no variable
        // is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are replaced, not ORed: 0x8 alone passes every 0x9, 0xb and 0xc test in
        // executeBindings, so all views are rebound.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13071,
                new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                dirtyFlags = 0x8L;
            }
            requestRebind();
        }
    }


    /**
     * Routes a value by its BR id to the typed setter and returns false for ids this layout
     * doesn't declare, so a generic caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.reply == variableId) {
            setReply((MiniVideoComment.Reply) variable);
        } else if (BR.loaderOptions == variableId) {
            setOptions((LoaderOptions) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do, including the initial -1 and the
        // 0x8 from invalidateAll.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOptions(LoaderOptions videoOptions) {
        // Options alone (0x2) rebind only the image in levelIcon, because 0x2 passes the 0xb test
        // but not the 0x9 or 0xc tests.
        if (!PatchProxy.proxy(new Object[]{videoOptions}, this, changeQuickRedirect, false, 13073,
                new Class[]{LoaderOptions.class}, Void.TYPE).isSupported) {
            this.loaderOptions = videoOptions;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.loaderOptions);
            super.requestRebind();
        }
    }

    @Override
    public void setReply(MiniVideoComment.Reply reply) {
        if (!PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 13074,
                new Class[]{MiniVideoComment.Reply.class}, Void.TYPE).isSupported) {
            // Registering first makes the new reply observed field 0 in place of the old one, so
            // later notifications from it reach onFieldChange.
            updateRegistration(0, reply);
            this.reply = reply;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.reply);
            super.requestRebind();
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x4 feeds only the 0xc branches, so changing the listener re-wires clicks without
        // touching any text.
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 13075,
                new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.clickListener = clickListener;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)},
                this, changeQuickRedirect, false, 13076,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Local field 0 is the reply registered in setReply; no other field is tracked, so every
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReply((MiniVideoComment.Reply) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReply(MiniVideoComment.Reply reply, int fieldId) {
        // Only an all-fields notification marks the reply dirty; a notification for a single field
        // id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Flags: 0x1 reply, 0x2 image options, 0x4 click listener, 0x8 full rebind;
    // 0x10/0x20 record whether the audio is present, 0x40/0x80 whether a time is set.
    @Override
    public void executeBindings() {
        // When the patch handles the call, the method returns before the flags are read, so the
        // pending bits stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13077,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Copying and clearing under the lock before any work means a setter that runs during
        // binding sets fresh bits for the next pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoaderOptions videoOptions = this.loaderOptions;
        MiniVideoComment.Reply reply = this.reply;
        View.OnClickListener clickListener = this.clickListener;
        // 0 is View.VISIBLE, so the audio frame stays shown unless the audio turns out empty.
        int audioLayoutVisibility = 0;
        boolean hasTime = false;
        String avatarUrl = null;
        String audioLengthText = null;
        String nicknameText = null;
        String praiseTextString = null;
        String timeTextString = null;
        String replyCountTextString = null;
        int replyLevel = 0;
        long replyTime = 0;

        // 0xb covers reply, options and full rebind, because the avatar URL must be read again
        // whenever the image is reloaded, even when only the options changed.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                int replyDuration = 0;
                String replyAudio = null;
                // With a null reply every value keeps its default: duration 0, null texts, level 0
                // and time 0, which counts as no time.
                if (reply != null) {
                    replyDuration = reply.getDuration();
                    nicknameText = reply.getNickname();
                    praiseTextString = reply.getPraiseText();
                    replyAudio = reply.getAudio();
                    replyLevel = reply.getLevel();
                    replyTime = reply.getTime();
                }
                // The length string is formatted even when there is no audio; a null reply formats
                // a duration of 0.
                audioLengthText = this.nameText.getResources().getString(
                        R.string.module_minivideo_comment_audio_len, Integer.valueOf(replyDuration));
                boolean audioEmpty = FZUtils.isNullOrEmpty(replyAudio);
                hasTime = replyTime != 0;
                // These bits exist only in the local copy and pick which text is computed below.
                // For example, a reply with time 0 and no audio gets 0x20 and 0x40: the frame is
                // hidden and the create-time text is used.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (audioEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (hasTime) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if (audioEmpty) {
                    audioLayoutVisibility = View.GONE;
                }
            }
            if (reply != null) {
                avatarUrl = reply.getAvatar();
            }
        }
        OnClickListenerImpl clickListenerImpl = null;
        if ((dirtyFlags & 0xcL) != 0) {
            clickListenerImpl = this.clickEvent(clickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Runs only when the reply has a nonzero time, formatting it with the root view's
            // context.
            timeTextString = FZUtils.formatRelativeTime(getRoot().getContext(), replyTime);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (reply != null) {
                // Without a time the reply's create-time text is read instead; a null reply leaves
                // it null.
                replyCountTextString = reply.getCreateTimeText();
            }
        }
        // without a time the count text is shown instead
        String timeOrCountText = null;
        if ((dirtyFlags & 0x9L) != 0) {
            timeOrCountText = hasTime ? timeTextString : replyCountTextString;
        }
        // A null listener yields a null wrapper here, which clears the click listeners on all four
        // views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.clickEventInternal(clickListenerImpl);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Loads avatarUrl into levelIcon with the current options; null values are handed to
            // the adapter as they are.
            ImageViewBindingAdapter.value(this.levelIcon, avatarUrl, videoOptions);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The values go to these views as bound here: nameText gets the audio length, timeText
            // the nickname plus the level style, and replyCountText the time or create-time text.
            this.avatarFrameLayout.setVisibility(audioLayoutVisibility);
            TextViewBindingAdapter.setText(this.nameText, audioLengthText);
            // The whole reply is passed to the adapter, so a null reply reaches it too.
            CommentBindingAdapter.setReplyText(this.contentText, reply);
            TextViewBindingAdapter.setText(this.timeText, nicknameText);
            CommonBindingAdapter.setLevelStyle(this.timeText, replyLevel);
            TextViewBindingAdapter.setText(this.praiseText, praiseTextString);
            TextViewBindingAdapter.setText(this.replyCountText, timeOrCountText);
        }
    }
    /**
     * Returns null for a null listener without touching the cache; otherwise points the cached
     * wrapper at the new listener and returns it.
     */
    private OnClickListenerImpl clickEvent(android.view.View.OnClickListener value) {
        if (value == null) {
            return null;
        }
        cacheOnclickItemListener = ( cacheOnclickItemListener == null) ? new ModuleMinivideoItemCommentDetailReplyBindingImpl.OnClickListenerImpl() : cacheOnclickItemListener;
        return cacheOnclickItemListener.setListener(value);
    }
    /**
     * The same wrapper, or null, goes on levelIcon, contentLayout, avatarFrameLayout and
     * contentText, so one listener serves every clickable part of the row.
     */
    private void clickEventInternal(android.view.View.OnClickListener listener) {
        this.levelIcon.setOnClickListener(listener);
        this.contentLayout.setOnClickListener(listener);
        this.avatarFrameLayout.setOnClickListener(listener);
        this.contentText.setOnClickListener(listener);
    }



    /**
     * Wraps the bound listener, so each click is forwarded and then reported to
     * SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // Returning null for a null value lets callers set the result directly as the view's
            // listener.
            return value == null ? null : this;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13078,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is still reported to the tracker when the patch handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The row's own handler runs first, and the tracker records the click afterwards.
            listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
