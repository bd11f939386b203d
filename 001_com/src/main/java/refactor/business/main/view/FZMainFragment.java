/*
 * Hosts the app's four-tab main screen. A view pager holds the home, plan, square and me
 * fragments, with swiping turned off through setCanScroll(false), and a bottom bar drives it:
 * onClick calls selectTab and moves the pager, while onPageSelected keeps the bar's selected
 * states in step. onCreate and the login event restart the eye-protect and running-time services
 * and may start a ten-minute timer whose handler asks the presenter for a dub check. Each resume
 * reads a code from the clipboard. Ad dialogs wait in a queue so they appear one after another,
 * and presenter results come back through the FZMainContract.View methods.
 */
package refactor.business.main.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.fz.module.common.eventbus.FZEventlogOut;
import com.fz.module.common.utils.fileprovider.FileFactory;
import com.fz.module.common.utils.prefer.PreferProcessFactory;
import com.fz.module.dub.service.DubService;
import com.fz.module.learn.service.ModuleLearnService;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.service.WordBookService;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.ClipDataUtil;
import refactor.FZApplicationGlobalData;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.circle.main.SquareFragment;
import refactor.business.contest.data.javabean.FZContestQueryResult;
import refactor.business.event.EventShowUnLearnCount;
import refactor.business.login.model.FZUser;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.contract.FZMainContract;
import refactor.business.main.home.FZTabHomeFragment;
import refactor.business.main.home.FZTabHomePresenter;
import refactor.business.main.home.HomeViewModel;
import refactor.business.main.home.homepage.event.FZShowDoubleHintEvent;
import refactor.business.main.home.view.FZHomeViewPager;
import refactor.business.main.model.bean.FZInviteInfo;
import refactor.business.main.teenagerSetting.FZRefreshTeenagerEvent;
import refactor.business.me.myCenter.MyCenterFragment;
import refactor.business.plan.HomeTabPlanFragment;
import refactor.business.settings.model.ProtectEyesMode;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.dialog.FZImageDialog2;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZTimeUtils;
import refactor.common.utils.FZUpdateUtils;
import refactor.common.utils.watermark.TailMarkMaker;
import refactor.service.ProtectEyesModeService;
import refactor.service.RunningTimeService;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 首页
 */
public class FZMainFragment extends FZBaseFragment<FZMainContract.Presenter> implements FZMainContract.View, FZHomeAdDialog.onAdClickListener {

    /**
     * Hot-fix hook read by every PatchProxy check in this class; when a patch handles a call, that
     * method returns early and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_home)
    RelativeLayout mLayoutHome;
    @BindView(R.id.layout_msg)
    RelativeLayout mLayoutMsg;
    @BindView(R.id.layout_learn)
    RelativeLayout mLayoutLearn;
    @BindView(R.id.img_home)
    ImageView mImgHome;
    @BindView(R.id.text_home)
    TextView mTextHome;
    @BindView(R.id.img_msg)
    ImageView mImgMsg;
    @BindView(R.id.text_msg)
    TextView mTextMsg;
    @BindView(R.id.img_learn)
    ImageView mImgLearn;
    @BindView(R.id.text_learn)
    TextView mTextLearn;
    @BindView(R.id.img_me)
    ImageView mImgMe;
    @BindView(R.id.text_me)
    TextView mTextMe;
    /**
     * Root view inflated in onCreateView; it is also the parent handed to the watermark builder
     * and the view that posts the delayed clipboard check in onResume.
     */
    RelativeLayout mRootLayout;
    @BindView(R.id.viewPager)
    FZHomeViewPager mViewPager;
    @BindView(R.id.img_me_unread)
    ImageView mImgMeUnread;
    @BindView(R.id.tv_learn_point_count)
    TextView mTvLearnPointCount;
    @BindView(R.id.img_learn_point)
    ImageView mImgLearnUnread;
    @BindView(R.id.text_msg_unread)
    TextView mTextMsgUnread;

