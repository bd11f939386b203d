/*
 * Editable text field that, after each change, shows bracketed tokens such as [name] as images
 * scaled to a third of their size. Every constructor calls init, which stores the context and
 * registers a TextWatcher whose afterTextChanged passes the live Editable to dealExpression.
 * dealExpression compiles the bracket pattern and runs insertEmojiSpans, which strips all image
 * spans over the whole text and re-adds one for each token that EmojiParser's map resolves to an
 * existing drawable. Exceptions from that pass are logged, not propagated out of the watcher.
 */
package com.prilavex.peiyin.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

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

    private void init(Context context) {
        // If a redirect handles init, no watcher is attached, so spans are never rebuilt on edit.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24005, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 24008, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                dealExpression(s);
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    public void dealExpression(Editable content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 24006, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Matches '[', one or more characters other than ']', then ']': in "hi [smile] [x" only
        // "[smile]" matches, and "[]" never does.
        String regex = "(\\[[^\\]]+\\])";
        Pattern patten = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        try {
            // Any exception is logged with its message; spans placed before it remain.
            insertEmojiSpans(context, content, patten, 0);
        } catch (Exception e) {
            String err = e.getMessage();
            Log.e("dealExpression", err);
        }
    }

    private void insertEmojiSpans(Context context, Editable content, Pattern patten, int start) throws Exception {
        if (PatchProxy.proxy(new Object[]{context, content, patten, new Integer(start)}, this, changeQuickRedirect, false, 24007, new Class[]{Context.class, Editable.class, Pattern.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Matcher matcher = patten.matcher(content);
        // Clearing first keeps spans from piling up on the same token with every keystroke and
        // drops spans over text that no longer forms a token.
        for (ImageSpan old : content.getSpans(0, content.length(), ImageSpan.class)) {
            content.removeSpan(old);
        }
        // start is the end of the last span placed; once it reaches the text length no later token
        // can exist, so scanning stops.
        while (matcher.find() && start < content.length()) {
            String key = matcher.group();
            // Looked up by the exact token text, brackets included; unknown tokens or empty mapped
            // names stay plain text.
            String imageNameKey = EmojiParser.getEmojiMap().get(key);
            if (!TextUtils.isEmpty(imageNameKey)) {
                String imageName = imageNameKey;
                int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
                // getIdentifier yields 0 when the app package has no drawable of that name,
                // leaving the token as text.
                if (resId != 0) {
                    Drawable drawable = getContext().getResources().getDrawable(resId);
                    // A 96x96 drawable is drawn 32x32, bottom-aligned with the line.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 3, drawable.getIntrinsicHeight() / 3);
                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                    int end = matcher.start() + key.length();
                    // For "[smile]" at index 3, end is 10, covering indices 3 to 9;
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image.
                    content.setSpan(span, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start = end;
                }
            }
        }
    }
}
