/*
 * Declares the abstract data-binding holder for one show comment row. It exposes the avatar,
 * nickname, content, time, duration, audio and reply-list views taken from the inflated layout,
 * and holds the bound ShowComment and a click listener. Subclasses implement the two setters and
 * push comment data into the views. getShowComment returns whatever the setter last stored. The
 * static bind methods attach a holder to a view inflated from
 * R.layout.module_dub_item_show_comment.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.dub.R;
import com.fz.module.dub.common.ui.EmojiTextView;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

public abstract class ModuleDubItemShowCommentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by the subclass setter and read back by getShowComment and during rebinding. It
     * stays null until a comment is set.
     */
    protected ShowComment showComment;
    /**
     * Stored only by the subclass setter; this class never attaches it to a view itself.
     */
    protected View.OnClickListener clickListener;

    public final ImageView audioImage;
    public final AvatarView avatarView;
    public final ImageView enlargeImage;
    public final RelativeLayout containerLayout;
    public final RecyclerView replyList;
    public final TextView audioLengthView;
    public final EmojiTextView contentView;
    public final GifTextView nicknameView;
    public final TextView timeView;
    public final TextView durationView;
    /**
     * The argument order is fixed by the subclass call, which casts each view from its mapped
     * slot, so any reordering here must be matched there.
     */
    public ModuleDubItemShowCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView audioImage, AvatarView avatarView, ImageView enlargeImage, RelativeLayout containerLayout, RecyclerView replyList, TextView audioLengthView, EmojiTextView contentView, GifTextView nicknameView, TextView timeView, TextView durationView, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioImage = audioImage;
        this.avatarView = avatarView;
        this.enlargeImage = enlargeImage;
        this.containerLayout = containerLayout;
        this.replyList = replyList;
        this.audioLengthView = audioLengthView;
        this.contentView = contentView;
        this.nicknameView = nicknameView;
        this.timeView = timeView;
        this.durationView = durationView;
    }
    public abstract void setShowComment(ShowComment showComment);
    public ShowComment getShowComment() {
        return showComment;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
    @Deprecated
    public static ModuleDubItemShowCommentBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from the show-comment layout.
        return (ModuleDubItemShowCommentBinding) ViewDataBinding.bind(component, view, R.layout.module_dub_item_show_comment);
    }
    public static ModuleDubItemShowCommentBinding bind(View view) {
        // When PatchProxy reports the call supported, its result is returned. Otherwise the view
        // is bound with DataBindingUtil's default component.
        PatchProxyResult proxyDispatch = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4568, new Class[]{View.class}, ModuleDubItemShowCommentBinding.class);
        if (proxyDispatch.isSupported) {
            return (ModuleDubItemShowCommentBinding) proxyDispatch.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
