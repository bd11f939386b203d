/*
 * Shows text whose bracketed emoji codes are drawn as inline images, by intercepting every setText
 * call. setText wraps the incoming text in a SpannableString, applyExpressions compiles the code
 * pattern, and addEmojiSpans looks each match up in EmojiParser's map and attaches an ImageSpan
 * before the result goes to the superclass as SPANNABLE. No watcher is involved: images are worked
 * out once for each setText.
 */
package com.fz.module.minivideo.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by init, but the span code reads getContext() instead; this matters because
     * TextView's constructor can call setText before init has run, while this field is still null.
     */
    private Context context;

    public EmojiTextView(Context context) {
        super(context);
        init(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{text, type}, this, changeQuickRedirect2, false, 12767, new Class[]{CharSequence.class, BufferType.class}, Void.TYPE).isSupported) {
            return;
        }
        // Wraps the incoming text so image spans can be added before it is shown; null text is
        // treated as empty.
        SpannableString spanText = new SpannableString(text == null ? "" : text);
        applyExpressions(spanText);
        // BufferType.SPANNABLE replaces whatever type the caller passed, so the view keeps the
        // image spans it was given.
        super.setText(spanText, BufferType.SPANNABLE);
    }

    public void applyExpressions(Spannable spannable) {
        ChangeQuickRedirect changeQuickRedirect = EmojiTextView.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{spannable}, this, changeQuickRedirect, false, 12768, new Class[]{Spannable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same case-insensitive pattern (flag 2) as in EmojiEditText; it is compiled again on
        // every setText call.
        Pattern pattern = Pattern.compile("(\\[[^\\]]+\\])", 2);
        try {
            // getContext() is used here rather than the saved field, so this still works when
            // setText runs during construction.
            addEmojiSpans(getContext(), spannable, pattern, 0);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }

    private void addEmojiSpans(Context context, Spannable spannable, Pattern pattern, int start) throws Exception {
        ChangeQuickRedirect changeQuickRedirect = EmojiTextView.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{context, spannable, pattern, new Integer(start)}, this, changeQuickRedirect, false, 12769, new Class[]{Context.class, Spannable.class, Pattern.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No old spans are removed here because each setText builds a new SpannableString; spans
        // carried by a Spanned argument are copied into it, and new image spans are added
        // alongside them.
        Matcher matcher = pattern.matcher(spannable);
        // The loop ends once a replaced code reaches the end of the text; codes missing from the
        // map or lacking a drawable stay as text.
        while (matcher.find() && start < spannable.length()) {
            String code = matcher.group();
            Map<String, String> emojiMap = EmojiParser.getEmojiMap();
            String drawableName = emojiMap.get(code);
            if (!TextUtils.isEmpty(drawableName)) {
                int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
                if (resId != 0) {
                    Drawable drawable = this.getContext().getResources().getDrawable(resId);
                    // A third of the intrinsic size, shifted down 5 pixels: a 96x96 drawable gets
                    // bounds 0,5 to 32,37, so it sits slightly lower than the same image in
                    // EmojiEditText.
                    drawable.setBounds(0, 5, drawable.getIntrinsicWidth() / 3, (drawable.getIntrinsicHeight() / 3) + 5);
                    ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    start = matcher.start() + code.length();
                    spannable.setSpan(span, matcher.start(), start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
