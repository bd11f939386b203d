/*
 * Binds one purchased course to a list row and turns taps on the add area into callback calls.
 * bind stores the course in a field that the click listener reads when tapped, so the listener set
 * in initView always acts on the course bound most recently. The add area and its label take their
 * selected state, text and color from hasAddPlan.
 */
package com.fz.module.maincourse.purchasedList;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PurchasedMainCourseVH extends BaseViewHolder {
    @BindView(R.id.img_cover)
    ImageView mImgCover;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_lesson_count)
    TextView mTvLessonCount;

    @BindView(R.id.tv_validity_period)
    TextView mTvValidityPeriod;

    @BindView(R.id.layoutAdd)
    LinearLayout mLayoutAdd;

    @BindView(R.id.tv_go_learn)
    TextView mTvGoLearn;

    PurchasedMainCourse course;

    /**
     * One options object is kept per holder and reused with a new URL on each bind.
     */
    private LoaderOptions options = Injection.createPlaceholderOptions();
    Callback callback;

    public PurchasedMainCourseVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View itemView) {
        ButterKnife.bind(this, itemView);
        mLayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The planned flag, read at tap time, picks the callback: a planned course goes to
                // onRemovePlan and any other to onAddPlan. With no callback, the tap does nothing.
                if (callback != null) {
                    if (course.hasAddPlan()) {
                        callback.onRemovePlan(course);
                    } else {
                        callback.onAddPlan(course);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_purchased_main_course;
    }

    @Override
    public void bindData(Object data, int position) {
        bind((PurchasedMainCourse) data, position);
    }

    public void bind(PurchasedMainCourse course, int position) {
        this.course = course;
        ImageLoader loader = ImageLoader.getInstance();
        options.setUrl(course.getCover());
        loader.load(mImgCover, options);
        mTvTitle.setText(course.getTitle());
        mTvSubTitle.setText(course.getSubTitle());
        mTvTime.setText(course.getPayTime());
        // The unit count is passed as the format argument of the course-count string resource.
        mTvLessonCount.setText(context.getString(R.string.module_maincourse_d_course_count, course.getUnitNum()));
        mTvValidityPeriod.setText(course.getValidityPeriod());
        // The selected state, label text and color are all set from hasAddPlan on every bind, so a
        // recycled row never keeps the previous course's state.
        mLayoutAdd.setSelected(course.hasAddPlan());
        mTvGoLearn.setSelected(course.hasAddPlan());
        if (course.hasAddPlan()) {
            mTvGoLearn.setText("已添加");
            mTvGoLearn.setTextColor(context.getResources().getColor(R.color.c7));
        } else {
            mTvGoLearn.setText("添加学习");
            mTvGoLearn.setTextColor(context.getResources().getColor(R.color.c1));
        }
    }


    /**
     * The list fragment implements this interface. Both methods receive the course that was bound
     * when the tap happened.
     */
    public interface Callback {
        void onAddPlan(PurchasedMainCourse course);
        void onRemovePlan(PurchasedMainCourse course);
    }
}
