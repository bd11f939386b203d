/*
 * Renders the unit's extra row with an error book entry and word and sentence review entries, each
 * showing a count. Taps on an entry go to the listener with the UnitMore from the latest bind. The
 * review entries are disabled when their count is zero, so those taps are not delivered.
 */
package com.fz.module.syncpractice.unitPractice;

import android.view.View;
import android.widget.TextView;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UnitMoreVH<D extends UnitMoreVH.UnitMore> extends BaseViewHolder implements View.OnClickListener {
    private UnitMoreListener listener;

    private View errorBookLayout;
    private View wordReviewLayout;
    private View sentenceReviewLayout;

    private TextView errorBookCountView;
    private TextView wordReviewCountView;
    private TextView sentenceReviewCountView;

    /**
     * Set by bindUnitMore and passed to every click callback; it is null before the first bind.
     */
    private D unitMore;

    public UnitMoreVH(UnitMoreListener listener) {
        this.listener = listener;
    }

    // Layout resource of this item
    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_unit_more;
    }

    // Looks up the item's views
    @Override
    public void initView(View view) {
        errorBookLayout = view.findViewById(R.id.layout_error_book);
        wordReviewLayout = view.findViewById(R.id.layout_word_review);
        sentenceReviewLayout = view.findViewById(R.id.layout_sentence_review);

        errorBookCountView = view.findViewById(R.id.tv_error_book_count);
        wordReviewCountView = view.findViewById(R.id.tv_word_review_count);
        sentenceReviewCountView = view.findViewById(R.id.tv_sentence_review_count);

        // The whole layout of each entry is the tap target, not its count text.
        errorBookLayout.setOnClickListener(this);
        wordReviewLayout.setOnClickListener(this);
        sentenceReviewLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (errorBookLayout == view) {
            listener.onErrorBookClick(unitMore);
        } else if (wordReviewLayout == view) {
            listener.onWordReviewClick(unitMore);
        } else if (sentenceReviewLayout == view) {
            listener.onSentenceReviewClick(unitMore);
        }
    }

    // Binds the adapter item at the given position
    @Override
    public void bindData(Object o, int i) {
        // Unchecked cast: an item that is not a D fails with ClassCastException.
        bindUnitMore((D) o, i);
    }

    public void bindUnitMore(D unitMore, int position) {
        this.unitMore = unitMore;
        // An entry is enabled only when its count is above zero; e.g. a word review count of 0
        // disables that layout, and a disabled view does not call its click listener. The error
        // book entry is never disabled, so it stays tappable even with a count of 0.
        wordReviewLayout.setEnabled(unitMore.getWordReviewCount() > 0);
        sentenceReviewLayout.setEnabled(unitMore.getSentenceReviewCount() > 0);

        // The error book count goes through a string resource; the review counts are shown as bare
        // numbers via String.valueOf.
        errorBookCountView.setText(context.getString(R.string.module_sync_practice_error_book_count, unitMore.getErrorBookCount()));
        wordReviewCountView.setText(String.valueOf(unitMore.getWordReviewCount()));
        sentenceReviewCountView.setText(String.valueOf(unitMore.getSentenceReviewCount()));
    }

    /**
     * Plain counts for the row; the title is stored and exposed but not displayed by this holder.
     */
    public static class UnitMore {
        private String title;
        private int errorBookCount;
        private int wordReviewCount;
        private int sentenceReviewCount;

        public UnitMore(String title, int errorBookCount, int wordReviewCount, int sentenceReviewCount) {
            this.title = title;
            this.errorBookCount = errorBookCount;
            this.wordReviewCount = wordReviewCount;
            this.sentenceReviewCount = sentenceReviewCount;
        }

        public int getErrorBookCount() {
            return errorBookCount;
        }

        public String getTitle() {
            return title;
        }

        public int getSentenceReviewCount() {
            return sentenceReviewCount;
        }

        public int getWordReviewCount() {
            return wordReviewCount;
        }
    }

    public interface UnitMoreListener {
        void onErrorBookClick(UnitMore unitMore);
        void onWordReviewClick(UnitMore unitMore);
        void onSentenceReviewClick(UnitMore unitMore);
    }
}
