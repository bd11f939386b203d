/*
 * Fills one title row of a course list from a MainCourseCover. It sets the title, the try-to-see
 * and subject badges, and the lesson count, and shows a divider line on every row except position
 * 0. The views are bound with ButterKnife in initView, before bindData runs.
 */
package com.fz.module.maincourse.introduce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.module.maincourse.R;
import com.fz.module.maincourse.courseDetail.MainCourseCover;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MainCourseTitleVH<D extends MainCourseCover> extends BaseViewHolder<D> {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_try_to_see)
    TextView mTvTryToSee;
    @BindView(R.id.tv_have_subject)
    TextView mTvHaveSubject;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_lesson_count)
    TextView mTvLessonCount;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_main_course_title;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindData(@NonNull D mainCourseCover, int position) {
        // Position 0 hides the line, so only the first row in the list has no divider.
        mViewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mainCourseCover.getTitle());
        // INVISIBLE rather than GONE keeps each badge's space reserved, so the row layout stays
        // the same whether or not the badge shows.
        mTvTryToSee.setVisibility(mainCourseCover.isTryToSee() ? View.VISIBLE : View.INVISIBLE);
        mTvHaveSubject.setVisibility(mainCourseCover.isHaveSubject() ? View.VISIBLE : View.INVISIBLE);
        mTvLessonCount.setText(context.getString(R.string.module_maincourse_d_lesson_count, mainCourseCover.getLesson_num()));
    }
}
