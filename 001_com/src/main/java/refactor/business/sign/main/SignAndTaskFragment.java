/*
 * Drives the daily check-in and task screen. It binds views, passes clicks and tab changes to the
 * presenter, and redraws when the presenter calls back with sign-in data, tasks, rewards, adverts
 * or the head count. onClick ignores every button except back until showSignData has stored
 * signInData. The shared trackContent field adds context to click tracking. One
 * CompositeDisposable holds every timer and task countdown until the view is destroyed, and
 * check-in reminders are scheduled from server time and stored per user.
 */
package refactor.business.sign.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.util.TimeUtil;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZSignInNotifyReceiver;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.album.AlbumListActivity;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.sign.calendar.SignCalendarActivity;
import refactor.business.sign.main.data.AutoDrawScoreEntity;
import refactor.business.sign.main.data.DrawScoreEntity;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.TaskEntity;
import refactor.business.sign.main.data.TaskJumpJsonEntity;
import refactor.business.sign.main.dialog.ActivitySignDialog;
import refactor.business.sign.main.dialog.CloseSignDialog;
import refactor.business.sign.main.dialog.CustomSimpleDialog;
import refactor.business.sign.main.dialog.EncourageDialog;
import refactor.business.sign.main.dialog.SetTimeDialog;
import refactor.business.sign.main.dialog.SignAlbumCompleteDialog;
import refactor.business.sign.main.viewholder.AdImageHolderView;
import refactor.business.sign.main.viewholder.SignInDayBigVH;
import refactor.business.sign.main.viewholder.TaskViewHolder;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.NotificationUtil;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SignAndTaskFragment extends MvpFragment<SignAndTaskContract$Presenter>
        implements View.OnClickListener, SignAndTaskContract$View {

    @BindView(2131297554)
    ImageView mImgBackNormal;
    @BindView(2131302380)
    TextView mTvTitleNormal;
    @BindView(R.id.layout_title)
    ConstraintLayout mLayoutTitleNormal;
    @BindView(2131302122)
    TextView mTvRuleNormal;
    @BindView(2131300230)
    ImageView mSignImgBg;
    @BindView(2131298685)
    ConstraintLayout mLayoutSignAlbum;
    @BindView(2131300231)
    ConstraintLayout mSignLayout;
    @BindView(2131300228)
    TextView mTvSignActivityRule;
    @BindView(2131300699)
    ConstraintLayout mToolLayout;
    @BindView(2131299204)
    TextView mMaturity; //积分到期提醒
    @BindView(2131300229)
    TextView mSignDay;
    @BindView(2131302948)
    RecyclerView mWeekSignRecycleView;
    @BindView(2131302202)
    TextView mTvSignAlbumTip;
    @BindView(2131302201)
    TextView mTvSignAlbum;
    @BindView(2131299444)
    ImageView mOpenCalendar;
    @BindView(2131300356)
    TextView mStarSgin; //打卡
    @BindView(2131299184)
    TextView mMall; //商城
    @BindView(2131296833)
    TextView mDetails; //明细
    @BindView(2131296447)
    TextView mBackpack; //背包
    @BindView(2131300390)
    TextView mSumSignPerson; // 今日打卡多少人
    @BindView(2131298735)
    RelativeLayout mToastLayout;
    @BindView(2131302131)
    TextView mTvToastInfo;
    @BindView(2131298132)
    ImageView mIvToast;
    @BindView(2131298581)
    RelativeLayout mLayoutNoTask;
    @BindView(2131300097)
    TextView mScore;
    @BindView(2131302128)
    TextView mTvScore; //toast里面的分数
    //领取的卡片
    @BindView(2131297346)
    ImageView mImageCard;
    @BindView(2131296635)
    TextView mCardName;
    @BindView(2131296631)
    Group mCardGroup;

    //领取的勋章
    @BindView(2131297347)
    ImageView mImageMedal;
    @BindView(2131299217)
    TextView mMedalName;
    @BindView(2131299214)
    Group mMedalGroup;

    @BindView(2131299903)
    NestedScrollView mRootViewLayout;
    @BindView(2131298584)
    ConstraintLayout mLayoutNormal;
    @BindView(2131298340)
    ConstraintLayout mLayoutAchievement;
    @BindView(2131298736)
    ConstraintLayout mLayoutToday;
    @BindView(2131300695)
    TextView mTvTodayTask;
    @BindView(2131300696)
    ImageView mTodayTaskLine;
    @BindView(2131300697)
    ImageView mTodayTaskTip;
    @BindView(2131299409)
    TextView mTvNormalTask;
    @BindView(2131299410)
    ImageView mNormalTaskLine;
    @BindView(2131299411)
    ImageView mNormalTaskTip;
    @BindView(2131296333)
    TextView mTvAchievementTask;
    @BindView(2131296334)
    ImageView mAchievementTaskLine;
    @BindView(2131296335)
    ImageView mAchievementTaskTip;
    @BindView(com.noober.background.R.id.line)
    View mLine;
    @BindView(2131300449)
    LinearLayout mTaskLayout;
    @BindView(2131300450)
    RecyclerView mTaskRecycleView;
    @BindView(2131296367)
    ConvenientBanner mAdImage;
    @BindView(2131299529)
    ProgressBar mPbLoading;
    @BindView(2131298133)
    ImageView mIvTotalScore;
    @BindView(2131300619)
    TextView mTextView5;
    @BindView(2131300419)
    SwitchCompat mSwitchNotify;

    /**
     * Filled in onCreate by the generated ARouter injector from the "/serviceDub/dub" route.
     * onClick looks up the same path again through Router and does not read this field.
     */
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;


    /**
     * Extra content for the next trackClick. Callers set it just before tracking and reset it to
     * an empty string right after, so later clicks do not carry it.
     */
    private String trackContent;
    /**
     * Second line of the reward overlay. Only showAutoDraw assigns it, and only when there are at
     * least two rewards, so showUserInfo can show a value left by an earlier draw.
     */
    private String toastDesc;
    private Context context;
    private WaitDialog waitDialog;
    private SignInData signInData;
    /**
     * This and totalDayCache both take signInData.total_day in showSignData. They are read only to
     * fill FZSensorsConstant's last title and source before dubbing starts.
     */
    private int totalDay;
    private int totalDayCache;
    private EncourageDialog encourageDialog;
    private FZMainDialog notifyPermissionDialog;
    private FZMainDialog confirmDialog;
    /**
     * A task whose completion waits until the user returns from the app store. onResume reports it
     * through handleTask and clears it; openMarket clears it when no store can be opened.
     */
    private TaskEntity pendingTask;
    /**
     * Injected by ARouter in onCreate. trackClick calls it directly, so the route must resolve
     * before any click is tracked.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * False until the first onResume, so the first resume does not ask for the current tab again;
     * updateTabs in initView has already done that.
     */
    private boolean resumed = false;
    private List<RecyclerView> recyclerViews = new ArrayList<>();
    /**
     * Holds the overlay and album timers plus every TaskViewHolder countdown. All of them are
     * disposed together in onDestroyView.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * updateTabs handles only the values 1, 2 and 3. showTasks moves 1 to 2 when the first tab has
     * no tasks.
     */
    private int currentTab = 1;//Tab开始是1
    /**
     * After updateTabs, each of these three flags is true for the two tabs that are not current
     * and false for the current one. showTasks uses them so that a tip dot can appear only on tabs
     * the user is not viewing.
     */
    private boolean todayTabSelected;
    private boolean normalTabSelected;
    private boolean achievementTabSelected;
    private SignInData.SignAlbum signAlbum;
    /**
     * Parsed from presenter.getScore() in showTasks and written back into mScore each time the
     * reward overlay is shown.
     */
    private int totalScore;

    @Override
    public int getLayoutId() {
        return 2131493192;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated injector that assigns mTrackService and mDubService; this has to
        // happen before any trackClick.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, rootView);
        context = getContext();
        // Pads the toolbar by the status bar height on KitKat and later, then hides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight((Context) activity), 0, 0);
        }
        hideToolbar();
        ViewGroup.LayoutParams layoutParams = mSignImgBg.getLayoutParams();
        // Keeps the header image at a 375:260 width-to-height ratio. For example, a 1080 px wide
        // screen gives 1080 * 260 / 375 = 748 px after integer division.
        layoutParams.height = (FZScreenUtils.getScreenWidth(activity) * 260) / 375;
        mSignImgBg.setLayoutParams(layoutParams);
        // Shared by showProgress and hideProgress, which show and dismiss this one instance.
        waitDialog = new WaitDialog(activity);
        mOpenCalendar.setOnClickListener(this);
        mStarSgin.setOnClickListener(this);
        mMall.setOnClickListener(this);
        mDetails.setOnClickListener(this);
        mBackpack.setOnClickListener(this);
        mMaturity.setOnClickListener(this);
        mTvSignAlbumTip.setOnClickListener(this);
        mTvSignAlbum.setOnClickListener(this);
        mTvRuleNormal.setOnClickListener(this);
        mTvSignActivityRule.setOnClickListener(this);
        mLayoutToday.setOnClickListener(this);
        mLayoutNormal.setOnClickListener(this);
        mLayoutAchievement.setOnClickListener(this);
        mImgBackNormal.setOnClickListener(this);
        // updateTabs calls presenter.onDayClick, so the presenter must already be attached when
        // initView runs.
        initScrollListener();
        updateTabs();
        adjustBannerHeight();
        initNotifySwitch();
    }

    private void initScrollListener() {
        // Fades the title bar in over the first 200 dp of scroll. Every event first sets one
        // background; at the very top it switches to another background, full opacity and the top
        // icon and text colours. Past 200 dp it uses the scrolled icon and colours. In between,
        // only alpha changes: with 200 dp equal to 600 px, scrollY 150 gives alpha 0.25, and the
        // icon and text keep whichever colours were set last.
        mRootViewLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mLayoutTitleNormal.setBackgroundResource(2131100200);
            int dp200 = FZUtils.dp2px(activity, 200);
            if (scrollY <= 0) {
                mLayoutTitleNormal.setBackgroundResource(2131100167);
                mLayoutTitleNormal.setAlpha(1.0f);
                mImgBackNormal.setImageResource(2131232070);
                mTvTitleNormal.setTextColor(getResources().getColor(2131100200));
                mTvRuleNormal.setTextColor(getResources().getColor(2131100200));
            } else if (scrollY <= dp200) {
                //滚动高度在颜色渐变界限内，按比例渐显标题栏
                mLayoutTitleNormal.setAlpha((float) scrollY / dp200 * 1.0f);
            } else {
                mLayoutTitleNormal.setAlpha(1.0f);
                mImgBackNormal.setImageResource(2131232068);
                mTvTitleNormal.setTextColor(getResources().getColor(2131099730));
                mTvRuleNormal.setTextColor(getResources().getColor(2131099730));
            }
        });
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initNotifySwitch() {
        // The uid is captured once here, so the listener keeps using the user who was logged in
        // when the view was built.
        String uid = FZLoginManager.getInstance().getUser().uid + "";
        mSwitchNotify.setChecked(FZPreferenceHelper.getInstance().isKeySignInNotify(uid));

        // Returning true consumes every touch, so the switch never toggles itself; its checked
        // state changes only in the dialog callbacks. The decision is made on ACTION_UP and reads
        // the stored preference, not the switch's own state.
        mSwitchNotify.setOnTouchListener((v, event) -> {
            boolean isEvent = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (FZPreferenceHelper.getInstance().isKeySignInNotify(uid)) {
                    //如果之前是开启状态，则需要二次确认关闭
                    showCloseNotifyDialog(uid);
                } else {
                    if (!NotificationUtil.isNotificationEnabled(context)) {
                        //权限不够
                        showNotifyPermissionDialog();
                    } else {
                        //权限足够
                        showSetTimeDialog(uid);
                    }
                }
                // Tracked on every release, whichever dialog was opened.
                trackClick("打卡提醒");
            }
            return isEvent;
        });
    }

    /**
     * Cancelling writes true back and re-checks the switch. Confirming stores false, unchecks the
     * switch, cancels the repeating alarm and tracks the close.
     */
    private void showCloseNotifyDialog(String uid) {
        CloseSignDialog dialog = new CloseSignDialog(context);
        dialog.setCallback(new CloseSignDialog.Callback() {
            @Override
            public void onCancel() {
                FZPreferenceHelper.getInstance().setSignInNotify(uid, true);
                mSwitchNotify.setChecked(true);
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                mSwitchNotify.setChecked(false);
                FZPreferenceHelper.getInstance().setSignInNotify(uid, false);
                FZSignInNotifyReceiver.cancelAlarm(activity);
                dialog.dismiss();
                trackClick("关闭打卡");
            }
        });
        dialog.show();
    }

    /**
     * Reached when reminders are off and notifications are blocked. The left button swaps to an
     * explanation dialog. The right button opens the system notification settings and immediately
     * shows the time picker; it does not check whether permission was granted.
     */
    private void showNotifyPermissionDialog() {

        FZMainDialog.Builder builder = new FZMainDialog.Builder(activity);
        builder.setTitleResId(2131822942);
        builder.setContentResId(2131822944);
        builder.setContentColor(ContextCompat.getColor(activity, 2131099730));
        builder.setCancelable(true);
        builder.setButtonsVisible(true);
        builder.setLeftButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyPermissionDialog.dismiss();
                showConfirmDialog();
            }
        });
        builder.setLeftColor(ContextCompat.getColor(activity, 2131099714));
        builder.setRightButton(2131822996, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = FZLoginManager.getInstance().getUser().uid + "";
                NotificationUtil.openNotificationSetting(context);
                notifyPermissionDialog.dismiss();
                showSetTimeDialog(uid);
            }
        });
        builder.setRightColor(ContextCompat.getColor(activity, 2131099714));
        notifyPermissionDialog = builder.create();
        notifyPermissionDialog.show();
    }

    /**
     * A single-button notice that only dismisses itself, so the reminder stays off.
     */
    private void showConfirmDialog() {
        FZMainDialog.Builder builder = new FZMainDialog.Builder(activity);
        builder.setTitleResId(2131822943);
        builder.setContentResId(2131822944);
        builder.setContentColor(ContextCompat.getColor(activity, 2131099730));
        builder.setCancelable(true);
        builder.setButtonsVisible(true);
        builder.setSingleButton(2131823537, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.create();
        confirmDialog.show();
    }

    /**
     * Picking a time schedules the alarm and stores the hour, minute and enabled flag for this
     * uid. Cancelling stores the flag as off. The tracked time is the raw hour and minute joined
     * by a colon, so 8:05 is sent as "8:5".
     */
    private void showSetTimeDialog(String uid) {
        new SetTimeDialog(context, new SetTimeDialog.Callback() {
            @Override
            public void onTimeSelected(int hour, int minute) {

                scheduleNotify(hour, minute);
                FZPreferenceHelper.getInstance().setSignInNotifyTime(uid, hour);
                FZPreferenceHelper.getInstance().setSignInNotifyMinute(uid, minute);
                mSwitchNotify.setChecked(true);
                FZPreferenceHelper.getInstance().setSignInNotify(uid, true);
                trackContent = hour + ":" + minute;
                trackClick("开启打卡");
                ToastUtils.show("打卡提醒已开启");
                trackContent = "";
            }

            @Override
            public void onCancel() {
                FZPreferenceHelper.getInstance().setSignInNotify(uid, false);
                mSwitchNotify.setChecked(false);
            }
        }).show();
    }

    /**
     * Builds the first alarm time in GMT+8 from the presenter's server time, not the device clock.
     * Example: server time 21:10 with a choice of 20:30 gives today at 20:30, which is earlier
     * than now, so it moves to tomorrow at 20:30; a choice of 22:00 stays today. Seconds and
     * milliseconds are not reset, so they come from the server time. The alarm then repeats every
     * 86,400,000 ms, which is one day.
     */
    private void scheduleNotify(int hour, int minute) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(presenter.getServerTime());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        //如果早于当前时间就从明天开始
        if (calendar.getTimeInMillis() < presenter.getServerTime()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        FZSignInNotifyReceiver.startRepeatingAlarm(activity, calendar.getTimeInMillis(), 86400000L);
    }

    @Override
    public void showAdverts(List<FZAdvertBean> fzAdvertBeans) {
        // The banner is shown here and hidden again by onSignSuccess.
        mAdImage.setVisibility(View.VISIBLE);
        mAdImage.setPages(new CBViewHolderCreator() {

            @Override
            public AdImageHolderView createHolder() {
                return new AdImageHolderView(context);
            }
        }, fzAdvertBeans);
        // A single advert stays still; two or more rotate every 3 seconds. Each call records one
        // impression per advert.
        if (fzAdvertBeans.size() == 1) {
            mAdImage.stopTurning();
        } else {
            mAdImage.startTurning(3000L);
        }
        //上报广告展示
        for (FZAdvertBean bean : fzAdvertBeans) {
            AdTrack.trackAdImpression("每日打卡", bean.title, bean.id, -1);
        }
    }

    /**
     * Sizes the banner at one fifth of the screen width, or of the height when the width is
     * larger. For example, a 1080 px wide portrait screen gives 1080 * 70 / 350 = 216 px.
     */
    private void adjustBannerHeight() {
        ViewGroup.LayoutParams params = mAdImage.getLayoutParams();
        int height = FZScreenUtils.getScreenWidth(context) * 70 / 350;

        params.height = FZScreenUtils.getScreenWidth(context) > FZScreenUtils.getScreenHeight(context)
                ? FZScreenUtils.getScreenHeight(context) * 70 / 350 : height;
        mAdImage.setLayoutParams(params);
    }

    /**
     * Rebuilt on every showSignData call from the presenter's first week. Taps on positions whose
     * item is null are ignored.
     */
    private void initWeekSignList(List<FZSignInDay> list) {
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<FZSignInDay>(list) {
            @Override
            public BaseViewHolder<FZSignInDay> createItemViewHolder(int viewType) {
                return new SignInDayBigVH();
            }
        };

        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                FZSignInDay data = (FZSignInDay) adapter.getItem(position);
                if (data == null) {
                    return;
                }
                //处理打卡点击
                handleSignDayClick(data);
            }
        });

        mWeekSignRecycleView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mWeekSignRecycleView.setAdapter(adapter);
        recyclerViews.add(mWeekSignRecycleView);
    }

    /**
     * Only days with status 3 react. If getContinueDay() is zero or below, a VIP upsell dialog is
     * shown and its impression is tracked. Otherwise the dialog shows getContinueDay() as its
     * count next to the sign tip image, and its right button asks the presenter to sign that day
     * in. Both paths track the date click.
     */
    private void handleSignDayClick(FZSignInDay data) {
        if (3 == data.getStatus()) {
            if (presenter.getContinueDay() <= 0) {
                encourageDialog = new EncourageDialog(context, "type_vip");
                encourageDialog.setTitleText(TimeUtil.formatDate(data.getTime()) + "未打卡");
                encourageDialog.setCallback(new EncourageDialog.Callback() {
                    @Override
                    public void onLeftClick() {
                        //暂不开通
                        trackPopupClick("打卡任务", "补签卡提醒", "暂不开通");
                        encourageDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        encourageDialog.dismiss();
                        VipCenterActivity.newJump(getContext(), 1, "补签卡提示").start();
                        trackPopupClick("打卡任务", "补签卡提醒", "立即开通");
                    }
                });
                encourageDialog.show();
                trackPopupImpression("打卡任务", "补签卡提醒");
            } else {
                encourageDialog = new EncourageDialog(context, "type_backup_sign");
                encourageDialog.setTitleText(TimeUtil.formatDate(data.getTime()) + "未打卡");
                encourageDialog.setImageUrl(presenter.getSignTip());
                encourageDialog.setBackupCount(String.valueOf(presenter.getContinueDay()));
                encourageDialog.setCallback(new EncourageDialog.Callback() {

                    @Override
                    public void onLeftClick() {
                        encourageDialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        encourageDialog.dismiss();
                        presenter.handleSignInDay(data);
                    }
                });
                encourageDialog.show();
            }
            trackClick("补签日期");
        }
    }

    @Override
    public void showTasks(List<TaskEntity> list) {
        // An empty list on tab 1 switches to tab 2 and hides the tab 1 header, which nothing here
        // shows again; updateTabs then asks the presenter for tab 2. An empty list on tab 2 or 3
        // shows the no-task layout instead of the list.
        if (list.size() == 0) {
            if (currentTab == 1) {
                currentTab = 2;
                updateTabs();
                mLayoutToday.setVisibility(View.GONE);
            } else {
                mTaskRecycleView.setVisibility(View.GONE);
                mLayoutNoTask.setVisibility(View.VISIBLE);
            }
        } else {
            mTaskRecycleView.setVisibility(View.VISIBLE);
            mLayoutNoTask.setVisibility(View.GONE);
        }
        // A new adapter is built on every call. Each TaskViewHolder gets the shared disposables,
        // so its countdown stops when the view is destroyed.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<TaskEntity>(list) {

            @Override
            public BaseViewHolder<TaskEntity> createItemViewHolder(int viewType) {
                return new TaskViewHolder<>(new TaskViewHolder.OnCallBack() {
                    @Override
                    public void onActionClick(TaskEntity entity) {
                        // Only two actions react. Start-or-complete opens the task's target
                        // according to its jump code and, if the task finishes on click, reports
                        // it to the presenter at once. Receive claims the reward for the current
                        // tab. In both cases trackContent carries the task title for the click and
                        // is cleared afterwards.
                        if ("state_start_complete".equals(entity.getAction())) {
                            if ("1".equals(entity.getJump())) {//触发浏览器
                                FZWebViewActivity.intentForUrl(context, entity.getTaskFinish()).start();
                            } else if ("2".equals(entity.getJump())) {//触发H5
                                FZWebViewActivity.intentForUrl(context, entity.getTaskFinish()).start();
                            } else if ("3".equals(entity.getJump())) {//触发小程序
                                String json = entity.getTaskFinish();
                                // For code 3, the finish field is parsed as JSON that supplies the
                                // mini program's path and id.
                                TaskJumpJsonEntity jumpEntity = new Gson().fromJson(json, TaskJumpJsonEntity.class);
                                WechatShare wechatShare = new WechatShare();
                                wechatShare.init(context, ShareProxy.getInstance().getConfig());
                                WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                                params.path = jumpEntity.mini_path;
                                params.userName = jumpEntity.mini_id;
                                params.miniProgramType = 0;
                                wechatShare.launchMiniProgram(params);
                            } else if ("4".equals(entity.getJump())) {//弹出文本内容
                                CustomSimpleDialog dialog = new CustomSimpleDialog(context, entity.getTaskFinish());
                                dialog.show();
                            } else if ("5".equals(entity.getJump())) {//跳转应用市场
                                // Kept in pendingTask so onResume can report it when the user
                                // comes back from the store.
                                pendingTask = entity;
                                openMarket();
                            }
                            if (entity.clickFinish()) {//点击完成状态
                                presenter.handleTask(entity, currentTab);
                            }
                            trackContent = entity.getTitle();
                            trackClick("去完成");
                        } else if ("state_receive".equals(entity.getAction())) {//领取
                            presenter.handleTaskReward(entity, currentTab);
                            trackContent = entity.getTitle();
                            trackClick("领取");
                        }
                        trackContent = "";
                    }

                    @Override
                    public void onCountdownFinished() {
                        // A finished countdown asks the presenter to reload the current tab.
                        presenter.onItemClick(currentTab);
                    }
                }, disposables);
            }
        };

        mTaskRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        mTaskRecycleView.setAdapter(adapter);
        mScore.setText(presenter.getScore());
        // getScore must return a decimal integer string here, or parseInt throws
        // NumberFormatException.
        totalScore = Integer.parseInt(presenter.getScore());
        // getContinueDays is compared as a string and is also shown as the expiring amount in the
        // maturity dialog. The reminder is only ever made visible here and is not hidden again.
        if (!"0".equals(presenter.getContinueDays())) {
            mMaturity.setVisibility(View.VISIBLE);
        }
        // A tip appears only on a tab that is not current and whose presenter condition holds.
        mTodayTaskTip.setVisibility(todayTabSelected && presenter.isTaskFinished() ? View.VISIBLE : View.GONE);
        mNormalTaskTip.setVisibility(normalTabSelected && presenter.isSignEnabled() ? View.VISIBLE : View.GONE);
        mAchievementTaskTip.setVisibility(achievementTabSelected && presenter.isTodaySigned() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens this app's page in the store. If no activity handles the market URI, startActivity
     * throws; a toast is then shown and pendingTask is dropped, so onResume does not report it.
     */
    private void openMarket() {
        Uri uri = Uri.parse("market://details?id=" + IShowDubbingApplication.getInstance().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            com.welvonor.publicutils.ToastUtils.show(getActivity(), 2131824103);
            pendingTask = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button finishes the activity but does not return, so the checks below still run
        // for this click.
        if (mImgBackNormal == v) {
            activity.finish();
        }
        // Every other button waits until showSignData supplies sign-in data.
        if (signInData == null) {
            return;
        }
        if (mStarSgin == v) {
            // A label containing 领取 means a reward is waiting, so the click refreshes through the
            // presenter instead of opening a course.
            if (!mStarSgin.getText().toString().contains("领取")) {
                // Any exception in this block is swallowed, so 去打卡 is still tracked when
                // navigation or tracking fails.
                try {
                    FZSensorsConstant.lastTrackTitle = totalDay + "";
                    FZSensorsConstant.lastTrackSource = totalDayCache + "";

                    // A missing album, or a next course id that is empty or "0", opens the day's
                    // course for dubbing. Otherwise the next course of the chosen album opens in
                    // the dub report.
                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                    if (dubService != null) {
                        if (presenter.getSignInData().sign_album == null
                                || FZUtils.isEmpty(presenter.getSignInData().sign_album.next_course_id)
                                || "0".equals(presenter.getSignInData().sign_album.next_course_id)) {
                            dubService.openDubbing(presenter.getSignInData().course.id);
                        } else {
                            dubService.openDubReport(presenter.getSignInData().sign_album.next_course_id, presenter.getSignInData().sign_album.album_id);
                        }
                    }

                    FZSensorsTrack.trackEventWithPriceFields("start_dub",
                            "is_album", false,
                            "video_title", signInData.course.title + "",
                            "video_id", signInData.course.id,
                            "is_cooperate", signInData.course.isCooperation(),
                            "type", "打卡详情页"
                    );
                } catch (Exception ignored) {

                }
                trackClick("去打卡");
            } else {
                trackClick("领取奖励");
                presenter.refresh();
            }
        } else if (mOpenCalendar == v) {
            // When the sign-in data has no activity, the times stay empty strings and showImage
            // stays false.
            boolean showImage = false;
            String eventStartTime = "";
            String eventEndTime = "";
            if (signInData.getActivity() != null) {
                if (!FZUtils.isEmpty(signInData.getActivity().getStart_time())) {
                    eventStartTime = signInData.getActivity().getStart_time();
                }

                if (!FZUtils.isEmpty(signInData.getActivity().getEnd_time())) {
                    eventEndTime = signInData.getActivity().getEnd_time();
                }

                showImage = signInData.getActivity().getIsShowImage();
            }

            startActivity(SignCalendarActivity.createIntent(
                    context,
                    presenter.getContinueDay(),
                    presenter.getSignTip(),
                    presenter.getSignAlbumTip(),
                    signInData.isTodaySignInDone(),
                    signInData.total_day,
                    signInData.activity_finish_date,
                    eventStartTime,
                    eventEndTime,
                    signInData.reg_time,
                    showImage
            ));
            trackClick("日历");
        } else if (mMall == v) {
            // Mall, details and backpack each open a presenter-supplied URL (getCardName,
            // getDetailUrl and getSignAlbumTip) only when it is non-empty, and track the click
            // either way.
            if (!FZUtils.isEmpty(presenter.getCardName())) {
                FZWebViewActivity.intentForUrl(context, presenter.getCardName()).start();
            }
            trackClick("商城");
        } else if (mDetails == v) {
            if (!FZUtils.isEmpty(presenter.getDetailUrl())) {
                FZWebViewActivity.intentForUrl(context, presenter.getDetailUrl()).start();
            }
            trackClick("明细");
        } else if (mBackpack == v) {
            if (!FZUtils.isEmpty(presenter.getSignAlbumTip())) {
                FZWebViewActivity.intentForUrl(context, presenter.getSignAlbumTip()).start();
            }
            trackClick("背包");
        } else if (mTvRuleNormal == v) {
            // The maturity text, used as a URL, takes priority over the rule text. When both are
            // empty, nothing opens and nothing is tracked.
            if (!TextUtils.isEmpty(presenter.getMaturityText())) {
                FZWebViewActivity.intentForUrl(context, presenter.getMaturityText()).start();
                trackClick("活动规则");
            } else if (!TextUtils.isEmpty(presenter.getRuleText())) {
                FZWebViewActivity.intentForUrl(context, presenter.getRuleText()).start();
                trackClick("规则");
            }
        } else if (mTvSignActivityRule == v) {
            // Requires getActivity() to be non-null whenever this rule view can be tapped.
            ActivitySignDialog activitySignDialog = new ActivitySignDialog(activity, presenter.getSignInData().getActivity().getRule());
            activitySignDialog.setCallback(activitySignDialog::dismiss);
            activitySignDialog.show();
            trackClick("活动规则");
        } else if (mMaturity == v) {
            //积分到期提醒
            CustomSimpleDialog dialog = new CustomSimpleDialog(context,
                    "积分到期提醒",
                    "积分每年1月1日清算，获得日期早于前一年1月1日的积分将过期无法使用，请及时消费。",
                    "您目前有" + presenter.getContinueDays() + "积分即将过期。");
            dialog.show();
            trackClick("积分到期提醒");

        } else if (mTvSignAlbumTip == v) {
            // Opens the album only when one with an id is attached, and passes the album itself
            // along as an extra.
            if (signAlbum != null && !FZUtils.isEmpty(signAlbum.album_id)) {
                Intent intent = AptIntent.create(FZIntentCreator.class).courseAlbumActivity(activity, signAlbum.album_id);
                intent.putExtra("key_is_add_album", signAlbum);
                intent.putExtra("from", "每日打卡页");
                startActivity(intent);
                trackClick("查看专辑");
            }
        } else if (mTvSignAlbum == v) {
            // Tracked as adding when there is no album, its id is empty or it is finished, and as
            // changing otherwise. The album list opens whenever signAlbum is non-null, even when
            // its id is empty.
            if (signAlbum == null || FZUtils.isEmpty(signAlbum.album_id)) {
                trackClick("添加专辑");
            } else {
                if ("1".equals(signAlbum.is_finish)) {
                    trackClick("添加专辑");
                } else {
                    trackClick("更换专辑");
                }
            }

            if (null != signAlbum)
                activity.startActivity(AlbumListActivity.newIntent(context, signAlbum));
        } else if (mLayoutToday == v) {
            // The tab headers only set currentTab; updateTabs restyles the headers and asks the
            // presenter for that tab's tasks.
            currentTab = 1;
            updateTabs();
        } else if (mLayoutNormal == v) {
            currentTab = 2;
            updateTabs();
        } else if (mLayoutAchievement == v) {
            currentTab = 3;
            updateTabs();
        }
    }

    /**
     * Sets all three flags to true, then clears only the current tab's flag, highlights its title
     * and underline, and hides its tip. A value outside 1 to 3 restyles nothing but is still
     * passed to onDayClick.
     */
    private void updateTabs() {
        todayTabSelected = true;
        normalTabSelected = true;
        achievementTabSelected = true;
        if (currentTab == 1) {
            mTvTodayTask.setTextColor(getResources().getColor(2131099864));
            mTodayTaskLine.setVisibility(View.VISIBLE);
            mTodayTaskTip.setVisibility(View.GONE);
            mTvNormalTask.setTextColor(getResources().getColor(2131100161));
            mNormalTaskLine.setVisibility(View.GONE);
            mTvAchievementTask.setTextColor(getResources().getColor(2131100161));
            mAchievementTaskLine.setVisibility(View.GONE);
            todayTabSelected = false;
        } else if (currentTab == 2) {
            mTvTodayTask.setTextColor(getResources().getColor(2131100161));
            mTodayTaskLine.setVisibility(View.GONE);
            mTvNormalTask.setTextColor(getResources().getColor(2131099864));
            mNormalTaskLine.setVisibility(View.VISIBLE);
            mNormalTaskTip.setVisibility(View.GONE);
            mTvAchievementTask.setTextColor(getResources().getColor(2131100161));
            mAchievementTaskLine.setVisibility(View.GONE);
            normalTabSelected = false;
        } else if (currentTab == 3) {
            mTvTodayTask.setTextColor(getResources().getColor(2131100161));
            mTodayTaskLine.setVisibility(View.GONE);
            mTvNormalTask.setTextColor(getResources().getColor(2131100161));
            mNormalTaskLine.setVisibility(View.GONE);
            mTvAchievementTask.setTextColor(getResources().getColor(2131099864));
            mAchievementTaskLine.setVisibility(View.VISIBLE);
            mAchievementTaskTip.setVisibility(View.GONE);
            achievementTabSelected = false;
        }
        presenter.onDayClick(currentTab);
    }

    @Override
    public void showPerson(FZSignInPerson person) {
        // The total is wrapped in a font tag so Html.fromHtml colours the number.
        mSumSignPerson.setText(Html.fromHtml("<font color='#2ACF6F'>" + person.total + "</font> 人今日已打卡"));
    }

    @Override
    public void showProgress() {
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        waitDialog.dismiss();
    }

    @Override
    public void showTreasureBox(OpenTreasureBoxEntity openTreasureBoxEntity) {
        // Only prize lists of size one or two produce a dialog; any other size shows nothing. In
        // both dialogs the left button opens the getSignAlbumTip URL without dismissing, and the
        // right button dismisses.
        if (openTreasureBoxEntity.getPrize().size() == 1) {
            OpenTreasureBoxEntity.PrizeEntity entity = openTreasureBoxEntity.getPrize().get(0);
            encourageDialog = new EncourageDialog(context, "type_one_encourage");
            encourageDialog.setTitleText("Congratulations！");
            encourageDialog.setImageUrl(entity.getPic());
            encourageDialog.setCallback(new EncourageDialog.Callback() {
                @Override
                public void onLeftClick() {
                    if (!FZUtils.isEmpty(presenter.getSignAlbumTip())) {
                        FZWebViewActivity.intentForUrl(context, presenter.getSignAlbumTip()).start();
                    }
                }

                @Override
                public void onRightClick() {
                    encourageDialog.dismiss();
                }
            });
            encourageDialog.show();
        } else if (openTreasureBoxEntity.getPrize().size() == 2) {
            OpenTreasureBoxEntity.PrizeEntity entity1 = openTreasureBoxEntity.getPrize().get(0);
            OpenTreasureBoxEntity.PrizeEntity entity2 = openTreasureBoxEntity.getPrize().get(1);
            encourageDialog = new EncourageDialog(context, "type_two_encourage");
            encourageDialog.setTitleText("Congratulations！");
            encourageDialog.setImageUrl(entity1.getPic());
            encourageDialog.setSecondImageUrl(entity2.getPic());

            encourageDialog.setCallback(new EncourageDialog.Callback() {
                @Override
                public void onLeftClick() {
                    if (!FZUtils.isEmpty(presenter.getSignAlbumTip())) {
                        FZWebViewActivity.intentForUrl(context, presenter.getSignAlbumTip()).start();
                    }
                }

                @Override
                public void onRightClick() {
                    encourageDialog.dismiss();
                }
            });
            encourageDialog.show();
        }
    }

    @Override
    public void showUserInfo(int score, String toast, String medalIcon, String medalTitle, String cardIcon, String cardName) {
        // Everything is hidden first so parts of an earlier reward do not linger. The card and
        // medal groups reappear only when their icon URL is non-empty.
        mToastLayout.setVisibility(View.GONE);
        mCardGroup.setVisibility(View.GONE);
        mMedalGroup.setVisibility(View.GONE);

        // A score of zero or below hides the score text and icon, though the text is still set.
        if (score <= 0) {
            mTvScore.setVisibility(View.GONE);
            mIvToast.setVisibility(View.GONE);
        } else {
            mTvScore.setVisibility(View.VISIBLE);
            mIvToast.setVisibility(View.VISIBLE);
        }
        mTvScore.setText(toast);
        if (FZUtils.isEmpty(toastDesc)) {
            mTvToastInfo.setVisibility(View.GONE);
        } else {
            mTvToastInfo.setVisibility(View.VISIBLE);
            mTvToastInfo.setText(toastDesc);
        }

        if (!FZUtils.isEmpty(cardIcon)) {
            mCardGroup.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(cardIcon);
            loader.load(mImageCard, options);
            mCardName.setText(cardName);
        }

        if (!FZUtils.isEmpty(medalIcon)) {
            mMedalGroup.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(medalIcon);
            loader.load(mImageMedal, options);
            mMedalName.setText(medalTitle);
        }

        mToastLayout.setVisibility(View.VISIBLE);
        // Restores the total cached by showTasks, then hides the overlay after 1800 ms on the main
        // thread. The timer's disposable joins the shared set, so the timer stops with the view.
        mScore.setText(String.valueOf(totalScore));
        Single.timer(1800L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public void dismissToast(Long aLong) {
                        mToastLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        dismissToast((Long) value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    @Override
    public void showAutoDraw(AutoDrawScoreEntity autoDrawScoreEntity) {
        mToastLayout.setVisibility(View.GONE);
        // The entity's score becomes both the numeric score and the "积分+" text.
        int num = autoDrawScoreEntity.getScore();
        String total = "积分+" + num;
        String cardIcon = "";
        String cardName = "";
        String medalIcon = "";
        String medalTitle = "";

        // The reward list is copied before use. One reward fills the card values; two or more also
        // fill the medal values from the second reward and set toastDesc. Rewards after the second
        // are ignored.
        if (FZUtils.isNotEmpty(autoDrawScoreEntity.getReward())) {
            List<AutoDrawScoreEntity.RewardEntity> rewardEntityList = new ArrayList<>(autoDrawScoreEntity.getReward());
            if (rewardEntityList.size() == 1) {
                cardIcon = rewardEntityList.get(0).getPic();
                cardName = rewardEntityList.get(0).getTitle();
            }
            if (rewardEntityList.size() >= 2) {
                cardIcon = rewardEntityList.get(0).getPic();
                cardName = rewardEntityList.get(0).getTitle();
                medalIcon = rewardEntityList.get(1).getPic();
                medalTitle = rewardEntityList.get(1).getTitle();
                toastDesc = autoDrawScoreEntity.getDesc();
            }
        }
        showUserInfo(num, total, cardIcon, cardName, medalIcon, medalTitle);
    }

    @Override
    public void showDrawScores(List<DrawScoreEntity> drawScoreEntities) {
        mToastLayout.setVisibility(View.GONE);
        List<DrawScoreEntity> rewardEntities = new ArrayList<>();
        String score = "";
        String cardIcon = "";
        String cardName = "";
        String medalIcon = "";
        String medalTitle = "";

        // Entries of type "score" are added up, and every other entry becomes a reward, kept in
        // order. Example: [score 5, card, score 3] gives num 8, the text 积分+8 and one reward. A
        // list with no score entries passes 0 and an empty text, which hides the score line. When
        // isNotEmpty fails, nothing is shown.
        int num = 0;
        if (FZUtils.isNotEmpty(drawScoreEntities)) {
            for (int i = 0; i < drawScoreEntities.size(); i++) {
                if ("score".equals(drawScoreEntities.get(i).getType())) {
                    num = num + drawScoreEntities.get(i).getNum();
                    score = "积分+" + num;
                } else {
                    rewardEntities.add(drawScoreEntities.get(i));
                }
            }
            if (rewardEntities.size() == 1) {
                cardIcon = rewardEntities.get(0).getPic();
                cardName = rewardEntities.get(0).getName();
            }
            if (rewardEntities.size() >= 2) {
                cardIcon = rewardEntities.get(0).getPic();
                cardName = rewardEntities.get(0).getName();
                medalIcon = rewardEntities.get(1).getPic();
                medalTitle = rewardEntities.get(1).getName();
            }

            showUserInfo(num, score, cardIcon, cardName, medalIcon, medalTitle);
        }
    }

    @Override
    public void showSignData(final SignInData signInData) {
        // Runs only when the activity's show-image string is present. Both branches load the same
        // image. The calendar button then gets a 155 dp top margin and the sign card a 200 dp top
        // margin.
        if (signInData.getActivity() != null && !FZUtils.isEmpty(signInData.getActivity().getIs_show_image())) {
            if (signInData.getActivity().getIsShowImage()) { //展示
                if (!FZUtils.isEmpty(signInData.getActivity().getImage())) {
                    ImageLoader loader = ImageLoader.getInstance();
                    LoaderOptions options = new LoaderOptions();
                    options.setUrl(signInData.getActivity().getImage());
                    loader.load(mSignImgBg, options);
                }
            } else {
                if (!FZUtils.isEmpty(signInData.getActivity().getImage())) {
                    ImageLoader loader = ImageLoader.getInstance();
                    LoaderOptions options = new LoaderOptions();
                    options.setUrl(signInData.getActivity().getImage());
                    loader.load(mSignImgBg, options);
                }
            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mOpenCalendar.getLayoutParams();
            params.setMargins(0, FZScreenUtils.dp2px(activity, 155), FZScreenUtils.dp2px(activity, 2), 0);
            mOpenCalendar.setLayoutParams(params);

            FrameLayout.LayoutParams signParams = (FrameLayout.LayoutParams) mSignLayout.getLayoutParams();
            signParams.setMargins(FZScreenUtils.dp2px(activity, 12), FZScreenUtils.dp2px(activity, 200), FZScreenUtils.dp2px(activity, 12), 0);
            mSignLayout.setLayoutParams(signParams);
        }
        mPbLoading.setVisibility(View.GONE);
        // Stored here, so onClick starts accepting taps on the other buttons.
        this.signInData = signInData;
        totalDay = signInData.total_day;
        totalDayCache = totalDay;
        mSwitchNotify.setVisibility(View.VISIBLE);

        // Button state in order of priority: a finished activity whose award is not yet taken,
        // then signed today with the score not yet taken, then plain signed. When none applies,
        // the label is left as it was.
        if (signInData.getIsActivityFinish() && !signInData.getIsActivityAward()) {
            mStarSgin.setText(getString(2131823441));
            mStarSgin.setBackgroundResource(2131231226);
        } else if (signInData.isTodaySignInDone() && !signInData.getIsGetScore()) {
            mStarSgin.setText(getString(2131823442));
            mStarSgin.setBackgroundResource(2131231226);
        } else if (signInData.isTodaySignInDone()) {
            showSignedState();
        }

        // getSignDays() must have at least one entry; only its first week is shown.
        initWeekSignList(presenter.getSignDays().get(0));
        signAlbum = signInData.sign_album;
        // A finished album and a missing album share the same button text. Finished and unfinished
        // albums get different tip texts, both formatted with the album title.
        if (signAlbum != null && !FZUtils.isEmpty(signAlbum.album_id)) {
            if ("1".equals(signAlbum.is_finish)) {
                mTvSignAlbumTip.setText(context.getString(2131823435, signAlbum.album_title));
                mTvSignAlbum.setText(context.getString(2131820603));
            } else {
                mTvSignAlbumTip.setText(context.getString(2131823434, signAlbum.album_title));
                mTvSignAlbum.setText(context.getString(2131820803));
            }
        } else {
            mTvSignAlbumTip.setText(context.getString(2131823433));
            mTvSignAlbum.setText(context.getString(2131820603));
        }
        // The continuous-day count is drawn in a big font by Html.fromHtml.
        mSignDay.setText(Html.fromHtml("已连续打卡<font><big>" + signInData.continue_day + "</big></font> 天"));
        // The box dialog appears once per bag id per user. saveBoxRecord stores the id right after
        // showing, so a later showSignData with the same id skips it.
        if (signInData.haveBag() && isBoxChanged(signInData.getBagId())) {
            encourageDialog = new EncourageDialog(context, "type_open_box");
            encourageDialog.setImageUrl(signInData.getBigPic());
            encourageDialog.setTitleText("Congratulations！");
            encourageDialog.setCallback(new EncourageDialog.Callback() {
                @Override
                public void onLeftClick() {
                    encourageDialog.dismiss();
                }

                @Override
                public void onRightClick() {
                    presenter.openTreasureBox();
                    encourageDialog.dismiss();
                }
            });
            encourageDialog.show();
            saveBoxRecord(signInData.getBagId());
        }

        // The completion dialog appears once per album: showAlbumDialog saves the album id, and
        // the id stored for this user is compared here. album_id must be non-null for equals.
        if (presenter.getSignAlbum() != null && "1".equals(presenter.getSignAlbum().is_finish)) {
            if (!presenter.getSignAlbum().album_id.equals(FZPreferenceHelper.getInstance().getSignAlbumCompleteId(FZLoginManager.getInstance().getUser().getStringUid()))) {
                showAlbumCompleteDelayed(presenter.getSignAlbum());
            }
        }
    }

    /**
     * Waits one second, then saves the album id and shows the dialog on the main thread. Disposing
     * the shared set before then cancels both steps.
     */
    private void showAlbumCompleteDelayed(SignInData.SignAlbum album) {
        Single.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        showAlbumDialog((Long) value);
                    }

                    public void showAlbumDialog(Long aLong) {
                        FZPreferenceHelper.getInstance().setSignAlbumCompleteId(FZLoginManager.getInstance().getUser().getStringUid(), album.album_id);
                        SignAlbumCompleteDialog.SignAlbumCompleteData data = new SignAlbumCompleteDialog.SignAlbumCompleteData(album.pic, album.album_title, album.share_en, album.share_cn, album.words, album.subtitle_num);
                        new SignAlbumCompleteDialog(activity, data).show();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Records the last box id shown, under a key built from the user number, in its own
     * preferences file. apply writes in the background.
     */
    private void saveBoxRecord(String id) {
        int uid = FZLoginManager.getInstance().getUser().user_number;
        SharedPreferences userPreferences = context.getSharedPreferences("save_box_shared_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = userPreferences.edit();
        editor.putString("save_box" + uid, id);
        editor.apply();
    }

    /**
     * True when id differs from the value that saveBoxRecord stored for this user number.
     */
    private boolean isBoxChanged(String id) {
        int uid = FZLoginManager.getInstance().getUser().user_number;
        SharedPreferences userPreferences = context.getSharedPreferences("save_box_shared_preferences", Context.MODE_PRIVATE);
        String content = userPreferences.getString("save_box" + uid, "");
        return !id.equals(content);
    }

    private void showSignedState() {
        mStarSgin.setText(getString(2131823440));
        mStarSgin.setBackgroundResource(2131231042);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending overlay and album timers and task countdowns so they do not touch views
        // that are gone.
        disposables.dispose();
    }

    @Override
    public void onDestroy() {
        // The presenter is unsubscribed before the base class tears down.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSignSuccess() {
        mAdImage.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume skips the tab reload. Later resumes refresh the current tab, and a task
        // left pending by a store visit is reported before signIn runs on every resume.
        if (resumed) {
            presenter.onItemClick(currentTab);
        }
        resumed = true;
        if (pendingTask != null) {
            presenter.handleTask(pendingTask, currentTab);
            pendingTask = null;
        }
        presenter.signIn();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * Sends task_page_click with the location and whatever trackContent holds at that moment,
     * which may be empty.
     */
    private void trackClick(String location) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", location);
        map.put("elements_relational_content", trackContent);

        mTrackService.track("task_page_click", map);
    }

    /**
     * Failures in popup tracking are printed and swallowed, so a dialog callback never fails
     * because of tracking.
     */
    private void trackPopupClick(String page, String popupName, String elementsContent) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", page);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", popupName);
            map.put("elements_content", elementsContent);
            FZSensorsTrack.trackEventMap("app_popup_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fields as the click event, minus the clicked element.
     */
    private void trackPopupImpression(String page, String popupName) {
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", page);
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", popupName);
            FZSensorsTrack.trackEventMap("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
