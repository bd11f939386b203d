/*
 * Draws one course row. It binds the item layout's views with ButterKnife, then fills the cover,
 * title, subtitle, buy count, unit count and a bought badge from a MainCourse. The type parameter
 * lets subclasses of MainCourse use the same holder.
 */
package com.fz.module.maincourse.courseList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MainCourseVH <D extends MainCourse> extends BaseViewHolder<D> {
    /**
     * One options object per holder, changed on each bind, so every bind must set the URL again or
     * a recycled row would load the previous cover.
     */
    private LoaderOptions loaderOptions;
    @BindView(R.id.img_cover) ImageView mImgCover;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_sub_title) TextView mTvSubTitle;
    @BindView(R.id.tv_buy_count) TextView mTvBuyCount;
    @BindView(R.id.tv_course_count) TextView mTvCourseCount;
    @BindView(R.id.tv_already_bought) TextView mTvAlreadyBought;
    /**
     * Defaults to false, so rows get no top padding unless a caller sets this flag.
     */
    private boolean showTopPadding;

    public MainCourseVH() {
        loaderOptions = Injection.createPlaceholderOptions();
    }

    @Override
    public void initView(View root) {
        // The @BindView fields stay null until this call binds them against root.
        ButterKnife.bind(this, root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_main_course;
    }

    @Override
    public void bindData(D course, int position) {
        // only the first item gets the extra top padding
        int padding = showTopPadding && position == 0 ? FZUtils.dpToPx(context, 15) : 0;
        // Padding is set again on every bind because holders are recycled. A holder that drew row
        // 0 with 15dp top padding goes back to 0 when reused at row 3.
        itemView.setPadding(FZUtils.dpToPx(context, 10), padding, FZUtils.dpToPx(context, 10),
                FZUtils.dpToPx(context, 15));
        // The cover is centre-cropped and then rounded with a 3dp radius.
        ImageLoader.getInstance().load(mImgCover,
                loaderOptions.setUrl(course.getCover())
                        .setTransformations(LoaderOptions.Transformation.CENTER_CROP,
                                LoaderOptions.Transformation.ROUND)
                        .setRoundRadius(FZUtils.dpToPx(context, 3)));
        mTvTitle.setText(course.getTitle());
        mTvSubTitle.setText(course.getSubTitle());
        // Each count is a format argument to a string resource; a buy count of 120 is put into the
        // buy count text.
        mTvBuyCount.setText(context.getString(R.string.module_maincourse_d_buy_count, course.getBuyCount()));
        mTvCourseCount.setText(context.getString(R.string.module_maincourse_d_course_count, course.getCourseCount()));
        // GONE rather than INVISIBLE, so the badge takes no space on unbought rows. It is set on
        // every bind, so a recycled row does not keep it.
        mTvAlreadyBought.setVisibility(course.isAlreadyBought() ? View.VISIBLE : View.GONE);
    }

    public void setShowTopPadding(boolean showTopPadding) {
        this.showTopPadding = showTopPadding;
    }
}
