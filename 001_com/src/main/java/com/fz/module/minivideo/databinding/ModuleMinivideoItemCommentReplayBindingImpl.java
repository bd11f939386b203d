/*
 * Binds a comment reply and a click listener onto a reply row that shows the reply text with an
 * audio section. Setters record their bit in dirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock, hides the comment layout and the audio frame when the
 * reply has no audio, sets the length and reply text, and wires one shared click wrapper to the
 * clickable views. The reply is registered as observed field 0, so an all-fields change it reports
 * schedules another pass.
 */
package com.fz.module.minivideo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.BR;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.detail.comment.CommentBindingAdapter;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleMinivideoItemCommentReplayBindingImpl extends ModuleMinivideoItemCommentReplayBinding  {

    /**
     * Static hook passed to every PatchProxy.proxy call here; a proxied body is skipped when the
     * result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final ConstraintLayout rootLayout;

    /**
     * One wrapper is reused across rebinds; only its wrapped listener changes.
     */
    private OnClickListenerImpl cacheOnclickItemListener;

    /**
     * All bits start set so the first a() runs every branch; invalidateAll then reduces them to 0x4.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        // Only img_audio and img_enlarge have no binding expressions; they are found by id into
        // slots 5 and 6 after the tagged slots 0 to 4, for 7 slots in all.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.img_audio, 5);
        viewIndexMap.put(R.id.img_enlarge, 6);

    }

    public ModuleMinivideoItemCommentReplayBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includedLayouts,
                viewIndexMap));
    }

    private ModuleMinivideoItemCommentReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the reply's observable slot; bindings[0] is the root, kept in
        // rootLayout rather than passed up.
        super(bindingComponent, root, 1
                ,(android.widget.ImageView)bindings[5]
                ,(android.widget.ImageView) bindings[6]
                ,(android.widget.RelativeLayout) bindings[3]
                ,(android.widget.FrameLayout) bindings[2]
                ,(android.widget.TextView) bindings[4]
                ,(com.fz.module.minivideo.common.ui.EmojiTextView) bindings[1]
        );
        this.commentLayout.setTag(null);
        this.audioLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lengthText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are set up before any variable arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13082,
                new Class[0], Void.TYPE).isSupported) {
            synchronized (this) {
                // 0x4 passes both the 0x5 and the 0x6 tests in executeBindings, so text,
                // visibility and clicks are rebound together.
                dirtyFlags = 0x4L;
            }
            requestRebind();
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind pass is still pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReply(MiniVideoComment.Reply reply) {
        if (!PatchProxy.proxy(new Object[]{reply}, this, changeQuickRedirect, false, 13084,
                new Class[]{MiniVideoComment.Reply.class}, Void.TYPE).isSupported) {
            // Registering before storing swaps which reply is observed as field 0, so
            // notifications from the old reply stop counting.
            updateRegistration(0, reply);
            this.mReply = reply;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.reply);
            super.requestRebind();
        }

    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        if (!PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 13085,
                new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            this.mClickListener = clickListener;
            synchronized (this) {
                // 0x2 reaches only the 0x6 branches, so a new listener re-wires clicks and leaves
                // text and visibility alone.
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.clickListener);
            super.requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)},
                this, changeQuickRedirect, false, 13086,
                new Class[]{Integer.TYPE, Object.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only local field 0, the reply, is tracked; every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReply((MiniVideoComment.Reply) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReply(MiniVideoComment.Reply reply, int fieldId) {
        // Only an all-fields notification sets the reply bit; a single-field notification returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Flags: 0x1 reply, 0x2 click listener, 0x4 full rebind; 0x8/0x10 record whether the audio is present.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.reply == variableId) {
            // Unknown BR ids fall through and return false, so the caller knows the value was not
            // used.
            setReply((MiniVideoComment.Reply) variable);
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
    public void executeBindings() {
        // When the patch handles the bind, the method returns early and the stored flags stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13087,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock before binding, so a setter that runs
        // during this pass sets new bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0 is View.VISIBLE; it becomes GONE only when FZUtils.isNullOrEmpty reports the reply's
        // audio empty.
        int commentLayoutVisible = 0;
        java.lang.String lengthText = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        com.fz.module.minivideo.detail.comment.MiniVideoComment.Reply reply = this.mReply;
        java.lang.String replyGetAudio = null;
        int replyDuration = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null reply leaves the duration at 0 and the audio null, so the length text reads
            // for 0 and the audio views are hidden.
            if (reply != null) {
                replyDuration = reply.getDuration();
                replyGetAudio = reply.getAudio();
            }
            lengthText = this.lengthText.getResources().getString(R.string.module_minivideo_comment_audio_len, Integer.valueOf(replyDuration));
            boolean audioEmpty = FZUtils.isNullOrEmpty(replyGetAudio);
            if((dirtyFlags & 0x5L)!=0){
                if (audioEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (audioEmpty) {
                commentLayoutVisible = View.GONE;
            }
        }
        OnClickListenerImpl clickListenerImpl = null;
        if ((dirtyFlags & 0x6L) != 0) {
            clickListenerImpl = this.clickEvent(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both the comment layout and the audio frame share one visibility, so a reply without
            // audio hides them together while contentText is still bound.
            this.commentLayout.setVisibility(commentLayoutVisible);
            this.audioLayout.setVisibility(commentLayoutVisible);
            TextViewBindingAdapter.setText(this.lengthText, lengthText);
            CommentBindingAdapter.setReplyText(this.contentText, reply);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener yields a null wrapper, which clears clicks on all three views.
            this.clickEventInternal(clickListenerImpl);
        }
    }



    /**
     * Returns null for a null listener without creating the cache; otherwise reuses or creates the
     * single wrapper and points it at the listener.
     */
    private OnClickListenerImpl clickEvent(android.view.View.OnClickListener value) {
        if (value == null) {
            return null;
        }
        cacheOnclickItemListener = ( cacheOnclickItemListener == null) ? new ModuleMinivideoItemCommentReplayBindingImpl.OnClickListenerImpl() : cacheOnclickItemListener;
        return cacheOnclickItemListener.setListener(value);
    }
    /**
     * One wrapper, or null, serves commentLayout, audioLayout and contentText alike.
     */
    private void clickEventInternal(android.view.View.OnClickListener listener) {
        this.commentLayout.setOnClickListener(listener);
        this.audioLayout.setOnClickListener(listener);
        this.contentText.setOnClickListener(listener);
    }



    /**
     * Forwards each click to the bound listener and then reports it to SensorsDataAutoTrackHelper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // A null value returns null, so the caller can set the result directly as the
            // listener.
            return value == null ? null : this;
        }

        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13088,
                    new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is still reported when the patch handles it.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The row's own handler runs before the tracker records the click.
            listener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
