/*
 * Colors keyword occurrences inside a TextView's text with ForegroundColorSpan. Each method finds
 * the first case-insensitive match, lower-casing both strings with the English locale. It then
 * colors from that index over the trimmed keyword's length. Missing or out-of-range keywords fall
 * back to plain text, while null or empty content leaves the view untouched.
 */
package refactor.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.prilavex.peiyin.view.CLog;

import java.util.Locale;

public class FZTextShowUtils {

    public static void highlightText(String content, String keyText, TextView tv, int color) {
        // Null or empty content only logs, and tv keeps its old text.
        if (null == content || content.length() <= 0) {
            CLog.logDebug("FZTextShowUtils", "difColorText,param error.");
            return;
        }
        if (null == keyText || keyText.length() <= 0) {
            tv.setText(content);
            return;
        }
        // Only the first occurrence counts. "Hello World" with key "WORLD" gives index 6, so
        // indexes 6 to 11 are colored.
        int index = content.toLowerCase(Locale.ENGLISH).indexOf(keyText.toLowerCase(Locale.ENGLISH));
        if (index <= -1 || index >= content.length()) {
            tv.setText(content);
            return;
        }
        // The span length comes from the trimmed keyword, while the search used it untrimmed.
        if (keyText.trim().length() + index > content.length()) {
            tv.setText(content);
            return;
        }
        SpannableString style = new SpannableString(content);
        int start = index;
        int end = start + keyText.trim().length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(style);
    }

    public static void highlightTwoTexts(String content, String keyText, String keyText2, TextView tv, String colorHexStr) {
        // Color.parseColor throws IllegalArgumentException for an unrecognized color string,
        // before any of the checks run.
        highlightTwoTexts(content, keyText, keyText2, tv, Color.parseColor(colorHexStr));
    }

    public static void highlightTwoTexts(String content, String keyText, String keyText2, TextView tv, int color) {
        if (null == content || content.length() <= 0) {
            CLog.logDebug("FZTextShowUtils", "difColorText,param error.");
            return;
        }
        if (null == keyText || keyText.length() <= 0) {
            tv.setText(content);
            return;
        }
        int index1 = content.toLowerCase(Locale.ENGLISH).indexOf(keyText.toLowerCase(Locale.ENGLISH));
        // keyText2 must not be null here, as it is lower-cased with no check first.
        int index2 = content.toLowerCase(Locale.ENGLISH).indexOf(keyText2.toLowerCase(Locale.ENGLISH));
        // Only the first keyword decides the plain-text fallback; a missing second keyword just
        // skips its span below.
        if (index1 <= -1 || index1 >= content.length()) {
            tv.setText(content);
            return;
        }
        if (keyText.trim().length() + index1 > content.length()) {
            tv.setText(content);
            return;
        }
        SpannableString style = new SpannableString(content);

        int start = index1;
        int end = start + keyText.trim().length();
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        start = index2;
        end = start + keyText2.trim().length();
        // 第二个关键字不存在时只高亮第一个
        if (start > -1 && end <= content.length()) {
            style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv.setText(style);
    }


    /**
     * Same flow as highlightTwoTexts, but each keyword gets its own color.
     */
    public static void highlightTwoTextsWithColors(String content, String keyText, String keyText2, TextView tv, int color1, int color2) {
        if (null == content || content.length() <= 0) {
            CLog.logDebug("FZTextShowUtils", "difColorText,param error.");
            return;
        }
        if (null == keyText || keyText.length() <= 0) {
            tv.setText(content);
            return;
        }
        int index1 = content.toLowerCase(Locale.ENGLISH).indexOf(keyText.toLowerCase(Locale.ENGLISH));
        int index2 = content.toLowerCase(Locale.ENGLISH).indexOf(keyText2.toLowerCase(Locale.ENGLISH));
        if (index1 <= -1 || index1 >= content.length()) {
            tv.setText(content);
            return;
        }
        if (keyText.trim().length() + index1 > content.length()) {
            tv.setText(content);
            return;
        }
        SpannableString style = new SpannableString(content);

        int start = index1;
        int end = start + keyText.trim().length();
        style.setSpan(new ForegroundColorSpan(color1), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        start = index2;
        end = start + keyText2.trim().length();
        // 第二个关键字不存在时只高亮第一个
        if (start > -1 && end <= content.length()) {
            style.setSpan(new ForegroundColorSpan(color2), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tv.setText(style);
    }
}
