/*
 * Renders one discount explanation string, taken from a discount entity's desc, into a list row.
 * initView caches the TextView from the row layout, and bindData writes the item's text into it on
 * each bind.
 */
package com.fz.module.viparea.buyGiftCard;

import android.view.View;
import android.widget.TextView;

import com.fz.module.viparea.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PreferentialExplanationVH extends BaseViewHolder<PreferentialExplanationVH.PreferentialExplanation> {

    private TextView explanationView;

    @Override
    public void initView(View view) {
        explanationView = view.findViewById(R.id.tv_explanation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_item_preferential_explanation;
    }

    @Override
    public void bindData(PreferentialExplanation data, int position) {
        explanationView.setText(data.getText());
    }

    /**
     * Immutable holder for a single explanation line.
     */
    public static class PreferentialExplanation {
        private String text;

        public PreferentialExplanation(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
