/*
 * Draws one search word with an optional numbered rank badge and is used by both the hot-search
 * and history grids. The badge shows position plus one. Its background comes from a three-color
 * table for the first three positions and from one shared color after that.
 */
package com.fz.module.home.search.main.viewholder;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.home.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SearchWordVH extends BaseViewHolder<String> {

    @BindView(com.prilavex.peiyin.R.layout.fz_activity_circle_search)
    TextView mTvRank;
    @BindView(com.prilavex.peiyin.R.layout.fz_activity_fzpress_list)
    TextView mTvWord;

    /**
     * Controls whether the rank badge is visible. The badge text and background are still set when
     * it is hidden.
     */
    private boolean showRank;
    private boolean selectable;

    public SearchWordVH(boolean showRank) {
        this.showRank = showRank;
    }

    /**
     * The table is indexed by position, so its entries map to ranks 1, 2 and 3.
     */
    private int[] rankBackgrounds = new int[] {R.color.module_home_search_1,
            R.color.module_home_search_2, R.color.module_home_search_3};

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        if (selectable) {
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
            view.setBackgroundDrawable(typedArray.getDrawable(0));
            typedArray.recycle();
        }
    }

    @Override
    public void bindData(String t, int position) {
        mTvRank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // Position 0 shows "1".
        mTvRank.setText(String.valueOf(position + 1));
        mTvWord.setText(t);
        // The top ranks get their own colors, the rest share one
        if (position < rankBackgrounds.length) {
            // Position 2 uses the table's third entry. Position 3, shown as rank 4, falls through
            // to c6 in the else branch.
            mTvRank.setBackgroundResource(rankBackgrounds[position]);
        } else {
            mTvRank.setBackgroundResource(R.color.c6);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_home_item_search_word;
    }
}
