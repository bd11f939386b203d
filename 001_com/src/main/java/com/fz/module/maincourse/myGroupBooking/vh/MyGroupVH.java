/*
 * Binds one group-booking entry to a list row and picks one of two layouts from the entity's
 * provide flag. When provide is "1", the row shows a success badge and a green button that opens
 * the entity through the ad-jump service. Otherwise it shows how many people are still missing, an
 * orange invite button that opens the entity's url through the compat service, and a per-second
 * countdown of the remaining valid time. Both services are filled by ARouter injection in the
 * constructor. The single timer field is cancelled on each rebind, so a rebound row does not keep
 * ticking for an earlier entity.
 */
package com.fz.module.maincourse.myGroupBooking.vh;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.ui.ShadowDrawable;
import com.fz.module.maincourse.data.entity.MyGroupBookingEntity;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.pelbelor.commonadapter.BaseViewHolder;

public class MyGroupVH extends BaseViewHolder<MyGroupBookingEntity> {
    /**
     * Placeholder options reused for every bind; only the URL is changed before each image load.
     */
    private LoaderOptions loaderOptions;
    /**
     * Package-private so the ARouter injector in this package can assign it directly.
     */
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    private ImageView coverView;
    private TextView titleView;
    private TextView countDownView;
    private TextView leavePeopleView;
    private LinearLayout inviteGroupLayout;
    private LinearLayout goMainCourseLayout;
    private TextView groupSuccessView;
    /**
     * At most one live timer per holder; each bind cancels it before replacing it or dropping it.
     */
    private CountDownTimer countDownTimer;
    public MyGroupVH(){
        loaderOptions= Injection.createPlaceholderOptions();
        // Fills mCompatService and mAdJumpService. The click handlers dereference them, so this
        // must run before any bind.
        ARouter.getInstance().inject(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_item_my_group;
    }

    @Override
    public void initView(View view) {
        coverView = view.findViewById(R.id.iv_cover);
        titleView = view.findViewById(R.id.tv_title);
        countDownView = view.findViewById(R.id.tv_count_down_time);
        leavePeopleView = view.findViewById(R.id.tv_leave_people);
        inviteGroupLayout = view.findViewById(R.id.lv_invite_group);
        goMainCourseLayout = view.findViewById(R.id.lv_go_main_course);
        groupSuccessView = view.findViewById(R.id.tv_gourp_success);
    }

    @Override
    public void bindData(MyGroupBookingEntity entity, int position) {
        titleView.setText(entity.title);
        ImageLoader imageLoader = ImageLoader.getInstance();
        loaderOptions.setUrl(entity.cover);
        imageLoader.load(coverView,loaderOptions);

        if ("1".equals(entity.provide)){
            // A recycled row may still own a countdown from an earlier pending entry. Cancelling
            // it stops that timer from writing into the now hidden countdown view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            leavePeopleView.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
            goMainCourseLayout.setVisibility(View.VISIBLE);
            inviteGroupLayout.setVisibility(View.GONE);

            ShadowDrawable.applyShadow(goMainCourseLayout, new int[]{
                    Color.parseColor("#FF86E354"),Color.parseColor("#FF2DC22A")
            },dpToPx(15),Color.parseColor("#B3C3F1B4"),dpToPx(2),dpToPx(1),dpToPx(1));

            groupSuccessView.setVisibility(View.VISIBLE);

            goMainCourseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's context is cast to Activity, so the adapter must be built with
                    // an Activity context.
                    mAdJumpService.openAdJump((Activity) context,entity);
                }
            });

        }else {
            leavePeopleView.setVisibility(View.VISIBLE);
            goMainCourseLayout.setVisibility(View.GONE);
            countDownView.setVisibility(View.VISIBLE);
            groupSuccessView.setVisibility(View.GONE);
            inviteGroupLayout.setVisibility(View.VISIBLE);
            String collagePeople = entity.collage_people;
            String nowPeople = entity.now_people;
            // Both counts arrive as strings, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException. Example: collage_people "5" and now_people "3" give moreCount
            // 2.
            int moreCount = Integer.valueOf(collagePeople)-Integer.valueOf(entity.now_people);
            SpannableString spannableString=new SpannableString("还差"+moreCount+"人成团");
            // The text is two characters, then the count, then three characters, so the span from
            // index 2 to length-3 covers exactly the digits. For moreCount 2 the text has length 6
            // and the span is [2,3).
            ForegroundColorSpan fcsRed=new ForegroundColorSpan(Color.parseColor("#FFFD4747"));
            // highlight the missing people count
            spannableString.setSpan(fcsRed,2, spannableString.length()-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            leavePeopleView.setText(spannableString);
            ShadowDrawable.applyShadow(inviteGroupLayout, new int[]{
                    Color.parseColor("#FFFF7540"),Color.parseColor("#FFFF4D4D")
            },dpToPx(15),Color.parseColor("#B3FFB2A7"),dpToPx(0),dpToPx(0),dpToPx(0));

            // Copied to a final local so the listener keeps the url of this bind.
            final String url = entity.url;
            inviteGroupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCompatService.openTextPage(context,url);
                }
            });

            // Stops the previous entry's timer before starting a new one; otherwise two timers
            // would write to the same view.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // valid_time is read as seconds and converted to milliseconds, and each tick receives
            // the remaining milliseconds.
            countDownTimer = new CountDownTimer(Long.parseLong(entity.valid_time)*1000L, 1000L) {
                @Override
                public void onTick(long u) {
                    // Splits the remaining time into days, hours, minutes and seconds by
                    // subtracting each larger unit in turn. Example: 90061000 ms gives 1 day, 1
                    // hour, 1 minute and 1 second, shown as 剩余1天 01:01:01.
                    long day = u / (1000 * 24 * 60 * 60);
                    long hour = ( u - day * (1000 * 24 * 60 * 60 )) / (1000* 60 * 60);
                    long min = ( u -day * (1000 * 24 * 60 * 60 ) - hour* (1000* 60 * 60))/(1000 *60);
                    long s = (u - day * (1000 * 24 * 60 * 60 ) - hour* (1000* 60 * 60)- min*(1000 *60) )/ (1000);
                    String hourString = String.valueOf(hour);
                    String minString = String.valueOf(min);
                    String sString = String.valueOf(s);

                    // Pads single digits to two, so 5 becomes 05; the day count is not padded.
                    if (hourString.length()==1){
                        hourString="0"+hourString;
                    }
                    if (minString.length()==1){
                        minString="0"+minString;
                    }
                    if (sString.length()==1){
                        sString="0"+sString;
                    }
                    // The day part appears only while at least one full day remains.
                    if (day==0){
                        countDownView.setText("剩余"+hourString+":"+minString+":"+sString);
                    }else {
                        countDownView.setText("剩余"+day+"天 "+hourString+":"+minString+":"+sString);
                    }
                }

                @Override
                public void onFinish() {

                }
            }.start();

        }
    }

    /**
     * Converts dp to pixels against the holder's context, for the shadow sizes passed to
     * ShadowDrawable.
     */
    private int dpToPx(int dp){
        return FZUtils.dpToPx(context,dp);
    }

}
