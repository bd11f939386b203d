/*
 * Shows a text option and can switch alignment for the whole list when a label wraps. bindData
 * applies the state colours through the base class, then sets the text and gravity. For centred
 * options it waits for layout. If the text then takes more than one line and no refresh has
 * happened yet, every option of the current question is set to start alignment. It also sets the
 * view model's isUpdateOptionList, which PicOptionFragment observes to redraw the list.
 */
package com.fz.module.evaluation.question.pickOption.option;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.module.evaluation.R;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.question.pickOption.PickOptionQuestion;

/**
 * 描述：文本选项ViewHolder
 */
public class TextPickOptionVH<D extends TextPickOption> extends PickOptionVH<D> {

    private ConstraintLayout statusLayout;
    private TextView textView;
    private View optionBackground;
    /**
     * Taken from the inflated layout in initView, so the normal state can put it back after a
     * right or wrong background has replaced it.
     */
    private Drawable normalOptionBackground;

    /**
     * Supplies the current question and the shared refresh flag.
     */
    private EvaluationViewModel viewModel;

    public TextPickOptionVH(EvaluationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_evaluation_item_pick_option_text;
    }

    @Override
    public void showRightState() {
        super.showRightState();
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusLayout.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right_shadow);
        optionBackground.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right);

    }

    @Override
    public void showNormalState() {
        super.showNormalState();
        // Normal state sets the text and outer background, and restores optionBackground to its
        // layout background.
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        statusLayout.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_normal);
        optionBackground.setBackground(normalOptionBackground);
    }

    @Override
    public void showWrongState() {
        super.showWrongState();
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusLayout.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_wrong_shadow);
        optionBackground.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_wrong);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        textView = view.findViewById(R.id.tv_option);
        statusLayout = view.findViewById(R.id.view_status);
        optionBackground = view.findViewById(R.id.layout_option_bg);
        normalOptionBackground = optionBackground.getBackground();
    }

    @Override
    public void bindData(D data, int position) {
        super.bindData(data, position);
        textView.setText(data.getText());

        if (data.isCentered()) {
            // Gravity is set before layout, so the line count measured below reflects the centred
            // text.
            textView.setGravity(Gravity.CENTER);
        } else {
            textView.setGravity(Gravity.START);
        }
        if (data.isCentered()) {
            // once any option wraps to several lines, switch all options to start alignment
            textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first, so each bind checks its layout only once.
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // A null value means no refresh has happened yet; once it is true, later binds
                    // skip this block, so the switch happens at most once.
                    if (viewModel.getIsUpdateOptionList().getValue() == null && textView.getLineCount() > 1) {
                        // The casts expect the current question to be a PickOptionQuestion whose
                        // options are all TextPickOption.
                        for (PickOption option : ((PickOptionQuestion) viewModel.getCurrentQuestion()).getOptions()) {
                            ((TextPickOption) option).setCentered(false);
                        }
                        // Triggers the fragment's observer, which calls notifyDataSetChanged; the
                        // rebind then finds centered false, sets START and adds no listener.
                        viewModel.getIsUpdateOptionList().setValue(true);
                    }
                }
            });
        }
    }
}
