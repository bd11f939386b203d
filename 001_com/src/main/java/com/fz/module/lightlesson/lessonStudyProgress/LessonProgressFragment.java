/*
 * Shows the study-progress page: totals, level and unit details, rule hints, a calendar of lessons
 * and buttons for works, help, renewal and level change. initView copies the launch arguments into
 * fields and text views, appends a placeholder view and wires the clicks, while the contract
 * callbacks showLoading and showCourseProgress switch between that placeholder and the loaded
 * content. showCourseProgress derives the calendar's start and end months from the first and last
 * progress entries, preselects today, and installs listeners for month paging and day taps;
 * tapping a day with a lesson opens a hint dialog that can open the lesson detail. formatDate and
 * adjustTimestamp turn a timestamp of any digit count into a "yyyy.M" month string.
 */
package com.fz.module.lightlesson.lessonStudyProgress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.calenderview.bean.DateBean;
import com.fz.module.lightlesson.common.ui.calenderview.listener.OnPagerChangeListener;
import com.fz.module.lightlesson.common.ui.calenderview.listener.OnSingleChooseListener;
import com.fz.module.lightlesson.common.ui.calenderview.utils.CalendarUtil;
import com.fz.module.lightlesson.common.ui.calenderview.weiget.CalendarView;
import com.fz.module.lightlesson.common.ui.dialog.StudyProgressHintDialog;
import com.fz.module.lightlesson.lessonGradeSetting.LessonGradeActivity;
import com.fz.module.lightlesson.lessonStudyProgress.bean.FZCourseProgress;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LessonProgressFragment extends MvpFragment<LessonProgressContact.Presenter>
        implements LessonProgressContact.View, View.OnClickListener {

    /**
     * Static redirect shared by the PatchProxy checks in this fragment's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScrollView scrollView;
    private TextView hintText;
    private TextView ruleText;
    private TextView awardText;
    private View lineView;
    private CalendarView calendarView;
    private TextView titleText;
    /**
     * Captured once when the fragment object is constructed, so a page left open past midnight
     * keeps the earlier day; elements 0, 1 and 2 are joined with dots to form the calendar's
     * initial month and selected day.
     */
    private int[] currentDate = CalendarUtil.getCurrentDate();
    /**
     * Defaults apply only when there are no arguments; initView otherwise overwrites them, and
     * Bundle.getString gives null for a missing key.
     */
    private String totalDays = "0";
    private String totalSentence = "0";
    private String totalVocabulary = "0";
    private String totalStars = "0";
    private String minPaunchDay = "0";
    private TextView totalDaysText;
    private TextView cumulativeMinutesText;
    private TextView graspVocabularyText;
    private TextView graspSentenceText;
    private TextView achieveStarsText;
    private TextView progressText;
    private TextView levelText;
    private TextView albumText;
    private String level = "";
    private int finishCourse;
    private String allCourse;
    private String unitName;
    private String courseId;
    private String contentType;
    private IPlaceHolderView placeHolderView;
    private LinearLayout allLayout;
    private LinearLayout levelContent;
    private TextView surplusDayText;
    private TextView myWorksText;
    private TextView problemsText;
    private TextView rechargeText;
    private boolean canRenewal;
    private String surplusLessons;
    private String keySpeakOutputs;
    /**
     * Package-private so LessonProgressFragment$$ARouter$$Autowired.inject can assign it; onClick
     * relies on it for the problems button.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    private View curriculumView;

    @Override
    public void showCourseProgress(List<FZCourseProgress> fzCourseProgressList) {
        if (PatchProxy.proxy(new Object[]{fzCourseProgressList}, this, changeQuickRedirect, false, 10284, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loaded data replaces the placeholder: the placeholder is hidden and the scroll view
        // holding the statistics and calendar becomes visible.
        placeHolderView.hide();
        scrollView.setVisibility(View.VISIBLE);
        String class_id = "";
        if (fzCourseProgressList.size() > 0 && fzCourseProgressList != null) {
            class_id = fzCourseProgressList.get(0).class_id;
        }
        // ▼▼▼▼▼▼▼主打模块--日历▼▼▼▼▼▼▼
        String startDate = formatDate(Long.parseLong(fzCourseProgressList.get(0).create_time) * 1000);
        // The list is treated as time-ordered: the first entry gives the start month and the last
        // the end month. create_time is parsed as seconds and multiplied by 1000; a 10-digit value
        // such as 1600000000 becomes 1600000000000, which already has 13 digits, so
        // adjustTimestamp leaves it unchanged.
        String endDate = formatDate(Long.parseLong(fzCourseProgressList.get(fzCourseProgressList.size() - 1).create_time) * 1000);
        // The range uses "yyyy.M" month strings, the initial page is today's year and month, and
        // the single selected date is today's year, month and day, each part joined with a dot;
        // the progress list is handed over before init() builds the calendar.
        CalendarView initialDate = calendarView
                .setStartEndDate(startDate, endDate)
                .setInitDate(currentDate[0] + "." + currentDate[1])
                .setSingleDate(currentDate[0] + "." + currentDate[1] + "." + currentDate[2]);
        initialDate.setCourseProgress(fzCourseProgressList);
        initialDate.init();
        // With a four-digit year the first five characters are the year and the dot, so
        // substring(5) keeps only the one or two month digits; the title therefore starts on the
        // end month rather than today's.
        String temp = endDate.substring(5);
        titleText.setText(temp + "月");

        // ▼▼▼▼▼▼▼主打模块--月份，年份监听▼▼▼▼▼▼▼
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 10290, new Class[]{int[].class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each page change reports an int array whose second element is shown as the
                // month, matching the layout of currentDate.
                titleText.setText(date[1] + "月");
            }
        });

        // A day tap is tracked whether or not that day has a lesson.
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, final DateBean date) {
                if (PatchProxy.proxy(new Object[]{view, date}, this, changeQuickRedirect, false, 10291, new Class[]{View.class, DateBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                presenter.trackClick("日历");
                // Only days carrying a lesson title open the dialog; taps on other days are
                // tracked and nothing else happens.
                if (date.lessonTitle != null) {
                    StudyProgressHintDialog dialog = new StudyProgressHintDialog(context, date.dateText, date.lessonTitle, date.lessonCover, date.getStarText(), date.getScoreText(), date.dayStatus, new StudyProgressHintDialog.StudyListener() {
                        @Override
                        public void onStudyClick() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10292, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // date is final so this nested listener can capture it;
                            // "1".equals(date.lessonStatus) yields false rather than throwing when
                            // the status is null.
                            LightLessonRouter.openLessonDetail(courseId, date.lessonId, false, "1".equals(date.lessonStatus), true, date.lessonItemId, "学习进度");
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Packs the values under the keys initView reads; the course id goes under "course_id" here,
     * not the activity's "courseId" extra key.
     */
    public static LessonProgressFragment newInstance(String totalDays, String totalSentence, String totalVocabulary,
                                                     String totalMinutes, String totalStars, String vipDays, String minPaunchDay, String level, int finishCourse, String allCourse,
                                                     String unitName, String unlockLessons, String totalLessons, String courseId, String contentType,
                                                     boolean isCanRenewal, String surplusLessons, String keySpeakOutputs) {
        // Boxes the int as Integer and the boolean as a Byte of 1 or 0, in parameter order, with a
        // null receiver because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{totalDays, totalSentence, totalVocabulary, totalMinutes, totalStars, vipDays, minPaunchDay, level, new Integer(finishCourse), allCourse, unitName, unlockLessons, totalLessons, courseId, contentType, new Byte(isCanRenewal ? (byte) 1 : (byte) 0), surplusLessons, keySpeakOutputs}, null, changeQuickRedirect, true, 10279, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, String.class}, LessonProgressFragment.class);
        if (result.isSupported) {
            return (LessonProgressFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("total_days", totalDays);
        bundle.putString("total_sentence", totalSentence);
        bundle.putString("total_vocabulary", totalVocabulary);
        bundle.putString("total_minutes", totalMinutes);
        bundle.putString("total_stars", totalStars);
        bundle.putString("vip_days", vipDays);
        bundle.putString("min_paunch_day", minPaunchDay);
        bundle.putString("level", level);
        bundle.putInt("finish_course", finishCourse);
        bundle.putString("all_course", allCourse);
        bundle.putString("unit_name", unitName);
        bundle.putString("unlock_lessones", unlockLessons);
        bundle.putString("total_lessones", totalLessons);
        bundle.putString("course_id", courseId);
        bundle.putString("content_type", contentType);
        bundle.putBoolean("is_can_renewal", isCanRenewal);
        bundle.putString("surplus_lessons", surplusLessons);
        bundle.putString("key_speak_outputs", keySpeakOutputs);

        LessonProgressFragment fragment = new LessonProgressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //把毫秒转成时间日期的方法
    public static String formatDate(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 10285, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Normalising first means both second- and millisecond-based inputs format to the same
        // month.
        long timestamp1 = adjustTimestamp(timestamp);
        Date date = new Date(timestamp1);
        // Pattern "yyyy.M" gives the month without a leading zero and uses the device's default
        // time zone; a new formatter per call avoids sharing SimpleDateFormat, which is not
        // thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.M", Locale.CHINA);
        return sdf.format(date);
    }

    /**
     * Scales a timestamp to 13 digits by powers of ten. A 10-digit seconds value gives deltaLength
     * 3 and is multiplied by 1000; a 16-digit value gives -3 and is divided by 1000; a 13-digit
     * value is divided by 10^0 and returned unchanged. Math.pow returns a double, so the
     * arithmetic runs in double and is truncated back to long, and a minus sign counts toward the
     * length.
     */
    public static long adjustTimestamp(long timestamp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timestamp)}, null, changeQuickRedirect, true, 10286, new Class[]{Long.TYPE}, Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        int length = String.valueOf(timestamp).length();
        int deltaLength = 13 - length;
        if (deltaLength > 0) {
            return (long) (timestamp * Math.pow(10, deltaLength));
        } else {
            return (long) (timestamp / Math.pow(10, -deltaLength));
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs initView to have run first, since placeholderView is created there.
        placeHolderView.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_study_progress;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // titleView and rightTitleView belong to the base fragment; the right title becomes a
        // visible "course settings" button.
        titleView.setText("学习进度");
        rightTitleView.setText("课程设置");
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is reported to Sensors Data analytics on both the patched and the
                // normal path.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10289, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // courseId is read when the click happens, by which time initView below has set it
                // from the arguments.
                Intent intent = LessonGradeActivity.newIntent(context, courseId);
                startActivity(intent);
                presenter.trackClick("课程设置");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each read replaces a field default; keys must match those written by newInstance.
        if (getArguments() != null) {
            totalDays = getArguments().getString("total_days");
            totalSentence = getArguments().getString("total_sentence");
            totalVocabulary = getArguments().getString("total_vocabulary");
            String totalMinutes = getArguments().getString("total_minutes");
            totalStars = getArguments().getString("total_stars");
            String vipDays = getArguments().getString("vip_days");
            minPaunchDay = getArguments().getString("min_paunch_day");
            level = getArguments().getString("level");
            finishCourse = getArguments().getInt("finish_course");
            allCourse = getArguments().getString("all_course");
            unitName = getArguments().getString("unit_name");
            String unlockLessons = getArguments().getString("unlock_lessones");
            String totalLessons = getArguments().getString("total_lessones");
            courseId = getArguments().getString("course_id");
            String lessonItemId = getArguments().getString("lesson_item_id");
            contentType = getArguments().getString("content_type");
            canRenewal = getArguments().getBoolean("is_can_renewal", false);
            surplusLessons = getArguments().getString("surplus_lessons");
            keySpeakOutputs = getArguments().getString("key_speak_outputs");
        }
        titleText = (TextView) rootView.findViewById(R.id.title);
        allLayout = (LinearLayout) rootView.findViewById(R.id.layout_all);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);
        hintText = (TextView) rootView.findViewById(R.id.tv_hint);
        ruleText = (TextView) rootView.findViewById(R.id.tv_title_rule);
        awardText = (TextView) rootView.findViewById(R.id.tv_award_txt);
        lineView = rootView.findViewById(R.id.view_line);
        calendarView = (CalendarView) rootView.findViewById(R.id.calendar);
        totalDaysText = (TextView) rootView.findViewById(R.id.tv_total_days);
        cumulativeMinutesText = (TextView) rootView.findViewById(R.id.tv_cumulative_minutes);
        graspVocabularyText = (TextView) rootView.findViewById(R.id.tv_grasp_vocabulary);
        graspSentenceText = (TextView) rootView.findViewById(R.id.tv_grasp_sentence);
        achieveStarsText = (TextView) rootView.findViewById(R.id.tv_achieve_stars);
        progressText = (TextView) rootView.findViewById(R.id.tv_study_progress);
        levelText = (TextView) rootView.findViewById(R.id.tv_study_level);
        albumText = (TextView) rootView.findViewById(R.id.tv_study_album);
        levelContent = (LinearLayout) rootView.findViewById(R.id.level_content);
        surplusDayText = (TextView) rootView.findViewById(R.id.surplus_day);
        curriculumView = rootView.findViewById(R.id.go_to_class_curriculum);
        // The curriculum view is routed to the same onClick as the other buttons, through a method
        // reference instead of this.
        curriculumView.setOnClickListener(this::onClick);
        // Only the exact string "0" hides the four rule views; any other value, for example "5",
        // shows them and is placed into the rule sentence.
        if ("0".equals(minPaunchDay)) {
            hintText.setVisibility(View.GONE);
            ruleText.setVisibility(View.GONE);
            awardText.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            hintText.setVisibility(View.VISIBLE);
            hintText.setText("规则: 本课程结束前，已完成课程至少有" + minPaunchDay + "天获得星级包括当日与非当日星级");
            ruleText.setVisibility(View.VISIBLE);
            awardText.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
        }
        // A content type of "1" hides the level block; otherwise progress reads finishCourse, a
        // slash and allCourse, so 3 and "10" show "3/10".
        if ("1".equals(contentType)) {
            levelContent.setVisibility(View.GONE);
        } else {
            levelContent.setVisibility(View.VISIBLE);
            levelText.setText(level);
            progressText.setText(finishCourse + "/" + allCourse);
            albumText.setText(unitName);
        }
        // The statistics come straight from the arguments, before any data is loaded; the
        // cumulative-minutes view shows keySpeakOutputs.
        totalDaysText.setText(totalDays);
        graspSentenceText.setText(totalSentence);
        graspVocabularyText.setText(totalVocabulary);
        cumulativeMinutesText.setText(keySpeakOutputs);
        achieveStarsText.setText(totalStars);
        // The placeholder is built with the presenter and appended to allLayout; showLoading shows
        // it and showCourseProgress hides it again.
        placeHolderView = Injection.createEmptyView(context, presenter);
        allLayout.addView(placeHolderView.getView());
        surplusDayText.setText(surplusLessons);
        myWorksText = (TextView) rootView.findViewById(R.id.go_to_my_works);
        problemsText = (TextView) rootView.findViewById(R.id.have_problems);
        rechargeText = (TextView) rootView.findViewById(R.id.recharge);
        myWorksText.setOnClickListener(this);
        problemsText.setOnClickListener(this);
        rechargeText.setOnClickListener(this);
        // The renewal button is visible only when the is_can_renewal argument was true.
        rechargeText.setVisibility(canRenewal ? View.VISIBLE : View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // As with the title button, analytics tracking runs on both the patched and the normal
        // path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10287, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Buttons are matched by identity against the views found in initView; a view matching
        // none of them still reaches the tracking call below.
        if (myWorksText == v) {
            // ▼▼▼▼▼▼查看我的作品▼▼▼▼▼▼
            presenter.trackClick("查看我的作品");
            LightLessonRouter.openMyCreation(courseId, false, "学习进度");
        } else if (problemsText == v) {
            // ▼▼▼▼▼▼遇到问题▼▼▼▼▼▼
            presenter.trackClick("遇到问题");
            // Relies on mDependence, which onCreate's injection is responsible for filling.
            mDependence.openReview(mActivity, courseId);
        } else if (rechargeText == v) {
            // 续费按钮
            presenter.trackClick("我要续费");
            LightLessonRouter.openLessonIntroduceRenew(courseId, "1", 0, "学习进度续费按钮");
        } else if (curriculumView == v) {
            LightLessonRouter.openModifyLevel(courseId);
        }
        // Tracks the click once, after whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10280, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Requests injection of this fragment's @Autowired fields, including mDependence, after
        // super.onCreate and before any button can be clicked.
        Router.getInstance().inject(this);
    }
}
