/*
 * Screen for a fill-in-the-blank question. The sentence's blanks are drawn with BottomLineSpan,
 * and the options sit in a two-column grid with a MasterFooterVH row at the end. Each option tap
 * records the position and the option, in order. When the number of taps reaches the number of
 * blanks, the picks are checked against the correct words position by position. The options are
 * then marked, correct blanks are shown as highlighted, and the result goes to onAnswered. After
 * that verdict, option taps and the footer's submit and show-answer actions are disabled.
 */
package com.fz.module.wordbook.common.question.fillblank;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseSubjectQuestionFragment;
import com.fz.module.wordbook.common.question.MasterFooterVH;
import com.fz.module.wordbook.common.question.pickoption.PickOption;
import com.fz.module.wordbook.common.question.pickoption.TextPickOption;
import com.fz.module.wordbook.common.question.pickoption.TextPickOptionVH;
import com.fz.module.wordbook.databinding.ModuleWordbookViewQuestionFillBlankBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FillBlankQuestionFragment extends BaseSubjectQuestionFragment<FillBlankQuestion> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Options picked in this round, in tap order; index i is checked against blank i.
     */
    private List<TextPickOption> selectedOptions;

    private ModuleWordbookViewQuestionFillBlankBinding binding;

    private CommonRecyclerAdapter<TextPickOption> optionAdapter;

    private MasterFooterVH rememberFooter;

    /**
     * Set to true on the first mismatch and not set back to false anywhere in this class.
     */
    private boolean hasError = false;

    /**
     * Stays 0 when the question has no correct words.
     */
    private int blankCount;

    private int answerCount = 0;

    /**
     * Adapter position of the most recent tap, or -1 after a round is evaluated; blocks tapping
     * the same option twice in a row.
     */
    private int lastAnswerIndex = -1;

    /**
     * Adapter positions matching selectedOptions one for one, used to mark each option after
     * evaluation.
     */
    private List<Integer> answerIndexList;

    /**
     * Cleared after a verdict, which makes the option click listener return at once.
     */
    private boolean enable = true;

    @Override
    public View createContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17131, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated against the base layout's content container but not attached; the caller
        // receives the root.
        binding = ModuleWordbookViewQuestionFillBlankBinding.inflate(LayoutInflater.from(mContext), super.binding.layoutContent, false);
        if (FZUtils.isNotEmpty(question.getCorrectWordList())) {
            blankCount = question.getCorrectWordList().size();
        }
        selectedOptions = new ArrayList<>();
        answerIndexList = new ArrayList<>();
        if (FZUtils.isNotEmpty(question.getPickOptionList())) {
            optionAdapter = new CommonRecyclerAdapter<TextPickOption>(question.getPickOptionList()) {
                @Override
                public BaseViewHolder<TextPickOption> createItemViewHolder(int viewType) {
                    PatchProxyResult holderResult = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17140, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (holderResult.isSupported) {
                        return (BaseViewHolder) holderResult.result;
                    }
                    return new TextPickOptionVH<>();
                }
            };
            optionAdapter.setOnItemClickListener((view, position) -> {
                // Returns early when PatchProxy handles the call or once a verdict has disabled
                // input.
                if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 17137, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || !enable) {
                    return;
                }
                if (lastAnswerIndex == position) {
                    return;
                }
                lastAnswerIndex = position;
                // The count goes up and the option is marked picked (state 1, not selected) before
                // the null check, so a null item still counts as a tap.
                answerCount++;
                setOptionResult(false, position);
                TextPickOption option = optionAdapter.getItem(position);
                if (option == null) {
                    return;
                }
                answerIndexList.add(lastAnswerIndex);
                selectedOptions.add(option);
                // evaluate only once every blank has been filled
                if (answerCount != blankCount) {
                    return;
                }
                StringBuilder correctSb = new StringBuilder();
                StringBuilder selectSb = new StringBuilder();
                // Finds whether any pick differs from its blank's word, before the marking loop
                // below reads hasError.
                for (int i = 0; i < selectedOptions.size(); i++) {
                    final FillBlankQuestion.Word word = question.getCorrectWordList().get(i);
                    if (!word.getText().equals(selectedOptions.get(i).getText())) {
                        hasError = true;
                        break;
                    }
                }
                // A matching pick is marked selected only if every pick matched, and its blank is
                // redrawn as highlighted. A mismatched pick gets state 2. question's correct flag
                // is overwritten on each pass.
                for (int i = 0; i < selectedOptions.size(); i++) {
                    final FillBlankQuestion.Word word = question.getCorrectWordList().get(i);

                    if (word.getText().equals(selectedOptions.get(i).getText())) {
                        question.setCorrect(!hasError);
                        setOptionResult(!hasError, answerIndexList.get(i));
                        word.setCorrect(true);
                        showBlankSpans();
                    } else {
                        question.setCorrect(false);
                        updateGreatCount(answerIndexList.get(i));
                    }

                    correctSb.append(word.getText());
                    selectSb.append(selectedOptions.get(i).getText());
                }
                // Resets the round state so the lists and counters are empty before input is
                // locked.
                answerCount = 0;
                lastAnswerIndex = -1;
                answerIndexList.clear();
                selectedOptions.clear();
                enable = false;

                // The verdict follows the per-blank check above.
                if (!hasError) {
                    subjectView.showAnswer(true);
                    onAnswered(true);
                } else {
                    onAnswered(false);
                    // On a wrong answer the answer is shown only in test mode.
                    if (viewModel.isTest()) {
                        subjectView.showAnswer(false);
                    }
                }
                // Also disables the footer's submit and show-answer; next-question still works if
                // that mode is on.
                rememberFooter.setEnabled(false);
            });
            // Submit marks the word mastered, next advances the view model, and show-answer goes
            // to onDontKnow.
            rememberFooter = new MasterFooterVH(new MasterFooterVH.MasterFooterListener() {
                @Override
                public void onSubmit() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17142, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    markMastered();
                }

                @Override
                public void onNextQuestion() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17143, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    viewModel.nextQuestion();
                }

                @Override
                public void onShowAnswer() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17141, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    onDontKnow();
                }
            }, viewModel.isTest());
            optionAdapter.addFooter(rememberFooter);
            // Two columns; the span lookup below gives the footer, which is the last adapter item,
            // the whole row.
            final GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    PatchProxyResult spanResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17144, new Class[]{Integer.TYPE}, Integer.TYPE);
                    if (spanResult.isSupported) {
                        return (Integer) spanResult.result;
                    }
                    // the footer spans the full row
                    if (optionAdapter == null || optionAdapter.getFooterCount() == 0 || position != optionAdapter.getItemCount() - 1) {
                        return 1;
                    }
                    return layoutManager.getSpanCount();
                }
            });
            binding.rvOption.setLayoutManager(layoutManager);
            binding.rvOption.addItemDecoration(new RecyclerView.ItemDecoration() {
                                                   @Override
                                                   public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                                       if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17145, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                                                           return;
                                                       }
                                                       // Even positions, the left column, get an 8dp right
                                                       // gap; odd positions get an 8dp left gap. Both get
                                                       // 16dp below. The footer gets none.
                                                       final int position = parent.getChildAdapterPosition(view);
                                                       if (position == optionAdapter.getItemCount() - 1) {
                                                           outRect.set(0, 0, 0, 0);
                                                       } else {
                                                           if (position % 2 == 0) {
                                                               outRect.set(0, 0, FZUtils.dp2px(mContext, 8), FZUtils.dp2px(mContext, 16));
                                                           } else {
                                                               outRect.set(FZUtils.dp2px(mContext, 8), 0, 0, FZUtils.dp2px(mContext, 16));
                                                           }
                                                       }
                                                   }
                                               }
            );
            binding.rvOption.setNestedScrollingEnabled(false);
            binding.rvOption.setAdapter(optionAdapter);
            // Draws the blanks at once, all unanswered at first, so the sentence shows before any
            // tap.
            showBlankSpans();
        } else {
            // With no options, both the sentence and the grid are hidden.
            binding.tvOption.setVisibility(View.GONE);
            binding.rvOption.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    /**
     * Marks the option at this position with state 2; the list is refreshed whether or not the
     * item exists.
     */
    private void updateGreatCount(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17135, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PickOption item = optionAdapter.getItem(position);
        if (item != null) {
            item.setState(2);
        }
        optionAdapter.notifyDataSetChanged();
    }

    private void showBlankSpans() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<BottomLineSpan> spanList = new ArrayList<>();

        final StringBuilder sb = new StringBuilder();
        for (FillBlankQuestion.Word word : question.getCorrectWordList()) {
            final BottomLineSpan span;
            if (word.getCorrect()) {
                span = new BottomLineSpan(mContext, true, sb.length(), sb.length() + word.getText().length(), Color.WHITE, 10);
            } else {
                span = new BottomLineSpan(mContext, false, sb.length(), sb.length() + word.getText().length(), Color.WHITE);
                span.setMinWidth(FZUtils.dp2px(mContext, 60));
            }
            spanList.add(span);
            sb.append(word.getText());
            // indexOf matches by identity, so only the last Word object gets no trailing space.
            if (question.getCorrectWordList().indexOf(word) != question.getCorrectWordList().size() - 1) {
                sb.append(" ");
            }
        }

        final SpannableString spannableString = new SpannableString(sb);
        for (BottomLineSpan span : spanList) {
            spannableString.setSpan(span, span.getStart(), span.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvOption.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Sets state 1, with selected meaning correct, and refreshes the whole list.
     */
    private void setOptionResult(boolean isCorrect, int position) {
        if (PatchProxy.proxy(new Object[]{isCorrect ? (byte) 1 : (byte) 0, new Integer(position)}, this, changeQuickRedirect, false, 17134, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final PickOption item = optionAdapter.getItem(position);
        if (item != null) {
            item.setState(1);
            item.setSelected(isCorrect);
        }
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the answer as correct and switches the footer's left button to next-question mode.
     */
    @Override
    public void onDialogCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subjectView.showAnswer(true);
        rememberFooter.showRememberNext();
    }

    @Override
    public String getSubjectTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17132, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.module_wordbook_fill_blank_question_tip);
    }


}
