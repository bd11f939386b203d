/*
 * Binds a list of group-buy entries into rows that show an avatar, a nickname, how many people are
 * still needed and a live countdown to the group's end time. bindItem maps each position onto the
 * list, wrapping in infinite mode. It starts a CountDownTimer for the holder and registers it by
 * position, so cancelAllTimers can stop it. Each tick stores the remaining milliseconds and an
 * elapsed-realtime stamp per group id. A later bind of the same group resumes from those values,
 * and a click reports them.
 */
package com.fz.module.maincourse.introduce.autoScroll;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.MainCourseUtil;
import com.fz.module.maincourse.courseDetail.MainCourseDetail;
import com.fz.module.maincourse.data.entity.GroupBookingDetailEntity;
import com.fz.module.maincourse.data.entity.GroupBookingEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoPollAdapter extends RecyclerView.Adapter {

    /**
     * Static redirect consulted by every PatchProxy.proxy guard below; when it reports
     * isSupported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<GroupBookingEntity> groupBookings;
    private GroupBookingDetailEntity detail;
    private LoaderOptions loaderOptions;
    private Activity activity;
    private MainCourseDetail courseDetail;
    /**
     * Remaining-time text built inside the click listener just before it is sent with the tracking
     * event.
     */
    private String remainingTime = "";
    /**
     * Latest timer bound at each adapter position, keyed by the position as a string;
     * cancelAllTimers reaches it through timerKeys.
     */
    HashMap<String, CountDownTimer> countDownTimers = new HashMap<>();
    /**
     * Position strings seen by bindItem, each added once; the list that cancelAllTimers walks.
     */
    ArrayList<String> timerKeys = new ArrayList<>();
    /**
     * When true, getItemCount reports Integer.MAX_VALUE and positions are wrapped onto
     * groupBookings with a modulo.
     */
    boolean infinite = false;
    /**
     * Remaining milliseconds from the latest countdown tick, keyed by group id rather than
     * position, so every row showing the same group shares one entry.
     */
    HashMap<String, Long> remainingMillis = new HashMap<>();
    /** Elapsed-realtime at which each entry of remainingMillis was written, per group id. */
    HashMap<String, Long> remainingRecordedAt = new HashMap<>();
    private String courseId;

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * The LoaderOptions instance is shared by all rows, and bindItem sets its URL just before each
     * load. inject(this) must run here so the three services are set before a click uses them.
     */
    public AutoPollAdapter(String courseId, GroupBookingDetailEntity detail, List<GroupBookingEntity> groupBookings, Activity activity, MainCourseDetail courseDetail, boolean infinite) {
        this.courseId = courseId;
        this.groupBookings = groupBookings;
        this.detail = detail;
        this.loaderOptions = Injection.createPlaceholderOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        this.activity = activity;
        this.courseDetail = courseDetail;
        this.infinite = infinite;
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11466, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // In infinite mode the list wraps around so it can be scrolled endlessly
        if (infinite) {
            return Integer.MAX_VALUE;
        } else {
            // Without infinite mode, positions map one-to-one onto groupBookings.
            return groupBookings.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 11468, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Holders only come from createGroupBookingViewHolder unless patched, so the cast to
        // BaseViewHolder holds.
        bindItem((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(position)}, this, changeQuickRedirect, false, 11469, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // The second argument is the view type despite its name; there is one layout, so it is
        // passed through and ignored.
        return createGroupBookingViewHolder(viewGroup, position);
    }

    public void cancelAllTimers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11467, new Class[0], void.class).isSupported) {
            return;
        }
        // Cancels the timer stored for each recorded position. Entries stay in both collections
        // and remainingMillis is untouched, so later binds still resume from the stored values.
        for (int i = 0; i < timerKeys.size(); i++) {
            if (!(timerKeys.get(i) == null || countDownTimers.get(timerKeys.get(i)) == null)) {
                CountDownTimer timer = countDownTimers.get(timerKeys.get(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    public BaseViewHolder createGroupBookingViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 11463, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View groupBookingVh = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.module_maincourse_item_group_booking_vh, viewGroup, false);
        return new BaseViewHolder(groupBookingVh);
    }

    public void bindItem(BaseViewHolder baseViewHolder, int index) {
        if (PatchProxy.proxy(new Object[]{baseViewHolder, new Integer(index)}, this, changeQuickRedirect, false, 11464, new Class[]{BaseViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Wraps the position onto the list: with three bookings, position 7 shows item 7 % 3 = 1.
        // The list must not be empty here, because the modulo divides by its size.
        GroupBookingEntity groupBooking = this.groupBookings.get(index % this.groupBookings.size());
        // The shared options object gets this row's URL right before the load, so the two calls
        // must stay together.
        loaderOptions.setUrl(groupBooking.avatar);
        ImageLoader.getInstance().load(baseViewHolder.avatarView, loaderOptions);
        baseViewHolder.nameView.setText(groupBooking.nickname);
        String people = groupBooking.collage_people;
        String nowPeople = groupBooking.now_people;
        // Members still needed = collage_people - now_people, e.g. 5 - 2 = 3; a non-numeric value
        // throws NumberFormatException.
        int resultPeople = Integer.valueOf(people).intValue() - Integer.valueOf(nowPeople).intValue();
        long timeNow = Long.parseLong(groupBooking.current_time);
        String endTime = groupBooking.end_time;
        // The difference is later multiplied by 1000 for the timer, so both times are treated as
        // seconds; 7200 gives a two-hour countdown.
        long remainingTime2 = Long.parseLong(endTime) - timeNow;
        String groupId = groupBooking.id;
        // Timer bookkeeping is keyed by this position string, while remaining time is keyed by the
        // group id.
        String indexNum = String.valueOf(index);
        baseViewHolder.goGroupLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11472, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Tracking and navigation run only when checkLogin returns false; the click is
                // reported to SensorsDataAutoTrackHelper in either case.
                if (!AutoPollAdapter.this.mUserService.checkLogin(AutoPollAdapter.this.activity)) {
                    float amount = Float.parseFloat(AutoPollAdapter.this.detail.amount);
                    Map<String, Object> trackParam = new HashMap<>();
                    trackParam.put("course_name", AutoPollAdapter.this.courseDetail.getTitle());
                    trackParam.put("course_price", AutoPollAdapter.this.detail.old_amount);
                    trackParam.put("cluster_price", AutoPollAdapter.this.detail.amount);
                    trackParam.put("cluster_number", AutoPollAdapter.this.detail.people);
                    trackParam.put("cluster_time", MainCourseUtil.formatDuration(Long.parseLong(AutoPollAdapter.this.detail.valid_time)));
                    // remainingTime is refreshed from this group's latest countdown value before it is sent.
                    Long millis = AutoPollAdapter.this.remainingMillis.get(groupId);
                    // Falls back to the bind-time difference in milliseconds when no tick has been
                    // recorded for this group yet.
                    AutoPollAdapter.this.remainingTime = AutoPollAdapter.this.formatRemainingTime(millis != null ? millis.longValue() : remainingTime2 * 1000);
                    trackParam.put("cluster_remaining_time", AutoPollAdapter.this.remainingTime);
                    AutoPollAdapter.this.mTrackService.track("participate_in_group_click", trackParam);
                    // Opens the group-buy page for this group, passing its id and target size from
                    // the entry and the price, days, title and description from the shared detail.
                    Router.getInstance().openGroupBuy(AutoPollAdapter.this.activity, AutoPollAdapter.this.courseId, 2, AutoPollAdapter.this.detail.title, amount, AutoPollAdapter.this.detail.days, groupBooking.id, groupBooking.collage_people, "参与拼团", MainCourseUtil.formatDuration(Long.parseLong(AutoPollAdapter.this.detail.valid_time)), AutoPollAdapter.this.detail.desc, "", "", "主线课");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The colored span runs from index 2 to length - 3, which is just the number: for 3 the
        // text has length 6 and the span covers 2..3.
        SpannableString spanString = new SpannableString("还差" + resultPeople + "人成团");
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, spanString.length() - 3, 33);
        baseViewHolder.leaveBookView.setText(spanString);
        String orderId = groupBooking.id;
        // Each position is recorded once so cancelAllTimers can find its timer.
        if (!this.timerKeys.contains(indexNum)) {
            this.timerKeys.add(indexNum);
        }
        // A recycled holder still owns the timer from its previous bind. Cancelling it stops that
        // timer from writing into this holder's view and into the old group's stored remaining
        // time.
        if (baseViewHolder.timer != null) {
            baseViewHolder.timer.cancel();
        }
        // Resume from the last remembered remaining time if this group was already counting down
        if (this.remainingMillis.get(orderId) == null) {
            // First bind of this group: counts down from the server-derived difference with
            // one-second ticks. A zero or negative difference finishes at once without ticking.
            baseViewHolder.timer = new CountDownTimer(remainingTime2 * 1000, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.CountDownTimer
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 11473, new Class[]{long.class}, void.class).isSupported) {
                        return;
                    }
                    String time = AutoPollAdapter.this.formatRemainingTime(millisUntilFinished);
                    baseViewHolder.countDownView.setText(time);
                    // The timestamp is written before remainingMillis, so any remainingMillis
                    // entry has a matching stamp; the resume branch relies on that pairing.
                    AutoPollAdapter.this.remainingRecordedAt.put(orderId, Long.valueOf(SystemClock.elapsedRealtime()));
                    AutoPollAdapter.this.remainingMillis.put(orderId, Long.valueOf(millisUntilFinished));
                }

                @Override // android.os.CountDownTimer
                public void onFinish() {
                }
            }.start();
        } else {
            // Restarts from the last remaining time recorded by an earlier timer for the same
            // group id, less the time elapsed since it was recorded.
            baseViewHolder.timer = new CountDownTimer(this.remainingMillis.get(orderId).longValue() - (SystemClock.elapsedRealtime() - this.remainingRecordedAt.get(orderId).longValue()), 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.os.CountDownTimer
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 11474, new Class[]{long.class}, void.class).isSupported) {
                        return;
                    }
                    String time = AutoPollAdapter.this.formatRemainingTime(millisUntilFinished);
                    baseViewHolder.countDownView.setText(time);
                    // Same bookkeeping as the first branch, so repeated rebinds keep resuming from
                    // the newest tick.
                    AutoPollAdapter.this.remainingRecordedAt.put(orderId, Long.valueOf(SystemClock.elapsedRealtime()));
                    AutoPollAdapter.this.remainingMillis.put(orderId, Long.valueOf(millisUntilFinished));
                }

                @Override // android.os.CountDownTimer
                public void onFinish() {
                }
            }.start();
        }
        // Replaces any earlier timer stored for this position, so only the newest one is reachable
        // by cancelAllTimers.
        this.countDownTimers.put(indexNum, baseViewHolder.timer);
    }

    /**
     * Caches the row's views and the timer the row currently drives, so a rebind can cancel that
     * timer.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView avatarView;
        private TextView countDownView;
        private LinearLayout goGroupLayout;
        private TextView leaveBookView;
        private TextView nameView;
        /**
         * Set by bindItem; null until the holder's first bind.
         */
        private CountDownTimer timer;

        public BaseViewHolder(View view) {
            super(view);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_avator);
            this.nameView = (TextView) view.findViewById(R.id.tv_name);
            this.leaveBookView = (TextView) view.findViewById(R.id.tv_leave_book);
            this.countDownView = (TextView) view.findViewById(R.id.tv_count_down);
            this.goGroupLayout = (LinearLayout) view.findViewById(R.id.layout_go_group);
        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and whole seconds, padding the last three to
     * two digits and prefixing days only when non-zero. Example: 90,061,000 ms is 1 day, 1 h, 1
     * min and 1 s, giving "1天 01:01:01"; 3,661,000 ms gives "01:01:01".
     */
    private String formatRemainingTime(long millisUntilFinished) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 11465, new Class[]{long.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        long days = millisUntilFinished / 86400000;
        long millisLeft = millisUntilFinished % 86400000;
        long hours = millisLeft / 3600000;
        long millisLeft2 = millisLeft % 3600000;
        long minutes = millisLeft2 / 60000;
        // Milliseconds below a full second are dropped: 1,999 ms shows as "00:00:01".
        long seconds = (millisLeft2 % 60000) / 1000;
        String hoursStr = String.valueOf(hours);
        if (hoursStr.length() == 1) {
            hoursStr = "0" + hoursStr;
        }
        String minutesStr = String.valueOf(minutes);
        if (minutesStr.length() == 1) {
            minutesStr = "0" + minutesStr;
        }
        String secondsStr = String.valueOf(seconds);
        if (secondsStr.length() == 1) {
            secondsStr = "0" + secondsStr;
        }
        if (days == 0) {
            return hoursStr + ":" + minutesStr + ":" + secondsStr;
        }
        return days + "天 " + hoursStr + ":" + minutesStr + ":" + secondsStr;
    }
}
