/*
 * Binds one purchased main-course entry into a list row. initView attaches the views named by the
 * @BindView fields. bindData is called for each position; it casts the item and passes it to
 * bindCourse, which fills the texts, loads the cover and shows the selection state. getLayoutId
 * supplies the row layout those views come from, so every id bound here must exist in it.
 */
package com.fz.module.maincourse.myMainCourse;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MyMainCourseVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each holder owns one options object, and bindCourse overwrites its URL on every bind, so the
     * cover follows the item currently bound.
     */
    private LoaderOptions loaderOptions = Injection.createPlaceholderOptions();


    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_purchase_count)
    TextView mTvPurchaseCount;
    @BindView(R.id.tv_lesson_count)
    TextView mTvLessonCount;
    @BindView(R.id.img_check)
    ImageView mImgCheck;

    @Override
    public void initView(View itemView) {
        // When PatchProxy reports the call as supported, the method returns here and its own body
        // is skipped; the same check opens the other methods below.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 12285, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_my_main_course;
    }

    @Override
    public void bindData(Object course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 12287, new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The item must be a MyMainCourse; any other type fails here with a ClassCastException.
        bindCourse((MyMainCourse) course, position);
    }

    public void bindCourse(MyMainCourse course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 12286, new Class[]{MyMainCourse.class, int.class}, void.class).isSupported) {
            return;
        }
        // Left and right padding are 15dp and bottom padding is 10dp. Only position 0 also gets
        // 10dp on top, so rows sit 10dp apart and the first one sits 10dp below the list edge.
        itemView.setPadding(FZUtils.dpToPx(context, 15), position == 0 ? FZUtils.dpToPx(context, 10) : 0, FZUtils.dpToPx(context, 15), FZUtils.dpToPx(context, 10));
        mTvTitle.setText(course.getTitle());
        mTvSubTitle.setText(course.getSubtitle());
        // The counts are formatted into string resources, so a lesson count of 12 fills the
        // resource's placeholder with 12.
        mTvLessonCount.setText(context.getString(R.string.module_maincourse_d_course_count, course.getLessonCount()));
        mTvPurchaseCount.setText(context.getString(R.string.module_maincourse_d_buy_count, course.getPurchaseCount()));
        loaderOptions.setUrl(course.getCover());
        ImageLoader.getInstance().load(mImgCover, loaderOptions);
        // The selected state drives the check image, so the icon shown depends on the drawable
        // states of img_check.
        mImgCheck.setSelected(course.isSelected());
    }

}
