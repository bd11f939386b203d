/*
 * Runs a fill-in-the-blank exercise screen: the sentence is drawn as one spannable text with
 * underlined blanks, and a flow of option chips below fills those blanks. Tapping a chip writes it
 * into the first empty blank through fillWordAnswer and stores it in selectedOptions at that
 * blank's position; tapping a filled blank undoes this through WordClickableSpan and
 * clearWordAnswer. When every blank is filled, checkAnswers grades the attempt. A first wrong
 * attempt clears all blanks for a retry, while a right attempt or a second wrong one sets
 * answered, which locks the screen and colours the sentence and chips. startExercise must follow
 * initView, because the refresh methods use the views and inflater that initView sets.
 */
package com.fz.module.lightlesson.exercise.fillBlank;

import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.exercise.base.ExplainBaseExerciseVH;
import com.google.android.material.internal.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FillBlankExerciseVH<D extends FillBlankExercise> extends ExplainBaseExerciseVH<D> {
    private TextView titleView;
    private ImageView pauseButton;
    private TextView sentenceView;
    private FlowLayout optionLayout;
    private ShadowLinearLayout bottomCardView;

    private FillBlankExercise exercise;
    /**
     * One holder per option, at the same index as in exercise.getOptions(); refreshOptions and
     * WordClickableSpan rely on that shared index.
     */
    private List<FillBlankOptionVH> optionHolders = new ArrayList<>();
    /**
     * Kept in blank order, not tap order, so entry i is graded against answer i.
     */
    private List<FillBlankOption> selectedOptions = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Number of blanks currently filled; reaching getBlankCount triggers grading.
     */
    private int selectedCount;
    /**
     * Set only from audio state callbacks, and read by onClick to choose between stop and play.
     */
    private boolean playing;
    /**
     * Number of grading passes; it picks the rating and decides whether a wrong attempt gets a
     * retry.
     */
    private int checkCount;
    /**
     * Once true, chip taps and blank taps are ignored.
     */
    private boolean answered;
    /**
     * Starts true and is cleared by any wrong fill; clearWordAnswer recomputes it from the blanks
     * still filled after every removal.
     */
    private boolean allCorrect = true;

    public FillBlankExerciseVH() {
        // The listener reads exercise, so it relies on startExercise having run before the
        // explanation visibility changes.
        setExplainListener((isVisible) -> {
            if (exercise.isHaveExplain()) {
                if (bottomCardView != null) {
                    if (isVisible) {
                        bottomCardView.setVisibility(View.VISIBLE);
                    } else {
                        bottomCardView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void refreshSentence() {
        List<BottomLineSpan> spans = new ArrayList<>();
        List<WordClickableSpan> clickableSpans = new ArrayList<>();
        StringBuilder sbTarget = new StringBuilder();

        for (FillBlankExercise.Word word : exercise.getWords()) {

            // Here isCorrect marks a blank that holds an option and isSelected marks that the
            // option matches the answer; an empty blank gets a plain underline with a fixed 77dp
            // width.
            if (word.isBlank() && !word.isCorrect()) {
                BottomLineSpan span = new BottomLineSpan(context, false,
                        sbTarget.length(), sbTarget.length() + word.getText().length(), ContextCompat.getColor(context, R.color.c3));
                span.setWidth(FZUtils.dpToPx(context, 77));
                spans.add(span);
            }
            else if (word.isCorrect()) {
                // Span offsets are the builder length before the word is appended plus its text
                // length; after "I " a blank "am" spans 2 to 4.
                int Spancolor = ContextCompat.getColor(context, R.color.c3);
                // Before grading a filled blank shows the neutral c3 colour; after grading it
                // shows the correct colour if it matched, otherwise the wrong colour.
                if (answered) {
                    Spancolor = word.isSelected() ? ContextCompat.getColor(context, R.color.module_lightlesson_correct) : ContextCompat.getColor(context, R.color.module_lightlesson_wrong);
                }
                spans.add(new BottomLineSpan(context, true, sbTarget.length(), sbTarget.length() + word.getText()
                        .length(), Spancolor, spToPx(16), FZUtils.dpToPx(context, 4), 10));

                // Only filled blanks become clickable, so an empty blank ignores taps and each
                // click span has an option to take back.
                clickableSpans.add(new WordClickableSpan(word, sbTarget.length(), sbTarget.length() + word.getText().length()));
            }
            sbTarget.append(word.getText());
        }
        SpannableString spannableString = new SpannableString(sbTarget);
        for (BottomLineSpan span : spans) {
            spannableString.setSpan(span, span.getIndex(), span.getPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (WordClickableSpan span : clickableSpans) {
            spannableString.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sentenceView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to ClickableSpans.
        sentenceView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void refreshOptions() {
        // Holders are built and wired once; later calls only rebind each holder to the option at
        // its index.
        if (optionHolders.isEmpty()) {
            for (final FillBlankOption option : exercise.getOptions()) {
                final FillBlankOptionVH optionHolder = new FillBlankOptionVH();
                optionHolder.attach(inflater.inflate(optionHolder.getLayoutId(), optionLayout, false));
                optionHolder.bindData(option, exercise.getOptions().indexOf(option));
                optionHolder.getItemView().setOnClickListener(v -> {
                    int position = exercise.getOptions().indexOf(option);
                    // A chip can be used only before grading, only when it is not already placed,
                    // and only while an empty blank remains.
                    if (!answered && !option.isSelected() && selectedCount < exercise.getBlankCount()) {   // 判断是否可以选择
                        option.setSelected2(true);
                        optionHolder.bindData(option, position);
                        fillWordAnswer(option);// 填词作为答案
                        // This must follow fillWordAnswer, because filledIndexOf looks for the
                        // word now holding this option.
                        selectedOptions.add(filledIndexOf(option), option);
                        selectedCount++; // 累计选择次数
                        // 选择够了 校验答案
                        if (selectedCount == exercise.getBlankCount()) {
                            checkAnswers();
                        }
                    }
                });
                optionLayout.addView(optionHolder.getItemView());
                optionHolders.add(optionHolder);
            }
        } else {
            for (int i = 0; i < optionHolders.size(); i++) {
                FillBlankOption option = exercise.getOptions().get(i);
                optionHolders.get(i).bindData(option, i);
            }
        }
    }

    /**
     * 清空所有已选选项，重新作答
     */
    private void showPlayButton() {
        // Undoes every placement for a retry; for unused options clearWordAnswer finds no word but
        // still rescans, and once all blanks are empty allCorrect ends true.
        selectedCount = 0;
        for (FillBlankOption option : exercise.getOptions()) {
            option.setSelected2(false);
            selectedOptions.remove(option);
            clearWordAnswer(option);
        }
        for (int i = 0; i < optionHolders.size(); i++) {
            optionHolders.get(i).bindData(exercise.getOptions().get(i), i);
        }
    }

    private void checkAnswers() {
        // A right first pass rates 1 and a right second pass rates 2; a wrong first pass rates 4
        // and a wrong second pass rates 3.
        checkCount++;
        if (allCorrect) {
            answered = true;
            if (checkCount == 2) {
                applyRating(2);
            }else{
                applyRating(1);
            }
            refreshSentence(); // 刷新正确
            List<String> answers = exercise.getAnswers();
            // selectedOptions is kept in blank order, so index i is compared
            // with the answer for blank i.
            for (int i = 0; i < selectedOptions.size(); i++) {
                FillBlankOption option = selectedOptions.get(i);
                if (answers.get(i).equals(option.getText())) {
                    option.setType(1);
                } else {
                    option.setType(2);
                }
            }
            refreshOptions(); // 刷新选择项
            handleAnswerResult(1600, false);
        }
        else if (checkCount == 1) {// 第一次校验错误 重置已选选项
            applyRating(4);
            showPlayButton();
        }
        else { // 第二次校验 显示答案
            // On the second wrong attempt the answer is locked, and each chip is marked type 1 or
            // type 2 exactly as in the correct branch.
            answered = true;
            applyRating(3);
            refreshSentence(); // 刷新正确
            List<String> answers = exercise.getAnswers();
            for (int i = 0; i < selectedOptions.size(); i++) {
                FillBlankOption option = selectedOptions.get(i);
                if (answers.get(i).equals(option.getText())) {
                    option.setType(1);
                } else {
                    option.setType(2);
                }
            }
            refreshOptions();
            handleAnswerResult(1600, true);
        }
    }

    /**
     * 移除后的选项，title单词移除
     */
    private void clearWordAnswer(FillBlankOption option) {
        for (FillBlankExercise.Word word : exercise.getWords()) {
            // The identity comparison finds the blank that fillWordAnswer tied to this very option
            // object.
            if (word.getOption() == option) {
                word.setCorrect(false);
                word.setSelected(false);
                word.setOption(null);
                // The flag is reset and then rebuilt from the blanks still filled, where filled
                // but not matching means a wrong answer remains.
                allCorrect = true;
                break;
            }
        }
        for (FillBlankExercise.Word word : exercise.getWords()) {
            if (word.isCorrect() && !word.isSelected()) {
                allCorrect = false;
            }
        }
        refreshSentence();
    }

    /**
     * 选择单词以后，单词填写title
     */
    private void fillWordAnswer(FillBlankOption option) {
        for (FillBlankExercise.Word word : exercise.getWords()) {
            // The option always goes into the first empty blank in sentence order; with answers
            // "am" and "is", placing "is" first fills the "am" blank, marks it unmatched and
            // clears allCorrect.
            if (word.isBlank() && !word.isCorrect()) {
                boolean correct = word.getAnswer().equals(option.getText());
                word.setSelected(correct);
                word.setCorrect(true);
                word.setOption(option);
                if (!correct) {
                    allCorrect = false;
                }
                break;
            }
        }
        refreshSentence();
    }

    /**
     * Counts the filled blanks before the one holding this option. With blanks A, B and C filled
     * by a, b and c, removing b and then tapping x fills B, returns 1, and turns [a, c] into [a,
     * x, c].
     */
    private int filledIndexOf(FillBlankOption option) {
        int index = 0;
        for (FillBlankExercise.Word word : exercise.getWords()) {
            if (word.getOption() == option) {
                break;
            }
            if (word.getOption() != null) {
                index++;
            }
        }
        return index;
    }

    private void resetPlayback() {
        playing = true;
        // The ripple drawable must be set first, because startAnimation casts the current drawable
        // to AnimationDrawable.
        pauseButton.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startAnimation(pauseButton);
    }

    private void showPaused() {
        playing = false;
        pauseButton.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopAnimation(pauseButton);
    }

    private void startAnimation(ImageView view) {
        AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
        drawable.start();
    }

    private void stopAnimation(ImageView view) {
        // Stops only when the current drawable animates, and selectDrawable(0) rewinds it to its
        // first frame.
        if (view.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) view.getDrawable();
            drawable.stop();
            drawable.selectDrawable(0);
        }
    }

    private boolean isExplainAudio(String audio) {
        // Filters audio callbacks down to this exercise's own audio; the audio argument must not
        // be null.
        return audio.equals(exercise.getAudio());
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_fill_blank;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == pauseButton) {
            if (FZUtils.isNullOrEmpty(exercise.getAudio())) {
                return;
            }
            // Stopping or playing is driven by the playing flag from onStateChanged, not by the
            // tap itself.
            if (playing) {
                audioHelper.stop();
            } else {
                audioHelper.play(exercise.getAudio());
            }
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        bottomCardView = view.findViewById(R.id.bottom_card_view);
        titleView = view.findViewById(R.id.tv_exercise_title);
        pauseButton = view.findViewById(R.id.img_pause);
        sentenceView = view.findViewById(R.id.tv_fill_blank);
        optionLayout = view.findViewById(R.id.layout_option);
        inflater = LayoutInflater.from(context);
        pauseButton.setOnClickListener(this);
        // Each new view starts with no grading passes.
        checkCount = 0;
    }

    @Override
    public void startExercise(D data, int position) {
        super.startExercise(data, position);
        this.exercise = data;
        titleView.setText(exercise.isEditable() ? R.string.module_lightlesson_fill_blank_sentence :
                R.string.module_lightlesson_fill_blank_word);
        refreshSentence();
        refreshOptions();
        // INVISIBLE keeps the button's space in the layout, while exercises that have audio start
        // playing it at once.
        if (FZUtils.isNullOrEmpty(exercise.getAudio())) {
            pauseButton.setVisibility(View.INVISIBLE);
        } else {
            audioHelper.play(exercise.getAudio());
        }
    }

    @Override
    public void onStateChanged(String audio, int state) {
        super.onStateChanged(audio, state);
        // Only states 1 and 4 for this exercise's audio change the button; other states and other
        // audio are ignored.
        switch (state) {
            case 1:
                if (isExplainAudio(audio)) {
                    resetPlayback();
                }
                break;
            case 4:
                if (isExplainAudio(audio)) {
                    showPaused();
                }
                break;
        }
    }

    public int spToPx(float sp) {
        // Rounds sp times scaledDensity to pixels; 16sp at a scaledDensity of 3 gives 48px.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Attached only to filled blanks, with start and end offsets into the sentence text, so
     * tapping a filled blank returns its option to the chip list.
     */
    public class WordClickableSpan extends ClickableSpan {
        private FillBlankExercise.Word word;
        private int start;
        private int end;

        WordClickableSpan(FillBlankExercise.Word word, int start, int end) {
            this.word = word;
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        @Override
        public void onClick(View v) {
            //作答完毕后不允许修改
            if (!answered) {
                // The undo mirrors a chip tap in reverse: enable the chip again, remove it from
                // the blank order, decrease the count, then empty the blank.
                FillBlankOption option = word.getOption(); // 取出当前Span样式的单词
                option.setSelected2(false); // 取消选项禁用状态
                int position = exercise.getOptions().indexOf(option);// 查找选项位置
                optionHolders.get(position).bindData(option, position); // 刷新当前选项
                selectedOptions.remove(option); // 从已选中选项列表清除
                selectedCount--;  // 减去选择次数
                clearWordAnswer(option); // 扣去title填词单词
            }
        }
    }
}