    /**
     * Selected tab, 0 to 3 in pager order home, plan, square, me; in this class only selectTab
     * sets it, while onClick, restoreCurrentPage and showInviteInfo read it.
     */
    public int mCurrentTab = 0;
    private FZBaseFragmentAdapter mAdapter;
    private FZTabHomeFragment mTabHomeFragment;
    private SquareFragment mSquareFragment;
    private MyCenterFragment mMyCenterFragment;
    private HomeTabPlanFragment mTabPlanFragment;
    private PopupWindow mDoubleHintPopup;

    /**
     * Ad dialogs waiting their turn: showAdvertDialog adds at the tail and showNextDialog polls
     * the head, so they appear in arrival order.
     */
    private Queue<Dialog> mDialogQueue = new LinkedList<>();
    /**
     * Last dialog taken from the queue; it is never reset to null, so showAdvertDialog also checks
     * isShowing to tell whether the queue is idle.
     */
    private Dialog mShowingDialog;

    /**
     * 定时器
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Made together with each new timer on the thread that calls startPeriodicCheck; the timer
     * thread posts message 1 to it, and the check then runs on that calling thread.
     */
    private weakHandler mTimerHandler;
    /**
     * Taken from the activity's ViewModelProvider, so other callers using the same activity get
     * the same instance; selectTab tells it whether home is the active tab.
     */
    private HomeViewModel mHomeViewModel;

    /**
     * Receives the timer's messages and holds the fragment only through a WeakReference, so a
     * pending message does not keep a destroyed fragment in memory. The timer and the presenter
     * are fixed when the handler is built.
     */
    public static class weakHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<FZMainFragment> mFragmentRef;
        private final Timer mTimer;
        private final FZMainContract.Presenter mPresenter;

