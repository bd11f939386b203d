/*
 * Shows the introduction page of a light lesson and runs its purchase flows. The presenter loads
 * course data and calls back showLessonInfo, showGroupBooking or showPromotion, which fill in the
 * intro web page or downloaded picture, the bottom buy bars, a group-booking list and a promotion
 * countdown or stock bar. Views are bound once in initView. The click listeners set there read
 * presenter state at click time to choose between direct payment routes and level or package
 * dialogs. Login events, activity results and countdown expiry all call presenter.loadCourse, and
 * exitStep is tracked when the view is destroyed.
 */
package com.fz.module.lightlesson.introduce;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.event.EventUpdateLessonMain;
import com.fz.module.lightlesson.data.entity.GroupBookingDetailEntity;
import com.fz.module.lightlesson.data.entity.GroupBookingEntity;
import com.fz.module.lightlesson.data.entity.LessonCheckEntity;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollAdapter;
import com.fz.module.lightlesson.introduce.autoScroll.AutoPollRecyclerView;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the contract's View; presenter is the field inherited from MvpFragment and is read by
 * the callbacks and by every click handler.
 */
public class LightLessonIntroduceFragment extends MvpFragment<LightLessonIntroduceContract.Presenter>
        implements LightLessonIntroduceContract.View {
    /**
     * The fragment's own methods check this redirect through PatchProxy; each anonymous class
     * below declares its own. When the result isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced with a new adapter each time showGroupBooking shows a non-empty group list.
     */
    private AutoPollAdapter autoPollAdapter;

    private ImageView imgBack;
    private NestedScrollView scrollView;
    private FrameLayout layoutTryToSee;
    private FrameLayout layoutPrice;
    private View layoutBottom;
    private ViewGroup layoutContent;
    private LinearLayout layoutFreeBuy;
    private TextView tvBuy;
    private AutoPollRecyclerView rvGroupBooking;
    private LinearLayout layoutLookAllGroup;
    private LinearLayout layoutGroup;
    private ImageView ivGroupCover;
    private LinearLayout layoutBottomGroupBooking;
    private TextView tvSelfBuyPrice;
    private TextView tvGroupPrice;
    private TextView tvGroupTitle;
    private RelativeLayout layoutGroupList;
    private LinearLayout layoutSelfBuy;
    private LinearLayout layoutGroupBuy;
    private WebView webView;
    private View layoutCountdown;
    private TextView tvCountdown;
    private View layoutSurplus;
    private TextView tvSurplus;
    private ProgressBar pbSurplus;
    private TextView tvCountdownTitle;
    /**
     * Kept in a field so its onClose callback can dismiss it; reassigned on each look-all click.
     */
    private GroupBookingDialog groupBookingDialog;
    /**
     * This field and the two service fields below are set by the companion Autowired class's
     * inject from the same route paths, and stay null until that runs.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Starts empty so onListenClick passes a non-null title even before lesson info arrives.
     */
    private String lessonTitle = "";

    /**
     * Created in onCreate and shared; showGroupBooking overwrites its URL before each cover load.
     */
    private LoaderOptions loaderOptions;
    /**
     * Read from the arguments; it stays null when there are none, and then onListenClick does
     * nothing.
     */
    String courseId;
    private IPlaceHolderView placeHolderView;
    /**
     * Group id saved by showGroupBooking; the group pay route and the all-groups dialog use it.
     */
    private String bookingId;
    /**
     * Epoch seconds at which the group booking was shown; the look-all handler subtracts it from
     * the current seconds.
     */
    private long startTime;
    /**
     * Defaults to "0" when the argument is missing; only "1" lets a RESULT_OK on request code 1
     * set renewed.
     */
    private String isRenew;
    private boolean renewed;
    /**
     * Seconds left in the running countdown; each tick on the main scheduler lowers it by one.
     */
    private int countdownSeconds;
    private SubsamplingScaleImageView imgPic;
    /**
     * At most one countdown runs at a time: startCountdown disposes the previous one, the last
     * tick nulls it, and onDestroyView disposes the current one.
     */
    private Disposable countdownDisposable;

    /**
     * Splits a second count into optional days, then hours, minutes and seconds, each padded to
     * two digits. The day prefix appears only above 24 hours, so exactly 24 hours prints "24". For
     * example, 3725 gives sec 5 and min 62, then hour 1 and min 2, so "01:02:05"; 90061 gives hour
     * 25, so "1天" plus "01" and the result is "1天01:01:01".
     */
    private String formatDuration(int seconds) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, changeQuickRedirect, false, 9669, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            int sec = seconds % 60;
            int min = seconds / 60;
            int hour = 0;
            // Minutes are folded into hours only at 60 or more, which keeps min below 60 for the
            // padding below.
            if (min >= 60) {
                hour = min / 60;
                min %= 60;
            }
            String secText = sec < 10 ? "0" + sec : sec + "";
            String minText = min < 10 ? "0" + min : min + "";
            String hourText;
            if (hour > 24) {
                hourText = hour / 24 + "天";
                hour = hour % 24;
                hourText += hour >= 10 ? hour : "0" + hour;
            } else {
                hourText = hour < 10 ? "0" + hour : hour + "";
            }
            return hourText + ":" + minText + ":" + secText;
        }
    }


    /**
     * Static bridge that lets the anonymous try-to-see listener reach the private onListenClick;
     * the fragment is passed in because the method is static.
     */
    static void access$8800(LightLessonIntroduceFragment lightLessonIntroduceFragment) {
        if (PatchProxy.proxy(new Object[]{lightLessonIntroduceFragment}, null, changeQuickRedirect, true, 9673, new Class[]{LightLessonIntroduceFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        lightLessonIntroduceFragment.onListenClick();
    }


    /**
     * Starts as "浏览". A choose dialog replaces it with the non-empty step it reports when
     * dismissed, and trackExit sends whichever value is current.
     */
    String exitStep = "浏览";

    /**
     * Sends the purchase-exit event with the last recorded step. This assumes
     * presenter.getLessonCheck() is not null, so the lesson data must already be loaded when
     * the view is destroyed.
     */
    private void trackExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Besides the step, the event carries need_test as text and the light course id from the
        // presenter.
        Map<String, Object> params = new HashMap<>();
        params.put("step", exitStep);
        params.put("need_test", FZUtils.booleanToText(presenter.isNeedTest()));
        params.put("light_course_id", presenter.getLightCourseId());
        LessonCheckEntity.Promotion promotion = presenter.getLessonCheck().promotion;
        // activity_id is added only when the lesson check carries a promotion.
        if (promotion != null) {
            params.put("activity_id", promotion.id);
        }

        mTrackService.track("light_course_purchase_exit_click", params);
    }


    /**
     * Tracks the listen click and opens the try-look page with the current lessonTitle, which may
     * still be empty if lesson info has not loaded.
     */
    private void onListenClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (courseId != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("light_course_id", courseId);
            mTrackService.track("CourseIntroducePage_ListenClick", params);
            LightLessonRouter.openMainTryLook(courseId, lessonTitle);
        }
    }

    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Finishes the host activity, so the fragment is torn down and onDestroyView later sends
        // the exit event.
        mActivity.finish();
    }

    /**
     * True only after a RESULT_OK on request code 1 while isRenew is "1"; onCreate resets it to
     * false.
     */
    @Override
    public boolean isRenewed() {
        return renewed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_main_course_introduce;
    }

    /**
     * Binds every view field and installs the fixed click handlers. It must run before any show*
     * callback, because those callbacks use the bound fields and placeHolderView. The handlers
     * read presenter data when clicked, not when installed, so they follow later reloads.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imgBack = rootView.findViewById(R.id.img_back);
        scrollView = rootView.findViewById(R.id.scroll_view);
        TextView tvTryToSee = rootView.findViewById(R.id.tv_try_to_see);
        layoutTryToSee = rootView.findViewById(R.id.layout_try_to_see);
        layoutBottom = rootView.findViewById(R.id.layout_bottom);
        layoutContent = rootView.findViewById(R.id.layout_content);
        layoutPrice = rootView.findViewById(R.id.layout_price);

        layoutFreeBuy = rootView.findViewById(R.id.layout_free_buy);
        tvBuy = rootView.findViewById(R.id.tv_buy);

        rvGroupBooking = rootView.findViewById(R.id.rv_group_booking);

        layoutLookAllGroup = rootView.findViewById(R.id.lv_look_all_group);
        layoutGroup = rootView.findViewById(R.id.group_layout);
        ivGroupCover = rootView.findViewById(R.id.iv_group_cover);
        layoutBottomGroupBooking = rootView.findViewById(R.id.layout_bottom_group_booking);
        layoutGroupList = rootView.findViewById(R.id.re_rv_layout);
        tvGroupTitle = rootView.findViewById(R.id.tv_group_title);
        tvGroupPrice = rootView.findViewById(R.id.tv_group_price);
        tvSelfBuyPrice = rootView.findViewById(R.id.tv_self_buy_price);
        layoutSelfBuy = rootView.findViewById(R.id.bottom_self_buy);
        layoutGroupBuy = rootView.findViewById(R.id.bottom_group_buy);
        imgPic = rootView.findViewById(R.id.img_pic);
        webView = rootView.findViewById(R.id.web_view);
        layoutCountdown = rootView.findViewById(R.id.layout_countdown);
        tvCountdown = rootView.findViewById(R.id.tv_countdown);
        layoutSurplus = rootView.findViewById(R.id.layout_surplus);
        tvSurplus = rootView.findViewById(R.id.tv_surplus);
        pbSurplus = rootView.findViewById(R.id.pb_surplus);
        tvCountdownTitle = rootView.findViewById(R.id.tv_countdown_title);

        // The back button finishes the host activity, the same as close().
        imgBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9675, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // In this listener, both the redirected path and the normal path report the
                    // click to SensorsDataAutoTrackHelper exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        layoutTryToSee.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9679, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Goes through the static bridge to reach onListenClick.
                LightLessonIntroduceFragment.access$8800(LightLessonIntroduceFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        layoutSelfBuy.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9680, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Goes on only when checkLogin returns false and the group booking detail has
                // loaded; otherwise the click is only tracked.
                if (!mUserService.checkLogin(getActivity()) && presenter.getGroupBookingDetail() != null) {
                    // Content type "1" pays at once for the detail's main_course_pid, with no
                    // level chosen; any other type opens the package chooser dialog.
                    if ("1".equals(presenter.getContentType())) {
                        GroupBookingDetailEntity groupBookingDetailEntity = presenter.getGroupBookingDetail();
                        Router.getInstance().openLightLessonPay(mActivity, courseId, groupBookingDetailEntity.main_course_pid, 1, "", "");
                    } else {
                        // The dialog gets the presenter's level questions, levels, packages and
                        // light course id as they are at click time.
                        new LightLessonChooseDialog(mActivity,
                                new LightLessonChooseDialog.ChooseListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onPackageChosen(ChooseLevelVH.Level level, ChoosePackageVH.Package aPackage) {
                                        if (PatchProxy.proxy(new Object[]{level, aPackage}, this, changeQuickRedirect, false, 9681, new Class[]{ChooseLevelVH.Level.class, ChoosePackageVH.Package.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // The promotion id is null when the lesson check has no
                                        // promotion, so the pay route then gets no activity id.
                                        String promotionId = presenter.getLessonCheck().promotion != null ? presenter.getLessonCheck().promotion.id : null;
                                        // Without a chosen level, empty strings are sent for the
                                        // level id and level name.
                                        if (level != null) {
                                            LightLessonRouter.openPayLightLesson(mActivity, courseId, aPackage.getId(), 1, level.getId(), level.getLevel(), promotionId);
                                        } else {
                                            LightLessonRouter.openPayLightLesson(mActivity, courseId, aPackage.getId(), 1, "", "", promotionId);
                                        }
                                    }

                                    @Override
                                    public void onDismissed(String step) {
                                        if (PatchProxy.proxy(new Object[]{step}, this, changeQuickRedirect, false, 9682, new Class[]{String.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // Empty steps are ignored so that a step recorded earlier
                                        // is not wiped.
                                        if (!FZUtils.isEmpty(step)) {
                                            exitStep = step;
                                        }
                                    }
                                }, presenter.getLevelQuestions(), presenter.getChooseLevels(), presenter.getChoosePackages(), presenter.getLightCourseId()).show();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        layoutGroupBuy.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9683, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Same gate as self-buy: checkLogin must return false and the group booking detail
                // must be present.
                if (!mUserService.checkLogin(getActivity()) && presenter.getGroupBookingDetail() != null) {
                    if ("1".equals(presenter.getContentType())) {
                        GroupBookingDetailEntity groupBookingDetailEntity = presenter.getGroupBookingDetail();
                        // amount and valid_time are parsed as numbers here, so a non-numeric value
                        // throws NumberFormatException inside the click handler.
                        float price = Float.parseFloat(groupBookingDetailEntity.amount);
                        // Opens the group pay route with the stored bookingId and mode 2; for
                        // content type "1" the level id and level name are empty strings.
                        Router.getInstance().openGroupBookingPay(mActivity, LightLessonIntroduceFragment.this.bookingId,
                                2, groupBookingDetailEntity.title, price, groupBookingDetailEntity.days, "-1",
                                groupBookingDetailEntity.people, "发起拼团", LightLessonUtils.formatTime(Long.parseLong(groupBookingDetailEntity.valid_time)), groupBookingDetailEntity.desc, "", "", "少口");
                    } else {
                        // Other content types ask for a level first, then open the same group pay
                        // route with that level id and level name.
                        new LightLessonLevelGroupDialog(mActivity, presenter.getChooseLevels(), new LightLessonLevelGroupDialog.LightLevelPackageListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onLevelChosen(String levelId, String levelName) {
                                if (PatchProxy.proxy(new Object[]{levelId, levelName}, this, changeQuickRedirect, false, 9684, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                GroupBookingDetailEntity groupBookingDetailEntity = presenter.getGroupBookingDetail();
                                float price = Float.parseFloat(groupBookingDetailEntity.amount);
                                Router.getInstance().openGroupBookingPay(mActivity, LightLessonIntroduceFragment.this.bookingId,
                                        2, groupBookingDetailEntity.title, price, groupBookingDetailEntity.days, "-1",
                                        groupBookingDetailEntity.people, "发起拼团", LightLessonUtils.formatTime(Long.parseLong(groupBookingDetailEntity.valid_time)), groupBookingDetailEntity.desc, levelId, levelName, "少口");
                            }
                        }).show();

                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Because this is a lambda, this is the fragment itself, so the PatchProxy call and
        // changeQuickRedirect are the fragment's own.
        layoutPrice.setOnClickListener(onclick -> {
            if (PatchProxy.proxy(new Object[]{onclick}, this, changeQuickRedirect, false, 9672, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(onclick);
                return;
            }
            // The purchase click is tracked before the login check, so it is counted even when the
            // flow stops there.
            Map<String, Object> params = new HashMap<>();
            params.put("click_location", "立即购买");
            params.put("light_course_id", courseId);
            mTrackService.track("light_course_purchase_click", params);
            if (!mUserService.checkLogin(getActivity())) {
                // Direct pay happens only with exactly one course package and content type "1". A
                // null list, several packages or another type fall through to the chooser dialog.
                if (presenter.getCoursePackages() != null && presenter.getCoursePackages().size() == 1 && "1".equals(presenter.getContentType())) {
                    Router.getInstance().openLightLessonPay(mActivity, courseId, presenter.getCoursePackages().get(0).getId(), 1, "", "");
                } else
                    new LightLessonChooseDialog(mActivity, new LightLessonChooseDialog.ChooseListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPackageChosen(ChooseLevelVH.Level level, ChoosePackageVH.Package aPackage) {
                            if (PatchProxy.proxy(new Object[]{level, aPackage}, this, changeQuickRedirect, false, 9685, new Class[]{ChooseLevelVH.Level.class, ChoosePackageVH.Package.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            String promotionId = presenter.getLessonCheck().promotion != null ? presenter.getLessonCheck().promotion.id : null;
                            if (level != null) {
                                LightLessonRouter.openPayLightLesson(mActivity, courseId, aPackage.getId(), 1, level.getId(), level.getLevel(), promotionId);
                            } else {
                                LightLessonRouter.openPayLightLesson(mActivity, courseId, aPackage.getId(), 1, "", "", promotionId);
                            }
                        }

                        @Override
                        public void onDismissed(String step) {
                            if (PatchProxy.proxy(new Object[]{step}, this, changeQuickRedirect, false, 9686, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (!FZUtils.isEmpty(step)) {
                                exitStep = step;
                            }
                        }
                    }, presenter.getLevelQuestions(), presenter.getChooseLevels(), presenter.getChoosePackages(), presenter.getLightCourseId()).show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(onclick);
        });

        hideToolbar();
        // The placeholder is added to layoutContent and shows the loading and error states until a
        // show* callback hides it.
        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        layoutContent.addView(placeHolderView.getView());
    }

    /**
     * Only RESULT_OK results act on request codes 1 and 2; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 9656, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request code 1 marks a renewal and posts EventUpdateLessonMain, but only
                    // when the fragment was opened with isRenew "1".
                    if ("1".equals(isRenew)) {
                        renewed = true;
                        EventBus.getDefault().post(new EventUpdateLessonMain());
                    }
                    break;
                case 2:
                    // Request code 2 opens the course url returned in the "url" extra, if there is
                    // one.
                    if (data.getStringExtra("url") != null)
                        mDependence.openCourse(mActivity, data.getStringExtra("url"));
                    break;
            }
        }
        // The course is reloaded after every result, including cancelled ones and unknown request
        // codes.
        presenter.loadCourse();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9650, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the arguments written by newInstance; without arguments, courseId and isRenew stay
        // null.
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        loaderOptions = Injection.createDefaultOptions();
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseId = bundle.getString("keyCourseId", "");
            bundle.getInt("keyLessones", 0);
            isRenew = bundle.getString("keyIsRenew", "0");
        }
        // renewed is cleared each time the fragment is created; only onActivityResult sets it.
        renewed = false;
        // Registered here and unregistered in onDestroy, so login events reach onEvent even while
        // the view is being recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9651, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9654, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops the countdown so its ticks no longer touch the released views, then sends the exit
        // event with the final exitStep.
        super.onDestroyView();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        trackExit();
    }

    @Subscribe
    public void onEvent(FZEventLoginSuccess fZEventLoginSuccess) {
        if (PatchProxy.proxy(new Object[]{fZEventLoginSuccess}, this, changeQuickRedirect, false, 9655, new Class[]{FZEventLoginSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.loadCourse();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * Starts or restarts the promotion countdown shown in layoutCountdown.
     */
    private void startCountdown(int seconds, String title) {
        if (PatchProxy.proxy(new Object[]{new Integer(seconds), title}, this, changeQuickRedirect, false, 9667, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Zero or negative seconds do nothing, so an already expired promotion shows no countdown
        // and keeps any countdown already running.
        if (seconds > 0) {
            countdownSeconds = seconds;
            layoutCountdown.setVisibility(View.VISIBLE);
            tvCountdownTitle.setText(title);
            tvCountdown.setText(formatDuration(countdownSeconds));
            // Any countdown already running is disposed so that only one subscription changes
            // countdownSeconds.
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            // interval emits at once, so the first tick lowers the count right away. Starting at
            // 10, the text shows "00:00:10" and then "00:00:09". The tick at nine seconds reaches
            // 0, and the tick at ten seconds hides the layout.
            countdownDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().getIoScheduler())
                    .observeOn(DataInjection.provideSchedulerProvider().getMainScheduler())
                    .doOnNext((Consumer<Long>) aLong -> {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 9671, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // At zero the countdown hides its layout, stops itself and reloads the
                        // course. The field is nulled after dispose so that onDestroyView and
                        // later starts skip it.
                        if (countdownSeconds == 0) {
                            layoutCountdown.setVisibility(View.GONE);
                            countdownDisposable.dispose();
                            presenter.loadCourse();

                            countdownDisposable = null;
                        } else {
                            --countdownSeconds;
                            tvCountdown.setText(formatDuration(countdownSeconds));
                        }
                    }).doOnError((Consumer<Throwable>) throwable -> {
                    }).subscribe();
        }
    }

    /**
     * Shows the remaining and total stock as styled text and a progress bar, and turns off buying
     * when none is left.
     */
    private void showSurplus(int totalNum, int remainNum) {
        if (PatchProxy.proxy(new Object[]{new Integer(totalNum), new Integer(remainNum)}, this, changeQuickRedirect, false, 9668, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        layoutSurplus.setVisibility(View.VISIBLE);

        // The highlight covers the digits of remainNum, taken to start at character 6 of the
        // formatted string. For example, remainNum 35 has two digits, so characters 6 and 7 get
        // 16dp text in color c1.
        int remain = String.valueOf(remainNum).length();
        SpannableString string = new SpannableString(getString(R.string
                .module_lightlesson_today_surplus, remainNum, totalNum));
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
        string.setSpan(textSizeSpan, 6, remain + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //创建改变字体颜色的对象
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.c1));
        //填入相关文本修改其字体颜色
        string.setSpan(colorSpan, 6, remain + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSurplus.setText(string);

        // The progress bar's max is the total and its progress the remaining count, so 30 left of
        // 100 fills 30 percent.
        pbSurplus.setMax(totalNum);
        pbSurplus.setProgress(remainNum);

        // When sold out, layoutPrice stops taking clicks and gets the c7 background; a remainNum
        // above zero leaves it unchanged.
        if (remainNum == 0) {
            tvBuy.setText("已售罄");
            layoutPrice.setEnabled(false);
            layoutPrice.setBackgroundResource(R.color.c7);
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only updates the placeholder; the content views keep whatever visibility they have.
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the content and the bottom bar so only the placeholder's loading state shows; the
        // show* callbacks make them visible again.
        scrollView.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        placeHolderView.showLoading();
    }

    @Override
    public void navigateToCourse(String courseId, String lessonId) {
        if (PatchProxy.proxy(new Object[]{courseId, lessonId}, this, changeQuickRedirect, false, 9661, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the course main page for the given lesson, then closes this page.
        LightLessonRouter.openMain(courseId, lessonId);
        mActivity.finish();
    }

    @Override
    public void openUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 9663, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Closes this page and passes the url to the dependence's openCourse, with the activity as
        // context.
        mActivity.finish();
        mDependence.openCourse(mActivity, url);
    }

    /**
     * The bundle keys here must match those read in onCreate; lessons is stored under
     * "keyLessones".
     */
    public static LightLessonIntroduceFragment newInstance(String courseId, int lessons, String isRenew) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseId, new Integer(lessons), isRenew}, null, changeQuickRedirect, true, 9649, new Class[]{String.class, Integer.TYPE, String.class}, LightLessonIntroduceFragment.class);
        if (proxy.isSupported) {
            return (LightLessonIntroduceFragment) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("keyCourseId", courseId);
        bundle.putInt("keyLessones", lessons);
        bundle.putString("keyIsRenew", isRenew);
        LightLessonIntroduceFragment fragment = new LightLessonIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLessonInfo(
            LessonCheckEntity lessonCheckEntity,
            boolean needTryToSee,
            boolean isDownscreenCourse,
            boolean isDownScreenSalable,
            LightCoursePackage lightCoursePackage) {
        if (PatchProxy.proxy(new Object[]{lessonCheckEntity, new Byte(needTryToSee ? (byte) 1 : (byte) 0), new Byte(isDownscreenCourse ? (byte) 1 : (byte) 0), new Byte(isDownScreenSalable ? (byte) 1 : (byte) 0), lightCoursePackage}, this, changeQuickRedirect, false, 9657, new Class[]{LessonCheckEntity.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, LightCoursePackage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Renders a normal course. It hides the group-booking views, shows the intro as a web page
        // or a picture, then shows either the free-buy entry for a downscreen course or the
        // regular bottom bar.
        placeHolderView.hide();
        scrollView.setVisibility(View.VISIBLE);
        // Stored for onListenClick's try-look route.
        lessonTitle = lessonCheckEntity.title;
        String type = lessonCheckEntity.type;
        ivGroupCover.setVisibility(View.GONE);
        layoutBottomGroupBooking.setVisibility(View.GONE);
        layoutGroup.setVisibility(View.GONE);
        // introduce_url wins; the picture is used only when no url is given, and neither is shown
        // when both are empty.
        if (TextUtils.isEmpty(lessonCheckEntity.introduce_url)) {
            webView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(lessonCheckEntity.introduce_pic)) {
                imgPic.setVisibility(View.GONE);
            } else {
                imgPic.setVisibility(View.VISIBLE);

                String imgUrl = lessonCheckEntity.introduce_pic;
                // 不缩放保持大图的融合性
                imgPic.setZoomEnabled(false);
                // img_empty is shown until the download finishes, and then onDownloaded swaps in
                // the file.
                imgPic.setImage(ImageSource.resource(R.drawable.img_empty));

                ImageLoader.getInstance().download(new With(this), imgUrl, new DownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDownloaded(File file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9687, new Class[]{File.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Scale 1 at point (0,0) with no rotation shows the picture at full size
                        // from its top-left corner; zoom is disabled.
                        imgPic.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(1F, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    }
                });
            }
        } else {
            imgPic.setVisibility(View.GONE);
            String url = lessonCheckEntity.introduce_url;
            webView.loadUrl(url);
        }

        // Downscreen courses hide the regular bottom bar and buy through the mini program instead.
        if (isDownscreenCourse) {
            layoutBottom.setVisibility(View.GONE);
            layoutFreeBuy.setVisibility(View.VISIBLE);
            // A fresh listener is installed each time this method runs, capturing the
            // lessonCheckEntity it was given.
            layoutFreeBuy.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9688, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Content type "1" launches the mini program with the lesson's routine path
                    // unchanged; other types ask for a level first.
                    if ("1".equals(presenter.getContentType())) {
                        WechatShare wechat = new WechatShare();
                        wechat.init(mActivity, ShareProxy.getInstance().getConfig());
                        WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                        params.path = lessonCheckEntity.routine_path;
                        params.userName = lessonCheckEntity.routine_mini_id;
                        params.miniProgramType = 0;
                        wechat.launchMiniProgram(params);

                    } else {
                        new LightLessonLevelGroupDialog(
                                mActivity,
                                presenter.getChooseLevels(),
                                new LightLessonLevelGroupDialog.LightLevelPackageListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onLevelChosen(String levelId, String levelName) {
                                        if (PatchProxy.proxy(new Object[]{levelId, levelName}, this, changeQuickRedirect, false, 9689, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        WechatShare wechat = new WechatShare();
                                        wechat.init(mActivity, ShareProxy.getInstance().getConfig());
                                        WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                                        // levelId is appended after "&", so routine_path
                                        // "page?x=1" with level 3 becomes "page?x=1&level_id=3".
                                        params.path = lessonCheckEntity.routine_path + "&level_id=" + levelId;
                                        params.userName = lessonCheckEntity.routine_mini_id;
                                        params.miniProgramType = 0;
                                        wechat.launchMiniProgram(params);
                                    }
                                }
                        ).show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Non-downscreen courses show the try-to-see entry according to the flag.
            layoutTryToSee.setVisibility(needTryToSee ? View.VISIBLE : View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
            if (isDownScreenSalable) {
                // The buy text changes only when isDownScreenSalable is true, using the package's
                // price and days, so lightCoursePackage must be non-null in that case.
                tvBuy.setText(getString(R.string.module_lightlesson_single_price, lightCoursePackage.getPrice(), lightCoursePackage.getDays()));
            }
        }
    }

    @Override
    public void showGroupBooking(LessonCheckEntity lessonCheckEntity, boolean needTryToSee, List<GroupBookingEntity> groupBookingEntityList, GroupBookingDetailEntity detail, String groupId) {
        if (PatchProxy.proxy(new Object[]{lessonCheckEntity, new Byte(needTryToSee ? (byte) 1 : (byte) 0), groupBookingEntityList, detail, groupId}, this, changeQuickRedirect, false, 9658, new Class[]{LessonCheckEntity.class, Boolean.TYPE, List.class, GroupBookingDetailEntity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Renders the group-booking variant: the intro content as in showLessonInfo, the self-buy
        // and group prices, the cover, and a group list whose form depends on its size.
        if (TextUtils.isEmpty(lessonCheckEntity.introduce_url)) {
            webView.setVisibility(View.GONE);
            if (TextUtils.isEmpty(lessonCheckEntity.introduce_pic)) {
                imgPic.setVisibility(View.GONE);
            } else {
                imgPic.setVisibility(View.VISIBLE);

                String imgUrl = lessonCheckEntity.introduce_pic;
                // 不缩放保持大图的融合性
                imgPic.setZoomEnabled(false);
                imgPic.setImage(ImageSource.resource(R.drawable.img_empty));
                ImageLoader.getInstance().download(new With(this), imgUrl, new DownloadListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDownloaded(File file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 9690, new Class[]{File.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        imgPic.setImage(ImageSource.uri(Uri.fromFile(file)), new ImageViewState(1F, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                    }
                });
            }
        } else {
            imgPic.setVisibility(View.GONE);
            String url = lessonCheckEntity.introduce_url;
            webView.loadUrl(url);
        }
        // Cutting the last three digits of the millisecond clock gives whole epoch seconds; for
        // example, 12345678 becomes 12345.
        String s = String.valueOf(System.currentTimeMillis());
        startTime = Long.parseLong(s.substring(0, s.length() - 3));
        // The title shows detail.collage_num, and detail is read without a null check, so it must
        // be present.
        tvGroupTitle.setText(getString(R.string.module_lightlesson_grouping, detail.collage_num));
        bookingId = groupId;
        // The placeholder is hidden only after the intro and the start time are set.
        placeHolderView.hide();
        scrollView.setVisibility(View.VISIBLE);
        layoutTryToSee.setVisibility(needTryToSee ? View.VISIBLE : View.GONE);
        // The single-price button is hidden, and buying goes through the self-buy and group-buy
        // buttons.
        layoutPrice.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutBottomGroupBooking.setVisibility(View.VISIBLE);
        // Both prices use the same string resource: self-buy shows old_amount and group shows
        // amount.
        tvSelfBuyPrice.setText(getString(R.string.module_lightlesson_old_price, detail.old_amount));
        tvGroupPrice.setText(getString(R.string.module_lightlesson_old_price, detail.amount));
        ivGroupCover.setVisibility(View.VISIBLE);
        // loaderOptions is shared, so its url is set just before the cover is loaded.
        loaderOptions.setUrl(detail.cover);
        ImageLoader.getInstance().load(ivGroupCover, loaderOptions);
        // The list is hidden when it is empty or when detail.isShowList() returns false.
        if (groupBookingEntityList.isEmpty() || !detail.isShowList()) {
            layoutGroup.setVisibility(View.GONE);
        } else {
            layoutGroup.setVisibility(View.VISIBLE);
            // Two or fewer groups are shown as a fixed list with no look-all button; exactly one
            // group also shrinks the list area to 60dp.
            if (groupBookingEntityList.size() <= 2) {
                if (groupBookingEntityList.size() == 1) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutGroupList.getLayoutParams();
                    params.height = FZUtils.dp2px(getActivity(), 60);
                    layoutGroupList.setLayoutParams(params);
                }
                layoutLookAllGroup.setVisibility(View.GONE);

                autoPollAdapter = new AutoPollAdapter(groupId, presenter.getGroupBookingDetail(), groupBookingEntityList, mActivity, false, true, presenter.getChooseLevels());
                // This manager turns off horizontal scrolling and keeps the default smooth scroll.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                rvGroupBooking.setLayoutManager(linearLayoutManager);
                rvGroupBooking.setAdapter(autoPollAdapter);
            } else {
                // More than two groups get a look-all button and a list that scrolls by itself.
                layoutLookAllGroup.setVisibility(View.VISIBLE);
                layoutLookAllGroup.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9676, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        String s = String.valueOf(System.currentTimeMillis());
                        // Seconds passed since showGroupBooking set startTime. For example, shown
                        // at 1000 and clicked at 1045 gives 45, which is passed to the dialog as
                        // remainingTime.
                        long remainingTime = Long.parseLong(s.substring(0, s.length() - 3)) - startTime;
                        // The dialog gets the presenter's current group list and detail together
                        // with the stored bookingId.
                        groupBookingDialog = GroupBookingDialog.newInstance(presenter.getGroupBookings(), bookingId, presenter.getGroupBookingDetail(), remainingTime, true, presenter.getChooseLevels());
                        groupBookingDialog.setOnDialogClickListener(new GroupBookingDialog.onDialogClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClose() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9677, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                groupBookingDialog.dismiss();
                            }
                        });
                        groupBookingDialog.show(getFragmentManager(), "custom");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                // The same adapter as the short-list branch, except the fifth argument is true.
                autoPollAdapter = new AutoPollAdapter(groupId, presenter.getGroupBookingDetail(), groupBookingEntityList, mActivity, true, true, presenter.getChooseLevels());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        if (PatchProxy.proxy(new Object[]{recyclerView, state, new Integer(position)}, this, changeQuickRedirect, false, 9678, new Class[]{RecyclerView.class, RecyclerView.State.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Each smooth scroll goes at 300 ms per inch: at 480 dpi one pixel takes
                        // 0.625 ms, so a 100 px step takes about 62 ms.
                        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                return 300f / displayMetrics.densityDpi;
                            }
                        };
                        linearSmoothScroller.setTargetPosition(position);
                        startSmoothScroll(linearSmoothScroller);
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };
                rvGroupBooking.setLayoutManager(linearLayoutManager);
                rvGroupBooking.setAdapter(autoPollAdapter);
                // Auto polling starts only in this branch; the short list stays still.
                rvGroupBooking.startAutoPoll();
            }
        }
    }

    @Override
    public void showPromotion(LessonCheckEntity.Promotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, changeQuickRedirect, false, 9660, new Class[]{LessonCheckEntity.Promotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows the promotion page in the web view together with the bottom bar, and hides the
        // group list and cover.
        placeHolderView.hide();
        scrollView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(promotion.introduce_url);
        layoutBottom.setVisibility(View.VISIBLE);
        layoutGroup.setVisibility(View.GONE);
        ivGroupCover.setVisibility(View.GONE);
        // Types 1 and 3 start a countdown to end_time with different titles, type 2 shows stock,
        // and any other type shows neither.
        int type = promotion.type;
        if (type == 1) {
            // end_time is in epoch seconds, and the difference is cast to int. For example,
            // end_time 5000 at a current time of 4000 counts down 1000 seconds, shown as
            // "00:16:40".
            startCountdown((int) (promotion.end_time - (System.currentTimeMillis() / 1000)), "距离优惠结束");
        } else if (type == 2) {
            showSurplus(promotion.total_num, promotion.remain_num);
        } else if (type == 3) {
            startCountdown((int) (promotion.end_time - (System.currentTimeMillis() / 1000)), "限时特价");
        }
    }
}
