/*
 * Displays the light-lesson course list as an MVP view. The presenter drives it through
 * hideLoading, showLoading and showEmpty, and finally showLesson, which stores the LessonHomeData
 * and rebuilds the grouped list. showLesson also sets up the candy counter, the waiting-to-open
 * banner, the formal-course and floating ads, and a renewal dialog. Click handlers read that
 * stored data to route to progress, renewal, course, lesson or mini-program pages and to report
 * tracking events. onCreate injects the services and registers for EventChooseUnit, whose handler
 * relabels the level link and asks the presenter to reload; most methods first hand the call to
 * Robust's PatchProxy and return if it is handled there.
 */
package com.fz.module.lightlesson.lessonHome;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.event.EventChooseUnit;
import com.fz.module.lightlesson.common.ui.dialog.CandyHintDialog;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.common.ui.rollingtext.ScrollingDigitalText;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.lessonHome.adpter.NoFooterAdapter;
import com.fz.module.lightlesson.lessonHome.data.CandyEntity;
import com.fz.module.lightlesson.lessonHome.data.GroupEntity;
import com.fz.module.lightlesson.lessonMain.RenewDialog;
import com.fz.module.lightlesson.lessonStudyProgress.LessonProgressActivity;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonHomeFragment extends MvpFragment<LessonHomeContract.Presenter>
        implements LessonHomeContract.View, View.OnClickListener {
    /**
     * Robust's per-class redirect; when it supplies a method, PatchProxy.proxy reports isSupported
     * and the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backImage;
    private ImageView calendarImage;
    private TextView openTimeText;
    private TextView addTeacherText;
    private RecyclerView lessonRecyclerView;
    private Group waitOpenGroup;
    private IPlaceHolderView placeHolderView;
    private View contentLayout;
    private ImageView floatAdImage;
    private ImageView formalClassImage;
    private TextView allLessonText;
    /**
     * Groups backing the current adapter; scrollToCurrentLesson reads this field, so showLesson
     * assigns it before initAdapter runs.
     */
    private List<GroupEntity> groupEntities;
    /**
     * Set only by showLesson; every click branch except back and the candy layout dereferences it,
     * so those views must not be clicked before the first showLesson.
     */
    private LessonHomeData lessonHomeData;
    private ScrollingDigitalText candyNumText;
    private LinearLayout candyLayout;
    /**
     * Package-private so the generated syringe in this package can assign it during
     * Router.getInstance().inject in onCreate.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * Adds the group count of each showLesson call and is not reset in this class, so repeated
     * loads accumulate.
     */
    private int totalLessonCount = 0;

    @Override
    public void showLoading() {
        // The presenter calls this when loading fails and hideLoading when loading starts, as on
        // the course detail and video study pages, so this shows the error placeholder.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10161, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showError();
    }

    @Override
    public void hideLoading() {
        // Called when loading starts, so this shows the loading placeholder; showLesson hides it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only removes the placeholder; contentLayout keeps whatever visibility it already had.
        placeHolderView.hide();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_lesson_home;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each findViewById result is kept in a field because showLesson and onClick reuse these
        // views on every load.
        hideToolbar();
        ViewGroup layoutRoot = (ViewGroup) rootView.findViewById(R.id.layout_root);
        lessonRecyclerView = rootView.findViewById(R.id.srv_lesson);
        backImage = rootView.findViewById(R.id.img_back);
        calendarImage = rootView.findViewById(R.id.img_calender);
        openTimeText = rootView.findViewById(R.id.tv_open_time);
        addTeacherText = rootView.findViewById(R.id.tv_add_teacher);
        waitOpenGroup = rootView.findViewById(R.id.group_wait_open);
        formalClassImage = rootView.findViewById(R.id.formal_class);
        contentLayout = rootView.findViewById(R.id.layout_content);
        floatAdImage = rootView.findViewById(R.id.img_float_ad);
        allLessonText = rootView.findViewById(R.id.all_lesson);
        candyNumText = rootView.findViewById(R.id.tv_candy_num);
        candyLayout = rootView.findViewById(R.id.layout_candy);
        backImage.setOnClickListener(this);
        calendarImage.setOnClickListener(this);
        addTeacherText.setOnClickListener(this);
        floatAdImage.setOnClickListener(this);
        formalClassImage.setOnClickListener(this);
        // The placeholder is built with the presenter and appended as the last child of
        // layout_root, on top of the inflated content.
        placeHolderView = Injection.createEmptyView(activity, presenter);
        layoutRoot.addView(placeHolderView.getView());
        allLessonText.setOnClickListener(this);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The Sensors click hook also runs on the early-return path, so clicks are still reported
        // when a redirect handles this method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10167, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (backImage == v) {
            activity.finish();
        } else if (calendarImage == v) {
            mTrackService.track("CourseList_LearningProcess");
            // The two calls differ only in the course-name slot and the two slots after stars:
            // openable lessons pass empty strings there, others pass course name, schedule and
            // remark.
            presenter.onLessonClick("学习进度");
            if (lessonHomeData.isOpenable()) {
                startActivity(LessonProgressActivity.createIntent(activity, lessonHomeData.getLessonDate(),
                        lessonHomeData.getLessonTitle(), lessonHomeData.getSubject(),
                        lessonHomeData.getCoverUrl(), lessonHomeData.getStatusText(),
                        lessonHomeData.getTag(), lessonHomeData.getSummary(),
                        lessonHomeData.getCourseId(), "",
                        lessonHomeData.getStars(), "", "", lessonHomeData.getButtonText(),
                        lessonHomeData.getSchedule(), lessonHomeData.getBannerUrl(),
                        lessonHomeData.isFinished(), String.valueOf(lessonHomeData.getUnitCount()),
                        lessonHomeData.getFooter()));
            } else {
                startActivity(LessonProgressActivity.createIntent(activity, lessonHomeData.getLessonDate(),
                        lessonHomeData.getLessonTitle(), lessonHomeData.getSubject(),
                        lessonHomeData.getCoverUrl(), lessonHomeData.getStatusText(),
                        lessonHomeData.getTag(), lessonHomeData.getSummary(),
                        lessonHomeData.getCourseId(), lessonHomeData.getCourseName(),
                        lessonHomeData.getStars(), lessonHomeData.getSchedule(),
                        lessonHomeData.getRemark() , lessonHomeData.getButtonText(),
                        lessonHomeData.getSchedule(), lessonHomeData.getBannerUrl(),
                        lessonHomeData.isFinished(), String.valueOf(lessonHomeData.getUnitCount()),
                        lessonHomeData.getFooter()));
            }
        } else if (addTeacherText == v) {
            // Same condition that showLesson uses to relabel this view as a renew button, so a
            // locked finished course routes to renewal and otherwise the view launches the
            // waiting-to-open mini program.
            if (lessonHomeData.isFinished() && lessonHomeData.getGoalStars() < 5) {
                mTrackService.track("CourseList_RenewalClick");
                presenter.onCourseSelect("点击", "顶部资源位");
                // Passes the unit count and a source label so the renewal page can tell this entry
                // point from the dialog one in showLesson.
                LightLessonRouter.openLessonIntroduceRenew(lessonHomeData.getLessonDate(), "1",
                        lessonHomeData.getUnitCount(), "课程列表顶部续费");
            } else {
                shareMiniProgram(this.lessonHomeData.getWaitOpen().getMiniId(),
                        this.lessonHomeData.getWaitOpen().getMiniPath());
            }
        } else if (floatAdImage == v) {
            mDependence.openCourse(activity, lessonHomeData.getSubtitle());
        } else if (allLessonText == v) {
            LightLessonRouter.openModifyLevelDetail(lessonHomeData.getLessonDate(), lessonHomeData.getTeacherName());
            presenter.onLessonClick("全部课程");
        } else if (formalClassImage == v) {
            // Opens the formal-course URL, then reports an ad click whose fields come from that
            // URL's ad_name, ad_id and ad_number query parameters; Uri.getQueryParameter returns
            // null for a missing one, so those entries may hold null.
            mDependence.openCourse(activity, lessonHomeData.getFormalCourse().getUrl());
            Map<String, Object> map = new HashMap<>();
            map.put("Ad_site", "少口课程列表");
            if (!FZUtils.isNullOrEmpty(lessonHomeData.getFormalCourse().getUrl())){
                Uri uri = Uri.parse(lessonHomeData.getFormalCourse().getUrl());
                map.put("Ad_name",uri.getQueryParameter("ad_name"));
                map.put("ad_id",uri.getQueryParameter("ad_id"));
                map.put("Ad_number",uri.getQueryParameter("ad_number"));
            }
            mTrackService.track("AD_click",map);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10158, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs before registering, so the services are present by the time onEvent or
        // showLesson can use them.
        Router.getInstance().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregistering before super.onDestroy stops EventBus from delivering EventChooseUnit to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because the handler updates allLessonText directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventChooseUnit event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10164, new Class[]{EventChooseUnit.class}, Void.TYPE).isSupported) {
            return;
        }
        event.getUnitId();
        event.getLevelId();
        allLessonText.setText(event.getUnitName() + "  >");
        allLessonText.setVisibility(View.VISIBLE);
        // The presenter reloads for the chosen unit and level; the resulting showLesson rebuilds
        // the list and reads the level name again.
        presenter.onStatusChange(event.getUnitId(), event.getLevelId());
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mDependence.openCourse(activity, msg);
    }

    @Override
    public void showLesson(final LessonHomeData lesson, CandyEntity data) {
        if (PatchProxy.proxy(new Object[]{lesson, data}, this, changeQuickRedirect, false, 10162, new Class[]{LessonHomeData.class, CandyEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        // With no candy data the counter text is left as it was, but the click listener below is
        // still installed.
        if (data != null) {
            // Dialog path: the counter is set to "0" now, the hint dialog shows first, its
            // dismissal opens the star-collect view, and only when that closes does the counter
            // roll from 0 to total with a 2000 ms duration.
            if (data.isShowDialog()) {
                CandyHintDialog dialog = new CandyHintDialog(activity, data.total, new CandyHintDialog.onDismissListener() {
                    @Override
                    public void dismiss() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10177, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // data.total must be a decimal integer string here, or Integer.parseInt
                        // throws NumberFormatException.
                        FZCandyReportUtil.createStarCollectView(activity, Integer.parseInt(data.total)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 10178, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                candyNumText.animateBetween("0", data.total);
                                candyNumText.setDuration(2000L);
                            }
                        });
                    }
                });
                dialog.show();
                candyNumText.setText("0");
            } else {
                candyNumText.setText(data.total);
            }
        }
        // Reinstalled on each showLesson call, so the listener always holds the candy data of the
        // latest load.
        candyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10179, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Opens the reward-record URL only when candy data exists and has a non-empty url,
                // but the click is reported to the presenter either way.
                if (data != null && !data.url.isEmpty()) {
                    mDependence.openCourse(activity, data.url);
                }
                presenter.onLessonClick("奖励记录");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The data is stored and the groups field assigned before initAdapter, because
        // initAdapter's scroll step reads groupEntities and the click handlers read
        // lessonHomeData.
        lessonHomeData = lesson;
        placeHolderView.hide();
        contentLayout.setVisibility(View.VISIBLE);
        groupEntities = lesson.getGroups();
        initAdapter(groupEntities);

        LessonHomeData.WaitOpenData waitOpenData = this.lessonHomeData.getWaitOpen();
        // No level name hides the all-lessons link; otherwise its text becomes the level name
        // followed by "  >".
        if (FZUtils.isNullOrEmpty(presenter.getLevelName())) {
            allLessonText.setVisibility(View.GONE);
        } else {
            allLessonText.setText(presenter.getLevelName() + "  >");
        }
        // The banner shows only when the data has a waiting-to-open entry; its open time is taken
        // as epoch milliseconds and formatted as month, day, hour and minute in the China locale.
        if (waitOpenData == null) {
            waitOpenGroup.setVisibility(View.GONE);
        } else {
            waitOpenGroup.setVisibility(View.VISIBLE);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
            openTimeText.setText(getString(R.string.module_lightlesson_open_lesson_time,
                    sdf.format(new Date(waitOpenData.getOpenTime()))));
        }

        // An ad impression is reported only while the fragment is attached (getContext()
        // non-null); the map is built the same way as in the click handlers.
        if (lesson.getFormalCourse() != null) {
            if (getContext() != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("Ad_site", "少口课程列表");
                if (!FZUtils.isNullOrEmpty(lessonHomeData.getFormalCourse().getUrl())){
                    Uri uri = Uri.parse(lessonHomeData.getFormalCourse().getUrl());
                    map.put("Ad_name",uri.getQueryParameter("ad_name"));
                    map.put("ad_id",uri.getQueryParameter("ad_id"));
                    map.put("Ad_number",uri.getQueryParameter("ad_number"));
                }
                mTrackService.track("AD_impression",map);
            }
        } else {
            formalClassImage.setVisibility(View.GONE);
        }

        // When the lesson is recommended, the floating ad image is loaded from getLinkUrl with the
        // shared default options.
        if (lesson.isRecommended()) {
            floatAdImage.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = Injection.createDefaultOptions();
            options.setUrl(lesson.getLinkUrl());
            loader.load(floatAdImage, options);
        } else {
            floatAdImage.setVisibility(View.GONE);
        }
        // Offer the renew dialog unless dismissed for this course, or already shown today
        if (lesson.isFinished() && lesson.getGoalStars() < 5) {
            // dayKey joins lesson date and uid, and todayKey adds today's date text, so todayKey
            // changes every calendar day while dayKey stays fixed for this course and user.
            final String uid = mUserService.getUid();
            final String today = getTodayText();
            final String lessonTime = lesson.getLessonDate();
            final String dayKey = lessonTime + uid;
            final String todayKey = lessonTime + uid + today;
            if (!LightLessonSp.getInstance().isDayShowRemind(dayKey)) {
                if (!LightLessonSp.getInstance().isTodayShow(todayKey)) {
                    RenewDialog dialog = new RenewDialog();
                    dialog.setDialogParams(new RenewDialog.onDialogClickListener() {
                        @Override
                        public void onRenew() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10180, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Renew closes the dialog, finishes the host activity, opens the
                            // renewal page and records only todayKey, so dayKey is left unset.
                            dialog.dismiss();
                            activity.finish();
                            LightLessonRouter.openLessonIntroduceRenew(lesson.getLessonDate(), "1",
                                    lesson.getUnitCount(), "课程列表续费弹框");
                            LightLessonSp.getInstance().setTodayShow(todayKey);
                            presenter.onCourseSelect("点击", "弹窗");
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10181, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // Cancel records both keys; dayKey is the one the outer check reads
                            // without any date part.
                            dialog.dismiss();
                            LightLessonSp.getInstance().setDayShowRemind(dayKey);
                            LightLessonSp.getInstance().setTodayShow(todayKey);
                        }
                    }, String.valueOf(lesson.getGoalStars()));
                    // The dialog and its exposure event are both skipped when no FragmentManager
                    // is available.
                    if (getFragmentManager() != null) {
                        dialog.show(getFragmentManager(), "custom");
                        presenter.onCourseSelect("曝光", "弹窗");
                    }
                }
            }
        }
        // This runs after the waiting-to-open block so it overrides that block's visibility and
        // open-time text; the condition must match the addTeacherText branch in onClick.
        if (lesson.isFinished() && lesson.getGoalStars() < 5) {
            waitOpenGroup.setVisibility(View.VISIBLE);
            openTimeText.setText(R.string.module_lightlesson_course_is_lock_content);
            addTeacherText.setText(R.string.module_lightlesson_click_to_renew);
            addTeacherText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            presenter.onCourseSelect("曝光", "顶部资源位");
        }

        totalLessonCount = totalLessonCount + lesson.getGroups().size();
    }

    /**
     * A new adapter is built on every call, replacing the previous one together with its click
     * listeners.
     */
    private void initAdapter(final List<GroupEntity> groupEntities) {
        if (PatchProxy.proxy(new Object[]{groupEntities}, this, changeQuickRedirect, false, 10163, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        GroupedRecyclerViewAdapter adapter = new NoFooterAdapter(getContext(), groupEntities);
        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter gridGroupedAdapter, BaseViewHolder holder, int groupPosition) {
                if (PatchProxy.proxy(new Object[]{gridGroupedAdapter, holder, new Integer(groupPosition)}, this, changeQuickRedirect, false, 10182, new Class[]{GroupedRecyclerViewAdapter.class, BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a group whose header is "format" responds to a header click; it opens the
                // formal course and reports the same ad click as the formal-course image.
                if ("format".equals(groupEntities.get(groupPosition).getHeader())) {
                    mDependence.openCourse(activity, lessonHomeData.getFormalCourse().getUrl());
                    Map<String, Object> map = new HashMap<>();
                    map.put("Ad_site", "少口课程列表");
                    if (!FZUtils.isNullOrEmpty(lessonHomeData.getFormalCourse().getUrl())){
                        Uri uri = Uri.parse(lessonHomeData.getFormalCourse().getUrl());
                        map.put("Ad_name",uri.getQueryParameter("ad_name"));
                        map.put("ad_id",uri.getQueryParameter("ad_id"));
                        map.put("Ad_number",uri.getQueryParameter("ad_number"));
                    }
                    mTrackService.track("AD_click",map);
                }
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter gridGroupedAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                if (PatchProxy.proxy(new Object[]{gridGroupedAdapter, holder, new Integer(groupPosition), new Integer(childPosition)}, this, changeQuickRedirect, false, 10183, new Class[]{GroupedRecyclerViewAdapter.class, BaseViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Items are dispatched by runtime type: lessons go to openLesson, graduation items
                // open their web URL and report a graduation click, and any other type is ignored.
                Object data = groupEntities.get(groupPosition).getItems().get(childPosition);
                if (data instanceof LessonHomeLesson) {
                    openLesson((LessonHomeLesson) data);
                } else if (data instanceof LessonHomeFinishVH.LessonHomeFinish) {
                    LessonHomeFinishVH.LessonHomeFinish lessonHomeFinish = (LessonHomeFinishVH.LessonHomeFinish) data;
                    mDependence.openCourse(activity, lessonHomeFinish.getWebUrl());
                    mTrackService.track("CourseList_GraduationClick");
                }
            }
        });

        // The adapter is attached before scrolling so the delayed scroll targets positions of this
        // adapter.
        lessonRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        lessonRecyclerView.setAdapter(adapter);
        scrollToCurrentLesson();
    }

    private void openLesson(LessonHomeLesson lesson) {
        if (PatchProxy.proxy(new Object[]{lesson}, this, changeQuickRedirect, false, 10171, new Class[]{LessonHomeLesson.class}, Void.TYPE).isSupported) {
            return;
        }
        // Locked lessons ignore the tap; the remaining subtypes are checked before the generic
        // lesson-detail route.
        if (lesson.isLocked()) {
            return;
        }
        if (lesson instanceof LessonHomeLesson.LessonHomeIntroduce) {
            LightLessonRouter.openCourseIntroduce(((LessonHomeLesson.LessonHomeIntroduce) lesson).getIntroduce());
        } else if (lesson instanceof LessonHomeLesson.LessonAddTeacher) {

            // The add-teacher item opens the presenter's course id and does nothing when it is
            // null or empty.
            if (!FZUtils.isNullOrEmpty(presenter.getCourseId())) {
                mDependence.openCourse(activity, presenter.getCourseId());
            }

        } else {
            // The fourth argument is true when the lesson time falls on the same day as now, as
            // decided by FZUtils.isSameDay.
            LightLessonRouter.openLessonDetail(lessonHomeData.getLessonDate(), lesson.getLink(),
                    false, FZUtils.isSameDay(System.currentTimeMillis(), lesson.getTime()),
                    false, lessonHomeData.getLessonCount(), "课程列表");
        }
    }

    /**
     * The yyyy年MM月dd日 text in the China locale becomes part of todayKey, which is what makes that
     * key change each calendar day.
     */
    private String getTodayText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10172, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Scrolls to the child whose link equals the presenter's level name and does nothing when the
     * level name is empty or no child matches.
     */
    private void scrollToCurrentLesson() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(presenter.getLevelName())) {
            return;
        }
        boolean hasScrollPos = false;
        // Adapter position: every group header counts as one item besides its children
        int totalCount = 0;
        for (int i = 0; i < groupEntities.size(); i++) {
            GroupEntity entity = groupEntities.get(i);
            // A group with null items adds nothing to the count, not even its header.
            if (entity.getItems() == null) {
                continue;
            }
            for (int j = 0; j < entity.getItems().size(); j++) {
                // Counting before the compare makes totalCount the adapter position of the match;
                // for groups of 3 and 2 children with the match at group 1, child 0, this gives
                // 3+1+1 = 5 (header 0, children 1 to 3, header 4, child 5).
                totalCount++;
                // Every child is cast to LessonHomeLesson, so this loop expects lesson items up to
                // the match.
                LessonHomeLesson lesson = (LessonHomeLesson) entity.getItems().get(j);
                if (presenter.getLevelName().equals(lesson.getLink())) {
                    hasScrollPos = true;
                    break;
                }
            }
            if (hasScrollPos) {
                if (hasScrollPos && totalCount > 0) {
                    final int pos = totalCount;
                    // The scroll runs 800 ms later on the RecyclerView's queue, and the captured
                    // pos stays fixed even if the list is rebuilt in the meantime.
                    lessonRecyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[]{new Integer(pos)}, LessonHomeFragment.this, changeQuickRedirect, false, 10174, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (lessonRecyclerView == null) {
                                return;
                            }
                            lessonRecyclerView.scrollToPosition(pos);
                        }
                    }, 800);
                }
                return;
            } else {
                // A group without the match adds one more for its header, after its children were
                // already counted in the inner loop.
                totalCount++;
            }
        }
    }

    /**
     * A new WechatShare is set up with the shared ShareProxy config on each call, then launches
     * the mini program with the given user name and path.
     */
    private void shareMiniProgram(String userName, String path) {
        if (PatchProxy.proxy(new Object[]{userName, path}, this, changeQuickRedirect, false, 10170, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        WechatShare wechat = new WechatShare();
        wechat.init(activity, ShareProxy.getInstance().getConfig());
        WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
        params.path = path;
        params.userName = userName;
        params.miniProgramType = 0;
        wechat.launchMiniProgram(params);
    }
}
