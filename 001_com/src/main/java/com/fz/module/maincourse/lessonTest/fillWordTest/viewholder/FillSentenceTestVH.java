/*
 * Renders one fill-in-the-blank sentence test: the sentence sits in a TextView with underlined,
 * tappable blanks, and each option is a chip in a FlowLayout. Tapping an unused chip fills the
 * blank at currentIndex, checks it against test.getAnswers() and moves on. Tapping a filled blank
 * clears it, frees its chip and redraws through bind. The words, options, currentIndex,
 * filledCount and blankCount state is shared across these paths, and the complete button appears
 * only when filledCount equals blankCount; it then reports the result through finishTest and
 * submitResult.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.fillWordTest.BottomLineSpan;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillOption;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillSentenceTest;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillTest;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class FillSentenceTestVH<D extends FillSentenceTest> extends BaseFillTestVH<D> {
    @BindView(R.id.layout_word)
    FlowLayout mLayoutWord;
    @BindView(R.id.tv_sentence)
    TextView mTvSentence;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    /**
     * Blank words in sentence order, collected only on the first bind; a blank's position here is
     * the index used by its click span and by its slot in options.
     */
    List<FillTest.Word> words = new ArrayList<>();
    /**
     * The option chosen for each blank, stored by blank position.
     */
    List<FillOption> options = new ArrayList<>();
    /**
     * Position of the next blank to fill; refreshSentence looks for the blank whose text equals
     * this number written as a decimal string.
     */
    private int currentIndex;
    /**
     * Stays true until the first blank is cleared, so later bindData calls do not add the blanks
     * to words or blankCount a second time.
     */
    private boolean answerMode = true;
    /**
     * Only ever changes from true to false here, so one wrong pick keeps it false for the rest of
     * this holder's life.
     */
    private boolean allCorrect = true;
    D test;
    private int filledCount;
    private int blankCount;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_fill_sentence;
    }

    @Override
    public void bindData(final D test, int position) {
        this.test = test;
        // Builds the sentence string and records, for each underlined word, its character range
        // within that string.
        StringBuilder stringBuilder = new StringBuilder();
        List<BottomLineSpan> spans = new ArrayList<>();
        for (FillTest.Word word : test.getWords()) {
            if (word.isBlank()) {
                if (answerMode) {
                    words.add(word);
                    blankCount++;
                }
                // The range starts at the current builder length, e.g. after "I " (2 chars) a
                // one-character blank covers 2 to 3.
                BottomLineSpan bottomLineSpan = new BottomLineSpan(context, false, 0, stringBuilder.length(), stringBuilder.length() + word.getText().length());
                spans.add(bottomLineSpan);
            } else if (word.isFilled()) {
                BottomLineSpan bottomLineSpan = new BottomLineSpan(context, true, ContextCompat.getColor(context, R.color.white), stringBuilder.length(), stringBuilder.length() + word.getText().length());
                spans.add(bottomLineSpan);
            }
            stringBuilder.append(word.getText());
        }

        // The underline spans go on first; a copy then gets one click span per underline over the
        // same range, so a tap on an underline reaches myClickSpan with its position.
        final SpannableString ss = new SpannableString(stringBuilder);
        for (BottomLineSpan span : spans) {
            ss.setSpan(span, span.getStart(), span.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        SpannableString ss1 = new SpannableString(ss);

        for (int i = 0; i < spans.size(); i++) {
            myClickSpan myClickSpan;
            // The option for position i is attached only if one has already been chosen; otherwise
            // the span carries null.
            if (options != null && options.size() > i) {
                final FillOption option = options.get(i);
                myClickSpan = new myClickSpan(i, option);
            } else {
                myClickSpan = new myClickSpan(i, null);
            }
            BottomLineSpan o = spans.get(i);
            ss1.setSpan(myClickSpan, o.getStart(), o.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvSentence.setText(ss1);

        // LinkMovementMethod is what passes taps on the sentence to the ClickableSpans.
        mTvSentence.setMovementMethod(LinkMovementMethod.getInstance());


        mTvSentence.setText(ss1);

        // The chips are rebuilt on every bind, so their selected state follows each option's
        // isSelected, including options freed by clearing a blank.
        mLayoutWord.removeAllViews();
        for (final FillOption option : test.getOptions()) {
            TextView textView = new TextView(context);
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = FZUtils.dp2px(context,10);
            layoutParams.leftMargin = FZUtils.dp2px(context,10);
            layoutParams.bottomMargin = FZUtils.dp2px(context,15);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(18);
            textView.setBackgroundResource(R.drawable.module_maincourse_bg_item_lesson_test_option);
            textView.setSelected(option.isSelected());
            textView.setPadding(FZUtils.dp2px(context,10), FZUtils.dp2px(context,8), FZUtils.dp2px(context,10), FZUtils.dp2px(context,8));
            mLayoutWord.addView(textView);
            textView.setText(option.getText());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored once every blank has been used, or when this option already
                    // sits in a blank, so each option fills at most one blank at a time.
                    if (currentIndex >= blankCount) {
                        return;
                    }
                    if (option.isSelected()) {
                        return;
                    }

                    // Replaces the option recorded for this blank if there is one; otherwise
                    // appends it.
                    if (options.size() > currentIndex) {
                        options.set(currentIndex, option);
                    } else {
                        options.add(option);
                    }
                    option.setSelected(true);
                    v.setSelected(true);
                    refreshSentence(test, option);
                }
            });
        }
        if (filledCount == blankCount) {
            showCompleteButton();
        } else {
            hideCompleteButton();
        }
    }

    /**
     * Rebuilds the sentence after option fills blank currentIndex, then advances currentIndex by
     * one.
     */
    private void refreshSentence(D test, FillOption option) {
        String answer = option.getText();
        StringBuilder stringBuilder = new StringBuilder();
        List<BottomLineSpan> spans = new ArrayList<>();
        for (FillTest.Word word : test.getWords()) {
            if (word.isBlank()) {
                // The blank is found by its text, e.g. with currentIndex 1 it is the blank whose
                // text is "1"; that blank takes the option's text, is scored against answer 1 and
                // adds one to filledCount.
                if (("" + currentIndex).equals(word.getText())) {
                    boolean right = test.getAnswers().get(currentIndex).equals(answer);
                    if (!right) {
                        allCorrect = false;
                    }
                    word.setRight(right);
                    word.setText(answer);
                    word.setFilled(true);
                    BottomLineSpan bottomLineSpan = new BottomLineSpan(context, true, ContextCompat.getColor(context, R.color.white), stringBuilder.length(), stringBuilder.length() + answer.length());
                    spans.add(bottomLineSpan);
                    stringBuilder.append(answer);
                    filledCount++;
                } else {
                    // Other blanks keep a filled or unfilled underline, while non-blank words are
                    // appended with no span here.
                    if (word.isFilled()) {
                        BottomLineSpan bottomLineSpan = new BottomLineSpan(context, true, ContextCompat.getColor(context, word.isRight() ? R.color.white : R.color.white), stringBuilder.length(), stringBuilder.length() + word.getText().length());
                        spans.add(bottomLineSpan);
                        stringBuilder.append(word.getText());
                    } else {
                        BottomLineSpan bottomLineSpan = new BottomLineSpan(context, false, 0, stringBuilder.length(), stringBuilder.length() + word.getText().length());
                        spans.add(bottomLineSpan);
                        stringBuilder.append(word.getText());
                    }
                }
            } else {
                stringBuilder.append(word.getText());
            }
        }
        final SpannableString ss = new SpannableString(stringBuilder);
        for (BottomLineSpan span : spans) {
            ss.setSpan(span, span.getStart(), span.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        SpannableString ss1 = new SpannableString(ss);
        for (int i = 0; i < spans.size(); i++) {
            myClickSpan myClickSpan;
            // Positions with no recorded option get the option just chosen.
            if (options == null || options.size() <= i) {
                myClickSpan = new myClickSpan(i, option);
            } else {
                myClickSpan = new myClickSpan(i, options.get(i));
            }
            BottomLineSpan o = spans.get(i);
            ss1.setSpan(myClickSpan, o.getStart(), o.getEnd(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvSentence.setText(ss1);
        mTvSentence.setMovementMethod(LinkMovementMethod.getInstance());
        // The index advances only after the rebuild, because the loop above needs the old value.
        currentIndex++;
        if (filledCount == blankCount) {
            showCompleteButton();
        } else {
            hideCompleteButton();
        }
    }

    /**
     * Moves currentIndex to the first unfilled blank in words; if there is none, the value stays
     * unchanged.
     */
    private void seekFirstBlank() {
        for (int i = 0; i < words.size(); i++) {
            if (!words.get(i).isFilled()) {
                currentIndex = i;
                break;
            }
        }
    }

    private void hideCompleteButton() {
        mTvComplete.setVisibility(View.GONE);
    }

    /**
     * Each call sets a new listener that passes allCorrect to finishTest and then to submitResult
     * along with the test id.
     */
    void showCompleteButton() {
        mTvComplete.setVisibility(View.VISIBLE);
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTest(allCorrect, test);
                submitResult(test.getId(), allCorrect);
            }
        });
    }

    protected FillSentenceTestVH() {
        super(null);
    }

    /**
     * Click target over one underlined word; index is that word's position, and option is the
     * choice it holds, if any.
     */
    class myClickSpan extends ClickableSpan {
        int index;
        FillOption option;

        public myClickSpan(int index, FillOption option) {
            this.index = index;
            this.option = option;
        }

        @Override
        public void onClick(View widget) {
            // Nothing can be cleared before any blank has been collected.
            if (words == null || words.isEmpty()) {
                return;
            }
            // Only a filled blank reacts: its text goes back to its index, its option is freed,
            // and currentIndex moves to the first unfilled blank, which is this one or an earlier
            // one.
            FillTest.Word word = words.get(index);
            if (!word.isFilled()) {
                return;
            }
            word.setText("" + index);
            word.setFilled(false);
            option.setSelected(false);
            seekFirstBlank();
            filledCount--;
            // With no answers left, the next pick starts again at the first blank.
            if (filledCount == 0) {
                currentIndex = 0;
            }
            // The following bind redraws the sentence and chips from the updated words and options
            // without collecting the blanks again.
            answerMode = false;
            bind(test, 0);
        }
    }
}
