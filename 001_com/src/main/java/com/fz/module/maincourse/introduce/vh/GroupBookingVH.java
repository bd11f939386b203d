/*
 * Binds one group-buying entry in a list. The holder's views are looked up once in initView, and
 * each bindData call fills them from a GroupBookingEntity through bindEntity. A bind shows the
 * avatar and nickname, a count of the members still needed with the number in red, and a countdown
 * to the entry's end time that ticks every second. The holder keeps a single CountDownTimer, so
 * rebinding a recycled holder cancels the old timer before it starts a new one.
 */
package com.fz.module.maincourse.introduce.vh;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.service.service.CompatService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * des 拼团页面下的拼团项
 */
@Deprecated
public class GroupBookingVH extends BaseViewHolder<GroupBookingEntity> {
    private TextView nameView, countDownView, leaveBookView;
    private ImageView avatarView;
    private LoaderOptions loaderOptions;
    private LinearLayout goGroupLayout;
    private CountDownTimer countDownTimer;
    /**
     * Subtracted from the remaining seconds. It stays 0 in the shown code, so the countdown is
     * end_time minus the server's current_time.
     */
    private Long clockOffset = 0L;
    private GroupBookingDetailEntity detailEntity;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_group_booking_vh;
    }

    @Override
    public void initView(View view) {
        avatarView = view.findViewById(R.id.iv_avator);
        nameView = view.findViewById(R.id.tv_name);
        leaveBookView = view.findViewById(R.id.tv_leave_book);
        countDownView = view.findViewById(R.id.tv_count_down);
        goGroupLayout = view.findViewById(R.id.layout_go_group);
        // The avatar options object is reused across binds; bindEntity only swaps its URL.
        loaderOptions = Injection.createAvatarOptions();


    }

    public void bindEntity(GroupBookingEntity data, int position) {
        ImageLoader loader = ImageLoader.getInstance();
        loaderOptions.setUrl(data.avatar);
        loader.load(this.avatarView, loaderOptions);
        nameView.setText(data.nickname);

        String sPeople = data.collage_people;
        String nowPeople = data.now_people;
        // Both counts arrive as strings. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException, and a result of zero or less is shown as it is.
        int restmember = Integer.valueOf(sPeople) - Integer.valueOf(nowPeople);


        long nowClockTimefromBack = Long.parseLong(data.current_time);

        // Remaining time in seconds, taken from the server's current_time rather than the device
        // clock. For end_time 1000090061 and current_time 1000000000 this is 90061.
        long overTime = (Long.parseLong(data.end_time) - nowClockTimefromBack) - clockOffset;
        final String entityId = data.id;
        goGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (detailEntity != null) {
                    float amount = Float.parseFloat(detailEntity.amount);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        SpannableString spanText = new SpannableString("还差" + restmember + "人成团");
        // The span skips the two leading characters and the three trailing ones, so only the
        // number turns red. For restmember 3 the text has length 6 and the span runs from 2 to 3.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, spanText.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        leaveBookView.setText(spanText);

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // overTime is in seconds, so it is scaled to milliseconds; the timer ticks once per
        // second.
        countDownTimer = new CountDownTimer(overTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds by
                // taking away each larger unit in turn. 90061000 ms gives d=1, h=1, m=1, s=1 and
                // the text 1天 1:1:1. The parts are not zero-padded, and the day part is left out
                // when d is 0.
                long d = millisUntilFinished / (1000 * 60 * 60 * 24);
                long h = (millisUntilFinished - d * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long m = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60)) / (1000 * 60);
                long s = (millisUntilFinished - d * (1000 * 60 * 60 * 24) - h * (1000 * 60 * 60) - m * (1000 * 60)) / (1000);
                if (d == 0) {
                    countDownView.setText(h + ":" + m + ":" + s);
                } else {
                    countDownView.setText(d + "天 " + h + ":" + m + ":" + s);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        // Each bind creates and starts a new timer after cancelling the previous one in
        // countDownTimer.
        countDownTimer.start();

    }


    @Override
    public void bindData(GroupBookingEntity data, int position) {
        bindEntity(data, position);


    }

}
