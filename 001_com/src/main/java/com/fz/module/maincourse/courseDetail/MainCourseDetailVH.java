/*
 * Holds one course cover in the horizontal list: initView binds the views and sizes the cover from
 * the screen width, and bindData hands off to bindCover, which sets padding, draws four stars,
 * sets the title and loads the cover image. The options object created in the constructor is
 * reused and overwritten on each bind.
 */
package com.fz.module.maincourse.courseDetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

@Deprecated
public class MainCourseDetailVH<D extends MainCourseCover> extends BaseViewHolder<D> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_course_title)
    TextView mTvCourseTitle;
    @BindView(R.id.layout_star)
    LinearLayout mLayoutStar;

    private LoaderOptions loaderOptions;

    public MainCourseDetailVH() {
        loaderOptions = Injection.createPlaceholderOptions();
    }

    @Override
    public void bindData(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11203, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCover(data, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 11201, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);

        ViewGroup.LayoutParams layoutParams = mImgCover.getLayoutParams();
        // Cover height is 98/375 of the screen width and width keeps a 186:98 ratio, both with
        // integer division; on a 1080 px screen, 1080*98/375 gives 282 and 282*186/98 gives 535.
        layoutParams.height = FZUtils.getScreenWidth(context) * 98 / 375;
        layoutParams.width = layoutParams.height * 186 / 98;
        // Capping the title at the cover width keeps long titles from widening the item.
        mTvCourseTitle.setMaxWidth(layoutParams.width);
        mImgCover.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_main_course_detail;
    }

    public void bindCover(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11202, new Class[]{MainCourseCover.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int paddingStart = 0;
        // Only the first item gets a 30 dp leading pad; every item gets 30 dp on its trailing
        // side.
        if (position == 0) {
            paddingStart = FZUtils.dpToPx(context, 30);
        }
        itemView.setPadding(paddingStart, 0, FZUtils.dpToPx(context, 30), 0);
        // Old stars are removed first because recycled holders keep the views from their last
        // bind.
        mLayoutStar.removeAllViews();
        LinearLayout.LayoutParams params;
        for (int i = 0; i < 4; i++) {
            ImageView imageView = new ImageView(context);
            params = new LinearLayout.LayoutParams(FZUtils.dpToPx(context, 18), FZUtils.dpToPx(context, 18));
            imageView.setLayoutParams(params);
            // Stars below getStarCount are filled and the rest grey: a count of 3 gives three
            // filled and one grey, and any count of 4 or more fills all four.
            if (i < data.getStarCount()) {
                imageView.setImageResource(R.drawable.report_star);
            } else {
                imageView.setImageResource(R.drawable.report_star_gray);
            }
            mLayoutStar.addView(imageView);
        }

        mTvCourseTitle.setText(data.getTitle());
        loaderOptions.setUrl(data.getCover());
        // Center-crop then a 3 dp corner round are applied to each cover.
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 3));
        ImageLoader.getInstance().load(mImgCover, loaderOptions);

    }
}
