/*
 * Shows one answer option as a tile with its text. Once the option has been used, the tile is
 * selected and shows a mark.
 */
package com.fz.module.maincourse.lessonTest.fillWordTest.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.lessonTest.fillWordTest.FillOption;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FillOptionVH<D extends FillOption> extends BaseViewHolder<D> {
    private TextView optionText;
    private View markView;

    @Override
    public void bindData(D option, int position) {
        optionText.setText(option.getText());
        optionText.setSelected(option.isCorrect());
        markView.setVisibility(option.isCorrect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView(View view) {
        optionText = view.findViewById(R.id.tv_option);
        markView = view.findViewById(R.id.view_mark);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_lesson_test_fill_option;
    }
}
