/*
 * View holder that shows one FillBlankOption. It fills in the option text and sets the status
 * view's alpha from the option's selected flag.
 */
package com.fz.module.evaluation.question.fillBlank;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.evaluation.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FillBlankOptionVH extends BaseViewHolder<FillBlankOption> {
    private TextView optionText;
    private ConstraintLayout statusView;

    // Finds the item's views
    @Override
    public void initView(View itemView) {
        optionText = itemView.findViewById(R.id.tv_option);
        statusView = itemView.findViewById(R.id.view_status);
    }

    // Item layout
    @Override
    public int getLayoutId() {
        return R.layout.module_evaluation_item_fill_blank_option;
    }

    // Binds an option; selected options are dimmed
    @Override
    public void bindData(FillBlankOption option, int i) {
        optionText.setText(option.getText());
        if (option.isSelected()) {
            statusView.setAlpha(0.2f);
        } else {
            // The alpha is reset for unselected options because a reused holder may still carry
            // 0.2 from a selected option it showed before.
            statusView.setAlpha(1);
        }
    }
}
