/*
 * Renders one entry of a scrolling picker in a plan bottom sheet. It shows a value with its unit
 * and styles it by distance from the view model's shared current index: the selected row is
 * largest and green, its direct neighbours are mid-sized and half-faded, and all others are
 * smallest and most faded.
 */
package refactor.business.plan.vh;

import android.graphics.Color;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.VhCommonPlanBottomSheetItemBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.plan.CommonPlanBottomSheetViewModel;

public class CommonPlanBottomSheetItemVH extends BaseViewHolder{
    private final CommonPlanBottomSheetViewModel viewModel;
    private VhCommonPlanBottomSheetItemBinding binding;

    public CommonPlanBottomSheetItemVH(CommonPlanBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void initView(View view) {
        binding = VhCommonPlanBottomSheetItemBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_common_plan_bottom_sheet_item;
    }

    public void bindItem(CommonPlanBottomSheetViewModel.PlanItem item,int position) {
        // a value of -1 marks a filler entry that is shown blank
        if (item.value == -1) {
            binding.tvDay.setText("");
            return;
        }
        // Value and unit are joined with no separator, so value 7 and unit "d" show as "7d".
        binding.tvDay.setText(String.format("%s%s", item.value, item.unit));
        // Distance is counted in adapter positions against viewModel.current. With current 5,
        // position 5 gets 18sp, positions 4 and 6 get 16sp, and positions 3 or 7 fall to 14sp.
        if (viewModel.current == position) {
            binding.tvDay.setTextSize(18f);
            binding.tvDay.setTextColor(Color.parseColor("#2ACF6F"));
        } else if (viewModel.current == position + 1 || viewModel.current == position - 1) {
            binding.tvDay.setTextSize(16f);
            binding.tvDay.setTextColor(Color.parseColor("#80333333"));
        } else {
            binding.tvDay.setTextSize(14f);
            binding.tvDay.setTextColor(Color.parseColor("#4D333333"));
        }
    }

    @Override
    public void bindData(Object data, int position) {
        bindItem((CommonPlanBottomSheetViewModel.PlanItem) data,position);
    }
}
