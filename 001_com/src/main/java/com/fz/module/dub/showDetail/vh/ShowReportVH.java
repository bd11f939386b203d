/*
 * Fills a report row with the counts of words and sentences that scored well, changes the layout
 * when neither exists, and shows a nested list of other words. The nested list uses a lazily
 * created adapter whose rows are ShowReportWordVH instances, each given this holder's player, so
 * all word rows in one report play through the same player. setCountText draws each count,
 * enlarging and coloring the number in front of a fixed suffix.
 */
package com.fz.module.dub.showDetail.vh;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.databinding.ModuleDubItemShowReportBinding;
import com.fz.module.dub.showDetail.bean.ShowReport;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ShowReportVH<D extends ShowReport> extends BaseViewHolder {

    private ModuleDubItemShowReportBinding  binding;
    private SimpleExoPlayer player;
    private CommonRecyclerAdapter<ShowReport.Word> wordAdapter;

    public ShowReportVH(SimpleExoPlayer player) {
        this.player = player;
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleDubItemShowReportBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_show_report;
    }

    @Override
    public void bindData(Object data, int position) {
        bindReport((D) data, position);
    }

    public void bindReport(D report, int position) {
        binding.setReport(report);

        // The count text is set only when the list has entries; an empty list leaves the view's
        // text as it is.
        if (FZUtils.isNotEmpty(report.getWords())) {
            setCountText(binding.exampleText, " 个单词表现优秀", report.getWords().size());
        }

        if (FZUtils.isNotEmpty(report.getObjectList())) {
            setCountText(binding.reportTitleText, " 个句子表现优秀", report.getObjectList().size());
        }

        // With no good words and no good sentences, re-anchor the standard text
        if (FZUtils.isEmpty(report.getWords()) && FZUtils.isEmpty(report.getObjectList())) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.standardText.getLayoutParams();
            // 0 is ConstraintLayout's parent id, so this constrains the standard text's end to the
            // parent's end.
            layoutParams.endToEnd = 0;
            binding.standardText.setLayoutParams(layoutParams);
        }

        if (FZUtils.isNotEmpty(report.getOtherWords())) {
            // The adapter and layout manager are set up once per holder, and later binds only swap
            // the items.
            if (wordAdapter == null) {
                wordAdapter = new CommonRecyclerAdapter<ShowReport.Word>() {
                    @Override
                    public BaseViewHolder<ShowReport.Word> createItemViewHolder(int viewType) {
                        return new ShowReportWordVH(player);
                    }
                };
                binding.improveList.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is turned off for the inner list because it sits inside a
                // scrolling parent.
                binding.improveList.setNestedScrollingEnabled(false);
                binding.improveList.setAdapter(wordAdapter);
            }

            wordAdapter.setItems(report.getOtherWords());
        }
    }

    /**
     * For example, a count of 12 with the words suffix gives "12" followed by the suffix.
     * countText has length 2, so both spans cover characters 0 to 2, which makes the digits color
     * c1 at 22 dp while the suffix keeps the view's own style.
     */
    private void setCountText(TextView textView, String text, int count) {
        String countText = String.valueOf(count);
        SpannableString spannableString = new SpannableString(count + text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c1)), 0, countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), 0, countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
