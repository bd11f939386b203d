/*
 * A list item that shows one text answer option, recolouring its text and status background for
 * the normal, right and wrong states after the base PickOptionVH handler runs. bindData sets the
 * text, measures its width with the view's paint and then waits for layout to compare that width
 * with the view's real width. It left-aligns long text and centres short text. initView fills all
 * three fields, so it must run before any state or bind call.
 */
package com.fz.module.lightlesson.exercise.followUp.dialog;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOptionVH;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;

public class ExplainTextPickOptionVH<D extends TextPickOption> extends PickOptionVH<D> {
    private TextView tvOption;
    private ConstraintLayout statusView;
    private TextPaint paint;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvOption = view.findViewById(R.id.tv_option);
        statusView = view.findViewById(R.id.view_status);
        // The status area is at least 9% of the screen width tall, for example 1080 px gives 97.2,
        // which the cast truncates to 97 px.
        statusView.setMinHeight((int) (FZUtils.getScreenWidth(context) * 0.09F));
        paint = tvOption.getPaint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_explain_pick_option_text;
    }

    @Override
    public void showRight() {
        super.showRight();
        tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_right);
    }

    @Override
    public void showNormal() {
        super.showNormal();
        tvOption.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_bg_item_pick_option_text));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_normal);
    }

    @Override
    public void showWrong() {
        super.showWrong();
        tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_pick_option_text_wrong);
    }

    @Override
    public void bindData(D option, int type) {
        super.bindData(option, type);
        tvOption.setText(option.getText());
        // The measured width matches the drawn text only if the paint uses the view's current text
        // size. measureText treats the whole string as one unbroken line, so wrapped text still
        // counts at full length.
        paint.setTextSize(tvOption.getTextSize());
        int textWidth = (int) paint.measureText(option.getText());
        // The view's width is unknown until layout has run, so the gravity choice is deferred to
        // the next global layout pass. The effectively final textWidth is captured for it.
        tvOption.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once per bind. Otherwise every rebind of
                // a recycled holder would add another listener that fires on every later layout.
                tvOption.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 文本宽度超出控件宽度时靠左，否则居中
                if (textWidth > tvOption.getWidth()) {
                    tvOption.setGravity(Gravity.START);
                } else {
                    tvOption.setGravity(Gravity.CENTER);
                }
            }
        });
    }
}
