/*
 * Binds group-buy entries into rows that show an avatar, a name, how many people are still missing
 * and a live countdown, and opens the group-buy screen from a row's join button. Positions map
 * onto entities by modulo, so with loop on the list repeats without end. Each bind cancels the
 * holder's old CountDownTimer and starts a new one, and remainingTimes and tickTimes, keyed by
 * entity id, let a re-bound entry continue its countdown instead of restarting it. Every started
 * timer is also kept in timers, so onDetachedFromRecyclerView can cancel them together.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.introduce.LightLessonLevelGroupDialog;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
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

/**
 * 自动滚动的拼团列表，每项带成团倒计时
 **/
public class AutoPollAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The rows to show, read by modulo in bindItem, so the list must be non-empty whenever a row
     * is bound.
     */
    private List<GroupBookingEntity> entities;
    /**
     * One options object is shared by all rows: bindItem sets its URL and then loads, so those two
     * steps must stay together.
     */
    private LoaderOptions avatarOptions;
    GroupBookingDetailEntity detail;
    String sourceId;
    Activity activity;
    /**
     * Timers started by bindItem, keyed by adapter position as a string; a later bind of the same
     * position replaces the entry.
     */
    HashMap<String, CountDownTimer> timers = new HashMap<>();
    ArrayList<String> shownPositions = new ArrayList<>();
    /**
     * When true, getItemCount reports Integer.MAX_VALUE so the list can scroll on without end.
     */
    boolean loop = false;
    /**
     * The last millisUntilFinished seen for each entity id; whether an entry exists decides if
     * bindItem resumes or starts from the server span.
     */
    HashMap<String, Long> remainingTimes = new HashMap<>();
    // elapsedRealtime of the tick that last recorded each remaining time
    HashMap<String, Long> tickTimes = new HashMap<>();
    //是否显示购买等级列表的弹窗
    boolean showLevelDialog;
    //传递购买等级时需要的数据集
    List<LearnLevelEntity> levels;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public AutoPollAdapter(String sourceId, GroupBookingDetailEntity detail, List<GroupBookingEntity> entities, Activity activity, boolean loop, boolean showLevelDialog, List<LearnLevelEntity> levels) {
        this.sourceId = sourceId;
        this.entities = entities;
        this.detail = detail;
        avatarOptions = Injection.createDefaultOptions();
        // Every row's avatar is cropped to a circle.
        avatarOptions.setTransformations(LoaderOptions.Transformation.CIRCLE);
        this.activity = activity;
        this.loop = loop;
        this.showLevelDialog = showLevelDialog;
        this.levels = levels;
        // Fills mTrackService and mUserService; the join-button click calls mUserService, so this
        // must run before any row is clicked.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getItemCount() {
        // When the patch redirect reports the call as supported, its result is returned instead of
        // running the code below; the other methods open with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9744, new Class[]{}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Example: with 5 entries and loop off there are 5 rows; with loop on, row 12 shows
            // entry 12 % 5 = 2.
            return loop ? Integer.MAX_VALUE : entities.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 9746, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast holds for holders made by the unpatched onCreateViewHolder, which returns a
        // BaseViewHolder.
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9747, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else {
            return createBaseViewHolder(parent, viewType);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancelling stops pending ticks from writing into views and checking the activity once
        // the list no longer uses this adapter; clearing drops the references.
        for (CountDownTimer timer : timers.values()) {
            if (timer != null) {
                timer.cancel();
            }
        }
        timers.clear();
    }

    public BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9741, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        } else {
            // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_lightlesson_item_group_booking_vh, parent, false);
            return new BaseViewHolder(v);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ImageView avatarView;
        private TextView nameView;
        private TextView leaveBookView;
        private TextView countDownView;
        /**
         * The countdown now driving this holder's countDownView; bindItem cancels it before
         * starting another.
         */
        private CountDownTimer timer;
        private LinearLayout goGroupLayout;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avator);
            nameView = itemView.findViewById(R.id.tv_name);
            leaveBookView = itemView.findViewById(R.id.tv_leave_book);
            countDownView = itemView.findViewById(R.id.tv_count_down);
            goGroupLayout = itemView.findViewById(R.id.layout_go_group);
        }
    }

    public void bindItem(BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 9742, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The modulo maps unbounded loop positions onto the list.
        final GroupBookingEntity entity = entities.get(position % entities.size());

        ImageLoader imageLoader = ImageLoader.getInstance();
        avatarOptions.setUrl(entity.avatar);
        imageLoader.load(holder.avatarView, avatarOptions);
        holder.nameView.setText(entity.nickname);
        String collage_people = entity.collage_people;
        String now_people = entity.now_people;
        // Both counts are numeric strings; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        int left = Integer.valueOf(collage_people) - Integer.valueOf(now_people);
        long currentMillis = Long.parseLong(entity.current_time);
        long endMillis = Long.parseLong(entity.end_time);
        // The span between the server's current and end times is multiplied by 1000 below, so it
        // is taken as seconds. Example: end 1000 and current 400 give 600, a 600000 ms countdown
        // shown as 00:10:00.
        long total = endMillis - currentMillis;
        // Captured as finals so the listener and timers keep this row's entity even after the
        // holder is reused for another one.
        final String entityId = entity.id;
        String positionS = String.valueOf(position);
        holder.goGroupLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In the patched branch only the click tracking runs.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9750, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    // The group-buy screen opens only when checkLogin returns false; otherwise the
                    // click is only tracked.
                    if (!mUserService.checkLogin(activity)) {
                        // With showLevelDialog set, the screen opens after the user picks a begin
                        // and reach level in the dialog; otherwise it opens at once with empty
                        // level strings.
                        if (showLevelDialog) {
                            //显示购买等级列表的弹窗
                            LightLessonLevelGroupDialog lightLessonLevelDialog = new LightLessonLevelGroupDialog(AutoPollAdapter.this.activity, levels, new LightLessonLevelGroupDialog.LightLevelPackageListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onLevelChosen(String beginLevel, String reachLevel) {
                                    if (PatchProxy.proxy(new Object[]{beginLevel, reachLevel}, this, changeQuickRedirect, false, 9751, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // detail.amount and detail.valid_time must be numeric strings,
                                    // or parsing throws inside the click handler.
                                    float amount = Float.parseFloat(detail.amount);
                                    Router.getInstance().openGroupBuy(activity,
                                            sourceId, 2, detail.title,
                                            amount, detail.days, entity.id, entity.collage_people, "参与拼团",
                                            LightLessonUtils.formatTime(Long.parseLong(detail.valid_time)), detail.desc, beginLevel, reachLevel, "少口");
                                }
                            });
                            lightLessonLevelDialog.show();
                        } else {
                            float amount = Float.parseFloat(detail.amount);
                            Router.getInstance().openGroupBuy(activity,
                                    sourceId, 2, detail.title,
                                    amount, detail.days, entity.id, entity.collage_people, "参与拼团",
                                    LightLessonUtils.formatTime(Long.parseLong(detail.valid_time)), detail.desc, "", "", "少口");
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        // The red span runs from index 2 to the length minus 3, which covers exactly the digits of
        // left. Example: left 3 gives "还差3人成团", length 6, so the span [2, 3) colors "3".
        SpannableString leaveText = new SpannableString("还差" + left + "人成团");
        leaveText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, leaveText.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.leaveBookView.setText(leaveText);

        if (!shownPositions.contains(positionS)) {
            shownPositions.add(positionS);

        }

        // A recycled holder still carries the timer of the entry it showed before; without
        // cancelling, that timer would keep writing the old entry's time into this view.
        if (holder.timer != null) {
            holder.timer.cancel();
        }

        // A first bind counts down the full server span; later binds of the same entity resume
        // from the last recorded tick less the time passed since it.
        if (remainingTimes.get(entityId) == null) {
            holder.timer = new CountDownTimer(total * 1000, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9752, new Class[]{long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Stops the countdown once the activity is finishing, so no further updates
                    // reach its views.
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    holder.countDownView.setText(formatCountDown(millisUntilFinished));
                    // The value and its time are recorded together on each tick, so a later bind
                    // can subtract the time passed since this tick.
                    remainingTimes.put(entityId, millisUntilFinished);
                    tickTimes.put(entityId, SystemClock.elapsedRealtime());
                }

                @Override
                public void onFinish() {

                }
            }.start();
        } else {
            // 继续上次记录的剩余时间
            long sinceTick = SystemClock.elapsedRealtime() - tickTimes.get(entityId);
            // Example: with 50000 ms recorded and a bind 2000 ms after that tick, the new timer
            // starts at 48000 ms. tickTimes holds the id here because onTick writes both maps in
            // the same call.
            holder.timer = new CountDownTimer(remainingTimes.get(entityId) - sinceTick, 1000) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9753, new Class[]{long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (activity.isFinishing()) {
                        cancel();
                        return;
                    }
                    holder.countDownView.setText(formatCountDown(millisUntilFinished));
                    remainingTimes.put(entityId, millisUntilFinished);
                    tickTimes.put(entityId, SystemClock.elapsedRealtime());
                }

                @Override
                public void onFinish() {

                }
            }.start();
        }
        // Records the timer so that all held timers are cancelled when the adapter is detached.
        timers.put(positionS, holder.timer);
    }

    /**
     * Splits millis into days, hours, minutes and seconds by removing each larger unit in turn,
     * pads the last three to two digits and prefixes the days with "天" only when there is at least
     * one. Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving "1天 01:01:01", and
     * 61000 ms gives "00:01:01".
     */
    private String formatCountDown(long millis) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, 9743, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // A day is 86400000 ms, which fits in an int, and each product with the long day or
            // hour is computed in long.
            long day = millis / (60 * 60 * 24 * 1000);
            long hour = (millis - day * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
            long minute = (millis - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000);
            long second = (millis - day * (60 * 60 * 24 * 1000) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;

            String temp = String.valueOf(hour);
            String hourS;
            String minuteS;
            String secondS;
            // Once the days are removed, hours stay below 24, so one leading zero is enough to
            // reach two digits.
            if (temp.length() == 1) {
                hourS = "0" + temp;
            } else {
                hourS = temp;
            }
            temp = String.valueOf(minute);
            if (temp.length() == 1) {
                minuteS = "0" + temp;
            } else {
                minuteS = temp;
            }
            temp = String.valueOf(second);
            if (temp.length() == 1) {
                secondS = "0" + temp;
            } else {
                secondS = temp;
            }
            if (day == 0) {
                return hourS + ":" + minuteS + ":" + secondS;
            } else {
                return day + "天 " + hourS + ":" + minuteS + ":" + secondS;
            }
        }
    }
}
