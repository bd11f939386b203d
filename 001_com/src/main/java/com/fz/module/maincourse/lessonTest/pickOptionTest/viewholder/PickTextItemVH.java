/*
 * Shows one text option in a pick test list, with a status icon and a mark view that reflect
 * whether the answer has been checked. bindData first sets the margin through the overridable
 * updateTopMargin, then sets the text, then sets the answer state. The state comes from the bound
 * position, the correctPosition passed at construction and the item's selected index. initView
 * must bind the views before bindData is called.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PickTextItemVH<D extends PickData.Item> extends BaseViewHolder<D> {
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.view_mark)
    View mViewMark;

    /**
     * Adapter position of the correct option, fixed for the life of this holder.
     */
    private int correctPosition;

    public PickTextItemVH(int correctPosition) {
        this.correctPosition = correctPosition;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_text;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(D data, int position) {
        // 更新上边距
        updateTopMargin(position);

        // 显示文字
        mTvText.setText(data.getContent());

        if (data.isChecked()) {
            // The order of checks matters: if the selected index equals correctPosition, the
            // correct icon is shown rather than the error icon.
            if (position == correctPosition) {
                mViewMark.setVisibility(View.GONE);
                mImgStatus.setImageResource(R.drawable.icon_pick_correct);
                mImgStatus.setVisibility(View.VISIBLE);
            } else if (position == data.getSelectedIndex()) {
                mViewMark.setVisibility(View.GONE);
                mImgStatus.setImageResource(R.drawable.icon_pick_error);
                mImgStatus.setVisibility(View.VISIBLE);
            } else {
                // Options that are neither the answer nor the pick get the mark view and no icon.
                mImgStatus.setVisibility(View.GONE);
                mViewMark.setVisibility(View.VISIBLE);
            }
        } else {
            // Before checking, both the mark and the status icon are hidden, which clears any
            // state left from an earlier bind.
            mViewMark.setVisibility(View.GONE);
            mImgStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses override this to change the per-position layout. bindData calls it before
     * anything else.
     */
    protected void updateTopMargin(int position) {
        // The cast requires RecyclerView layout params. The first item gets no top margin, and
        // every later item gets 10dp.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.topMargin = position == 0 ? 0 : FZUtils.dp2px(context, 10);
        itemView.setLayoutParams(layoutParams);
    }
}
