/*
 * Formats the warm-up prompt for a TextView from a day count and shrinks the tail of the text.
 */
package com.fz.module.evaluation.evaluationTime;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.fz.module.evaluation.R;

public class EvaluationBindingAdapter {

    /**
     * Counts of 0 or less leave the text untouched. Otherwise the formatted string from index 4 to
     * its end is set to 12dp, since true means the size is in dip.
     */
    public static void setWarmUpText(TextView textView, int nextWarmUpDay) {
        if (nextWarmUpDay > 0) {
            SpannableString spannableString = new SpannableString(textView.getContext().getString(R.string.module_evaluation_start_warm_d, nextWarmUpDay));
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
