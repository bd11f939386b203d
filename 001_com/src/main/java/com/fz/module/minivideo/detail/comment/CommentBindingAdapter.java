package com.fz.module.minivideo.detail.comment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.R;

import pl.droidsonroids.gif.GifTextView;

/**
 * Binding helpers of the comment rows and the comment panel.
 */
public class CommentBindingAdapter {

    /** "评论" followed by the count drawn at 11sp, e.g. "评论12". */
    public static void setCommentCount(TextView textView, int count) {
        SpannableString text = new SpannableString("评论" + count);
        text.setSpan(new AbsoluteSizeSpan(11, true), 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /** "nick回复toNick: comment" with both names coloured; an audio reply leaves the text out. */
    public static void setReplyText(TextView textView, MiniVideoComment.Reply reply) {
        if (reply == null) {
            return;
        }
        String nickname = reply.getNickname();
        String toNickname = reply.getToNickname();
        String text = nickname + "回复" + toNickname + ": ";
        if (FZUtils.isNullOrEmpty(reply.getAudio())) {
            text += reply.getComment();
        }
        int color = ContextCompat.getColor(textView.getContext(), R.color.c1);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        int toStart = nickname.length() + 2;
        builder.setSpan(new ForegroundColorSpan(color), toStart, toStart + toNickname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }

    public static void setAvatar(AvatarView avatarView, String avatar, String avatarFrame) {
        avatarView.loadImages(avatar, avatarFrame);
    }

    /** Members get the highlighted name and the badge after it; svip wins over vip. */
    public static void setVipDrawable(GifTextView textView, boolean vip, boolean svip) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), vip || svip ? R.color.c10 : R.color.c3));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, svip ? R.drawable.svip_gif : vip ? R.drawable.vip_gif : 0, 0);
    }
}
