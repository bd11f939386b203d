/*
 * Renders one learner answer row in a list. initView looks up the avatar, answer text, score and
 * star views once and builds circular avatar options. bindData casts each item and hands it to
 * bindAnswer, which loads the avatar, sets the text and, only for answered items, colors the score
 * and picks a star image. Whether the score shows also follows the static
 * LessonHomePresenter.voiceMarkOpen flag, read at each bind.
 */
package com.fz.module.lightlesson.exercise.questionAnswer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonHome.LessonHomePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AnswerVH<D extends QuestionAnswerExercise.Answer> extends BaseViewHolder {
    /**
     * Robust hot-patch hook: when PatchProxy.proxy reports isSupported, a patch has run in place
     * of the method, so each method below returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView avatar;
    private TextView answerText;
    private TextView scoreText;
    private ImageView starIcon;
    /**
     * Built once in initView and reused for every bind; bindAnswer overwrites its URL each time,
     * so it only ever holds the URL of the last bound answer.
     */
    private LoaderOptions loaderOptions;
    @Override
    public void bindData(final Object o, final int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this,
                changeQuickRedirect, false, 9448, new Class[]{Object.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        // D erases to QuestionAnswerExercise.Answer, so an item of any other type throws
        // ClassCastException at this cast.
        bindAnswer((D) o, position);
    }

    @Override
    public void initView(final View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect,
                false, 9446, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        avatar = root.findViewById(R.id.img_avatar);
        answerText = root.findViewById(R.id.tv_answer);
        scoreText = root.findViewById(R.id.tv_score);
        starIcon = root.findViewById(R.id.iv_star);
        // Must run before bindAnswer, which calls setUrl on these options.
        loaderOptions = Injection.createCircleAvatarOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_question_answer_right;
    }

    public void bindAnswer(final D answer, int position) {
        if (PatchProxy.proxy(new Object[]{answer, new Integer(position)}, this, changeQuickRedirect,
                false, 9447, new Class[]{QuestionAnswerExercise.Answer.class, int.class},
                Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(answer.getImageUrl());
        loader.load(avatar, loaderOptions);
        answerText.setText(answer.getText());

        // Unanswered rows hide both views with GONE so they take no space; a reused holder needs
        // this reset because the answered branch made them visible.
        if (answer.isAnswered()) {
            int score = answer.getScore();
            // a: the holder's context, provided by BaseViewHolder
            scoreText.setText(context.getString(R.string.module_lightlesson_d_score, score));
            // Color bands use strict greater-than: 86 and up is great, 71 to 85 good, 70 and below
            // bad, so 80 gets the good color.
            if (score > 85) {
                scoreText.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_score_great));
            } else if (score > 70) {
                scoreText.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_score_good));
            } else {
                scoreText.setTextColor(ContextCompat.getColor(context, R.color.module_lightlesson_score_bad));
            }
            // Star bands differ from color bands: above 75 gives three stars, 46 to 75 two, 45 and
            // below one. A score of 80 gets the good color with three stars, and 70 gets the bad
            // color with two stars.
            if (answer.getScore() > 75) {
                starIcon.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_03);
            } else if (answer.getScore() > 45) {
                starIcon.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_02);
            } else {
                starIcon.setBackgroundResource(R.drawable.module_lightleeson_star_exercise_01);
            }

            // INVISIBLE rather than GONE keeps the score's space in the row when marks are
            // switched off, so the star does not shift.
            if (LessonHomePresenter.voiceMarkOpen) {
                scoreText.setVisibility(View.VISIBLE);
            } else {
                scoreText.setVisibility(View.INVISIBLE);
            }
            starIcon.setVisibility(View.VISIBLE);
        } else {
            starIcon.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
        }
    }
}
