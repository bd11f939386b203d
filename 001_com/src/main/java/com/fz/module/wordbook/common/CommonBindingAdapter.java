/*
 * Static helpers that apply view-model values to views: image visibility and selection, styled
 * count text, word highlighting and waveform amplitude. Each one changes only the view passed in
 * and keeps no state. The count helpers build a SpannableString whose styled range is measured
 * from the decimal length of count, and highlightWord colors every occurrence of a word in the
 * text already on a TextView.
 */
package com.fz.module.wordbook.common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.wordbook.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *@desc CommonBindingAdapter
 */

public class CommonBindingAdapter {
    /**
     * Hook field checked by the PatchProxy.proxy calls here; a call that reports isSupported makes
     * the helper return without changing the view.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setImageVisible(ImageView iv, boolean visible) {
        if (PatchProxy.proxy(new Object[]{iv, visible ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 17086, new Class[]{ImageView.class, boolean.class}, Void.TYPE).isSupported)
            return;
        if (visible) CommonUtil.show(iv);
        else CommonUtil.hide(iv);
    }

    public static void setImageSelected(ImageView iv, boolean selected) {
        if (PatchProxy.proxy(new Object[]{iv, selected ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 17087, new Class[]{ImageView.class, boolean.class}, Void.TYPE).isSupported)
            return;
        // Selecting also enables the view, but deselecting leaves the enabled state unchanged, so
        // a view disabled elsewhere stays disabled until it is selected.
        if (selected)
            iv.setEnabled(true);
        iv.setSelected(selected);
    }

    public static void setWordCountText(TextView textView,
                                        int count, int total) {
        if (PatchProxy.proxy(new Object[]{textView, count, total}, null, changeQuickRedirect, true, 17089, new Class[]{TextView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The spans below assume the formatted string begins with the digits of count; the rest of
        // the text comes from the string resource.
        SpannableString text = new SpannableString(
                textView.getContext().getString(R.string.module_wordbook_d_d_word, count, total));
        // Example: count 12 and total 300 give a digit length of 2. So 22dp covers indices 0 to 3,
        // the two digits and the next character, 18dp covers index 2 to 3, and color and bold
        // cover only 0 to 2.
        text.setSpan(new AbsoluteSizeSpan(22, true),
                0, String.valueOf(count).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体大小
        text.setSpan(new AbsoluteSizeSpan(18, true),
                String.valueOf(count).length(), String.valueOf(count).length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体大小
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体颜色
        text.setSpan(new StyleSpan(Typeface.BOLD),
                0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体样式
        textView.setText(text);
    }


    public static void setCountText(TextView textView,
                                    int count, String tail) {
        if (PatchProxy.proxy(new Object[]{textView, count, tail}, null, changeQuickRedirect, true, 17090, new Class[]{TextView.class, Integer.TYPE, String.class}, Void.TYPE).isSupported)
            return;
        // Concatenation puts the digits at the start, so the range from 0 to the digit count is
        // exact; for count -5 it also covers the minus sign, since String.valueOf gives "-5".
        SpannableString text = new SpannableString(count + tail);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
                0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体颜色
        text.setSpan(new StyleSpan(Typeface.BOLD),
                0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体样式
        text.setSpan(new AbsoluteSizeSpan(22, true),
                0, String.valueOf(count).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置text 字体大小
        textView.setText(text);
    }

    public static void highlightWord(TextView textView, String word) {
        if (PatchProxy.proxy(new Object[]{textView, word}, null, changeQuickRedirect, true, 17085, new Class[]{TextView.class, String.class}, Void.TYPE).isSupported)
            return;
        // A null or empty word leaves the text untouched.
        if (FZUtils.isNullOrEmpty(word))
            return;
        CharSequence text = textView.getText();
        Spannable span;
        boolean isSpannable = text instanceof Spannable;
        // Text that is already Spannable is styled in place and keeps its earlier spans, with no
        // setText needed; plain text is wrapped and set back below.
        if (isSpannable) {
            span = (Spannable) text;
        } else {
            span = new SpannableString(text);
        }
        // Both the word and the text are lower-cased, so matching ignores case. Pattern.quote
        // makes regex characters in the word literal, the \b on each side stops matches inside
        // longer words, and s* lets trailing s letters through. Example: word Book on "Books and
        // bookshelf" colors indices 0 to 5 only.
        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(word.toLowerCase()) + "s*\\b");
        Matcher matcher = pattern.matcher(text.toString().toLowerCase());
        while (matcher.find()) {
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#2ACF6F")),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!isSpannable) {
            textView.setText(span);
        }
    }

    // 播放中的喇叭图标显示为选中状态
    public static void setPlaySpeaker(ImageView iv, boolean playing) {
        iv.setSelected(playing);
    }

    /**
     * Same selected-state mapping as setPlaySpeaker, applied to another icon.
     */
    public static void setPlayCollapse(ImageView iv, boolean playing) {
        iv.setSelected(playing);
    }

    //音量
    public static void setWaveformLevel(WaveformView waveformView, float level) {
        if (PatchProxy.proxy(new Object[]{waveformView, level}, null, changeQuickRedirect, true, 17091, new Class[]{WaveformView.class, Float.TYPE}, Void.TYPE).isSupported)
            return;
        // level is passed straight to setAmplitude without scaling or clamping.
        waveformView.setAmplitude(level);
    }
}
