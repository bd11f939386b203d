/*
 * Static helpers that style TextViews: they bold and enlarge a text's tail, pick drawables and
 * labels for the subtitle and play modes, and color vocabulary words found in the text already
 * shown. Each method reads only its arguments and writes only to the given view.
 */
package com.fz.module.customlearn.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.video.PlayMode;
import com.fz.module.customlearn.video.SrtMode;
import com.fz.module.customlearn.video.Vocabulary;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 *     通用BindingAdapter
 *  </p>
 */

public class CommonBindingAdapter {

    /**
     * Everything from index 3 to the end becomes bold and 14dp, while the first three characters
     * keep the view's own style; text shorter than three characters makes setSpan throw.
     */
    public static void setStyledText(TextView view, String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannableString);
    }

    /**
     * Sets only the left compound drawable for each subtitle mode and clears the other three
     * sides.
     */
    public static void setSrtModeIcon(TextView view, SrtMode mode) {
        switch (mode) {

            case HIDE:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_customlearn_ic_srt_hide, 0, 0, 0);
                break;
            case EN:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_customlearn_ic_srt_en, 0, 0, 0);
                break;
            case ALL:
                view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.module_customlearn_ic_srt, 0, 0, 0);
                break;
        }
    }

    /**
     * Each mode shows the label and top drawable whose resource names carry the other mode: ALL
     * gets the step resources and STEP gets the all resources.
     */
    public static void setPlayModeText(TextView view, PlayMode mode) {
        switch (mode) {

            case ALL:
                view.setText(R.string.module_customlearn_play_step);
                view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_customlearn_ic_play_step, 0, 0);
                break;
            case STEP:
                view.setText(R.string.module_customlearn_play_all);
                view.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.module_customlearn_ic_play_all, 0, 0);
                break;
        }
    }

    /**
     * Reads the view's current text, so call it after the text is set; a null or empty list leaves
     * the view untouched.
     */
    public static void highlightVocabulary(TextView view, List<Vocabulary> vocabularies) {
        if (FZUtils.isNotEmpty(vocabularies)) {
            String text = view.getText().toString();
            SpannableString spannableString = new SpannableString(text);
            for (Vocabulary vocabulary : vocabularies) {
                Pattern pattern = Pattern.compile("\\b" + Pattern.quote(vocabulary.getWord().toLowerCase()) + "s*\\b");
                Matcher matcher = pattern.matcher(text.toLowerCase());
                while (matcher.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(spannableString);
        }

    }
}
