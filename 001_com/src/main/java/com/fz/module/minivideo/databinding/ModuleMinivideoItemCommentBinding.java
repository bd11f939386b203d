/*
 * Declares the typed view holder for the mini-video comment item layout. The constructor receives
 * views that are already resolved and stores them in public final fields. A concrete subclass
 * supplies setComment and setClickListener, which fill the protected comment and clickListener
 * fields. Callers get an instance through bind(View). It first asks PatchProxy whether it supplies
 * the result, and otherwise binds the view against module_minivideo_item_comment using the default
 * DataBindingUtil component.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.EmojiTextView;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

public abstract class ModuleMinivideoItemCommentBinding extends ViewDataBinding {

    /**
     * Redirect slot read by PatchProxy.proxy in bind; when the proxy leaves a call unsupported,
     * the normal binding path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imgAudio;

    public final AvatarView avatarView;

    public final ImageView imgEnlarge;

    public final RelativeLayout contentLayout;

    public final FrameLayout avatarFrameLayout;

    public final LinearLayout locationLayout;

    public final RecyclerView replyList;

    public final TextView audioLengthText;

    public final EmojiTextView contentText;

    public final TextView nameText;

    public final GifTextView nicknameText;

    public final TextView praiseText;

    public final TextView replyCountText;

    public final TextView timeText;


    /**
     * Current comment, written by the subclass's setComment and returned unchanged by getComment,
     * so it is null until a comment has been set.
     */
    protected MiniVideoComment comment;


    /**
     * Listener handed to setClickListener; the subclass decides which views receive it.
     */
    protected View.OnClickListener clickListener;


    /**
     * Each view argument is stored in the field of the same name, and a subclass must pass them in
     * this declared order because they are matched by position. _localFieldCount tells
     * ViewDataBinding how many observable fields this binding tracks.
     */
    public ModuleMinivideoItemCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgAudio
            , AvatarView avatarView
            , ImageView imgEnlarge
            , RelativeLayout contentLayout
            , FrameLayout avatarFrameLayout
            , LinearLayout locationLayout
            , RecyclerView replyList
            , TextView audioLengthText
            , EmojiTextView contentText
            , TextView nameText
            , GifTextView nicknameText
            , TextView praiseText
            , TextView replyCountText
            , TextView timeText
            , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAudio = imgAudio;
        this.avatarView = avatarView;
        this.imgEnlarge = imgEnlarge;
        this.contentLayout = contentLayout;
        this.avatarFrameLayout = avatarFrameLayout;
        this.locationLayout = locationLayout;
        this.replyList = replyList;
        this.audioLengthText = audioLengthText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.nicknameText = nicknameText;
        this.praiseText = praiseText;
        this.replyCountText = replyCountText;
        this.timeText = timeText;
    }

    public abstract void setComment(MiniVideoComment comment);

    public MiniVideoComment getComment() {
        return comment;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    
    /**
     * Casts the result of ViewDataBinding.bind for module_minivideo_item_comment; the cast holds
     * only when that layout maps to this binding type.
     */
    @Deprecated
    public static ModuleMinivideoItemCommentBinding bindWithComponent(View root
            , Object component) {
        return (ModuleMinivideoItemCommentBinding)bind(component, root, R.layout.module_minivideo_item_comment);
    }
    
    /**
     * Returns the patch proxy's result when it reports the call supported; otherwise falls through
     * to bindWithComponent with the default component.
     */
    public static ModuleMinivideoItemCommentBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 13060, new Class[]{View.class}, ModuleMinivideoItemCommentBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemCommentBinding)result.result;
        }
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
