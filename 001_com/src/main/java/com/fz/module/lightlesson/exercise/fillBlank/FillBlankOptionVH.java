/*
 * Shows one option chip for the fill-blank exercise. bindData stores the option, dims the text of
 * a chip that is already placed, hands over to the base holder and then sets the text. The show
 * methods read the stored option, so only a placed chip takes the correct or wrong background and
 * white text, and an unplaced chip stays neutral. showRight and showWrong also reset the alpha to
 * 1, which clears the dimming once grading has coloured the chip.
 */
package com.fz.module.lightlesson.exercise.fillBlank;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOptionVH;

public class FillBlankOptionVH extends PickOptionVH<FillBlankOption> {
    private TextView textView;
    private ConstraintLayout statusView;
    /**
     * Stored by bindData and read by the show methods to see whether this chip is placed.
     */
    private FillBlankOption option;

    @Override
    public void initView(View view) {
        super.initView(view);
        textView = view.findViewById(R.id.tv_option);
        statusView = view.findViewById(R.id.view_status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_fill_blank_option;
    }

    @Override
    public void showNormal() {
        statusView.setBackgroundResource(option.isSelected() ? R.drawable.module_lightlesson_bg_item_fill_blank_normal : R.drawable.module_lightlesson_bg_item_fill_blank_normal);
        textView.setTextColor(option.isSelected() ? ContextCompat.getColor(context, R.color.c3) : ContextCompat.getColor(context, R.color.c3));
    }

    @Override
    public void showRight() {
        // The alpha is restored to 1 because bindData dimmed placed chips to 0.1.
        statusView.setBackgroundResource(option.isSelected() ?R.drawable.module_lightlesson_bg_item_fill_blank_correct : R.drawable.module_lightlesson_bg_item_fill_blank_normal);
        textView.setTextColor(option.isSelected() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.c3));
        textView.setAlpha(1f);
    }

    @Override
    public void showWrong() {
        statusView.setBackgroundResource(option.isSelected() ?R.drawable.module_lightlesson_bg_item_fill_blank_wrong : R.drawable.module_lightlesson_bg_item_fill_blank_normal);
        textView.setTextColor(option.isSelected() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.c3));
        textView.setAlpha(1f);
    }

    @Override
    public void bindData(FillBlankOption option, int position) {
        // The option is stored before super.bindData runs, so show methods called from there read
        // the current option.
        this.option = option;
        if(option.isSelected()){
            // Alpha is set before super.bindData so that showRight or showWrong, if called from
            // there, can override the dimming.
            textView.setAlpha(0.1f);
        } else{
            textView.setAlpha(1f);
        }
        super.bindData(option, position);
        textView.setText(option.getText());
    }
}
