/*
 * Shows open group-buy bookings in a RecyclerView: each row has an avatar, a nickname, how many
 * more people are needed, a live countdown and a join button, with an optional footer row after
 * addFooterView. Each booking id gets exactly one CountDownTimer, kept in countDownTimers.
 * bookingHolders and remainingTimes let each tick reach whichever holder now shows that id, and
 * let a recycled row get its text back on rebind. Tapping join tracks an event, notifies the
 * AdapterListener and opens the group-buy page. Timers keep running apart from the views until
 * cancelAllTimers is called.
 */
package com.fz.module.maincourse.introduce.autoScroll;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

public class DialogAutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface AdapterListener {

        /**
         * 按钮点击
         */
        void onParticipate();
    }

    /**
     * Row i shows booking i; the footer, when present, comes after the last booking.
     */
    private List<GroupBookingEntity> groupBookings;
    private GroupBookingDetailEntity detailEntity;
    private String courseId;
    private View footerView;
    private LoaderOptions loaderOptions;

    private Activity activity;

    private MainCourseDetail courseDetail;
    /**
     * Subtracted from each booking's end-minus-current span to get the countdown length in
     * seconds.
     */
    private long timeOffset;

    /**
     * Holds only the most recently created timer; cancelAllTimers works from the per-booking map
     * instead.
     */
    private CountDownTimer countDownTimer;

    /**
     * One timer per booking id, added on first bind and never removed here, so a booking keeps its
     * timer after its row scrolls away.
     */
    HashMap<String, CountDownTimer> countDownTimers = new HashMap<>();
    /**
     * Booking ids in first-bind order, without duplicates; cancelAllTimers walks this list.
     */
    ArrayList<String> bookingIds = new ArrayList<>();
    /**
     * Maps each booking id to the holder it was last bound into. A recycled holder may still sit
     * under an old id, and its boundBookingId tells the two apart.
     */
    private HashMap<String, BaseViewHolder> bookingHolders = new HashMap<>();
    /**
     * Latest formatted countdown text per booking id, so a rebound row shows the current value
     * before the next tick.
     */
    private HashMap<String, String> remainingTimes = new HashMap<>();

    private AdapterListener listener;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;

    /**
     * One loaderOptions is shared by every row, and the circle transformation rounds the avatars.
     * The services stay null until the inject call at the end has run.
     */
    public DialogAutoPollAdapter(String courseId, GroupBookingDetailEntity detailEntity, List<GroupBookingEntity> groupBookings, Activity activity, long timeOffset, MainCourseDetail courseDetail, AdapterListener listener) {
        this.courseId = courseId;
        this.groupBookings = groupBookings;
        this.detailEntity = detailEntity;
        loaderOptions = Injection.createPlaceholderOptions();
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE});
        this.activity = activity;
        this.timeOffset = timeOffset;
        this.courseDetail = courseDetail;
        this.listener = listener;
        ARouter.getInstance().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A loaded patch may supply the holder instead; every method here opens with the same
        // guard.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 11480, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Type 1 is the footer (see getItemViewType); any other type gets a booking row.
        if (viewType == 1) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_maincourse_item_no_more, parent, false));
        }
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_maincourse_item_group_booking_vh, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11481, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (holder instanceof BaseViewHolder) {
            GroupBookingEntity groupBookingEntity = groupBookings.get(position);
            ImageLoader imageLoader = ImageLoader.getInstance();
            BaseViewHolder base = (BaseViewHolder) holder;
            // The shared options object takes this row's URL just before load, so it always holds
            // the last bound row's URL.
            loaderOptions.setUrl(groupBookingEntity.avatar);
            imageLoader.load(base.avatarView, loaderOptions);

            base.nameView.setText(groupBookingEntity.nickname);
            String compose_number = groupBookingEntity.collage_people;
            String join_number = groupBookingEntity.now_people;
            // Seats left = collage_people - now_people; for example "5" and "3" give "2人成团". Both
            // must be integer strings, or Integer.valueOf throws NumberFormatException.
            String needPeopleNumber = String.valueOf(Integer.valueOf(compose_number) - Integer.valueOf(join_number)) + "人成团";

            long startTime = Long.parseLong(groupBookingEntity.current_time);
            long endTime = Long.parseLong(groupBookingEntity.end_time);
            // Countdown length in seconds: for example end 1000, current 400 and offset 100 give
            // 500, which becomes a 500000 ms timer below. Both fields must parse as longs.
            long need = (endTime - startTime - timeOffset);
            String bookingId = groupBookingEntity.id;

            // The listener captures this bind's entity and holder, so each rebind installs a fresh
            // listener for the new booking.
            base.goGroupLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Even when a patch handles the click, the Sensors click tracking still runs
                    // before returning.
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11486, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The join flow runs only when checkLogin returns false; otherwise the click
                    // is only tracked.
                    if (!mUserService.checkLogin(activity)) {
                        // amount must parse as a float and valid_time as a long, or the click
                        // throws.
                        float patment_money = Float.parseFloat(detailEntity.amount);
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("course_name", courseDetail.getTitle());
                        eventMap.put("course_price", detailEntity.old_amount);
                        eventMap.put("cluster_price", detailEntity.amount);
                        eventMap.put("cluster_number", detailEntity.people);
                        eventMap.put("cluster_time", MainCourseUtil.formatDuration(Long.parseLong(detailEntity.valid_time)));
                        // The holder's last shown countdown text, which is empty until the first
                        // tick reaches this row.
                        eventMap.put("cluster_remaining_time", base.remainingTime);
                        mTrackService.track("participate_in_group_click", eventMap);
                        // The listener is told before the group-buy page opens.
                        listener.onParticipate();
                        // Sends this booking's id and collage_people along with the course-level
                        // title, price, days, duration and description.
                        Router.getInstance().openGroupBuy(activity, courseId, 2, detailEntity.title,
                                patment_money, detailEntity.days, groupBookingEntity.id, groupBookingEntity.collage_people,
                                "参与拼团", MainCourseUtil.formatDuration(Long.parseLong(detailEntity.valid_time)),
                                detailEntity.desc, "", "", "主线课");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            /**
             * 文本显示
             */
            SpannableString leaveBook = new SpannableString("还差" + needPeopleNumber);
            // Colours only the number by skipping the two leading characters "还差" and the three
            // trailing ones "人成团"; in "还差2人成团" (length 6) only index 2, the "2", turns red.
            leaveBook.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFD4747")), 2, leaveBook.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            base.leaveBookView.setText(leaveBook);

            // contains is a linear scan that keeps the id list free of duplicates.
            if (!bookingIds.contains(bookingId)) {
                bookingIds.add(bookingId);
            }

            // Setting the new id on the holder first means a timer still mapped to this holder
            // under an older id fails its boundBookingId check and stops writing here.
            base.boundBookingId = bookingId;
            bookingHolders.put(bookingId, base);
            String lastRemaining = remainingTimes.get(bookingId);
            // Restores the latest text from the map, or an empty string if no tick has happened
            // yet.
            base.remainingTime = lastRemaining == null ? "" : lastRemaining;
            base.countDownView.setText(base.remainingTime);

            // Only one timer is ever created per booking id, so rebinding a recycled holder does
            // not start a second countdown. Each tick writes only into the holder currently bound
            // to this booking id.
            if (countDownTimers.get(bookingId) == null) {
                // Ticks every 1000 ms over need*1000 ms. If need is zero or negative,
                // CountDownTimer finishes at once without ticking, and the row's text stays empty.
                countDownTimer = new CountDownTimer(need * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 11487, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The text is stored even when no row shows this booking, so it is ready
                        // on rebind.
                        String remaining = MainCourseUtil.formatDuration(millisUntilFinished);
                        remainingTimes.put(bookingId, remaining);
                        BaseViewHolder current = bookingHolders.get(bookingId);
                        // Writes only if the holder mapped to this id is still bound to it; a
                        // holder recycled to another booking is left untouched.
                        if (current != null && TextUtils.equals(bookingId, current.boundBookingId)) {
                            current.countDownView.setText(remaining);
                            current.remainingTime = remaining;
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
                // Stored after start, so the next bind of this id finds it and skips creating
                // another timer.
                countDownTimers.put(bookingId, countDownTimer);
            }

        } else if (holder instanceof FooterViewHolder) {
        } else {
        }
    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11483, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The footer adds a row only once addFooterView has set it.
        if (footerView == null) {
            return groupBookings.size();
        }
        return groupBookings.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11482, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // 2 is a booking row and 1 the footer; with a footer, only the last position is type 1.
        if (footerView == null) {
            return 2;
        }
        return position == getItemCount() - 1 ? 1 : 2;
    }

    /**
     * The inserted position is the new last row; for example, with 4 bookings it is position 4.
     */
    public void addFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11479, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        footerView = view;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * Holds the row's views, its displayed countdown text and the booking id now bound, which
     * ticks check before writing.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView leaveBookView;
        private TextView countDownView;
        private LinearLayout goGroupLayout;
        private String remainingTime = "";
        private String boundBookingId;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avator);
            nameView = itemView.findViewById(R.id.tv_name);
            leaveBookView = itemView.findViewById(R.id.tv_leave_book);
            countDownView = itemView.findViewById(R.id.tv_count_down);
            goGroupLayout = itemView.findViewById(R.id.layout_go_group);
        }
    }

    /**
     * Row for the no-more layout; nothing is bound into it.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Cancels the timer of every booking id seen so far. Timers stay in the map, so a later bind
     * of the same id finds the cancelled timer and does not start a new one.
     */
    public void cancelAllTimers() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11484, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < bookingIds.size(); i++) {
                // Null ids and ids without a timer are skipped.
                if (!(bookingIds.get(i) == null || countDownTimers.get(bookingIds.get(i)) == null)) {
                    CountDownTimer countDownTimer = countDownTimers.get(bookingIds.get(i));
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
            }
        }
    }
}
