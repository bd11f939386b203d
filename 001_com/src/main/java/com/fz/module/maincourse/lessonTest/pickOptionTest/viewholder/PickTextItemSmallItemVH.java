/*
 * Compact variant of the text option holder. It keeps the parent's binding and answer-state logic,
 * recolours the text, and replaces the top-margin rule with a width and left margin scaled to the
 * screen width.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;

public class PickTextItemSmallItemVH<D extends PickData.Item> extends PickTextItemVH<D> {

    public PickTextItemSmallItemVH(int correctPosition) {
        super(correctPosition);
    }

    @Override
    public void bindData(D data, int position) {
        super.bindData(data, position);
        // This runs after the parent's binding, so this colour is the last one set on the text.
        mTvText.setTextColor(Color.parseColor("#FF26A0DF"));
    }

    @Override
    protected void updateTopMargin(int position) {
        int screenWidth = FZUtils.getScreenWidth(context);
        // For example, on a 1080px-wide screen the text and the item are both 186px wide, and
        // later items get a 40px left margin. The first item gets none.
        int mTvTextWidth = (int) (screenWidth * 0.1724);
        int margin = (int) (screenWidth * 0.0375);

        // 设置文本宽度
        ViewGroup.LayoutParams layoutParams = mTvText.getLayoutParams();
        layoutParams.width = mTvTextWidth;
        mTvText.setLayoutParams(layoutParams);

        // 更新margin
        RecyclerView.LayoutParams itemlayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        itemlayoutParams.leftMargin = (position == 0? 0: margin);
        itemlayoutParams.width = mTvTextWidth;
        itemView.setLayoutParams(itemlayoutParams);
    }
}
