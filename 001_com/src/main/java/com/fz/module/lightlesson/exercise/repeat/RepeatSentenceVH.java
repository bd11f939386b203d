/*
 * Binds one RepeatSentence row: data binding fills in the sentence, the score label shows only
 * when the voice-mark switch is on and the sentence has been scored, and a star background is
 * chosen from the score.
 */
package com.fz.module.lightlesson.exercise.repeat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemRepeatSentenceBinding;
import com.fz.module.lightlesson.lessonHome.LessonHomePresenter;
import com.pelbelor.commonadapter.BaseViewHolder;

public class RepeatSentenceVH extends BaseViewHolder<RepeatSentence> {

    private ModuleLightlessonItemRepeatSentenceBinding binding;
    private ImageView starView;
    private TextView scoreView;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_repeat_sentence;
    }

    @Override
    public void initView(View view) {
        binding = ModuleLightlessonItemRepeatSentenceBinding.bind(view);
        starView = view.findViewById(R.id.iv_star);
        scoreView = view.findViewById(R.id.tv_score);
    }

    @Override
    public void bindData(RepeatSentence item, int pos) {
        binding.setSentence(item);
        if (LessonHomePresenter.voiceMarkOpen) {
            if (item.isScoreVisible()) {
                scoreView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE, so the row keeps its layout whether or not the score
                // is shown.
                scoreView.setVisibility(View.INVISIBLE);
            }
        } else {
            scoreView.setVisibility(View.INVISIBLE);
        }
        // Bands are strict: 76 and up gets the _03 drawable, 46 to 75 gets _02, and 45 or less,
        // including an unscored 0, gets _01.
        if (item.getScore() > 75) {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_03);
        } else if (item.getScore() > 45) {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_02);
        } else {
            starView.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_01);
        }
    }

}
