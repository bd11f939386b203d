/*
 * Renders one step card from BookActiveData each time BookActiveView notifies: section 1 is
 * preview words, 2 is read the book, 3 is the quiz. Each step is greyed out unless data.hasUnZip
 * is set and the progress from countStars has reached it. An enabled step shows its stars and
 * pulses its card and shadow only while it is the current step. Steps with no content hide their
 * parts of the shared root, and when preview_words is 0 the remaining steps are renumbered 01 and
 * 02.
 */
package com.sylanix.library.mvp.bookactive.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.library.R;
import com.sylanix.library.mvp.bookactive.data.BookActiveData;

import java.util.Observable;
import java.util.Observer;

/**
 * 根据不同的章节用来控制显示的界面
 */
public class SectionObserver implements Observer {
    /**
     * Only 1, 2 and 3 do anything; any other value makes update a no-op.
     */
    private int section;
    private View cardView;
    private ImageView iconView;
    private ImageView shadowView;
    private LinearLayout starGroup;
    /**
     * Cached from the observable on every update so the helpers can reach rootView; it is null
     * before the first update.
     */
    private BookActiveView view;

    public SectionObserver(int section, View cardView, ImageView iconView, ImageView shadowView, LinearLayout stars) {
        this.section = section;
        this.cardView = cardView;
        this.iconView = iconView;
        this.shadowView = shadowView;
        this.starGroup = stars;
    }

    @Override
    public void update(Observable o, Object arg) {

        // arg must be a BookActiveData, or the cast throws.
        BookActiveData data = (BookActiveData) arg;
        view = (BookActiveView) o;
        boolean isCanApply = data.hasUnZip;
        switch (section) {
            case 1:
                updatePreview(data, isCanApply);
                break;
            case 2:
                updateRead(data, isCanApply);
                break;
            case 3:
                updateQuiz(data, isCanApply);
                break;
        }
    }

    private void updatePreview(BookActiveData data, boolean isCanApply) {

        // 没有单词 就隐藏预习单词
        if (data.preview_words == 0) {
            ((ImageView) view.rootView.findViewById(R.id.id_line_one)).setVisibility(View.GONE);
            ((LinearLayout) view.rootView.findViewById(R.id.id_preview_words)).setVisibility(View.GONE);
            return;
        }
        // 如果已解压则显示星级 否则置灰
        if (isCanApply) {
            // A step not flagged done (isWords 0) shows zero stars even when previewStars is set.
            setStars(data.isWords == 0 ? 0 : data.previewStars);
            iconView.setImageResource(R.mipmap.abc_reading_ic_word_preview);
            // 当前步骤为预习单词时播放动画
            if (countStars(data) == 1) {
                startAnimations();
            } else {
                stopAnimations();
            }
        } else {
            disableStars();
            iconView.setImageResource(R.mipmap.abc_reading_ic_word_preview_gray);
        }
    }

    private void updateRead(BookActiveData data, boolean isCanApply) {
        // 没有预习单词 改成读绘本和测验
        if (data.preview_words == 0) {
            ((TextView) view.rootView.findViewById(R.id.tv_bookread_num)).setText("01");
        }

        // A value above 1 means preview is finished or absent, which unlocks reading; for example,
        // previewStars 3, isWords 1 and readStars 0 give 2, so this card pulses.
        int num = countStars(data);
        if (isCanApply && num > 1) {
            setStars(data.isRead == 0 ? 0 : data.readStars);
            iconView.setImageResource(R.mipmap.abc_reading_ic_book_read);
            if (num == 2) {
                startAnimations();
            } else {
                stopAnimations();
            }
        } else {
            disableStars();
            iconView.setImageResource(R.mipmap.abc_reading_ic_book_read_gray);
        }
    }

    private void updateQuiz(BookActiveData data, boolean isCanApply) {
        // 没有测验 隐藏测验部分
        if (data.quiz == 0) {
            ((ImageView) view.rootView.findViewById(R.id.im_preview_quizline)).setVisibility(View.GONE);
            ((FrameLayout) view.rootView.findViewById(R.id.iv_preview_quiz)).setVisibility(View.GONE);
            ((ImageView) view.rootView.findViewById(R.id.iv_quiz_shadow)).setVisibility(View.GONE);
            return;
        }

        if (data.preview_words == 0) {
            ((TextView) view.rootView.findViewById(R.id.tv_quiz_num)).setText("02");
        }

        // Quiz unlocks at 3 and pulses only at 3. For example, readStars 2, isRead 1 and quizStars
        // 0 give 3; setting quizStars with isQuiz 1 gives 4, so the card shows stars without
        // pulsing.
        if (isCanApply && countStars(data) > 2) {
            setStars(data.isQuiz == 0 ? 0 : data.quizStars);
            iconView.setImageResource(R.mipmap.abc_reading_ic_quiz);
            if (countStars(data) == 3) {
                startAnimations();
            } else {
                stopAnimations();
            }
        } else {
            disableStars();
            iconView.setImageResource(R.mipmap.abc_reading_ic_quiz_gray);
        }
    }

    private void disableStars() {
        iconView.setEnabled(false);
        // The icon is disabled even without a star group; a null group only skips the coin
        // drawing.
        if (null == starGroup)
            return;
        starGroup.setBackgroundResource(R.mipmap.abc_reading_bg_star_gray);

        for (int i = 0; i < starGroup.getChildCount(); i++) {
            // Every child of the group must be an ImageView, or the cast throws.
            ImageView v = (ImageView) starGroup.getChildAt(i);
            v.setImageResource(R.mipmap.abc_reading_ic_coin_unable);
        }
    }


    private void setStars(int nums) {
        iconView.setEnabled(true);
        if (null == starGroup)
            return;
        starGroup.setBackgroundResource(R.mipmap.abc_reading_bg_star);

        for (int i = 0; i < starGroup.getChildCount(); i++) {
            ImageView v = (ImageView) starGroup.getChildAt(i);
            // Fills the first nums children. For example, with five children and nums 2, children
            // 0 and 1 get stars and 2 to 4 get grey coins; nums above the child count fills them
            // all.
            if (i < nums) {
                v.setImageResource(R.mipmap.abc_reading_ic_coin_star);
            } else {
                v.setImageResource(R.mipmap.abc_reading_ic_coin_gray);
            }
        }
    }

    private void startAnimations() {
        startPulse(cardView);
        startPulse(shadowView);
    }

    private void startPulse(View cardView) {
        // Scales from 1.0 to 1.07 about the view's centre, 700 ms each way, reversing without end
        // until clearAnimation is called.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.07f, 1.0f, 1.07f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(700);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        cardView.startAnimation(scaleAnimation);
    }

    /**
     * Called for unlocked cards that are not current, so a card that pulsed on an earlier update
     * stops.
     */
    private void stopAnimations() {
        cardView.clearAnimation();
        shadowView.clearAnimation();
    }


    // 返回当前进行到的步骤：1 预习单词，2 读绘本，3 测验，4 全部完成
    private int countStars(BookActiveData data) {
        int count = 0;
        // Preview is current while it has words but lacks stars or the done flag. With
        // preview_words 0 this branch never applies, so the result is at least 2.
        if ((data.previewStars == 0 || data.isWords == 0) && (data.preview_words != 0)) {
            count++;
        } else {
            // For example, readStars 1, isRead 1 and quizStars 0 give 3; a zero star count or a
            // zero done flag keeps that step current.
            count += data.readStars == 0 || data.isRead == 0 ? 2 : (data.quizStars == 0 || data.isQuiz == 0 ? 3 : 4);
        }
        return count;
    }
}
