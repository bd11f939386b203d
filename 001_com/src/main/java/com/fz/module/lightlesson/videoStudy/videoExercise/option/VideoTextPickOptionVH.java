/*
 * Shows one text answer option of a video exercise, styling its background, text color and mark
 * icon by the option's status. bindEntity measures the text with the view's paint. After layout it
 * left-aligns text wider than the view and centers the rest. Status 1 gives the correct style, 2
 * the wrong style, and any other value the normal style.
 */
package com.fz.module.lightlesson.videoStudy.videoExercise.option;

import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.VideoStudyDataEntity;
import com.pelbelor.commonadapter.BaseViewHolder;

public class VideoTextPickOptionVH extends BaseViewHolder {
    private TextView optionText;
    private ImageView markView;
    private ConstraintLayout statusView;
    /**
     * The TextView's own paint, so measurements use the view's typeface.
     */
    private TextPaint textPaint;

    @Override
    public void initView(View view) {
        optionText = view.findViewById(R.id.tv_option);
        markView = view.findViewById(R.id.iv_mark);
        statusView = view.findViewById(R.id.view_status);
        textPaint = optionText.getPaint();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_video_pick_option_text;
    }

    public void markCorrect() {
        markView.setVisibility(View.VISIBLE);
        markView.setBackgroundResource(R.drawable.module_lightlesson_ic_video_study_right);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_videostudy_pick_option_text_right);
    }

    /**
     * Hides the mark icon, while the correct and wrong styles show it with their own drawable.
     */
    public void markNormal() {
        optionText.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_bg_item_pick_option_text));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_videostudy_pick_option_text_normal);
        markView.setVisibility(View.GONE);
    }

    public void markWrong() {
        markView.setVisibility(View.VISIBLE);
        markView.setBackgroundResource(R.drawable.module_lightlesson_ic_video_study_wrong);
        optionText.setTextColor(ContextCompat.getColor(context, R.color.white));
        statusView.setBackgroundResource(R.drawable.module_lightlesson_bg_item_videostudy_pick_option_text_wrong);
    }

    @Override
    public void bindData(Object data, int position) {
        bindEntity((VideoStudyDataEntity.VideoExerciseOptionEntity) data, position);
    }

    public void bindEntity(final VideoStudyDataEntity.VideoExerciseOptionEntity option, int position) {

        // Sets the size to the view's current text size before measuring, so the width matches
        // what will be drawn.
        textPaint.setTextSize(optionText.getTextSize());
        // The width is truncated to whole pixels.
        final int textWidth = (int) textPaint.measureText(option.option);
        // The view's width is known only after layout, so the gravity choice waits for the next
        // global layout pass. For example, text measuring 320px in a 300px-wide view is
        // left-aligned, and 280px is centered. The listener removes itself, so it runs once per
        // bind.
        optionText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                optionText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (textWidth > optionText.getWidth()) {
                    optionText.setGravity(Gravity.START);
                }
                else {
                    optionText.setGravity(Gravity.CENTER);
                }
            }
        });
        optionText.setText(option.option);
        // Statuses other than 1 or 2, such as 0, reset to normal. Holders are reused, so a correct
        // or wrong style from an earlier item is cleared.
        switch (option.getStatus()) {
            case 1: {
                markCorrect();
                break;
            }
            case 2: {
                markWrong();
                break;
            }
            default: {
                markNormal();
                break;
            }
        }
    }
}
