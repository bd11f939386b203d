/*
 * Display text view that converts every text set on it into a SpannableString with bracketed emoji
 * tokens drawn as images. setText wraps the text, runs dealExpression and passes the result on as
 * spannable text; dealExpression builds the bracket pattern and calls insertEmojiSpans, which
 * resolves each token through EmojiParser's map to a drawable resource and attaches an ImageSpan.
 * No spans are removed before new ones are added, as each setText builds a fresh string.
 */
package com.prilavex.peiyin.emoji;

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

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * setText(CharSequence) also routes here; null becomes empty text, and the caller's buffer
     * type is replaced by SPANNABLE so the added spans are kept.
     */
    public void setText(CharSequence charSequence, BufferType type) {
        if (PatchProxy.proxy(new Object[]{charSequence, type}, this, changeQuickRedirect, false, 24010, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            return;
        }
        SpannableString spannableString = new SpannableString(charSequence == null ? "" : charSequence);
        dealExpression(spannableString);
        super.setText(spannableString, BufferType.SPANNABLE);
    }

    public void dealExpression(Spannable content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 24011, new Class[]{Spannable.class}, Void.TYPE).isSupported) {
            return;
        }
        String regex = "(\\[[^\\]]+\\])";
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        try {
            // Uses getContext() rather than the field, since the TextView constructor calls
            // setText before setContext has stored it.
            insertEmojiSpans(getContext(), content, pattern, 0);
        } catch (Exception e) {
            String err = e.getMessage();
            Log.e("dealExpression", err);
        }
    }

    private void insertEmojiSpans(Context context, Spannable content, Pattern patten, int start) throws Exception {
        if (PatchProxy.proxy(new Object[]{context, content, patten, new Integer(start)}, this, changeQuickRedirect, false, 24012, new Class[]{Context.class, Spannable.class, Pattern.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Matcher matcher = patten.matcher(content);
        // Stops once the last span placed reaches the end of the text.
        while (matcher.find() && start < content.length()) {
            String key = matcher.group();
            String imageNameKey = EmojiParser.getEmojiMap().get(key);
            if (!TextUtils.isEmpty(imageNameKey)) {
                String imageName = imageNameKey;
                int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                if (resId != 0) {
                    Drawable drawable = getContext().getResources().getDrawable(resId);
                    // A 60x60 drawable gets bounds (0,5)-(20,25): a third of its size, with the
                    // top edge offset by 5 pixels, then aligned to the baseline.
                    drawable.setBounds(0, 5, drawable.getIntrinsicWidth() / 3, (drawable.getIntrinsicHeight() / 3) + 5);
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                    int end = matcher.start() + key.length();
                    content.setSpan(span, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
            }
        }
    }
}
