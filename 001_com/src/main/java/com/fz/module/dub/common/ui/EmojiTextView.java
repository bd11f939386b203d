/*
 * Text view that replaces recognised bracketed emoji tags in its text with inline image spans.
 * Every setText call wraps the incoming text in a SpannableString, runs replaceEmojis on it and
 * hands the result to the superclass as spannable text. replaceEmojis finds candidates with a
 * regular expression. applyEmojiSpans maps each match through EmojiParser's table to a drawable
 * and attaches an ImageSpan only when both the table entry and the resource exist.
 */
package com.fz.module.dub.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;


    public EmojiTextView(Context context) {
        super(context);
        setContext(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }
    private void setContext(Context context){
        this.context = context;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect, false, 4046,
                new Class[]{CharSequence.class, TextView.BufferType.class}, void.class).isSupported) {
            return;
        }
        // Null text becomes an empty string, so the spans are always applied to a new
        // SpannableString rather than to null.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        replaceEmojis(spannable);
        super.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public void replaceEmojis(Spannable spannable){
        if (PatchProxy.proxy(new Object[]{spannable}, this, changeQuickRedirect, false, 4047,
                new Class[]{Spannable.class}, void.class).isSupported) {
            return;
        }
        // Matches '[' followed by one or more non-']' characters and then ']', for example "[OK]".
        // Empty brackets "[]" never match.
        String regex = "(\\[[^\\]]+\\])";
        Pattern patternSpecial = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        try{
            applyEmojiSpans(getContext(), spannable, patternSpecial, 0);
        } catch (Exception e){
            Log.e("dealExpression", e.getMessage());
        }

    }
    private void applyEmojiSpans(Context context, Spannable body, Pattern pattern, int start) throws Exception {
        if (PatchProxy.proxy(new Object[]{context, body, pattern, new Integer(start)}, this, changeQuickRedirect,
                false, 4048, new Class[]{Context.class, Spannable.class, Pattern.class, int.class}, void.class).isSupported) {
            return;
        }
        Matcher matcher = pattern.matcher(body);
        // find() runs before the length test. Once a replaced tag ends exactly at the end of the
        // text, start equals the length and the loop stops.
        while (matcher.find() && start < body.length()) {
            String emotion = matcher.group();
            String key = EmojiParser.getEmojiMap().get(emotion);
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // getIdentifier returns 0 when no drawable of that name exists in the app package, so
            // such tags stay as plain text.
            int id = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
            if (id != 0) {
                final Drawable d = getContext().getResources().getDrawable(id);
                // Scales the image to a third of its intrinsic size and shifts it 5 pixels down.
                // For example, a 96x96 drawable gets bounds (0, 5, 32, 37).
                d.setBounds(0, 5, d.getIntrinsicWidth() / 3, d.getIntrinsicHeight() / 3 + 5);
                final ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
                // The span runs from the match start to just past its closing bracket and does not
                // grow to take in text inserted at either edge.
                start = matcher.start() + emotion.length();
                body.setSpan(span, matcher.start(), start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
