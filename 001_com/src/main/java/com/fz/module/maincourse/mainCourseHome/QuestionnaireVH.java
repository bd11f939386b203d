/*
 * Binds the questionnaire row by copying only the item's selected flag onto the background view;
 * this holder does not show the title.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.view.View;

import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class QuestionnaireVH<D extends Questionnaire> extends BaseViewHolder<D> {

    private View bgView;


    @Override
    public void initView(View itemView) {
        bgView = itemView.findViewById(R.id.view_bg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_home_questionnaire;
    }

    @Override
    public void bindData(D data, int i) {
        bgView.setSelected(data.isSelected());
    }
}