        public weakHandler(FZMainFragment fragment, Timer timer,
                           FZMainContract.Presenter presenter) {
            mFragmentRef = new WeakReference<>(fragment);
            mTimer = timer;
            mPresenter = presenter;
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 39196, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // If the fragment has been collected or no presenter was given, the message is dropped
            // and the timer is not cancelled here.
            FZMainFragment fragment = mFragmentRef.get();
            if (fragment != null && mPresenter != null) {
                switch (msg.what) {
                    case 1: {
                        // 10分钟如果没有录制配音,弹框显示
                        String currentUid = FZLoginManager.getInstance().getUser().getStringUid();
                        // The daily flag key is the current date text followed by the uid, so it
                        // changes when the date text changes or another user logs in.
                        String todayTenKey = FZTimeUtils.getCurrentDateText() + currentUid;
                        boolean isDone = FZPreferenceHelper.getInstance().isTenDubDone(todayTenKey);
                        boolean isRelease = FZLoginManager.getInstance().isRelease();
                        // Same three conditions as maybeStartPeriodicCheck, checked again because
                        // login state or the done flag may have changed during the ten minutes.
                        if (!FZLoginManager.getInstance().isGuest() && !isDone && isRelease) {
                            mPresenter.checkTenMinuteDub();
                        }

                        //销毁定时器
                        mTimer.cancel();
                        mTimer.purge();
                        break;
                    }
                }
            }
        }
    }


    /**
     * Indexed by mCurrentTab; onClick passes the title of the tab being left to openDubTopic.
     */
    private String[] mTabTitles = new String[]{"首页", "计划", "圈子", "我"};

    /**
     * Filled by FZMainFragment$$ARouter$$Autowired, which builds this same route path when
     * onCreate runs the injection.
     */
    @Autowired(name = "/serviceLearn/learn")
    ModuleLearnService mModuleLearnService;
    @Autowired(name = "/serviceDub/dub")
    DubService mDubService;
    @Autowired(name = "/serviceWordBook/WordBook")
    WordBookService mWordBookService;

    /**
     * Shows a one-button alert, then clears the stored invite reminder, so a reminder deferred by
     * showInviteInfo appears only once.
     */
    private void showAlertDialog(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 39166, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        SimpleAlertDialog alertDialog = new SimpleAlertDialog(mActivity, null, message);
        alertDialog.showSingleButton();
        alertDialog.setPositiveText(getString(R.string.isee_consent));
        alertDialog.show();
        FZPreferenceHelper.getInstance().setInviteRemind("");
    }

    /**
     * Sends one major_tab analytics event whose click_location property is the given tab label.
     */
    private void trackMajorTab(String clickAction) {
        if (PatchProxy.proxy(new Object[]{clickAction}, this, changeQuickRedirect, false, 39185, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickAction);
        FZSensorsTrack.trackEventMap("major_tab", map);
    }

    /**
     * Marks the icon and label of the tab at index as selected and the other three as unselected,
     * with home 0, learn 1, msg 2 and me 3 matching the pager pages; any other index clears all
     * four.
     */
    private void updateTabSelection(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 39178, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mImgHome.setSelected(index == 0);
        mImgLearn.setSelected(1 == index);
        mImgMsg.setSelected(2 == index);
        mImgMe.setSelected(3 == index);
        mTextHome.setSelected(0 == index);
        mTextLearn.setSelected(1 == index);
        mTextMsg.setSelected(2 == index);
        mTextMe.setSelected(3 == index);

        // Entering the square tab stops whatever the shared audio player is playing.
        if (2 == index) {
            FZAudioPlayManager.getInstance().stop();
        }
    }


    //生成水印视频
    private void generateWatermarkVideo() {
        // Builds the watermark video for the logged-in user, passing the root layout and the
        // user's nickname, number and avatar; on success the resulting path is stored in
        // TailMarkMaker, and on failure only an error is logged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39152, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Guests and a missing root directory skip the build, which leaves the path stored in
        // TailMarkMaker unchanged.
        if (FZLoginManager.getInstance().isGuest()) return;

        if (FileFactory.sRootDir == null) {
            return;
        }

        FZUser user = FZLoginManager.getInstance().getUser();
        TailMarkMaker.getInstance().buildTailMarkVideo(mActivity, mRootLayout,
                user.nickname,String.valueOf(user.user_number),user.avatar)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<String>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(String path) {
                    if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 39192, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    TailMarkMaker.getInstance().setVideoPath(path);
                    FZLogger.info(FZLogger.tag(TAG), "成功生成水印视频, path == " + path);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 39193, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.error(FZLogger.tag(TAG), "成功生成水印时发生错误 == " + e.getMessage());
                }
            });
    }

    private String readClipboardCode() {
        // Returns the text between the first '[' and the first ']' of the clipboard's first item
        // and clears the clipboard in that case; without a usable bracket pair it returns the
        // whole text and leaves the clipboard as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39153, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard.getPrimaryClip();
            ClipData.Item item = clip.getItemAt(0);
            String value = item.getText().toString();
            // For "ab[XY9]cd", start is 2 + 1 = 3 and end is 6, so "XY9" is returned. With no '['
            // the start is 0, and for "[]" both start and end are 1; in both cases the full text
            // is returned.
            int start = value.indexOf("[") + 1;
            int end = value.indexOf("]");
            if (start == 0 || end == -1 || end <= start) {
                return value;
            }
            ClipDataUtil.clearClipboard(mActivity);
            return value.substring(start, end);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * When FZTimeUtils.isSameHour says the stored time and now fall in different hours, it sets
     * the user's daily tip count to 3 and stores the current time; within the same hour it does
     * nothing.
     */
    private void refreshDailyTipRecord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZUser user = FZLoginManager.getInstance().getUser();
        long currentTime = System.currentTimeMillis();
        long lastDailyTipTimeH = FZPreferenceHelper.getInstance().getDailyTipTime(user.getStringUid());
        boolean isSameHour = FZTimeUtils.isSameHour(lastDailyTipTimeH, currentTime);
        if (!isSameHour) {
            //记录当前的次数与时间
            FZPreferenceHelper.getInstance().setDailyTipCount(user.getStringUid(), 3);
            FZPreferenceHelper.getInstance().setDailyTipTime(user.getStringUid(), System.currentTimeMillis());
        }
    }

    private void restartRunningTimeService() {
        // Always stops the running-time service first, even for guests. It is then started again
        // only for a logged-in user whose time report flag is not set. The boolean passed to
        // createIntent is false when FZUtils.isSameDay matches the stored total time with now, and
        // true otherwise.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        mActivity.stopService(RunningTimeService.createIntent(mActivity, false));
        if (FZLoginManager.getInstance().isGuest()) return;
        if (FZPreferenceHelper.getInstance().isUseAppTimeReport(uid)) {
            return;
        }
        long lastRecordTime = FZPreferenceHelper.getInstance().getUseAppTimeTotal(uid);
        long currentMills = System.currentTimeMillis();
        //同一天
        if (FZUtils.isSameDay(lastRecordTime, currentMills)) {
            mActivity.startService(RunningTimeService.createIntent(mActivity, false));
        } else {
            mActivity.startService(RunningTimeService.createIntent(mActivity, true));
        }
    }

    private void showNextDialog() {
        // Shows the head of the queue and registers a dismiss listener that calls this method
        // again, so each dismissal brings up the next dialog. With an empty queue it does nothing,
        // and mShowingDialog keeps the last dialog.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialog dialog = mDialogQueue.poll();
        if (dialog != null) {
            mShowingDialog = dialog;
            dialog.show();
            dialog.setOnDismissListener(dialog1 -> {
                if (PatchProxy.proxy(new Object[]{dialog1}, this, changeQuickRedirect, false, 39186, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                showNextDialog();
            });
        }
    }

    private void restartProtectEyesService() {
        // A stored mode other than CLOSE's ordinal makes the service stop and start again. For
        // CLOSE, only an isOpenGroupWhite user gets the mode set to 0 and the service restarted;
        // for everyone else nothing happens.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZPreferenceHelper.getInstance().getProtectEyesMode() !=  ProtectEyesMode.CLOSE.ordinal()) {
            mActivity.stopService(ProtectEyesModeService.createIntent(mActivity, true));
            mActivity.startService(ProtectEyesModeService.createIntent(mActivity, true));
        } else {
            if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                FZPreferenceHelper.getInstance().setProtectEyesMode(0);
                mActivity.stopService(ProtectEyesModeService.createIntent(mActivity, true));
                mActivity.startService(ProtectEyesModeService.createIntent(mActivity, true));
            }
        }
    }

    private void maybeStartPeriodicCheck() {
        // Starts the ten-minute timer only for a non-guest on a release login whose dub flag for
        // today is unset. In every other case any timer that is already running is left untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39155, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String todayTenKey = FZTimeUtils.getCurrentDateText() + FZLoginManager.getInstance().getUser().getStringUid();
        boolean isDone =
                FZPreferenceHelper.getInstance().isTenDubDone(todayTenKey);
        boolean isRelease = FZLoginManager.getInstance().isRelease();
        if (!FZLoginManager.getInstance().isGuest() && !isDone && isRelease) {
            startPeriodicCheck();
        }
    }

    /**
     * Delegates to the home tab fragment, which refreshes its own red point; before onCreateView
     * creates that fragment, the call does nothing.
     */
    @Override
    public void refreshHomeRedPoint(boolean hasUpdate) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hasUpdate ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 39172, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mTabHomeFragment != null) {
            mTabHomeFragment.updateRedPoint();
        }
    }

    /**
     * Updates the view model, the bar's selected state, mCurrentTab and the status bar for the
     * tab, but does not move the pager, so callers also call setCurrentItem. An index outside 0 to
     * 3 still updates the view model and clears the bar, but leaves mCurrentTab unchanged.
     */
    public void selectTab(int tab) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(tab)}, this, changeQuickRedirect, false, 39179, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mHomeViewModel.setHomeTab(0 == tab);
        updateTabSelection(tab);
        switch (tab) {
            case 0: {
                mCurrentTab = 0;
                // A reminder that showInviteInfo stored while another tab was showing appears on
                // the next return to home, then showAlertDialog clears it.
                String inviteRemind = FZPreferenceHelper.getInstance().getInviteRemind();
                if (!TextUtils.isEmpty(inviteRemind)) {
                    showAlertDialog(inviteRemind);
                }
                if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, 0, 0f);
                }
                ((FZBaseActivity) mActivity).setStatusBarTheme(true);
                break;
            }
            case 1: {
                mCurrentTab = 1;
                if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, 0, 0.0f);
                }
                ((FZBaseActivity) mActivity).setStatusBarTheme(true);
                break;
            }
            case 2: {
                mCurrentTab = 2;
                if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, 0, 0f);
                }
                ((FZBaseActivity) mActivity).setStatusBarTheme(true);
                break;
            }
            case 3: {
                // Unlike the other three cases, this one does not call setStatusBarTheme, so the
                // theme stays as the previous tab left it.
                mCurrentTab = 3;
                if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
                    FZSystemBarHelper.applyStatusBarColor(mActivity, 0, 0f);
                }
                break;
            }
        }
    }

    public void setMeUnreadVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 39173, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Covers calls made before ButterKnife binds the views in onCreateView.
        if (mImgMeUnread != null) {
            mImgMeUnread.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }



    // 恢复当前显示的页面
    public void restoreCurrentPage() {
        // Moves the pager to mCurrentTab without animation; if the page actually changes,
        // onPageSelected updates the bar.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mViewPager.setCurrentItem(mCurrentTab, false);
    }






    public void showDoubleHintPopup() {
        // Records the hint as shown before building it, then opens the popup centred horizontally
        // over the home tab, directly above it. Each call builds a new PopupWindow into
        // mDoubleHintPopup, which onClick and onStop use to dismiss it.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //首页双击弹窗
        FZPreferenceHelper.getInstance().markHomeDoubleClickShown();
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.fz_window_home_double_hint, null);
        mDoubleHintPopup = new PopupWindow(contentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        mDoubleHintPopup.setBackgroundDrawable(new ColorDrawable(0));//这行是为了点击之后让他消失的代码
        mDoubleHintPopup.setOutsideTouchable(false);//点击弹窗以外的区域不消失
        mDoubleHintPopup.setTouchable(true);
        mDoubleHintPopup.setFocusable(false);
        // The content is measured unbounded to get its natural size before showing. x is the tab's
        // left plus half its width minus half the popup width, and y is the tab's top minus the
        // popup height. For a tab at x 0 that is 200 wide with its top at 1800, and a popup 120
        // wide and 60 high, the popup goes to x 40 and y 1740.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupHeight = contentView.getMeasuredHeight();
        int popupWidth = contentView.getMeasuredWidth();
        int[] location = new int[2];
        mLayoutHome.getLocationOnScreen(location);
        mDoubleHintPopup.showAtLocation(mLayoutHome, Gravity.NO_GRAVITY, location[0] + mLayoutHome.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
    }


    /**
     * The first run is after 10 minutes (600,000 ms), with repeats every 10 minutes, until the
     * handler cancels the timer. Each call makes a new Timer and handler, and first cancels an
     * existing one.
     */
    public void startPeriodicCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first means a second call, such as the one from onLoginSuccessEvent after
        // onCreate, does not leave an older timer running beside the new one.
        cancelPeriodicCheck();
        mTimer = new Timer();
        // The handler keeps the presenter as it is at this moment.
        mTimerHandler = new weakHandler(this, mTimer, mPresenter);
        mTimerTask = new TimerTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39190, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Runs on the Timer's own thread, so it only posts message 1 to the handler and
                // leaves the fragment alone.
                Message msg = new Message();
                msg.what = 1;
                mTimerHandler.sendMessage(msg);
            }
        };
        //10分钟轮巡
        mTimer.schedule(mTimerTask, 60 * 1000 * 10, 60 * 1000 * 10);
    }

    /**
     * Stops the timer and drops any message 1 that is already queued; the fields are kept, and the
     * next startPeriodicCheck replaces them.
     */
    private void cancelPeriodicCheck() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerHandler != null) {
            mTimerHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void showAdvertDialog(final FZAdvertBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 39175, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        FZHomeAdDialog mHomeAd = new FZHomeAdDialog(mActivity, item, this);
        try {
            mPresenter.reportAdvert(item.id + "", "shows");
            FZSensorsTrack.trackEventWithPairs("popup",
                    "popup_behavior", "曝光",
                    "popup_title", item.getTitle());
        } catch (Exception e) {
        }
        mDialogQueue.add(mHomeAd);
        if (mShowingDialog == null || !mShowingDialog.isShowing()) {
            showNextDialog();
        }
    }

    @Override
    public void initWithUserInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZLoginManager.getInstance().isGuest()) {
            refreshHomeRedPoint(false);
            setMeUnreadVisible(false);
            showLearnHint(false);
        } else if (null != mPresenter) {
            mPresenter.getUnReadCount();
        }

    }

    @OnClick({R.id.layout_home, R.id.layout_msg, R.id.layout_learn, R.id.layout_me})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39180, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_home:
                // When ViewUtils.isFastClick reports a quick repeat on the already selected home
                // tab, the home list scrolls to the top and the double-tap hint closes; any
                // exception there is only printed.
                if (mCurrentTab == 0) {
                    //点击的首页
                    if (ViewUtils.isFastClick()) {
                        if (mTabHomeFragment != null) {
                            try {
                                mTabHomeFragment.scrollToTop();
                                if (mDoubleHintPopup != null && mDoubleHintPopup.isShowing()) {
                                    mDoubleHintPopup.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                selectTab(0);
                mViewPager.setCurrentItem(0, false);
                trackMajorTab("首页");
                break;

            case R.id.layout_msg:
                if (mCurrentTab == 2) {
                    if (ViewUtils.isFastClick()) {
                        if (mSquareFragment != null) {
                            mSquareFragment.refresh();
                        }
                    }
                } else {
                    // Leaving another tab for the square tab calls openDubTopic with the title of
                    // the tab being left, read before selectTab changes mCurrentTab.
                    mDubService.openDubTopic(mTabTitles[mCurrentTab]);
                }
                selectTab(2);
                mViewPager.setCurrentItem(2, false);
                // The logged label is whatever text the msg tab shows at the moment of the click.
                trackMajorTab(this.mTextMsg.getText().toString());

                break;

            case R.id.layout_learn:
                selectTab(1);
                mViewPager.setCurrentItem(1, false);
                trackMajorTab("学习");
                break;
            case R.id.layout_me:
                if (mCurrentTab == 3) {
                    if (ViewUtils.isFastClick()) {
                        if (mMyCenterFragment != null) {
                            mMyCenterFragment.scrollToTop();
                        }
                    }
                }
                selectTab(3);
                mViewPager.setCurrentItem(3, false);
                trackMajorTab("我的");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39148, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs before anything here touches the learn, dub or wordbook services.
        Router.getInstance().inject(this);
        // Registers before the login and logout events this class must catch; onDestroyView
        // unregisters.
        EventBus.getDefault().register(this);
        //初始化轮巡
        maybeStartPeriodicCheck();
        //重启护眼模式
        restartProtectEyesService();
        //重启使用时间服务
        restartRunningTimeService();
        // selectTab reads this view model, and onCreateView, which calls selectTab, always runs
        // after onCreate, so it is set by then.
        mHomeViewModel = (new ViewModelProvider(getActivity())).get(HomeViewModel.class);
        // Two fixed values are written to the common preference process under error_tip and
        // app_sign on every create; a failure there is only printed.
        try {
            //初始化加解密
            String error_tip = "psOdhYgQ8109R45RFS829pxU6w4HzwxXS+vlCNGXYdQJgdUx9Wz1ooUpdUU6XDwT";
            PreferProcessFactory.getProcess("common").put("error_tip", error_tip);
            String app_sign = "9Xj0bbX07YLxwzGlHjXW+GkshLbGUxJnGimlUGhcpFz/Oa2FO0EEgMeHCQC6e+4V";
            PreferProcessFactory.getProcess("common").put("app_sign", app_sign);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39150, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        mRootLayout = (RelativeLayout) inflater.inflate(R.layout.fz_fragment_main, container, false);
        ButterKnife.bind(this, mRootLayout);
        mViewPager.setCanScroll(false);
        mAdapter = new FZBaseFragmentAdapter(getFragmentManager());
        mTabHomeFragment = new FZTabHomeFragment();
        // The presenter object is not kept; only its construction with the home fragment is needed
        // here.
        new FZTabHomePresenter(mTabHomeFragment);
        mMyCenterFragment = new MyCenterFragment();
        mSquareFragment = new SquareFragment();
        mTabPlanFragment = HomeTabPlanFragment.tryLazyLoad();
        mAdapter.addFragment(mTabHomeFragment);
        mAdapter.addFragment(mTabPlanFragment);
        mAdapter.addFragment(mSquareFragment);
        mAdapter.addFragment(mMyCenterFragment);
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 covers the three other pages, so once created all four fragments stay alive
        // and switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 39191, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the bar in step when the page changes by other means than onClick, such as
                // restoreCurrentPage; mCurrentTab is not changed here.
                updateTabSelection(position);
            }
        });
        // Also sets mCurrentTab to 0; the setStatusBarTheme(false) call that follows overrides the
        // true that case 0 sets.
        selectTab(0);

        initWithUserInfo();
        ((FZBaseActivity) mActivity).setStatusBarTheme(false);
        //刷新一句话的数据
        refreshDailyTipRecord();
        //初始化水印
        generateWatermarkVideo();

        return mRootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39151, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        mWordBookService.refreshWordBook();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPeriodicCheck();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventShowUnLearnCount eventShowUnStudyCount) {
        if (PatchProxy.proxy(new Object[]{eventShowUnStudyCount}, this, changeQuickRedirect, false, 39164, new Class[]{EventShowUnLearnCount.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mTvLearnPointCount != null) {
            if (eventShowUnStudyCount.getUnLearnCount() == 1) {
                mImgLearnUnread.setVisibility(View.GONE);
                mTvLearnPointCount.setVisibility(View.GONE);
            } else {
                mImgLearnUnread.setVisibility(View.GONE);
                mTvLearnPointCount.setVisibility(View.GONE);
                mTvLearnPointCount.setText(String.valueOf(eventShowUnStudyCount.getUnLearnCount()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(final FZEventlogOut event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39163, new Class[]{FZEventlogOut.class}, Void.TYPE).isSupported) {
            return;
        }
        mModuleLearnService.refreshLearnHomeData();
        if (FZPreferenceHelper.getInstance().getProtectEyesMode() != ProtectEyesMode.CLOSE.ordinal()) {
            mActivity.stopService(ProtectEyesModeService.createIntent(mActivity, true));
            mActivity.startService(ProtectEyesModeService.createIntent(mActivity, true));
        } else {
            mActivity.stopService(ProtectEyesModeService.createIntent(mActivity, true));
        }
    }

    @Override
    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLogOutSuccess();
        try {
            ((FZMainActivity) mActivity).hasShownAuthPhone = false;
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(FZEventlogOut event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39157, new Class[]{FZEventlogOut.class}, Void.TYPE).isSupported) {
            return;
        }
        //关闭使用时长
        mActivity.stopService(RunningTimeService.createIntent(mActivity, false));
    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        if (mModuleLearnService != null) {
            mModuleLearnService.onLoginSuccess();
        }
        mWordBookService.refreshWordBook();
        FZUpdateUtils.getInstance().checkUpdate(mActivity, false);
        //刷新一句话的数据
        refreshDailyTipRecord();
        //初始化水印
        generateWatermarkVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(FZEventLoginSuccess event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39156, new Class[]{FZEventLoginSuccess.class}, Void.TYPE).isSupported) {
            return;
        }
        //初始化轮巡
        maybeStartPeriodicCheck();
        //重启护眼模式
        restartProtectEyesService();
        //重启使用时间服务
        restartRunningTimeService();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39154, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.refreshOnResume();
        mLayoutLearn.setVisibility(FZLoginManager.getInstance().getUser().isOpenGroupWhite() ? View.GONE : View.VISIBLE);
        mRootLayout.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39187, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            String code = readClipboardCode();
            // A code goes to the presenter only for a logged-in user, and only when the global
            // data has not marked it as ignored.
            if (code != null && !FZLoginManager.getInstance().isGuest()) {
                if (!FZApplicationGlobalData.getInstance().checkIgnored(code)) {
                    mPresenter.checkClipboardCode(code);
                }
            }
        }, 500);

        // The me badge shows whenever the red-point manager counts at least one unread item.
        setMeUnreadVisible(FZRedPointManager.getInstance().getTotalCount() > 0);

        // This clipboard handling runs only when the common SDK is reported as disabled.
        if (!IShowDubbingApplication.getInstance().isCommonSdkEnabled()) {
            ClipDataUtil.handleClipData(mActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDoubleHint(FZShowDoubleHintEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39161, new Class[]{FZShowDoubleHintEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        showDoubleHintPopup();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39160, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // 退出前台需隐藏首页双击弹窗
        if (mDoubleHintPopup != null && mDoubleHintPopup.isShowing()) {
            mDoubleHintPopup.dismiss();
        }
    }

    @Override
    public void refreshMeRedPoint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setMeUnreadVisible(FZRedPointManager.getInstance().getTotalCount() > 0);
    }

    @Override
    public void showLearnHint(boolean isShowLearnHintFlag) {
    }

    @Override
    public void showContestDialog(final FZContestQueryResult mCurrentResult) {
        if (PatchProxy.proxy(new Object[]{mCurrentResult}, this, changeQuickRedirect, false, 39174, new Class[]{FZContestQueryResult.class}, Void.TYPE).isSupported) {
            return;
        }
        FZImageDialog2 imageDialog = new FZImageDialog2(mActivity);
        imageDialog.setTitle(mCurrentResult.title);
        imageDialog.setContent(mCurrentResult.description);
        imageDialog.setImage(mCurrentResult.pic);
        imageDialog.setCallback(new FZImageDialog2.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancelClick(View mContentView) {

            }

            @Override
            public void onConfirmClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39195, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The web page opens only when the user is logged in (a guest is sent to the login screen).
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    FZWebViewActivity.intentForUrlAndTitle(mActivity, mCurrentResult.html_url, mCurrentResult.title).start();
                }
            }
        });
        imageDialog.show();
    }

    @Override
    public void showInviteInfo(FZInviteInfo inviteInfo) {
        if (PatchProxy.proxy(new Object[]{inviteInfo}, this, changeQuickRedirect, false, 39171, new Class[]{FZInviteInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (inviteInfo.isRemind()) {
            if (mCurrentTab == 0) {
                showAlertDialog(inviteInfo.message);
            } else {
                FZPreferenceHelper.getInstance().setInviteRemind(inviteInfo.message);
            }
        }
        FZPreferenceHelper.getInstance().setLastUid(FZLoginManager.getInstance().getUser().uid + "");
        FZPreferenceHelper.getInstance().setInviteUrl(inviteInfo.url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZRefreshTeenagerEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39183, new Class[]{FZRefreshTeenagerEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        mLayoutLearn.setVisibility(event.isEnabled() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onAdClick(final FZAdvertBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 39181, new Class[]{FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            mPresenter.reportAdvert(item.id, "views");
        } catch (Exception e) {
        }
    }
}
