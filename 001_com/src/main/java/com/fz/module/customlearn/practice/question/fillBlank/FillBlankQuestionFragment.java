/*
 * Shows a fill-in-the-blank question: the sentence is drawn as underlined blanks, one per word,
 * above a two-column grid of text options. The user taps options one at a time, and once the taps
 * equal the number of words, they are compared in order with the words. Matching words are filled
 * in, mismatches are marked, the round is reported and further taps are blocked. A full match
 * plays the correct sound and moves on after two seconds; otherwise the wrong dialog opens and
 * taps stay blocked until moveToNextQuestion runs. The click handler and that reset share the tap
 * buffers, the counters and the selection lock.
 */
package com.fz.module.customlearn.practice.question.fillBlank;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewQuestionFillBlankBinding;
import com.fz.module.customlearn.practice.question.BaseQuestionFragment;
import com.fz.module.customlearn.practice.question.pickOption.PickOption;
import com.fz.module.customlearn.practice.question.pickOption.TextPickOption;
import com.fz.module.customlearn.practice.question.pickOption.TextPickOptionVH;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FillBlankQuestionFragment extends BaseQuestionFragment<FillBlankQuestion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated in createContentView; its tvOption holds the blank sentence and its rvOption holds
     * the option grid.
     */
    private ModuleCustomlearnViewQuestionFillBlankBinding binding2;

    /**
     * 需要选择的数量，等于单词的数量
     */
    private int blankCount;

    /**
     * 记录用户选择
     */
    private List<Integer> selectedPositions;
    /**
     * Kept in step with selectedPositions: entry i is the option tapped i-th, and it is compared
     * with word i when the round ends. Both lists are cleared together.
     */
    private List<TextPickOption> selectedOptions;


    /**
     * Holds the latest auto-advance timer so onDestroyView can dispose it.
     */
    private Disposable countdownSubscription;
    private CommonRecyclerAdapter<TextPickOption> optionAdapter;

    /**
     * Set on the first mismatch and never cleared in this class, so any later round can only
     * record the question as incorrect.
     */
    private boolean hasWrongAnswer = false;
    private int answeredCount = 0;   //以回答数量
    /**
     * Only blocks tapping the same position twice in a row: taps on 3, 3 count once, while taps on
     * 3, 5, 3 count three times.
     */
    private int lastSelectedPosition = -1;  //之前选择的位置

    /**
     * Cleared when a round is evaluated and set again only by moveToNextQuestion, so no taps are
     * taken while the result or the dialog is showing.
     */
    private boolean canSelect = true;

    @Override
    public View createContentView() {
        // If a patch is registered for this method, PatchProxy supplies the result and the body
        // below is skipped; each method in this class starts with the same guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3533, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated against the base layoutRoot without attaching to it; the root is returned at
        // the end.
        binding2 = ModuleCustomlearnViewQuestionFillBlankBinding.inflate(LayoutInflater.from(context), binding.layoutRoot, false);

        // With no words, blankCount stays 0, and because answeredCount is at least 1 when it is
        // compared, no round is ever evaluated.
        if (!FZUtils.isEmpty(question.getWords())) {
            blankCount = question.getWords().size();
        }
        selectedOptions = new ArrayList<>();
        selectedPositions = new ArrayList<>();


        if (!FZUtils.isEmpty(question.getOptions())) {
            // Every option in this question is rendered with the text view holder.
            optionAdapter = new CommonRecyclerAdapter<TextPickOption>(question.getOptions()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<TextPickOption> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 3544, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new TextPickOptionVH<>();
                }
            };

            // Records one tap per call; the checks below return early while selection is paused or
            // when the same position is tapped twice in a row.
            optionAdapter.setOnItemClickListener((view, position) -> {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3542, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!canSelect) return;
                if (lastSelectedPosition == position)
                    return;
                lastSelectedPosition = position;
                //答案数量
                answeredCount++;

                //设置颜色
                setOptionState(false, position);

                TextPickOption item = optionAdapter.getItem(position);  //获取选项

                if (item != null) {
                    selectedPositions.add(lastSelectedPosition);
                    selectedOptions.add(item);

                    if (answeredCount == blankCount) {
                        StringBuilder builder = new StringBuilder();
                        StringBuilder builder2 = new StringBuilder();
                        for (int i = 0; i < selectedOptions.size(); i++) {
                            // Word i is matched with the i-th tapped option, so the order of taps
                            // decides which blank each pick fills.
                            FillBlankQuestion.Word word = question.getWords().get(i);
                            //答案正确
                            if (word.getText().equals(selectedOptions.get(i).getText())) {
                                //之前没有答错才算正确

                                question.setCorrect(!hasWrongAnswer);

                                //单独选项回答对了
                                setOptionState(true, selectedPositions.get(i));



                                // Marking the word selected makes refreshBlankText draw it as
                                // filled text instead of an empty 60dp blank.
                                word.setSelected(true);

                                refreshBlankText();

                            } else {
                                //答案不对，有错误之后就标记
                                binding.layoutWrongTip.setVisibility(View.VISIBLE);
                                // setCorrect is called once per word, so the final value comes
                                // from the last word compared. Because this flag is set before
                                // later words in the same round, a mismatch anywhere keeps it
                                // false. Example: words [a, b] with taps [x, b]: word 0 sets
                                // false, and word 1 sets !true, which is false.
                                hasWrongAnswer = true;
                                question.setCorrect(false);   //错误答案
                                markOptionWrong(selectedPositions.get(i));

                            }


                            // The concatenated picked texts and expected texts are compared after
                            // the loop to decide the overall outcome.
                            builder.append(selectedOptions.get(i).getText());
                            builder2.append(word.getText());
                        }
                       // Reported once per completed round, whether the round was right or wrong.
                       viewModel.reportPractice(null);


                        // Round state is reset here, before the result is shown, so the next round
                        // starts from empty buffers.
                        answeredCount = 0;                     //以回答数量置0
                        lastSelectedPosition = -1;           //之前的选项位置
                        selectedPositions.clear();
                        selectedOptions.clear();
                        canSelect = false;             //暂停选择
                        //完全答对了
                        if (builder.toString().equals(builder2.toString())) {
                            viewModel.getSoundHelper().playCorrectSound();
                            subjectView.showAnswerResult(true);
                            // The timer runs on the io scheduler and its success is observed on
                            // the main thread, so moveToNextQuestion, which re-enables taps, runs
                            // on the UI thread two seconds later.
                            countdownSubscription = Single.timer(2L, TimeUnit.SECONDS)
                                    .subscribeOn(DataInjection.provideSchedulerProvider().io())
                                    .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                                    .doOnSuccess((Consumer<Long>) tick -> {
                                        if (PatchProxy.proxy(new Object[]{tick}, this, changeQuickRedirect, false, 3543, new Class[]{Long.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        moveToNextQuestion();
                                    })
                                    .subscribe();

                            binding.layoutWrongTip.setVisibility(View.GONE);
                        } else {
                            viewModel.getSoundHelper().playWrongSound();
                            // Taps stay blocked after a wrong round; onConfirm calls
                            // moveToNextQuestion, which is what sets canSelect again in this
                            // class.
                            wrongDialog.show();
                        }
                    }
                }
            });
            // Two columns; the decoration below adds the gutters between and under them.
            binding2.rvOption.setLayoutManager(new GridLayoutManager(context, 2));
            binding2.rvOption.addItemDecoration(new RecyclerView.ItemDecoration() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3545, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Even adapter positions form the left column and get an 8dp right and bottom
                    // inset; odd positions get an 8dp left and bottom inset, giving a 16dp gap
                    // between columns. Example: position 4 is on the left and position 5 on the
                    // right.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.set(0, 0, FZUtils.dpToPx(context, 8), FZUtils.dpToPx(context, 8));
                    } else {
                        outRect.set(FZUtils.dpToPx(context, 8), 0, 0, FZUtils.dpToPx(context, 8));
                    }
                }

            });
            binding2.rvOption.setNestedScrollingEnabled(false);
            binding2.rvOption.setAdapter(optionAdapter);
            // Draws the sentence with every word still blank, since no word has been marked
            // selected yet.
            refreshBlankText();
        } else {
            // Without options, neither the sentence nor the grid is shown, and refreshBlankText is
            // not called.
            binding2.tvOption.setVisibility(View.GONE);
            binding2.rvOption.setVisibility(View.GONE);
        }
        // Starts with the wrong-answer tip hidden; it appears on the first mismatch.
        binding.layoutWrongTip.setVisibility(View.GONE);
        return binding2.getRoot();
    }

    /**
     * 刷新包装有选项的填空文本
     */
    private void refreshBlankText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<BottomLineSpan> spans = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        for (FillBlankQuestion.Word word : question.getWords()) {
            // Filled words get the true flag and the extra size arguments; blanks get the false
            // flag and a fixed 60dp width.
            if (word.isSelected()) {
                BottomLineSpan bottomLineSpan = new BottomLineSpan(context, true,
                        builder.length(), builder.length() + word.getText().length(),
                        -1,
                        CustomLearnUtils.spToPx(context, 18.0F),
                        10);
                spans.add(bottomLineSpan);
            } else {
                BottomLineSpan bottomLineSpan = new BottomLineSpan(context, false,
                        builder.length(), builder.length() + word.getText().length(),
                        -1);
                bottomLineSpan.setWidth(FZUtils.dpToPx(context, 60));
                spans.add(bottomLineSpan);
            }
            builder.append(word.getText());
            // No space follows the final word, so the recorded ranges stay inside the built text.
            if (question.getWords().indexOf(word) != question.getWords().size() - 1) {
                builder.append(" ");
            }
        }
        SpannableString string = new SpannableString(builder);
        for (BottomLineSpan span : spans) {
            // Exclusive-exclusive spans do not grow if text is inserted at their edges.
            string.setSpan(span, span.getStartIndex(), span.getEndIndex(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Passing SPANNABLE makes the TextView keep the text as a Spannable along with its spans.
        binding2.tvOption.setText(string, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3534, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Disposing the pending timer keeps moveToNextQuestion from running after the view is
        // gone; the null check covers a question that never reached a full match.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    /**
     * 到下一个问题
     * 把全局选择的状态还原
     */
    @Override
    public void moveToNextQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class does the advancing; only the selection lock is undone here, because the
        // tap counters were already reset at the end of the round.
        super.moveToNextQuestion();
        //选择状态置true
        canSelect = true;
    }

    /**
     * 将指定的选项标记为错误
     */
    private void markOptionWrong(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 3538, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // State 2 marks the option wrong; notifyDataSetChanged rebinds every row so the new state
        // is drawn.
        PickOption pickOption = optionAdapter.getItem(position);
        if (pickOption != null) {
            pickOption.setState(2);
        }
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * 设置单个选项的状态颜色
     *
     * @param correct 是否答对
     */
    private void setOptionState(boolean correct, int index) {
        if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : (byte) 0), Integer.valueOf(index)}, this, changeQuickRedirect, false, 3537, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PickOption pickOption = optionAdapter.getItem(index);
        if (pickOption != null) {
            // State stays 1 both for a tapped option and for one confirmed correct; only the
            // checked flag tells them apart, and it is true once the option matched its word.
            pickOption.setState(1);
            pickOption.setChecked(correct);
        }
        optionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The confirm action advances, which also lifts the selection lock set after a wrong
        // round.
        moveToNextQuestion();
    }
}
