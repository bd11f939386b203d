/*
 * Shows one sentence row in the ordering list and starts its drag by hand. Its touch listener
 * watches for vertical movement past a small threshold, then calls the drag listener once per
 * gesture, and the parent view holder uses that call to begin an ItemTouchHelper drag.
 * bindSentence picks the row background from the sentence's checked and right flags.
 */
package com.fz.module.lightlesson.exercise.sort;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemSortSentenceBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SortSentenceVH extends BaseViewHolder {

    private ModuleLightlessonItemSortSentenceBinding binding;
    private OnDragListener dragListener;
    /**
     * Y of the last ACTION_DOWN, in the view's own pixels.
     */
    private float downY;
    private boolean dragStarted;

    public SortSentenceVH(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_sort_sentence;
    }

    @Override
    public void bindData(Object data, int position) {
        bindSentence((SortSentence) data, position);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View itemView) {
        binding = ModuleLightlessonItemSortSentenceBinding.bind(itemView);
        itemView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downY = event.getY();
                dragStarted = false;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE
                    && Math.abs(downY - event.getY()) > 5 && !dragStarted) {
                // Reached once per gesture, when the finger has moved more than 5 px up or down;
                // returning true consumes that move.
                dragStarted = true;
                dragListener.onDragStart(itemView);
                return true;
            }
            // Other events are not consumed, so taps still reach the row's click handling.
            return false;
        });
    }


    public void bindSentence(SortSentence sentence, int position) {
        binding.setSentence(sentence);
        if (sentence.isChecked()) {
            // A checked sentence shows right or wrong; an unchecked one uses the normal
            // background.
            binding.textView.setBackgroundResource(sentence.isRight() ? R.drawable.module_lightlesson_bg_sort_sentence_right : R.drawable.module_lightlesson_bg_sort_sentence_wrong);
        } else {
            binding.textView.setBackgroundResource(R.drawable.module_lightlesson_bg_sort_sentence_normal);
        }
    }

    public interface OnDragListener {
        void onDragStart(View itemView);
    }
}
