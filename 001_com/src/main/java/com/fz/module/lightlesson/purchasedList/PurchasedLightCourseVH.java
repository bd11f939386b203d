/*
 * Binds one purchased course to a list row: cover image, title, subtitle, pay time, lesson count
 * and validity period. initView caches the row's views once, and bindData casts each item and
 * fills them in through bindCourse.
 */
package com.fz.module.lightlesson.purchasedList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PurchasedLightCourseVH extends BaseViewHolder{
    private ImageView coverView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView timeView;
    private TextView lessonCountView;
    private TextView validityView;
    /**
     * One options object per holder, reused on every bind; only its URL is overwritten before each
     * image load.
     */
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    PurchasedLightCourseVH() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_purchased_main_course;
    }

    @Override
    public void initView(View mainView) {
        coverView = mainView.findViewById(R.id.img_cover);
        titleView = mainView.findViewById(R.id.tv_title);
        subTitleView = mainView.findViewById(R.id.tv_sub_title);
        timeView = mainView.findViewById(R.id.tv_time);
        lessonCountView = mainView.findViewById(R.id.tv_lesson_count);
        validityView = mainView.findViewById(R.id.tv_validity_period);
    }

    @Override
    public void bindData(Object bean, int point) {
        // Any item that is not a PurchasedLightCourse throws ClassCastException here.
        bindCourse((PurchasedLightCourse) bean, point);
    }

    public void bindCourse(PurchasedLightCourse course,int position){
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(course.getCover());
        imageLoader.load(coverView, loaderOptions);
        titleView.setText(course.getTitle());
        subTitleView.setText(course.getSubTitle());
        timeView.setText(course.getPayTime());
        // content_type "1" shows getUnitNum(); any other value, null included, shows total_days.
        // Both go through the same count string, so for example 12 units and 12 days render the
        // same text.
        if("1".equals(course.content_type)){
            lessonCountView.setText(context.getString(R.string.module_lightlesson_d_course_count,course.getUnitNum()));
        }else{
            lessonCountView.setText(context.getString(R.string.module_lightlesson_d_course_count,course.total_days));
        }

        validityView.setText(course.getValidityPeriod());
    }
}
