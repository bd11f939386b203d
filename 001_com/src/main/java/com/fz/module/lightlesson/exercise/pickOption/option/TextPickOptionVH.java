/*
 * Shows one text option inside a status layout. initView sets that layout's minimum height to 9%
 * of the screen height. The type-code hooks swap the text colour and the layout background. bind
 * sets the text and measures it as one line. After the next layout pass it left-aligns text wider
 * than the view and centers the rest.
 */
package com.fz.module.lightlesson.exercise.pickOption.option;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;

public class TextPickOptionVH<D extends TextPickOption> extends PickOptionVH {

    private TextView optionText;
    private ConstraintLayout statusLayout;

    /**
     * The TextView's own paint, set to the view's current text size before measuring, so the width
     * matches what the view draws.
     */
    private TextPaint textPaint;

    @Override
    public void initView(View view) {
        super.initView(view);
        optionText = (TextView) view.findViewById(R.id.tv_option);
        statusLayout = view.findViewById(R.id.view_status);

        ConstraintLayout parent = view.findViewById(R.id.view_status);
        // Example: on a screen 1920 px tall, the minimum height is (int)(1920 * 0.09) = 172 px.
        parent.setMinHeight((int) (FZUtils.getScreenHeight(context) * 0.09f));

        textPaint = optionText.getPaint();
    }

    @Override
    public void showNormal() {
        super.showNormal();
        optionText.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_bg_item_pick_option_text));
        statusLayout.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_normal);
    }

    @Override
    public void showRight() {
        super.showRight();
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusLayout.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_right);
    }

    @Override
    public void showWrong() {
        super.showWrong();
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusLayout.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_wrong);
    }

    @Override
    public void bindData(Object data, int position) {
        // The cast erases to TextPickOption, so data of any other type throws ClassCastException
        // here.
        bind((D) data, position);
    }

    public void bind(D data, int position) {
        super.bindData(data, position);

        optionText.setText(data.getText());

        textPaint.setTextSize(optionText.getTextSize());
        // The width is measured as a single line and captured for the layout callback, which
        // compares it with the laid-out width.
        final int textWidth = (int) textPaint.measureText(data.getText());


        // left-align text that does not fit on one line, center it otherwise
        optionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so it runs once per bind; each
                // bind adds a fresh listener with its own textWidth.
                optionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Example: text measuring 400 px in a 300 px wide view is left-aligned, while 250
                // px would be centered.
                if (textWidth > optionText.getWidth()) {
                    optionText.setGravity(Gravity.START);
                } else {
                    optionText.setGravity(Gravity.CENTER);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_pick_option_text;
    }
}
