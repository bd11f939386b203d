/*
 * Builds styled comment text for TextViews. The count label shows its number in a smaller size. A
 * reply line colours the two nicknames and makes each one clickable. Each clickable nickname
 * carries a user id. On click it looks up the dub dependence through the router and, when found,
 * calls it with the span's context and that id.
 */
package com.fz.module.dub.common.bindingAdapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.ShowComment;
import com.fz.module.service.router.Router;

public class CommentBindingAdapter {
    public static void setCommentCount(TextView textView, int count) {
        SpannableString spannableString = new SpannableString("评论" + count);
        // "评论" is two characters, so the span from index 2 shrinks only the number to 11dp. For
        // example, count 35 gives "评论35" with the span over 2..4.
        spannableString.setSpan(new AbsoluteSizeSpan(11, true), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public static void setReplayText(TextView textView, ShowComment.Replay replay) {
        Context context = textView.getContext();
        String text = replay.getNickname() + "回复" + replay.getToNickname() + ": ";
        // When the reply has audio, only the names and the colon are shown, without the comment
        // text.
        if (FZUtils.isNullOrEmpty(replay.getAudio())) {
            text += replay.getComment();
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int colorSpanEnd = replay.getNickname().length();
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), 0, colorSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UserClickableSpan(context, replay.getUid()), 0, colorSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // skip the two characters of "回复" between the two nicknames
        int toNameColorStart = replay.getNickname().length() + 2;
        // The end falls just after the target name. For example, "Ann" and "Bo" give "Ann回复Bo: ",
        // with a start of 5 and an end of 7, so the colon stays uncoloured.
        int toNameColorEnd = (replay.getNickname() + replay.getToNickname()).length() + 2;
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c1)), toNameColorStart, toNameColorEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new UserClickableSpan(context, replay.getToUid()), toNameColorStart, toNameColorEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(spannableString);
    }

    /**
     * Clickable span bound to one user id. It keeps the context for both the link colour and the
     * click call.
     */
    public static class UserClickableSpan extends ClickableSpan {
        private Context context;
        private String userId;

        public UserClickableSpan(Context context, String userId) {
            this.context = context;
            this.userId = userId;
        }

        @Override
        public void onClick(View view) {
            // Resolved at click time through the router. A null result makes the click do nothing.
            DubDependence dubDependence = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
            if (dubDependence != null) {
                dubDependence.openSingleVideo(context, userId);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Sets the link colour and drops the default underline, so the name matches the
            // foreground colour span under it.
            ds.setColor(context.getResources().getColor(R.color.c1));
            ds.setUnderlineText(false);
        }
    }
}
