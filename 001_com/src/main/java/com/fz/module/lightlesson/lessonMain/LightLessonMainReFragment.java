/*
 * Shows a light-lesson course screen with a cover, study totals, a list of study days and up to
 * three reminder dialogs. initViews binds the views, wires click tracking and navigation, and
 * builds a day-list adapter over the presenter's list. The presenter later drives the screen
 * through showLoading, showError or showTaskInfo. showTaskInfo fills the totals, keeps copies of
 * them for the progress screen, picks a list footer, scrolls back to the last studied day saved in
 * LightLessonSp, and decides which dialogs to show. Dialog suppression flags are read from and
 * written to LightLessonSp under keys built from the course id, the user id and today's date.
 */
package com.fz.module.lightlesson.lessonMain;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.lightlesson.lessonMain.vh.LessonDoneVH;
import com.fz.module.lightlesson.lessonMain.vh.LessonMainDayVH;
import com.fz.module.lightlesson.lessonMain.vh.LessonUnfinishedVH;
import com.fz.module.lightlesson.lessonStudyProgress.LessonProgressActivity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LightLessonMainReFragment extends MvpFragment<LightLessonMainContact.Presenter> implements
        LightLessonMainContact.View {
    private LoaderOptions loaderOptions;
    /**
     * Per instance; the title and course id are kept in the fragment's arguments and read back
     * in initViews.
     */
    private String title;
    private String courseId;
    private TextView tvTitle;

    private IPlaceHolderView placeHolderView;
    private ImageView coverBack;
    private ImageView ivCover;
    private LinearLayout layoutGoProgress;
    private TextView tvRenew;
    private TextView tvVipDays;
    private TextView completeCourse;
    private RecyclerView rvStudyDayList;
    private CommonRecyclerAdapter adapter;
    private List<FZClassTaskEntity.FZDayInfo> dayList = new ArrayList<>();
    private TextView tvTotalDays;
    private TextView tvCumulativeMinutes;
    private TextView tvGraspVocabulary;
    private TextView tvGraspSentence;
    private TextView tvAchieveStars;
    private LinearLayout layoutAll;
    /**
     * These are sent to the progress screen as they stand, so before showTaskInfo runs that screen
     * receives "0" for each value.
     */
    private String totalDays = "0";
    private String graspSentence = "0";
    private String graspVocabulary = "0";
    private String cumulativeMinutes = "0";
    private String achieveStars = "0";
    private String vipDays = "0";
    private String minPunchDay = "0";
    private boolean isFirstLoad = true;
    private NestedScrollView nestedScrollView;
    private LinearLayout titleStudyLayout;
    private NestedScrollView scrollView;
    private RenewDialog renewDialog;
    private RemindDialog remindDialog;
    private AwardDialog awardDialog;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Stores the title and course id in the fragment's arguments, so they survive recreation.
     */
    public static LightLessonMainReFragment newInstance(String param1, String param2) {
        LightLessonMainReFragment fragment = new LightLessonMainReFragment();
        Bundle args = new Bundle();
        args.putString("title", param1);
        args.putString("courseId", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // This must run before anything else here, because the listeners set below call
        // mTrackService and showTaskInfo calls mUserService.
        Router.getInstance().inject(this);
        // Without arguments, title and courseId stay null, and courseId is then passed on as null
        // to lessons, renewal, progress and LightLessonSp.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            courseId = getArguments().getString("courseId");
        }
        // The title bar starts hidden and is toggled later by the scroll listener set at the end
        // of this method.
        hideTitleBar();
        loaderOptions = Injection.createDefaultOptions();

        nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scrollview);
        titleStudyLayout = (LinearLayout) rootView.findViewById(R.id.title_study_layout);
        coverBack = (ImageView) rootView.findViewById(R.id.cover_back);
        ivCover = (ImageView) rootView.findViewById(R.id.iv_cover);
        layoutAll = (LinearLayout) rootView.findViewById(R.id.layout_all);
        tvRenew = (TextView) rootView.findViewById(R.id.tv_renew);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mTvTitle.setText(title);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.scrollView);
        tvTitle.setText(title);
        tvTotalDays = (TextView) rootView.findViewById(R.id.tv_total_days);
        tvCumulativeMinutes = (TextView) rootView.findViewById(R.id.tv_cumulative_minutes);
        tvGraspVocabulary = (TextView) rootView.findViewById(R.id.tv_grasp_vocabulary);
        tvGraspSentence = (TextView) rootView.findViewById(R.id.tv_grasp_sentence);
        tvAchieveStars = (TextView) rootView.findViewById(R.id.tv_achieve_stars);
        completeCourse = (TextView) rootView.findViewById(R.id.complete_course);
        tvVipDays = (TextView) rootView.findViewById(R.id.tv_vip_days);


        coverBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        layoutGoProgress = (LinearLayout) rootView.findViewById(R.id.layout_go_progress);
        layoutGoProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the totals cached by the last showTaskInfo call to the progress screen.
                mTrackService.track("CourseList_LearningProcess");
                startActivity(LessonProgressActivity.createIntent(
                        mActivity,
                        courseId,
                        totalDays,
                        graspSentence,
                        graspVocabulary,
                        cumulativeMinutes,
                        achieveStars,
                        vipDays,
                        minPunchDay));
            }
        });
        rvStudyDayList = (RecyclerView) rootView.findViewById(R.id.rv_study_dayList);
        LinearLayoutManager manager = new LinearLayoutManager(this.mActivity);
        rvStudyDayList.setLayoutManager(manager);
        // The adapter is given the presenter's getDayList result, not the dayList field, and every
        // row uses LessonMainDayVH bound to this course id.
        adapter = new CommonRecyclerAdapter<FZClassTaskEntity.FZDayInfo>(((LightLessonMainContact.Presenter) presenter)
                .getDayList()) {
            @Override
            public BaseViewHolder getViewHolder(int type) {
                return new LessonMainDayVH(courseId);
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (adapter.getItem(position) != null) {
                    FZClassTaskEntity.FZDayInfo info = (FZClassTaskEntity.FZDayInfo) adapter.getItem(position);
                    if (info != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("Unlock", info.lock);
                        // A finish_time of "0" marks an unstudied day, which is the same rule
                        // showTaskInfo uses to count open lessons.
                        params.put("Complete", info.finish_time.equals("0") ? "未学" : "已学");
                        params.put("Title", info.title);
                        params.put("Today", info.is_today);
                        mTrackService.track("CourseList_LearningClick", params);
                        // A lock of "0" means the day is unlocked: the lesson starts with is_today
                        // "1" passed as true, and the day id is saved so the next showTaskInfo
                        // scrolls back to it.
                        if ("0".equals(info.lock)) {
                            LightLessonRouter.startLesson(courseId, info.id, false, "1".equals(info.is_today));
                            LightLessonSp.getInstance().saveStudyDayId(courseId, info.id);
                        } else {
                            // create_time is in seconds, so it is multiplied by 1000 before being
                            // handed to Date; a non-numeric value makes parseLong throw
                            // NumberFormatException.
                            String start_time = info.create_time;
                            String date = formatDate(Long.parseLong(start_time) * 1000, "yyyy-MM-dd");
                            // For the fixed yyyy-MM-dd shape of length 10, substring(5, 7) gives
                            // the month and substring(8) the day. The next two checks drop a
                            // leading zero, so a month of 09 becomes 9 while a day of 15 stays 15.
                            String substring1 = date.substring(5, date.length() - 3);
                            String substring2 = date.substring(date.length() - 2);
                            if (substring1.charAt(0) == '0') {
                                substring1 = substring1.substring(substring1.length() - 1);
                            }
                            if (substring2.charAt(0) == '0') {
                                substring2 = substring2.substring(substring2.length() - 1);
                            }
                            Toast.makeText(mActivity, "课程将于" + substring1 + "月" + substring2 + "日开放", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        rvStudyDayList.setAdapter(adapter);
        tvRenew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens renewal with the same arguments as the renewal dialog's renew action, but
                // leaves this screen open.
                mTrackService.track("CourseList_RenewalClick");
                LightLessonRouter.startRenew(courseId, "1");
            }
        });
        // The placeholder is built around the presenter, added into layoutAll, and hidden again by
        // showTaskInfo.
        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        layoutAll.addView(placeHolderView.getView());
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚过封面区域后显示标题栏，回到封面区域内则隐藏
                if (scrollY < FZUtils.dp2px(mActivity, 353)) {
                    // Each branch acts only when the visibility actually changes, so repeated
                    // scroll events on the same side of 353dp do nothing.
                    if (mTitleBar.getVisibility() == View.VISIBLE) {
                        hideTitleBar();
                    }
                } else {
                    if (mTitleBar.getVisibility() == View.GONE) {
                        showTitleBar();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds every row each time the fragment resumes, for example after returning from a
        // lesson started from the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Takes milliseconds and formats them in the device's default locale, creating a new
     * SimpleDateFormat on each call.
     */
    public static String formatDate(long time, String format) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.getDefault());
        return sf.format(d);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_lightlesson_fragment_main_re;
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    /**
     * Scrolls after layout has run. It assumes each day row is 120dp below a 403dp header, e.g.
     * position 2 scrolls to 240dp + 403dp.
     */
    private void scrollToPosition(final int position) {
        rvStudyDayList.post(new Runnable() {
            @Override
            public void run() {
                // The result is discarded; the row height is not needed for the offset.
                View firstChild = rvStudyDayList.getLayoutManager().getChildAt(0);
                if (firstChild != null) {
                    firstChild.getHeight();
                }
                int height2 = position * FZUtils.dp2px(mActivity, 120);
                // 封面区域的高度
                int scrollToCoverBack = FZUtils.dp2px(LightLessonMainReFragment.this.mActivity, 403);
                // Because 403dp lies beyond the 353dp threshold in the scroll listener, this
                // scroll also brings the title bar into view.
                nestedScrollView.scrollTo(0, height2 + scrollToCoverBack);
            }
        });
    }

    @Override
    public void showTaskInfo(final FZClassTaskEntity entity) {
        // Swaps the placeholder for the content; nestedScrollView must be visible for the later
        // scroll to be seen.
        placeHolderView.hide();
        nestedScrollView.setVisibility(View.VISIBLE);
        // This replaces only the field; the adapter was built on the presenter's getDayList
        // result.
        dayList = entity.day_list;

        ImageLoader.getInstance().loadImage(ivCover, loaderOptions.url(entity.course_cover));

        // Days with finish_time "0" count as open and all others as finished. For finish times
        // "0", "0" and a nonzero value, openCount is 2 and finishCount is 1.
        int finishCount = 0;
        int openCount = 0;
        for (int i = 0; i < entity.day_list.size(); i++) {
            if ("0".equals(entity.day_list.get(i).finish_time)) {
                openCount++;
            } else {
                finishCount++;
            }
        }
        completeCourse.setText("已完成" + finishCount + "节课");
        // The footer is added only when none exists, so the choice made on the first call stays
        // for all later calls. That choice is LessonUnfinishedVH if any day was open, otherwise
        // LessonDoneVH with complete_url.
        if (adapter.getFooterSize() == 0) {
            if (openCount != 0) {
                adapter.addFooter(new LessonUnfinishedVH());
            } else {
                adapter.addFooter(new LessonDoneVH(entity.complete_url));
            }
        }
        adapter.notifyDataSetChanged();
        tvTotalDays.setText(entity.total_days);
        tvGraspSentence.setText(entity.grasp_sentence);
        tvGraspVocabulary.setText(entity.grasp_vocabulary);
        tvCumulativeMinutes.setText(entity.cumulative_minutes);
        tvAchieveStars.setText(entity.achieve_stars);
        // These are cached for the progress screen opened from layoutGoProgress.
        totalDays = entity.total_days;
        graspSentence = entity.grasp_sentence;
        graspVocabulary = entity.grasp_vocabulary;
        cumulativeMinutes = entity.cumulative_minutes;
        achieveStars = entity.achieve_stars;
        vipDays = entity.vip_days;
        minPunchDay = entity.min_punch_day;
        tvVipDays.setText(entity.vip_days + "天");
        String studyDayID = LightLessonSp.getInstance().getStudyDayId(courseId);
        // Scrolls back to the day last opened from the list. Each matching id posts its own
        // scroll, and no scroll is posted when the stored id is empty.
        if (!studyDayID.equals("") && entity.day_list != null) {
            for (int i = 0; i < entity.day_list.size(); i++) {
                if (entity.day_list.get(i).id.equals(studyDayID)) {
                    scrollToPosition(i);
                }
            }
        }

        //remind code...
        boolean isRenewal = "1".equals(entity.is_renewal);
        String userId = mUserService.getUid();
        final String todayDateStr = getTodayDate();
        String courseId1 = entity.course_id;
        // Both keys start with the course id followed by the user id. The per-day key adds
        // getTodayDate's text, so a new calendar day yields a new key and the shown-today flags no
        // longer match.
        final String userCourseKey = courseId1 + userId;
        final String userCourseToDayKey = courseId1 + userId + todayDateStr;
        //1.续费提醒弹窗(点过关闭或今天已弹过，不再弹窗)
        if (entity.vip_days != null
                && isRenewal
                && (Integer.valueOf(entity.vip_days) < 5)) {
            tvRenew.setVisibility(View.VISIBLE);
            if (!(LightLessonSp.getInstance().isRenewClosed(userCourseKey)) &&
                    !(LightLessonSp.getInstance().isRenewShownToday(userCourseToDayKey))) {
                renewDialog = new RenewDialog();
                renewDialog.setDialogClickListener(new RenewDialog.onDialogClickListener() {
                    @Override
                    public void onRenewClicked() {
                        // Renewing finishes this screen before opening renewal and sets only the
                        // today flag, so the dialog can return on a later day.
                        renewDialog.dismiss();
                        mActivity.finish();
                        LightLessonRouter.startRenew(courseId, "1");
                        LightLessonSp.getInstance().setRenewShownToday(userCourseToDayKey);
                    }

                    @Override
                    public void onCloseClicked() {
                        // Closing sets both flags, so the dialog stops for this user and course on
                        // every later day too.
                        renewDialog.dismiss();
                        LightLessonSp.getInstance().setRenewClosed(userCourseKey);
                        LightLessonSp.getInstance().setRenewShownToday(userCourseToDayKey);
                    }
                }, entity.vip_days);
                renewDialog.show(getFragmentManager(), "custom");
            }
        }
        //2.打卡提醒弹窗(点过不再提醒或今天已弹过，不再弹窗)
        if (entity.vip_days != null
                && entity.min_punch_day != null
                && !entity.min_punch_day.equals("0")) {
            int vipDays = Integer.valueOf(entity.vip_days);
            int minDay = Integer.valueOf(entity.min_punch_day);
            int totalDays = Integer.valueOf(entity.total_days);
            if (vipDays < 5 && totalDays < minDay) {
                if (!LightLessonSp.getInstance().isRemindClosed(userCourseKey) &&
                        !LightLessonSp.getInstance().isRemindShownToday(userCourseToDayKey)) {
                    remindDialog = new RemindDialog();
                    remindDialog.setData(new RemindDialog.onDialogClickListener() {
                        @Override
                        public void onAccept() {
                            // onAccept comes from the dialog's btnNoHint and stops the reminder
                            // for this user and course for good. onDecline comes from btnDialogOff
                            // and only suppresses it for today.
                            remindDialog.dismiss();
                            LightLessonSp.getInstance().setRemindClosed(userCourseKey);
                            LightLessonSp.getInstance().setRemindShownToday(userCourseToDayKey);
                        }
                        @Override
                        public void onDecline() {
                            remindDialog.dismiss();
                            LightLessonSp.getInstance().setRemindShownToday(userCourseToDayKey);
                        }
                    }, entity.vip_days, entity.min_punch_day);
                    remindDialog.show(getFragmentManager(), "custom");
                }
            }
        }
        //3.补领奖励弹窗
        if (entity.total_days != null
                && entity.min_punch_day != null
                && !entity.min_punch_day.equals("0")) {
            // The award check compares total_days and min_punch_day as text, so "5" and "05" do
            // not match. Its flag has no date part, so once the dialog is closed it never shows
            // again for this user and course.
            if (entity.total_days.equals(entity.min_punch_day)) {
                if (!LightLessonSp.getInstance().isAwardShown(userCourseKey)) {
                    awardDialog = new AwardDialog();
                    awardDialog.setDialogClickListener(new AwardDialog.onDialogClickListener() {
                        @Override
                        public void onCloseClicked() {
                            awardDialog.dismiss();
                            //已弹窗
                            LightLessonSp.getInstance().setAwardShown(userCourseKey);
                        }
                    }, entity.day_list.size());
                    // All three dialogs use the tag "custom" and can all be shown from the same
                    // call.
                    awardDialog.show(getFragmentManager(), "custom");
                }
            }
        }
    }

    /**
     * Serves only as the date part of the per-day suppression key. The fixed Locale.CHINA pattern
     * keeps the key text the same across device locales.
     */
    public String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String dateStr = sdf.format(new Date(System.currentTimeMillis()));
        return dateStr;
    }
}
