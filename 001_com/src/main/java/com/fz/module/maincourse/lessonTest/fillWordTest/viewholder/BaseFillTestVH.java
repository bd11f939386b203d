/*
 * Renders a fill-in-the-blank test: it draws the sentence with underlined blanks, lays out one
 * tappable tile per option, and shows the results once every blank is filled. bindData stores the
 * test, then updateFillWordText draws the sentence and showOptions creates or rebinds the tiles.
 * Each tap marks its option as used, writes the option into the next blank through fillBlank, and
 * redraws the sentence. After the last blank, a 1500 ms delayed Single calls showResult on the
 * main thread. showResult builds "your answer" and "correct answer" strings and reports the score
 * to the listener. Subclasses supply the three underline measurements.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.BaseTestVH;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.lessonTest.TestListener;
import com.fz.module.maincourse.lessonTest.fillWordTest.BottomLineSpan;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillOption;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillTest;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BaseFillTestVH<D extends FillTest> extends BaseTestVH<D> {

    private TextView fillWordView;
    private TextView yourAnswerView;
    private TextView yourAnswerTitleView;
    private TextView correctAnswerView;
    private TextView correctAnswerTitleView;
    private FlowLayout wordLayout;

    /**
     * One holder per option, in option order. The list is filled only on the first showOptions
     * call and is reused for later binds.
     */
    private List<FillOptionVH<FillOption>> optionViewHolders = new ArrayList<>();
    private D test;

    /**
     * Number of blanks filled so far. fillBlank reads it before the click handler increments it,
     * so the first tap fills the blank whose text is "0".
     */
    private int answeredCount;
    /**
     * Becomes false as soon as any filled blank does not match its answer. It decides between a
     * score of 100 and 0 in showResult.
     */
    private boolean allCorrect = true;
    /**
     * Holds the pending delayed result so that destroy can cancel it before showResult runs on a
     * dismissed view.
     */
    private Disposable disposable;

    BaseFillTestVH(TestListener listener) {
        super(listener);
    }

    @Override
    public void destroy() {
        super.destroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_fill_empty;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        yourAnswerView = view.findViewById(R.id.tv_your_answer);
        yourAnswerTitleView = view.findViewById(R.id.tv_your_answer_title);
        correctAnswerView = view.findViewById(R.id.tv_correct_answer);
        correctAnswerTitleView = view.findViewById(R.id.tv_correct_answer_title);
        fillWordView = view.findViewById(R.id.tv_fill_word);
        wordLayout = view.findViewById(R.id.layout_word);
    }

    @Override
    public void bindData(D test, int position) {
        this.test = test;
        // Tells the listener that nothing is checked yet, before the sentence and options are
        // drawn.
        listener.onWordChecked(false);

        updateFillWordText();
        showOptions();
    }

    /**
     * Rebuilds the sentence text from the words each time a blank changes. Unfilled blanks get an
     * underline span created with false and filled words with true. All other words are appended
     * with no span.
     */
    private void updateFillWordText() {
        List<BottomLineSpan> spans = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (FillTest.Word w : test.getWords()) {
            if (w.isBlank() && !w.isCorrect()) {
                // Offsets are taken from the builder length before this word is appended. For
                // example, after the words "I " (2 chars), a 1-char blank spans 2 to 3.
                BottomLineSpan span = new BottomLineSpan(context, false, builder.length(), builder.length() + w.getText().length(),
                        Color.parseColor("#FF26A0DF"));
                span.setContentWidth(getLineOffset());
                span.setTextBottomGap(getLineGap());
                span.setHorizontalPadding(getLineHeight());
                spans.add(span);
            } else if (w.isCorrect()) {
                BottomLineSpan span = new BottomLineSpan(context, true, builder.length(), builder.length() + w.getText().length(),
                        Color.parseColor("#FF26A0DF"));
                span.setContentWidth(getLineOffset());
                span.setTextBottomGap(getLineGap());
                span.setHorizontalPadding(getLineHeight());
                spans.add(span);
            }
            builder.append(w.getText());
        }
        // Spans are collected first and applied only here, because the SpannableString can be
        // created only after the full text is known.
        SpannableString ss = new SpannableString(builder);
        for (BottomLineSpan span : spans) {
            ss.setSpan(span, span.getStartOffset(), span.getEndOffset(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        fillWordView.setText(ss);
    }

    private void fillBlank(FillOption option) {
        // the blank to fill is the one whose placeholder text equals the number of answers given so far
        for (FillTest.Word w: test.getWords()) {
            // Only a blank whose text still equals the current count matches. Once filled, its
            // text becomes the option text, so it is never matched again.
            if (w.isBlank() && String.valueOf(answeredCount).equals(w.getText())) {
                boolean correct = w.getAnswer().equals(option.getText());
                // checked records whether the chosen option was right. correct marks the blank as
                // filled, which makes updateFillWordText draw it as filled.
                w.setChecked(correct);
                w.setCorrect(true);
                w.setText(option.getText());
                if (!correct) {
                    allCorrect = false;
                }
            }
        }

        updateFillWordText();
    }

    private void showOptions() {
        // Tiles are inflated only once. On later binds, the else branch rebinds them by index, so
        // the test must not have more options than there are holders.
        if (optionViewHolders.isEmpty()) {
            for (final FillOption option : test.getOptions()) {
                // Each tile is 115 dp by 44 dp, with 10 dp margins on the left, right and bottom.
                FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FZUtils.dpToPx(context, 115), FZUtils.dpToPx(context, 44));
                params.rightMargin = FZUtils.dpToPx(context, 10);
                params.leftMargin = FZUtils.dpToPx(context, 10);
                params.bottomMargin = FZUtils.dpToPx(context, 10);
                final FillOptionVH<FillOption> vh = new FillOptionVH<>();
                vh.attach(LayoutInflater.from(context).inflate(vh.getLayoutId(), wordLayout, false));
                vh.bindData(option, test.getOptions().indexOf(option));
                vh.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap is ignored once all blanks are filled, or when this option has
                        // already been used, since its isCorrect flag is set on first use.
                        if (answeredCount < test.getBlankCount() && !option.isCorrect()) {
                            option.setCorrect(true);
                            // Rebinding the tile shows it as selected with its mark visible.
                            vh.bindData(option, test.getOptions().indexOf(option));
                            fillBlank(option);

                            // The increment comes after fillBlank, so fillBlank sees the count
                            // from before this tap.
                            answeredCount++;
                            if (answeredCount == test.getBlankCount()) {
                                // all blanks are filled: show the result after a short pause
                                Single.just(1).delay(1500, TimeUnit.MILLISECONDS)
                                        .subscribeOn(DataInjection.provideSchedulerProvider().io())
                                        .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                                        .subscribe(new SingleObserver<Integer>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposable = d;
                                            }

                                            @Override
                                            public void onSuccess(Integer integer) {
                                                showResult();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // An error also shows the result, so the test never
                                                // stays stuck without a verdict.
                                                showResult();
                                            }
                                        });
                            }
                        }
                    }
                });
                wordLayout.addView(vh.getItemView(), params);
                optionViewHolders.add(vh);
            }
        } else {
            for (int i = 0; i < test.getOptions().size(); i++) {
                optionViewHolders.get(i).bindData(test.getOptions().get(i), i);
            }
        }
    }

    /**
     * Hides the sentence and tiles, then builds both answer strings in one pass over the words.
     * Non-blank words go into both strings unchanged.
     */
    private void showResult() {
        fillWordView.setVisibility(View.GONE);
        wordLayout.setVisibility(View.GONE);

        yourAnswerView.setVisibility(View.VISIBLE);
        yourAnswerTitleView.setVisibility(View.VISIBLE);
        correctAnswerView.setVisibility(View.VISIBLE);
        correctAnswerTitleView.setVisibility(View.VISIBLE);

        List<BottomLineSpan> spans = new ArrayList<>();
        List<BottomLineSpan> spans2 = new ArrayList<>();
        StringBuilder yourAnswerBuilder = new StringBuilder();
        StringBuilder correctAnswerBuilder = new StringBuilder();
        for (FillTest.Word w : test.getWords()) {
            if (w.isBlank()){
                // Spans in the correct string use each blank's answer length. Spans in your answer
                // use the chosen text's length. The two builders keep separate offsets, so if an
                // answer is "have" (4) but "has" (3) was chosen, later spans in the correct string
                // start one character further along.
                BottomLineSpan span = new BottomLineSpan(context, true,
                        correctAnswerBuilder.length(), correctAnswerBuilder.length() + w.getAnswer().length(),
                        Color.parseColor("#FF26A0DF"));
                span.setContentWidth(getLineOffset());
                span.setTextBottomGap(getLineGap());
                span.setHorizontalPadding(getLineHeight());
                spans.add(span);
                correctAnswerBuilder.append(w.getAnswer());

                BottomLineSpan span2 = new BottomLineSpan(context, true,
                        yourAnswerBuilder.length(), yourAnswerBuilder.length() + w.getText().length(),
                        w.isChecked()
                                ? Color.parseColor("#FF26A0DF")
                                : Color.parseColor("#FFFD2626"));
                span2.setContentWidth(getLineOffset());
                span2.setTextBottomGap(getLineGap());
                span2.setHorizontalPadding(getLineHeight());
                spans2.add(span2);
                yourAnswerBuilder.append(w.getText());
            } else {
                yourAnswerBuilder.append(w.getText());
                correctAnswerBuilder.append(w.getText());
            }
        }
        SpannableString yourAnswerString = new SpannableString(yourAnswerBuilder);
        for (BottomLineSpan span : spans2) {
            yourAnswerString.setSpan(span, span.getStartOffset(), span.getEndOffset(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        yourAnswerView.setText(yourAnswerString);

        SpannableString answerString = new SpannableString(correctAnswerBuilder);
        for (BottomLineSpan span : spans) {
            answerString.setSpan(span, span.getStartOffset(), span.getEndOffset(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        correctAnswerView.setText(answerString);

        listener.onSoundToggle(false);
        listener.onResult(false);
        // The test scores 100 only when every blank matched and 0 otherwise.
        listener.onAnswerSelected(test.getId(), allCorrect ? 100 : 0);
        listener.onResultDetail(false, allCorrect);

        if (allCorrect) {
            SoundHelper.getInstance().playCorrect();
        } else {
            SoundHelper.getInstance().playError();
        }
    }

    /**
     * Value passed to each underline span as its horizontal padding.
     */
    public abstract int getLineHeight();

    /**
     * Value passed to each underline span as its content width.
     */
    public abstract int getLineOffset();

    /**
     * Value passed to each underline span as the gap between text and underline.
     */
    public abstract int getLineGap();
}
