/*
 * Shows a paragraph as numbered sentences stacked inside a scroll view. Only the first sentence
 * starts fully opaque; the rest are dimmed. Each call to revealNextSentence fades in the next
 * sentence and slides the content up by the height of the previous one. sentenceViews and
 * currentIndex link the binding step to the reveal step. createView starts the view model's time
 * limit straight away. After the parent's first layout, it also fixes the scroll view's height to
 * the parent's height.
 */
package com.fz.module.evaluation.question.subject.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectParagraphBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.question.subject.BaseSubject;
import com.fz.module.evaluation.question.subject.ParagraphSubject;

import java.util.ArrayList;
import java.util.List;

public class ParagraphSubjectView extends BaseSubjectView {


    private EvaluationViewModel viewModel;
    private ModuleEvaluationViewSubjectParagraphBinding binding;
    private Context context;
    /**
     * One text view per sentence, in the order they were bound; revealNextSentence indexes into
     * it.
     */
    private List<TextView> sentenceViews = new ArrayList<>();
    /**
     * Index of the sentence shown most recently; it starts at 0, the sentence bound at full alpha.
     */
    private int currentIndex;

    public ParagraphSubjectView(EvaluationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    public void revealNextSentence() {
        // Stops at the last sentence. With no sentences, the size minus one is -1, so it also
        // returns at once.
        if (currentIndex >= sentenceViews.size() - 1) return;
        // Read before the increment, so the shift equals the height of the sentence being passed,
        // including its 60dp bottom padding. For example, a 300px first sentence moves the content
        // up 300px over 500ms while the second fades in.
        int offset = sentenceViews.get(currentIndex).getHeight();

        sentenceViews.get(++currentIndex).animate().alpha(1).setDuration(500).start();
        // yBy is relative, so each call adds its shift to the offsets of earlier calls.
        binding.contentLayout.animate().yBy(-offset).setDuration(500).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public void bindSubject(BaseSubject subject) {
        // Any subject that is not a ParagraphSubject throws ClassCastException here.
        ParagraphSubject commonSubject = (ParagraphSubject) subject;
        bindParagraphSubject(commonSubject);
    }

    @Override
    public void createView(Context context, ViewGroup parent) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ModuleEvaluationViewSubjectParagraphBinding.inflate(inflater, parent, false);
        // The timer starts when the view is inflated, before any sentence is bound.
        viewModel.startTimeLimit();
        // The parent's height is not known until layout. The listener removes itself first, so the
        // scroll view is resized only once.
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getHeight());
                binding.scrollView.setLayoutParams(layoutParams);
            }
        });
        binding.scrollView.setNestedScrollingEnabled(false);
    }

    public void bindParagraphSubject(ParagraphSubject subject) {
        int position = 0;
        for (String sentence : subject.getSentences()) {
            // Counted per iteration, so duplicate sentences keep their own position in numbering
            // and alpha.
            int index = position++;
            TextView sentenceTv = new TextView(context);
            sentenceTv.setLineSpacing(0, 1.3f);
            sentenceTv.setTextSize(17);
            sentenceTv.setTextColor(ContextCompat.getColor(context, R.color.c3));
            // The format string receives the 1-based position, the total count and the sentence
            // text; the second of five sentences gets 2 and 5.
            sentenceTv.setText(context.getString(R.string.module_evaluation_sentence, index + 1, subject.getSentences().size(), sentence));
            if (index != 0) {
                sentenceTv.setAlpha(0.3f);
            } else {
                sentenceTv.setAlpha(1f);
            }
            // This padding sets the gap between sentences and is part of the height that
            // revealNextSentence scrolls by.
            sentenceTv.setPadding(0, 0, 0, FZUtils.dp2px(context, 60));
            sentenceViews.add(sentenceTv);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = FZUtils.dp2px(context, 15);
            lp.rightMargin = FZUtils.dp2px(context, 15);
            binding.contentLayout.addView(sentenceTv, lp);
        }
    }
}
