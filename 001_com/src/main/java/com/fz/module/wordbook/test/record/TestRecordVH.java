/*
 * Fills one test record row: question count, whole-number correct rate, minutes and seconds spent,
 * book title and the date the test was created. bindData casts the adapter's item to TestRecord
 * and hands it to bindRecord. initView must have created the binding first, because bindRecord
 * writes through it.
 */
package com.fz.module.wordbook.test.record;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemTestRecordBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TestRecordVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleWordbookItemTestRecordBinding binding;
    /**
     * One formatter per holder, printing dates as year.month.day with the CHINA locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);

    @Override
    public void bindData(Object o, int i) {
        if (!PatchProxy.proxy(new Object[]{o, new Integer(i)}, this, changeQuickRedirect, false, 18101,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            // Items are assumed to be TestRecord; any other type fails the cast.
            bindRecord((TestRecord) o, i);
        }
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 18099, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }

        binding = ModuleWordbookItemTestRecordBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_test_record;
    }

    public void bindRecord(TestRecord data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 18100,
                new Class[]{TestRecord.class, int.class}, void.class).isSupported) {
            return;
        }

        SpannableString spannableString = new SpannableString(
                context.getString(R.string.module_wordbook_d_ge,
                data.getExamNum()));
        // All three spans end one character short of the text's length. Every character but the
        // last is shown at 22dp, in #333333 and bold, while the final character keeps the default
        // style.
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.testCountValueText.setText(spannableString);
        // The rate is a truncated integer percent: 7 right out of 9 gives 700 / 9 = 77. A test
        // with no questions shows 0 instead of dividing by zero.
        binding.correctRateValueText.setText(
                context.getString(R.string.module_wordbook_test_correct_rate,
                data.getExamNum() == 0 ? 0 : (data.getRightExamNum() * 100) / data.getExamNum()));
        // useTime is split by 60 into whole minutes and leftover seconds; for example, 125 gives 2
        // and 5.
        int minute = (int) (data.getUseTime() / 60);
        int second = (int) (data.getUseTime() % 60);
        SpannableString spannableDuration = new SpannableString(
                context.getString(R.string.module_wordbook_test_duration_d_d,
                minute, second));
        // These offsets assume the formatted text starts with the minute digits, then exactly one
        // character, then the second digits. For 2 and 5 the styled ranges are [0,1) and [2,3);
        // for 12 and 5 they are [0,2) and [3,4).
        spannableDuration.setSpan(new AbsoluteSizeSpan(22, true), 0, String.valueOf(minute).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDuration.setSpan(new AbsoluteSizeSpan(22, true), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDuration.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, String.valueOf(minute).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDuration.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDuration.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(minute).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableDuration.setSpan(new StyleSpan(Typeface.BOLD), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.testDurationValueText.setText(spannableDuration);
        binding.bookTitleText.setText(context.getString(R.string.module_wordbook_test_book, data.getTitle()));

        // createTime goes through FZUtils.normalizeTimestamp before becoming a Date and is then
        // printed with this holder's format.
        binding.timeText.setText(dateFormat.format(new Date(FZUtils.normalizeTimestamp(data.getCreateTime()))));
    }
}
