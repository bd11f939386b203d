/*
 * Renders one daily-task row of a learning-plan picker: the word count per day and the number of
 * days, styled by distance from the view model's current index. initView creates the binding,
 * bindData casts the item to LearnPlanDailyTask, and fillTask fills and styles the row. The shared
 * viewModel supplies the selected position that the styling compares against.
 */
package refactor.business.plan.vh;

import android.graphics.Color;
import android.view.View;

import com.fz.module.wordbook.databinding.ModuleWordbookItemLearnPlanBinding;
import com.fz.module.wordbook.plan.LearnPlanDailyTask;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.WordPlanBottomSheetViewModel;

public class LearnPlanVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleWordbookItemLearnPlanBinding binding;

    private final WordPlanBottomSheetViewModel viewModel;

    public LearnPlanVH(WordPlanBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_learn_plan;
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 43402, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        fillTask((LearnPlanDailyTask) item, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 43400, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ModuleWordbookItemLearnPlanBinding.bind(convertView);
    }

    public void fillTask(LearnPlanDailyTask data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 43401, new Class[]{LearnPlanDailyTask.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A count of zero or less hides both texts; otherwise both are made visible and filled, so
        // a recycled row never keeps the wrong visibility.
        if (data.getDailyCount() <= 0) {
            binding.tvCount.setVisibility(View.GONE);
            binding.tvDay.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.tvDay.setVisibility(View.VISIBLE);
            binding.tvCount.setText(context.getString(R.string.everyday_word_count, data.getDailyCount()));
            binding.tvDay.setText(context.getString(R.string.day_count, data.getFinishDay()));
        }

        // Three style tiers by distance from getCurrent(): with current 5, row 5 gets 18sp green,
        // rows 4 and 6 get 16sp gray at about 50% alpha (0x80), and all others 14sp gray at about
        // 30% alpha (0x4D). Every branch sets both size and color on both texts, so recycled rows
        // are fully reset.
        if (viewModel.getCurrent() == position) {
            binding.tvCount.setTextSize(18f);
            binding.tvCount.setTextColor(Color.parseColor("#2ACF6F"));
            binding.tvDay.setTextSize(18f);
            binding.tvDay.setTextColor(Color.parseColor("#2ACF6F"));
        } else if (viewModel.getCurrent() == position + 1 || viewModel.getCurrent() == position -1) {
            binding.tvCount.setTextSize(16f);
            binding.tvCount.setTextColor(Color.parseColor("#80333333"));
            binding.tvDay.setTextSize(16f);
            binding.tvDay.setTextColor(Color.parseColor("#80333333"));
        } else {
            binding.tvCount.setTextSize(14f);
            binding.tvCount.setTextColor(Color.parseColor("#4D333333"));
            binding.tvDay.setTextSize(14f);
            binding.tvDay.setTextColor(Color.parseColor("#4D333333"));
        }
    }
}
