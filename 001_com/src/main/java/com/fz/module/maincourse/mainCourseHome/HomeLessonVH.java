/*
 * Binds one lesson card in the course home list: views are looked up once in initView, then
 * bindData fills the title, the complete mark and a rounded, center-cropped cover for each item.
 */
package com.fz.module.maincourse.mainCourseHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.pelbelor.commonadapter.BaseViewHolder;

public class HomeLessonVH<D extends HomeLesson> extends BaseViewHolder<D> {
    private View spaceView;
    private ImageView coverImage;
    private TextView titleView;
    private ImageView completeIcon;
    /**
     * Built once per holder and reused, so each bind must reset every option it relies on before
     * loading.
     */
    private LoaderOptions loaderOptions;

    @Override
    public void initView(View itemView) {
        loaderOptions = Injection.createPlaceholderOptions();
        spaceView = itemView.findViewById(R.id.view_space);
        itemView.findViewById(R.id.module_maincourseView);
        itemView.findViewById(R.id.view_bg_lesson);
        coverImage = itemView.findViewById(R.id.img_cover);
        titleView = itemView.findViewById(R.id.tv_title);
        completeIcon = itemView.findViewById(R.id.img_complete);

    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_home_lesson;
    }

    @Override
    public void bindData(D data, int i) {
        // Only the item at position 0 shows the leading spacer.
        spaceView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        titleView.setText(data.getImageUrl());
        // The complete mark follows the item's selected flag.
        completeIcon.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(data.getSubtitle());
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        // The 10dp value is what this card passes as the loader's round radius.
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 10));
        // Loading uses the shared options as this bind just set them, so the cover belongs to the
        // current item.
        imageLoader.load(coverImage, loaderOptions);
    }
}
