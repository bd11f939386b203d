/*
 * Draws one text choice as a row whose width scales with the screen height. After an answer it
 * colours the correct row, the wrongly chosen row and all other rows with three different
 * backgrounds. The correct index is fixed per holder, and the chosen index is read from each item.
 */
package com.fz.module.maincourse.lessonTest.pickPictureTest.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PickTextVH<D extends PickData.Item> extends BaseViewHolder<D> {
    @BindView(R.id.tv_text)
    TextView mTvText;

    private int correctIndex;
    /**
     * Stays false unless the two-argument constructor passes true; true selects the wide row used
     * by the big list.
     */
    private boolean bigWidth;


    public PickTextVH(int correctIndex) {
        this.correctIndex = correctIndex;
    }

    public PickTextVH(int correctIndex, boolean bigWidth) {
        this.correctIndex = correctIndex;
        this.bigWidth = bigWidth;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (bigWidth) {
            // Wide rows are 467/667 of the screen height and narrow ones 290/667; with a 1334 px
            // screen height and dp2px doubling its input, those are 934 px and 580 px.
            params.width = FZUtils.getScreenHeight(context) * FZUtils.dp2px(context, 467) / FZUtils.dp2px(context, 667);
        } else {
            params.width = FZUtils.getScreenHeight(context) * FZUtils.dp2px(context, 290) / FZUtils.dp2px(context, 667);
        }
        view.setLayoutParams(params);

    }


    @Override
    public void bindData(D item, int index) {
        // The cast requires RecyclerView.LayoutParams; the first row gets no top margin and each
        // later one 15 dp, so gaps fall only between rows.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.topMargin = index == 0 ? 0 : FZUtils.dp2px(context, 15);
        itemView.setLayoutParams(layoutParams);
        mTvText.setText(item.getContent());
        if (item.isChecked()) {
            // The correct row is tested first, so a right answer shows only the correct
            // background, while a wrong one shows the error background on the chosen row.
            if (index == correctIndex) {
                mTvText.setBackgroundResource(R.drawable.module_maincourse_bg_pick_text_correct);
            } else if (index == item.getSelectedIndex()) {
                mTvText.setBackgroundResource(R.drawable.module_maincourse_bg_pick_text_error);
            } else {
                mTvText.setBackgroundResource(R.drawable.module_maincourse_bg_pick_text_normal);
            }
        } else {
            mTvText.setBackgroundResource(R.drawable.module_maincourse_bg_pick_text_normal);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_text;
    }
}
