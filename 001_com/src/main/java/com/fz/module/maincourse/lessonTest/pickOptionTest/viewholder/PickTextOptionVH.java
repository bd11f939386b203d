/*
 * Binds one text option row of a pick test and, once the answer is checked, marks the row as
 * correct, wrongly chosen or neither. ButterKnife fills the three view fields in initView.
 * bindData casts the item and hands it to bindItem, which compares the row position with the
 * stored index and with the item's chosen index.
 */
package com.fz.module.maincourse.lessonTest.pickOptionTest.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.pickOptionTest.PickData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PickTextOptionVH<D extends PickData.Item> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-private so the generated binding class can assign them directly.
     */
    @BindView(R.id.tv_text)
    TextView mTvText;
    @BindView(R.id.img_status)
    ImageView mImgStatus;
    @BindView(R.id.view_mark)
    View mViewMark;

    /**
     * Callers in this package pass the test's correct index here, so bindItem treats this value as
     * the right answer.
     */
    private int selectedPosition;

    public PickTextOptionVH(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 11774, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.bindItem((D) (PickData.Item) obj, position);
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11772, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // This fills the @BindView fields below through the generated
        // PickTextOptionVH_ViewBinding.
        ButterKnife.bind(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_pick_text;
    }

    public void bindItem(D item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 11773, new Class[]{PickData.Item.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvText.setText(item.getContent());

        // Every branch sets both markers, because a recycled row keeps whatever visibility its
        // last bind left.
        if (item.isChecked()) {
            // Example with correct index 2 and chosen index 0: row 2 shows the correct icon, row 0
            // the error icon and row 1 the mark. If the chosen index equals the correct one, this
            // first branch wins and only the correct icon appears.
            if (position == selectedPosition) {
                mViewMark.setVisibility(View.GONE);
                mImgStatus.setImageResource(R.drawable.icon_pick_correct);
                mImgStatus.setVisibility(View.VISIBLE);
            } else if (position == item.getSelectedIndex()) {
                mViewMark.setVisibility(View.GONE);
                mImgStatus.setImageResource(R.drawable.icon_pick_error);
                mImgStatus.setVisibility(View.VISIBLE);
            } else {
                mImgStatus.setVisibility(View.GONE);
                mViewMark.setVisibility(View.VISIBLE);
            }
        } else {
            // Before the answer is checked, both markers stay hidden.
            mViewMark.setVisibility(View.GONE);
            mImgStatus.setVisibility(View.GONE);
        }
    }
}
