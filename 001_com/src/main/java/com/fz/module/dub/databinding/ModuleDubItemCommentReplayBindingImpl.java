/*
 * Fills a comment reply row from a ShowComment.Replay and a click listener. setReplay sets bit 0x2
 * and setClickListener sets bit 0x1; each stores its value and requests a rebind. executeBindings
 * then sets the length text and content when 0x2 or the invalidate bit 0x4 is set, and the row
 * click listener when 0x1 or 0x4 is set. Neither variable is observed, so only the setters and
 * invalidateAll start a rebind. Clicks go through a reused OnClickListenerImpl that also reports
 * each click for tracking.
 */
package com.fz.module.dub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.BR;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ModuleDubItemCommentReplayBindingImpl extends ModuleDubItemCommentReplayBinding {
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // img_audio goes to slot 4 and img_enlarge to slot 5 of the bindings array.
        sViewsWithIds.put(R.id.img_audio, 4);
        sViewsWithIds.put(R.id.img_enlarge, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl clickListenerImpl;

    public ModuleDubItemCommentReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: 0 is the root, 1 the EmojiTextView, 2 the RelativeLayout, 3 the length
        // TextView, and 4 and 5 the two ImageViews mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private ModuleDubItemCommentReplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because neither variable is observable; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fz.module.dub.common.ui.EmojiTextView) bindings[1]
            );
        // The tags that mapBindings read are cleared; the two ImageViews are left alone here.
        this.layout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAudioLength.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized(this) {
            // Bit 0x4 lies inside both masks, 0x5 and 0x6, so the next pass sets both the listener
            // and the texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the replay and clickListener ids; any other id returns false.
        if (BR.replay == variableId) {
            setReplay((ShowComment.Replay) variable);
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no field change can mark a binding dirty.
        return false;
    }

    @Override
    public void setReplay(ShowComment.Replay Replay) {
        if (PatchProxy.proxy(new Object[]{Replay}, this, changeQuickRedirect, false, 4422, new Class[]{ShowComment.Replay.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mReplay = Replay;
        synchronized(this) {
            // Bit 0x2 belongs to replay.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.replay);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        if (PatchProxy.proxy(new Object[]{ClickListener}, this, changeQuickRedirect, false, 4421, new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 belongs to the click listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter that runs during this pass keeps its
            // bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        ShowComment.Replay replay = this.mReplay;
        java.lang.String tvAudioLengthAndroidStringModuleDubCommentAudioLenTvAudioLengthAndroidContextGetString = null;
        com.fz.module.dub.databinding.ModuleDubItemCommentReplayBindingImpl.OnClickListenerImpl clickListener1 = null;



        // After only setClickListener the flags are 0x1: 0x1 & 0x5 is 1, so the listener is set
        // again, and 0x1 & 0x6 is 0, so the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves clickListener1 null, so the layout's click listener is
                // cleared below.
                if (clickListener != null) {
                    // read (clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl
                    com.fz.module.dub.databinding.ModuleDubItemCommentReplayBindingImpl.OnClickListenerImpl clickListenerImpl1 = (this.clickListenerImpl == null) ? (this.clickListenerImpl = new com.fz.module.dub.databinding.ModuleDubItemCommentReplayBindingImpl.OnClickListenerImpl()) : this.clickListenerImpl;
                    // read (clickListenerImpl == null) ? (clickListenerImpl = new OnClickListenerImpl()) : clickListenerImpl.setListener(clickListener)
                    clickListener1 = clickListenerImpl1.setListener(clickListener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read replay != null ? replay.getLength() : 0
            int audioLength = 0;



                // A null replay gives a length of 0.
                if (replay != null) {
                    // read replay.getLength()
                    audioLength = replay.getLength();
                }


                // read module_dub_comment_audio_len string
                tvAudioLengthAndroidStringModuleDubCommentAudioLenTvAudioLengthAndroidContextGetString = tvAudioLength.getResources().getString(R.string.module_dub_comment_audio_len, audioLength);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the RelativeLayout receives clicks.
            this.layout.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAudioLength, tvAudioLengthAndroidStringModuleDubCommentAudioLenTvAudioLengthAndroidContextGetString);
            // The content text is set by CommentBindingAdapter.setReplayText, which receives the
            // replay even when it is null.
            com.fz.module.dub.common.bindingAdapter.CommentBindingAdapter.setReplayText(this.tvContent, replay);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        private android.view.View.OnClickListener listener;
        public OnClickListenerImpl setListener(android.view.View.OnClickListener value) {
            this.listener = value;
            // A null value gives null, so no wrapper without a listener is attached.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // When PatchProxy handles the click, the click is still reported for tracking.
            if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 4424, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
                return;
            }
            // The bound listener runs before tracking; if it throws, the tracking call is skipped.
            this.listener.onClick(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
