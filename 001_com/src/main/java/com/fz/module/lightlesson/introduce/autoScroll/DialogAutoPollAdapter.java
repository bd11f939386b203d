/*
 * Fills a RecyclerView with group-buy bookings, each row showing an avatar, a nickname, how many
 * people are still missing and a countdown, plus an optional footer as the last row. Each bind
 * sets a new click listener and, the first time a booking id appears, starts a CountDownTimer kept
 * in timers. boundHolders and the tag on the countDown view let each timer find the row that
 * currently shows its booking. bookingIds records each id that got a timer so cancelAllTimers can
 * reach them all.
 */
package com.fz.module.lightlesson.introduce.autoScroll;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LearnLevelEntity;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc : 弹框自动滚动的最新购课更新adapter
 */

public class DialogAutoPollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subtracted from each booking's remaining seconds, in the same unit as end_time and
     * current_time.
     */
    private long timeOffset;
    private List<GroupBookingEntity> bookings;
    /**
     * One options object shared by all rows: each bind overwrites its URL just before loading, and
     * the circle transformation is set once in the constructor.
     */
    private LoaderOptions loaderOptions;
    GroupBookingDetailEntity detail;
    String groupId;
    Activity activity;
    /**
     * Keyed by booking id, at most one timer per id, so rebinding a booking never starts a second
     * countdown.
     */
    HashMap<String, CountDownTimer> timers = new HashMap<>();
    /**
     * The row holder that most recently bound each booking id; a timer writes only into it.
     */
    HashMap<String, BaseViewHolder> boundHolders = new HashMap<>();
    private View footerView;
    private CountDownTimer countDownTimer;
    /**
     * Ids in first-bind order without duplicates; cancelAllTimers walks this list to reach the
     * timers.
     */
    ArrayList<String> bookingIds = new ArrayList<String>();
    Boolean showLevels;
    List<LearnLevelEntity> levels;
    AdapterListener listener;

    /**
     * This field and mUserService are filled by ARouter.inject at the end of the constructor, so
     * they are set before any row is tapped.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public DialogAutoPollAdapter(String groupId, GroupBookingDetailEntity detail, List<GroupBookingEntity> groupBookingEntities,
                                 Activity activity, long offset, AdapterListener listener, boolean showLevels, List<LearnLevelEntity> levels) {
        this.groupId = groupId;
        this.bookings = groupBookingEntities;
        this.detail = detail;
        loaderOptions = Injection.createDefaultOptions();
        loaderOptions.setTransformations(LoaderOptions.Transformation.CIRCLE);
        this.activity = activity;
        this.timeOffset = offset;
        this.listener = listener;
        this.levels = levels;
        this.showLevels = showLevels;
        ARouter.getInstance().inject(this);

    }


    @Override
    public int getItemCount() {
        // When PatchProxy reports the call as supported, its result replaces the body; most
        // methods here open with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9762, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // The footer adds one position after the bookings: 4 bookings plus a footer give 5
            // items.
            return footerView == null ? bookings.size() : bookings.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 9761, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (this.footerView == null) {
            return 2;
        } else {
            // With a footer only the last position is type 1: for 4 bookings, position 4 is the
            // footer and 0 to 3 are rows.
            return position == getItemCount() - 1 ? 1 : 2;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 9760, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Footer holders come only from type 1 at the position past the bookings, so bookings.get
        // is reached only for rows.
        if (holder instanceof BaseViewHolder) {
            final GroupBookingEntity entity = bookings.get(position);
            ImageLoader imageLoader = ImageLoader.getInstance();
            loaderOptions.setUrl(entity.avatar);
            imageLoader.load(((BaseViewHolder) holder).avatar, loaderOptions);
            ((BaseViewHolder) holder).name.setText(entity.nickname);
            String collage_people = entity.collage_people;
            String now_people = entity.now_people;
            // collage_people and now_people must be integer strings, or binding throws
            // NumberFormatException; 5 and 3 give a remain of 2.
            int remain = Integer.valueOf(collage_people) - Integer.valueOf(now_people);
            long mCurrentTime = Long.parseLong(entity.current_time);
            // Remaining seconds are end_time minus current_time minus timeOffset, so 1800, 1000
            // and 200 give 600, which the timer runs as 600000 ms, ticking each second.
            long lastTime = Long.parseLong(entity.end_time) - mCurrentTime - timeOffset;
            final String id = entity.id;
            // 去拼团
            ((BaseViewHolder) holder).goGroupLayout.setOnClickListener(new DialogAutoPollAdapter$1(this, entity));
            SpannableString spannableString = new SpannableString("还差" + remain + "人成团");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFD4747"));
            // The span skips the two-character prefix and the three-character suffix, so it
            // colours only the number: with remain 2 the text has 6 characters and the span covers
            // index 2 up to 3.
            spannableString.setSpan(foregroundColorSpan, 2, spannableString.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((BaseViewHolder) holder).leaveBook.setText(spannableString);
            String bookingId = entity.id;
            if (!bookingIds.contains(bookingId)) {
                bookingIds.add(bookingId);
            }
            ((BaseViewHolder) holder).countDown.setTag(bookingId);
            // Replaces any earlier holder for this id; the tag set above is what shows whether
            // that holder still displays this booking.
            boundHolders.put(bookingId, (BaseViewHolder) holder);

            // A timer is created only the first time an id is bound. It writes into the holder
            // that currently shows its booking, and not into one recycled for another row.
            if (timers.get(bookingId) == null) {
                // lastTime is read only on the first bind of an id, so a later bind with newer
                // times leaves the running countdown unchanged.
                countDownTimer = new CountDownTimer(lastTime * 1000, 1000) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 9767, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A holder rebound to another booking carries that booking's id as its
                        // tag, so the tick is dropped instead of overwriting the other row: holder
                        // H bound to A and then to B keeps boundHolders[A] = H, but H's tag is now
                        // B.
                        BaseViewHolder current = boundHolders.get(id);
                        if (current == null || !id.equals(current.countDown.getTag())) {
                            return;
                        }
                        current.countDown.setText(LightLessonUtils.formatTime(millisUntilFinished));
                        current.lastTimeText = LightLessonUtils.formatTime(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
                timers.put(bookingId, countDownTimer);
            }

        } else if (holder instanceof FooterViewHolder) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 9759, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        } else if (viewType == 1) {
            return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_lightlesson_item_no_more, parent, false));
        } else {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_lightlesson_item_group_booking_vh, parent, false));
        }
    }

    public void setFooterView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9758, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.footerView = view;
        // footerView is set first, so getItemCount already counts the footer and the inserted
        // position is the last one: 4 bookings give position 4.
        notifyItemInserted(getItemCount() - 1);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView name, leaveBook, countDown;
        private ImageView avatar;
        private String lastTimeText;
        private LinearLayout goGroupLayout;

        public BaseViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avator);
            name = itemView.findViewById(R.id.tv_name);
            leaveBook = itemView.findViewById(R.id.tv_leave_book);
            countDown = itemView.findViewById(R.id.tv_count_down);
            goGroupLayout = itemView.findViewById(R.id.layout_go_group);

        }
    }

    public void cancelAllTimers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each id in the list is looked up in timers, and ids with no timer are skipped.
        for (int i = 0; i < bookingIds.size(); i++) {
            if (bookingIds.get(i) != null && timers.get(bookingIds.get(i)) != null) {
                CountDownTimer timer = timers.get(bookingIds.get(i));
                if (timer != null)
                    timer.cancel();
            }
        }
    }

    /**
     * Called just before the group-buy route opens, on both the direct path and the level-dialog
     * path.
     */
    public interface AdapterListener {
        void onBeforeJoin();
    }

}
