/*
 * Turns bracketed emoji codes in an editable field into inline images while leaving the characters
 * themselves unchanged. init attaches a TextWatcher whose afterTextChanged runs applyExpressions
 * on the whole Editable after every edit. applyExpressions compiles the code pattern and hands off
 * to addEmojiSpans, which strips existing ImageSpans and adds fresh ones for codes found in
 * EmojiParser's map. The context that init saves is the one addEmojiSpans uses for resource
 * lookups.
 */
package com.fz.module.minivideo.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    public EmojiEditText(Context context) {
        super(context);
        init(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this; it stores the lookup context and attaches the watcher, so
     * without it no images appear, and when PatchProxy takes over neither step happens.
     */
    private void init(Context context) {
        ChangeQuickRedirect changeQuickRedirect = EmojiEditText.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12763, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 12766, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                applyExpressions(s);
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

    public void applyExpressions(Editable editable) {
        ChangeQuickRedirect changeQuickRedirect = EmojiEditText.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 12764, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Flag 2 is Pattern.CASE_INSENSITIVE; the pattern matches a '[' followed by one or more
        // characters other than ']' and then a ']'. Matching ignores case, but the map lookup
        // below uses the exact matched text, so a match becomes an image only when it equals a
        // key.
        Pattern pattern = Pattern.compile("(\\[[^\\]]+\\])", 2);
        try {
            addEmojiSpans(context, editable, pattern, 0);
        } catch (Exception e) {
            // Any exception while adding spans is logged under this tag, leaving the text without
            // the remaining images instead of failing the edit.
            Log.e("dealExpression", e.getMessage());
        }
    }

    private void addEmojiSpans(Context context, Editable text, Pattern pattern, int start) throws Exception {

        ChangeQuickRedirect changeQuickRedirect = EmojiEditText.changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{context, text, pattern, new Integer(start)}, this, changeQuickRedirect, false, 12765, new Class[]{Context.class, Editable.class, Pattern.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Matcher matcher = pattern.matcher(text);
        // Every ImageSpan in the text is removed first, including ones not added here, so running
        // after each edit never stacks duplicate spans, and a code that was partly deleted loses
        // its image.
        for (ImageSpan old : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(old);
        }
        // start only moves to the end of the last replaced code, so the loop stops once a replaced
        // code ends exactly at the end of the text. Example: in "hi[OK]" the match covers 2 to 6,
        // start becomes 6, which equals the length, and the loop ends.
        while (matcher.find() && start < text.length()) {
            String code = matcher.group();
            Map<String, String> emojiMap = EmojiParser.getEmojiMap();
            String drawableName = emojiMap.get(code);
            // Matches missing from the map stay plain text, e.g. "[[OK]", where the match begins
            // at the first '[' and so is not a key.
            if (TextUtils.isEmpty(drawableName)) {
                continue;
            }
            // The map value is a drawable name; getIdentifier returns 0 when no drawable of that
            // name exists in this package, and such codes are skipped.
            int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (resId != 0) {
                Drawable drawable = this.getContext().getResources().getDrawable(resId);
                // The image is drawn at a third of its intrinsic size, e.g. a 96x96 drawable gets
                // bounds 0,0 to 32,32.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 3, drawable.getIntrinsicHeight() / 3);
                ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                start = matcher.start() + code.length();
                // EXCLUSIVE_EXCLUSIVE keeps characters typed just before or after a code outside
                // the image span; adding a span is not a text change, so the watcher does not fire
                // again.
                text.setSpan(span, matcher.start(), start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }
}
