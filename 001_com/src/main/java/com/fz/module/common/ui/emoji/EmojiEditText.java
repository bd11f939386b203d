/*
 * An edit field that draws bracketed tokens such as "[OK]" as small images. After every text
 * change the watcher calls processExpressions, which clears all image spans and rescans the whole
 * text, so the spans follow the current content. Each token found in EmojiParser's map is resolved
 * to a drawable resource by name and laid over the token's characters. The characters themselves
 * stay unchanged.
 */
package com.fz.module.common.ui.emoji;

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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiEditText extends AppCompatEditText {
    /**
     * Kept so replaceEmojis can look up resources.
     */
    private Context context;
    public EmojiEditText(Context context) {
        super(context);
        initView(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                processExpressions(s);
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

    }

    public void processExpressions(Editable editable) {
        // Matches "[", then one or more characters other than "]", then "]", so "[]" never
        // matches. The case-insensitive flag does not reach the map lookup, so "[ok]" matches here
        // but finds no entry.
        Pattern pattern = Pattern.compile("(\\[[^]]+])", Pattern.CASE_INSENSITIVE);

        // Any failure during replacement is logged and swallowed, so the watcher never throws
        // while the user types.
        try {
            replaceEmojis(context, editable, pattern);
        } catch (Exception e) {
            Log.e("dealExpression",e.getMessage());
        }

    }

    private void replaceEmojis(Context context, Editable message, Pattern emoticonsPattern){
        Matcher matcher = emoticonsPattern.matcher(message);
        int end = 0;

        // Every edit rescans the whole text, so the old spans are removed before new ones are added.
        for (ImageSpan old : message.getSpans(0, message.length(), ImageSpan.class)) {
            message.removeSpan(old);
        }
        while (matcher.find() && end < message.length()) {
            String key = matcher.group();
            String value = EmojiParser.getEmojiMap().get(key);

            // A token with no map entry, or whose resource name resolves to no drawable (id 0),
            // stays as plain text.
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            int resId = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
            if (resId == 0) {
                continue;
            }

            Drawable drawable = getContext().getResources().getDrawable(resId);
            // Draws the image at a third of its intrinsic size, so 96x96 becomes 32x32.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/3, drawable.getIntrinsicHeight()/3);
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            // For "hi[OK]" the match starts at 2 and has length 4, so the span covers 2..6. The
            // exclusive flags keep text typed at either edge out of the span.
            end = matcher.start() + key.length();
            message.setSpan(span, matcher.start(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

}
