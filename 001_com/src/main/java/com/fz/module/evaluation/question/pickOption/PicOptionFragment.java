/*
 * Shows a pick-one question whose options are text rows or a two-column picture grid, and takes a
 * single answer. createAnswerView builds the option list from the question and wires the taps. A
 * tap sets the shared answered flag and records the outcome with setDone. It also colours options
 * through their PickOption state, then calls finishThisEvaluation on the view model. Text view
 * holders can ask for a full redraw through the view model's isUpdateOptionList value, which
 * onViewCreated observes.
 */
package com.fz.module.evaluation.question.pickOption;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentBaseOptionBinding;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.evaluation.question.pickOption.option.PickOption;
import com.fz.module.evaluation.question.pickOption.option.PicturePickOption;
import com.fz.module.evaluation.question.pickOption.option.PicturePickOptionVH;
import com.fz.module.evaluation.question.pickOption.option.TextPickOption;
import com.fz.module.evaluation.question.pickOption.option.TextPickOptionVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * 描述：择图题目
 */
public class PicOptionFragment extends QuestionFragment<PickOptionQuestion> implements View.OnClickListener {

    private CommonRecyclerAdapter<PickOption> adapter;
    private ModuleEvaluationFragmentBaseOptionBinding optionBinding;
    /**
     * Set by the first option tap or textView tap; later taps of either kind return early, so only
     * one answer is recorded.
     */
    private boolean answered = false;

    @Override
    public View createAnswerView() {

        // Inflated without attaching to questionContainer; the returned root is what the base fragment
        // places.
        optionBinding = ModuleEvaluationFragmentBaseOptionBinding.inflate(LayoutInflater.from(context), binding.questionContainer, false);
        optionBinding.setClickListener(this);

        //adapter
        adapter = new CommonRecyclerAdapter<PickOption>() {
            @Override
            public int getItemViewType(int position) {
                // View types are 1 for TextPickOption and 2 for PicturePickOption;
                // createItemViewHolder below must use the same numbers.
                PickOption option = adapter.getItem(position);
                if (option instanceof TextPickOption) {
                    return 1;
                } else if (option instanceof PicturePickOption) {
                    return 2;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<PickOption> createItemViewHolder(int viewType) {

                switch (viewType) {
                    case 1:
                        // Text holders get the view model so they can read the current question
                        // and trigger the list refresh.
                        return new TextPickOptionVH(viewModel);

                    case 2:
                        return new PicturePickOptionVH();
                }
                return null;
            }
        };

        adapter.setOnItemClickListener((view, position) -> {
            if (answered) return;
            answered = true;
            // The adapter position is compared directly with correctIndex, so the list order must
            // match the question's option order.
            if (position == question.getCorrectIndex()) {
                //right
                checkMicPermission();
                question.setDone(true);
            } else {
                //wrong
                markOptionWrong(position);
                question.setDone(false);
                checkMicPermission();
            }
            checkDevices();
        });

        optionBinding.recyclerView.setNestedScrollingEnabled(false);

        // The first option decides the layout for the whole list; options must be non-empty or
        // get(0) throws.
        if (question.getOptions().get(0) instanceof PicturePickOption) {
            optionBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            optionBinding.recyclerView.addItemDecoration(new PictureItemDecoration());
        } else {
            optionBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        optionBinding.recyclerView.setAdapter(adapter);
        adapter.setItems(question.getOptions());

        return optionBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires when TextPickOptionVH sets the value after a label wraps; rebinding every row lets
        // each option pick up its new alignment.
        viewModel.getIsUpdateOptionList().observe(this, isUpdate -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (answered) return;
        answered = true;
        // Only textView is handled. It gets the right background and white text, the correct
        // option is marked right, and the question is recorded as not done.
        if (v == optionBinding.textView) {
            optionBinding.textView.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right);
            optionBinding.textView.setTextColor(Color.parseColor("#FFFFFF"));
            checkMicPermission();
            question.setDone(false);
            checkDevices();
        }
    }

    private void markOptionWrong(int position) {
        // If getItem returns null, only the refresh happens.
        PickOption option = adapter.getItem(position);
        if (option != null) option.setState(PickOption.STATE_WRONG);

        adapter.notifyDataSetChanged();
    }

    private void checkMicPermission() {
        // Sets the option at correctIndex to STATE_RIGHT and redraws every row so each holder
        // re-runs its state switch.
        PickOption option = adapter.getItem(question.getCorrectIndex());
        if (option != null) option.setState(PickOption.STATE_RIGHT);
        adapter.notifyDataSetChanged();
    }

    private void checkDevices() {
        // Called last in both answer paths, after the option states are set.
        viewModel.finishThisEvaluation();
    }

    /**
     * Spacing for the two-column grid. With four options, positions 0 and 2 get 4dp on the right
     * and 1 and 3 get 4dp on the left, leaving an 8dp gap between columns. Only positions 0 and 1
     * get 8dp below them.
     */
    public class PictureItemDecoration extends RecyclerView.ItemDecoration {

        private PictureItemDecoration() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int space = FZUtils.dpToPx(context, 4);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, space, FZUtils.dpToPx(context, 8));
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(space, 0, 0, FZUtils.dpToPx(context, 8));
            } else if (parent.getChildAdapterPosition(view) == 2) {
                outRect.set(0, 0, space, 0);

            } else {
                outRect.set(space, 0, 0, 0);

            }
        }
    }
}
