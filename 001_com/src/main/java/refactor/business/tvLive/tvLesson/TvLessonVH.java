/*
 * Binds one lesson row: cover, title and description, then a status button and day label chosen
 * from how many days the lesson's start lies from the server's current time. Past days offer
 * review, today offers joining, and future days show a disabled waiting button; when the holder
 * was built as expired the button is dimmed and disabled whatever the day. Clicks on an active
 * button pass the lesson to the listener supplied by the fragment and then record an analytics
 * event, ignoring any exception from the tracker.
 */
package refactor.business.tvLive.tvLesson;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class TvLessonVH<D extends TvLesson> extends FZBaseViewHolder<D> {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(com.fz.module.dub.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduction)
    TextView mTvIntroduction;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.M.d", Locale.CHINA);
    /**
     * Matches start_at text written as year-month-day then hours:minutes:seconds, all zero-padded.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private boolean expired;
    private TvLessonListener listener;

    public TvLessonVH(boolean expired, TvLessonListener listener) {
        this.expired = expired;
        this.listener = listener;
    }

    @Override
    public void bindData(final D data, int position) {
        FZImageLoadHelper.create().loadRoundImage(context, mImgCover, data.cover, FZScreenUtils.dp2px(context, 3));
        mTvTitle.setText(data.name);
        mTvIntroduction.setText(data.description);
        // If start_at fails to parse, time stays 0, so the day count, label and date are computed
        // from the epoch instead.
        long time = 0;
        try {
            time = dateTimeFormat.parse(data.start_at).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Server time is in seconds and is scaled to milliseconds to match time; the labels below
        // treat -1 as yesterday and 1 as tomorrow, so a negative count means the lesson day has
        // passed.
        int diffDays = FZTimeUtils.getDaysBetween(time, FZTimeUtils.getServerTimeSeconds() * 1000);
        if (diffDays < 0) {
            // 已上课
            mTvStatus.setText(R.string.go_review);
            mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c12);
            mTvStatus.setEnabled(true);
            mTvStatus.setAlpha(1f);
            mTvStatus.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(android.view.View v) {
                    listener.onLessonClick(data);

                    try {
                        /**
                         * 复习 点击
                         */
                        FZSensorsTrack.track("qulive_study", "qulive_study_type", "复习", "qulive_study_entrance", "课表");


                    } catch (Exception je) {
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (diffDays > 0) {
            // 未上课
            mTvStatus.setText(R.string.wait_lesson);
            mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            mTvStatus.setAlpha(0.5f);
            mTvStatus.setEnabled(false);
            // Clearing the listener matters because holders are recycled and an earlier binding
            // may have left a review or learn listener on this button.
            mTvStatus.setOnClickListener(null);
        } else {
            // 今天上课（进入上课）
            mTvStatus.setText(R.string.go_learn);
            mTvStatus.setBackgroundResource(R.drawable.fz_bg_oval_c1);
            mTvStatus.setEnabled(true);
            mTvStatus.setAlpha(1f);
            mTvStatus.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(android.view.View v) {
                    listener.onLessonClick(data);

                    try {
                        /**
                         * 学习 点击
                         */
                        FZSensorsTrack.track("qulive_study", "qulive_study_type", "学习", "qulive_study_entrance", "课表");


                    } catch (Exception je) {
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Applied after the branch so it overrides the day state; a listener set above stays
        // attached, but a disabled view does not deliver its clicks.
        if (expired) {
            mTvStatus.setAlpha(0.5f);
            mTvStatus.setEnabled(false);
        }
        if (diffDays == -1) {
            mTvDay.setText(R.string.yesterday);
        } else if (diffDays == 1) {
            mTvDay.setText(R.string.tomorrow);
        } else if (diffDays == 0) {
            mTvDay.setText(R.string.today);
        } else {
            // Any day more than one away from today is labelled with its weekday name.
            mTvDay.setText(FZTimeUtils.formatTimestamp(time, "EEEE"));
        }
        // The date line always uses the dot format, whichever day label was chosen.
        mTvDate.setText(dateFormat.format(new Date(time)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_live_tv;
    }

    /**
     * Implemented by the fragment, which joins the live room for the clicked lesson.
     */
    public interface TvLessonListener {
        void onLessonClick(TvLesson data);
    }
}
