/*
 * Shows one course advertisement in a list row. initView finds the cover and title views and
 * creates the image options; each bind then stores the ad, loads its image center-cropped with 4dp
 * rounded corners, sets the title and tells the listener. A click on the whole row passes the most
 * recently bound ad to the listener.
 */
package com.fz.module.dub.originalVideo.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.Injection;
import com.fz.module.dub.R;
import com.fz.module.dub.common.bean.AdBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class AdVH<D extends AdVH.CourseAd> extends BaseViewHolder implements View.OnClickListener {
    private AdListener listener;
    private ImageView coverView;
    private TextView titleView;

    /**
     * Created once in initView and reused, with its url and transforms overwritten on every bind,
     * so bindCourseAd needs initView to have run first.
     */
    private LoaderOptions loaderOptions;

    public static class CourseAd extends AdBean {
        public CourseAd(String id, String mLogo, String mustMemberIntrodu, String title, String background,
                        String isStudy, String studyPath, String activityEdn, String isTvip, boolean isExpire) {
            super(id, mLogo, mustMemberIntrodu, title, background, isStudy, studyPath, activityEdn, isTvip, isExpire);
        }
    }

    public AdVH(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Set on each bind, so a recycled row reports the ad it currently shows when clicked.
     */
    private D ad;

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_original_video_ad;
    }

    @Override
    public void initView(View parentView) {
        loaderOptions = Injection.createColorOptions();
        coverView = parentView.findViewById(R.id.img_cover);
        titleView = parentView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public void bindData(Object m, int p) {
        // Unchecked cast; an item that is not a CourseAd fails here with a ClassCastException.
        bindCourseAd((D) m, p);
    }

    @Override
    public void onClick(View v) {
        // Only the row view registers this listener (in bindCourseAd), so any other view passed in
        // is ignored.
        if (itemView == v) {
            listener.onAdClicked(ad);
        }
    }

    public void bindCourseAd(D courseAd, int p) {
        this.ad = courseAd;
        ImageLoader imgLoader = ImageLoader.getInstance();
        ImageView image = coverView;
        LoaderOptions loaderOptions = this.loaderOptions;
        loaderOptions.setUrl(courseAd.getImageUrl());
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        // Converts 4dp to pixels for the current screen density.
        loaderOptions.cornerRadius(FZUtils.dpToPx(context, 4));
        imgLoader.load(image, loaderOptions);
        titleView.setText(courseAd.getTitle());
        itemView.setOnClickListener(this);
        // Called on every bind, so the same ad is reported again each time its row is rebound
        // after scrolling.
        listener.onAdBound(courseAd);
    }

    public interface AdListener {
        void onAdClicked(CourseAd ad);

        void onAdBound(CourseAd ad);
    }
}
