/*
 * Binds one row of the daily-task list: the word-count and finish-day labels, plus a size and
 * colour that fade with distance from the view model's current index. Padding rows with no daily
 * count show neither label. Because the styling reads getCurrent at bind time, rows restyle only
 * when rebound, which the fragment does with notifyDataSetChanged after each selection.
 */
package com.fz.module.wordbook.plan;

import android.graphics.Color;
import android.view.View;

import com.fz.module.wordbook.R;
import com.fz.module.wordbook.databinding.ModuleWordbookItemLearnPlanBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LearnPlanVH extends BaseViewHolder {
    private ModuleWordbookItemLearnPlanBinding binding;
    private final LearnPlanViewModel viewModel;

    public LearnPlanVH(LearnPlanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void initView(View itemView) {
        binding = ModuleWordbookItemLearnPlanBinding.bind(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_learn_plan;
    }

    @Override
    public void bindData(Object o, int position) {
        // The adapter passes items untyped; each item here is a LearnPlanDailyTask.
        bind((LearnPlanDailyTask) o, position);
    }

    public void bind(LearnPlanDailyTask dailyTask, int position) {
        // Zero or negative counts mark blank padding rows, such as the no-argument
        // LearnPlanDailyTask.
        if (dailyTask.getDailyCount() <= 0) {
            binding.tvCount.setVisibility(View.GONE);
            binding.tvDay.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCount.setText(context.getString(R.string.module_wordbook_plan_word_count, dailyTask.getDailyCount()));
            binding.tvDay.setText(context.getString(R.string.module_wordbook_plan_complete_day, dailyTask.getFinishDay()));
        }
        // The current row gets 18sp in the accent colour, its direct neighbours 16sp and all other
        // rows 14sp, each in a more translucent grey; e.g. a current index of 4 makes rows 3 and 5
        // medium.
        if (viewModel.getCurrent() == position) {
            binding.tvCount.setTextSize(18);
            binding.tvCount.setTextColor(Color.parseColor("#2ACF6F"));
            binding.tvDay.setTextSize(18);
            binding.tvDay.setTextColor(Color.parseColor("#2ACF6F"));
        } else if (viewModel.getCurrent() == position + 1 || viewModel.getCurrent() == position - 1) {
            binding.tvCount.setTextSize(16);
            binding.tvCount.setTextColor(Color.parseColor("#80333333"));
            binding.tvDay.setTextSize(16);
            binding.tvDay.setTextColor(Color.parseColor("#80333333"));
        } else {
            binding.tvCount.setTextSize(14);
            binding.tvCount.setTextColor(Color.parseColor("#4D333333"));
            binding.tvDay.setTextSize(14);
            binding.tvDay.setTextColor(Color.parseColor("#4D333333"));
        }
    }
}
