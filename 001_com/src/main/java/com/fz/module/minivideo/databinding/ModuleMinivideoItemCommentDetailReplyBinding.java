/*
 * Declares the typed view holder for the reply item in the comment detail layout. The constructor
 * stores the resolved views in public final fields. Subclasses implement setReply, setOptions and
 * setClickListener to fill the protected reply, loaderOptions and clickListener fields. bind(View)
 * returns the patch proxy's result when it supports the call, and otherwise binds against
 * module_minivideo_item_comment_detail_reply with the default component.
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

import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.EmojiTextView;
import com.fz.module.minivideo.detail.comment.MiniVideoComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoItemCommentDetailReplyBinding extends ViewDataBinding {

    /**
     * Redirect slot read by PatchProxy.proxy in bind; when the proxy leaves a call unsupported,
     * normal binding runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView avatarView;

    public final ImageView levelIcon;

    public final ImageView imgEnlarge;

    public final RelativeLayout contentLayout;

    public final FrameLayout avatarFrameLayout;

    public final TextView nameText;

    public final EmojiTextView contentText;

    public final TextView timeText;

    public final TextView praiseText;

    public final TextView replyCountText;

    public final View divider;


    /**
     * Current reply, returned as is by getReply, so it is null until setReply has run.
     */
    protected MiniVideoComment.Reply reply;


    /**
     * Image loading options supplied through setOptions; no getter exposes them.
     */
    protected LoaderOptions loaderOptions;


    /**
     * Listener handed to setClickListener; the subclass decides which views receive it.
     */
    protected View.OnClickListener clickListener;


    /**
     * Views are stored in the fields of the same name, and subclasses must pass them in this
     * declared order because arguments are matched by position.
     */
    public ModuleMinivideoItemCommentDetailReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView avatarView
            , ImageView levelIcon
            , ImageView imgEnlarge
            , RelativeLayout contentLayout
            , FrameLayout avatarFrameLayout
            , LinearLayout replyLayout
            , TextView nameText
            , EmojiTextView contentText
            , TextView timeText
            , TextView praiseText
            , TextView replyCountText
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.levelIcon = levelIcon;
        this.imgEnlarge = imgEnlarge;
        this.contentLayout = contentLayout;
        this.avatarFrameLayout = avatarFrameLayout;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.praiseText = praiseText;
        this.replyCountText = replyCountText;
        this.divider = divider;
    }

    public abstract void setReply(MiniVideoComment.Reply reply);

    public MiniVideoComment.Reply getReply() {
        return reply;
    }

    public abstract void setOptions(LoaderOptions options);

    public abstract void setClickListener(View.OnClickListener clickListener);

    
    /**
     * Casts the ViewDataBinding.bind result; this is valid only when the layout maps to this
     * binding type.
     */
    @Deprecated
    public static ModuleMinivideoItemCommentDetailReplyBinding bindWithComponent(View root
            , Object component) {
        return (ModuleMinivideoItemCommentDetailReplyBinding)bind(component, root, R.layout.module_minivideo_item_comment_detail_reply);
    }
    
    /**
     * Falls through to bindWithComponent with the default component when the patch proxy leaves
     * the call unsupported.
     */
    public static ModuleMinivideoItemCommentDetailReplyBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 13070, new Class[]{View.class}, ModuleMinivideoItemCommentDetailReplyBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoItemCommentDetailReplyBinding)result.result;
        }
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
