/*
 * Renders bracketed tokens typed into this edit field as inline images. A TextWatcher registered
 * in init calls dealExpression after every edit. dealExpression compiles the token pattern and
 * hands it to replaceEmojis, which first strips all existing ImageSpans from the whole text. It
 * then adds a span for each match whose text is a key in EmojiParser's map and whose mapped name
 * resolves to a drawable. Because the spans are rebuilt from scratch on each change, a token that
 * is edited or broken loses its image at the next edit.
 */
package com.fz.lib.ui.view.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends AppCompatEditText {
    /**
     * Hot-patch hook read by the PatchProxy.proxy guards below; when a loaded patch claims a
     * method, the guard reports isSupported and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so replaceEmojis can resolve drawable names against this app's package on every text
     * change.
     */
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
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1777,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        this.context = context;
        addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before,
                                          int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1780,
                        new Class[]{Editable.class}, void.class).isSupported) {
                    return;
                }
                dealExpression(s);
            }
        });

        setOnFocusChangeListener((view, b) -> {

        });
    }

    public void dealExpression(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 1778,
                new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // Each match is a bracketed run such as "[OK]". It is looked up whole, brackets included,
        // so in "hi[OK]!" the key tried is "[OK]".
        String patten = "(\\[[^]]+])";
        Pattern p = Pattern.compile(patten, Pattern.CASE_INSENSITIVE);
        // Any failure while building spans is only logged, so typing carries on with whatever
        // spans were already set.
        try {
            replaceEmojis(context, editable, p);
        } catch (Exception e) {
            Log.e("dealExpression", e.getMessage());
        }
    }

    private void replaceEmojis(Context context, Editable editable, Pattern patten) {
        if (PatchProxy.proxy(new Object[]{context, editable, patten}, this, changeQuickRedirect, false, 1779,
                new Class[]{Context.class, Editable.class, Pattern.class}, void.class).isSupported) {
            return;
        }
        Matcher drawableMatcher = patten.matcher(editable);
        int start = 0;
        int key;
        // Old spans are removed first; otherwise an image would stay over text that no longer
        // forms a known token.
        for (ImageSpan old : editable.getSpans(0, editable.length(), ImageSpan.class)) {
            editable.removeSpan(old);
        }
        while (drawableMatcher.find() && start < editable.length()) {
            String emoji = drawableMatcher.group();
            String drawableName = EmojiParser.getEmojiMap().get(emoji);

            // Unknown tokens such as "[abc]" map to null, are skipped and stay as plain text.
            if(TextUtils.isEmpty(drawableName)) continue;

            // getIdentifier returns 0 when no drawable has that name, e.g. if "[OK]" maps to a
            // name with no matching resource, and then no span is added.
            key = context.getResources().getIdentifier(drawableName, "drawable",
                    context.getPackageName());
            if (key != 0) {
                Drawable drawable = getContext().getResources().getDrawable(key);
                // The image is drawn at a third of its intrinsic size; a 96x96 drawable is shown
                // as 32x32.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 3,
                        drawable.getIntrinsicHeight() / 3);
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                // The span covers exactly the token: "[OK]" found at index 2 gives start 2 and end
                // 6.
                start = drawableMatcher.start() + emoji.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the token from
                // being pulled under the image.
                editable.setSpan(imageSpan, drawableMatcher.start(), start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
