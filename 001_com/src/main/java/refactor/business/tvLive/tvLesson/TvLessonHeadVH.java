/*
 * Binds the header row of the lesson list: a banner image that opens its link in a web page, a
 * title saying whether access is formal or trial, and the matching expiry date. The click records
 * an analytics event after starting the page, and any exception from the tracking call is
 * swallowed so it cannot break the click.
 */
package refactor.business.tvLive.tvLesson;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TvLessonHeadVH<D extends TvLessonHead> extends FZBaseViewHolder<D> {
    @BindView(R.id.img_banner)
    ImageView mImgBanner;
    @BindView(com.fz.module.dub.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;

    /**
     * Year, month and day joined by dots, with no zero padding on month or day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d", Locale.CHINA);

    @Override
    public void bindData(final D head, int position) {
        FZImageLoadHelper.create().loadImage(context, mImgBanner, head.bannerUrl);
        mImgBanner.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(android.view.View v) {
                context.startActivity(WebViewActivity.createIntent(context, head.linkUrl, ""));

                try {
                    /**
                     * 介绍
                     */
                    FZSensorsTrack.track("qulive_introduction_page", "introduction_entrance", "学习页面模块");
                } catch (Exception je) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (head.isFormal) {
            /**
             * 正式
             */
            mTvTitle.setText(R.string.live_tv_formal);
            // expireTime is multiplied by 1000 because Date takes milliseconds, so expireTime is
            // read as seconds; the formatted date fills the placeholder in the formal expiry
            // template.
            mTvExpireTime.setText(context.getString(R.string.formal_expire_time, dateFormat.format(new Date(head.expireTime * 1000))));
        } else {
            /**
             * 试听
             */
            mTvTitle.setText(R.string.live_tv_trail);
            // Same seconds-to-milliseconds conversion as the formal branch, but with the trial
            // title and trial expiry template.
            mTvExpireTime.setText(context.getString(R.string.trail_expire_time, dateFormat.format(new Date(head.expireTime * 1000))));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_tv_lesson_head;
    }
}
