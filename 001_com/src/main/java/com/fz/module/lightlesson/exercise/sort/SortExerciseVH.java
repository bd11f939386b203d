/*
 * Runs a sentence-ordering exercise: the learner drags rows up and down, then presses the complete
 * button to check the order. Each row's own touch listener starts the ItemTouchHelper drag. The
 * helper's callback swaps sentences in the exercise list and shows a floating card over the
 * dragged row. Scoring depends on the wrong tries before a correct one: none gives 3 stars and
 * 100, any gives 2 stars and 75, and a second wrong try gives 1 star and 45 and opens the
 * explanation.
 */
package com.fz.module.lightlesson.exercise.sort;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.databinding.ModuleLightlessonExerciseSortBinding;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExplainBaseExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Collections;

public class SortExerciseVH extends ExplainBaseExerciseVH implements View.OnClickListener {

    private ModuleLightlessonExerciseSortBinding binding10;
    private CommonRecyclerAdapter<SortSentence> adapter;
    private SortExercise exercise;
    /**
     * Counts wrong answers; onWrongAnswer raises it and onClick reads it to pick the score.
     */
    private int attemptCount;

    public SortExerciseVH() {
        // The bottom card is shown with the explanation and taken out of the layout when the
        // explanation is hidden.
        setExplainListener(show -> {
            if (show) {
                binding10.bottomCardView.getRoot().setVisibility(View.VISIBLE);
            } else {
                binding10.bottomCardView.getRoot().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_sort;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == binding10.tvSortComplete) {
            if (checkAnswers()) {
                if (attemptCount == 0) {
                    exercise.setStarCount(3);
                    exercise.setScore(100);
                    FZCandyReportUtil.showThreeStarResult(context);
                } else {
                    exercise.setStarCount(2);
                    exercise.setScore(75);
                    FZCandyReportUtil.showTwoStarResult(context);
                }
                // Waits 1600 ms after the result popup before moving on.
                runAfterDelay(1600, this::nextExercise);
            } else {
                onWrongAnswer();
            }
        }
    }

    private boolean checkAnswers() {
        boolean result = true;
        // Every sentence is checked, with no early exit, so each row gets its mark. A sentence is
        // right when its order equals its 1-based position, so order 2 at index 1 is right.
        for (int i = 0; i < exercise.getSentences().size(); i++) {
            SortSentence sentence = exercise.getSentences().get(i);
            sentence.setChecked(true);
            sentence.setRight(sentence.getOrder() == i + 1);
            if (!sentence.isRight())
                result = false;
        }
        // Redraws every row so SortSentenceVH picks the background for the new flags.
        adapter.notifyDataSetChanged();
        return result;
    }

    private void onWrongAnswer() {
        // Pre-increment: the first wrong try makes the count 1 and takes the else branch. The
        // second makes it 2 and gives one star.
        if (++attemptCount == 2) {
            exercise.setScore(45);
            exercise.setStarCount(1);
            FZCandyReportUtil.showOneStarResult(context);
            runAfterDelay(1000, () -> showExplain(true));
        } else {
            SoundHelper.getInstance().playTryAgain();
            // After 1 s the marks are cleared, so the rows go back to the normal background for
            // another try.
            runAfterDelay(1000, () -> {
                for (SortSentence sentence : exercise.getSentences()) {
                    sentence.setChecked(false);
                }
                adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void startExercise(BaseExercise data, int position) {
        // startExercise and bindData both lead into bindExercise.
        bindExercise((SortExercise) data, position);
    }

    @Override
    public void bindData(Object item, int position) {
        bindExercise((SortExercise) item, position);
    }

    public void bindExercise(SortExercise exercise, int position) {
        // Calls the base version directly; calling startExercise here would re-enter bindExercise
        // without end.
        super.startExercise(exercise, position);
        this.exercise = exercise;
        adapter.setItems(exercise.getSentences());
        // The stored flag is cleared at once, so the guide shows a single time and hides itself
        // after 3 s.
        if (LightLessonSp.getInstance().isShowSortGuide()) {
            binding10.imgGuideSort.setVisibility(View.VISIBLE);
            runAfterDelay(3000, () -> binding10.imgGuideSort.setVisibility(View.GONE));
            LightLessonSp.getInstance().setShowSortGuide(false);
        }
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        binding10 = ModuleLightlessonExerciseSortBinding.bind(itemView);
        binding10.tvSortComplete.setOnClickListener(this);
        // Long-press drag is off in the callback, so drags start only through startDrag below.
        ItemTouchHelper touchHelper = new ItemTouchHelper(new DragItemTouchHelperCallback());
        touchHelper.attachToRecyclerView(binding10.rvSentence);
        adapter = new CommonRecyclerAdapter<SortSentence>() {
            @Override
            public BaseViewHolder<SortSentence> createItemViewHolder(int viewType) {
                return new SortSentenceVH(itemView -> {
                    // Maps the touched row view to its holder so the helper can drag it.
                    touchHelper.startDrag(binding10.rvSentence.getChildViewHolder(itemView));
                });
            }
        };
        adapter.setOnItemClickListener((view, position) -> {
            SortSentence item = adapter.getItem(position);
            if (item != null)
                audioHelper.play(LightLessonUtils.getAudioPath(item.getText()));
        });
        binding10.rvSentence.setAdapter(adapter);

    }

    public class DragItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private DragItemTouchHelperCallback() {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;//设置上下可拖动
            // Swiping is disabled, so onSwiped never runs.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);

        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // Keeps the floating card 70 dp below the dragged row's top on each frame.
            binding10.cardDrag.setY(viewHolder.itemView.getY() + FZUtils.dpToPx(context, 70));
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Swapping the exercise list keeps its order matching the rows on screen, which
            // checkAnswers reads.
            Collections.swap(exercise.getSentences(), source.getAdapterPosition(), target.getAdapterPosition());//数据交换
            adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                // At drag start the card copies the row's text and takes its place; the real row
                // is hidden but keeps its space.
                binding10.tvDragSentence.setText(exercise.getSentences().get(viewHolder.getAdapterPosition()).getText());
                binding10.cardDrag.setY(viewHolder.itemView.getY() + FZUtils.dpToPx(context, 70));
                binding10.cardDrag.setVisibility(View.VISIBLE);
                viewHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // When the drag ends or is cancelled, the card goes away and the row shows again.
            binding10.cardDrag.setVisibility(View.GONE);
            viewHolder.itemView.setVisibility(View.VISIBLE);
        }
    }
}
