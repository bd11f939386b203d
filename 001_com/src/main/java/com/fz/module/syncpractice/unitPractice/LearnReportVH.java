package com.fz.module.syncpractice.unitPractice;

import android.view.View;

import com.fz.module.syncpractice.R;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Item holder for a learn report row; the generic bound lets subclasses bind richer report types.
 */
public class LearnReportVH<D extends LearnReportVH.LearnReport> extends BaseViewHolder {

    // Layout resource of this item
    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_item_learn_report;
    }

    // Looks up the item's views
    @Override
    public void initView(View view) {

    }

    // Binds the adapter item at the given position
    @Override
    public void bindData(Object o, int i) {
        // Unchecked cast: the adapter must only hand this holder LearnReport items, otherwise
        // ClassCastException.
        bindReport((D) o, i);
    }

    public void bindReport(D report, int position) {

    }

    public static class LearnReport {
        private String title;

        public LearnReport(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
