/*
 * Drives the settings screen. It inflates and binds the settings layout, then fills its switches
 * and labels from FZPreferenceHelper and the logged-in user. User actions go to local preferences,
 * to other activities, or to the presenter created in onCreate. The presenter answers through the
 * FZSettingsContract.View callbacks (logout done, cache cleared, advert state, H5 URLs, person
 * space), and these update the same widgets. Row taps reach onClick, which defers them 300 ms to
 * handleViewClick, while switch flips arrive in onSelectChanged. Guests see fewer rows, and the
 * cache size is summed on a worker thread and posted back to the UI thread.
 */
package refactor.business.settings.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.OptionPicker;

import com.welvonor.publicutils.FileUtils;
import com.fz.lib.logger.FZLogger;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.setting.PersonInfoActivity;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.event.EventRecommend;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.teenagerSetting.TeenagerControlActivity;
import refactor.business.me.activity.FZInvitaleActivity;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.settings.activity.DevelopActivity;
import refactor.business.settings.activity.FZBlackNameListActivity;
import refactor.business.settings.activity.FZSettingsActivity;
import refactor.business.settings.activity.UploadLogActivity;
import refactor.business.settings.bindManage.BindManageActivity;
import refactor.business.settings.contract.FZSettingsContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.model.ProtectEyesMode;
import refactor.business.settings.presenter.FZSettingsPresenter;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.wheelPicker.FZOptionPicker;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZUpdateUtils;
import refactor.service.ProtectEyesModeService;
import refactor.service.file.FZFileManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * @desc 设置页面的view
 */
public class FZSettingsFragment extends FZBaseFragment<FZSettingsContract.Presenter> implements SlipButton.OnSelectChangeListener, FZSettingsContract.View, View.OnClickListener {

    /**
     * Hook read by every PatchProxy.proxy guard in this class. When the redirect reports
     * isSupported, the method's own body is skipped. onCreateView then returns the redirect's View
     * instead of inflating one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView imgRecommendHint;
    ImageView imgAdvertHint;
    /**
     * Advert personalisation switch. Its state comes from the local preference in
     * refreshSettingsState and can later be overwritten by the presenter through
     * showAdvertSetting.
     */
    SlipButton advertSwitch;
    /**
     * Set in onCreateView and released in onDestroyView. onDestroyView therefore needs
     * onCreateView to have run first.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_my_invitale_code)
    TextView tv_my_invitale_code;   //我的邀请码
    @BindView(R.id.img_my_invite_arrow)
    ImageView img_my_invite_arrow;   //我的邀请函
    @BindView(R.id.tv_my_invitale)
    TextView tv_my_invitale;   //我的邀请函

    /**
     * Built once per view in onCreateView. In each one the negative button starts the action and
     * the positive button does nothing.
     */
    private SimpleAlertDialog clearCacheDialog, exitDialog;
    /**
     * Non-cancelable progress dialog. It is shown while logging out or while an H5 URL request is
     * running.
     */
    private WaitDialog waitDialog;
    private Tencent tencent;
    /**
     * Last non-null URL bean delivered to onHtml5UrlLoaded. The join-us row reads it to decide
     * between loading the URLs and opening the page.
     */
    private FZHtml5UrlBean html5UrlBean;
    @BindView(R.id.sb_grade)
    SlipButton mSbGrade;
    @BindView(R.id.sb_teach_mode)
    SlipButton mSbTeachMode;
    @BindView(R.id.iv_protect_eyes)
    ImageView mImgProtectEyes;
    @BindView(R.id.iv_teach_mode)
    ImageView mImgTeachMode;
    /**
     * Ordinal of the ProtectEyesMode currently shown. The picker compares against it so that
     * picking the same mode again does nothing.
     */
    private int protectEyesModeIndex;
    @BindView(R.id.tv_tips)
    TextView tvGradeSwitchTip;

    /**
     * Sends the "set_page_click" analytics event with a single click_location property, for
     * example click_location = 账号管理 for the account row.
     */
    private void sendClickTrack(String location) {
        if (PatchProxy.proxy(new Object[]{location}, this, changeQuickRedirect, false, 45322, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> property = new HashMap<>();
        property.put("click_location", location);
        FZSensorsTrack.trackEventMap("set_page_click", property);
    }

    /**
     * Confirmation handler for clearing the cache. The negative button asks the presenter to
     * clear, and the result comes back in onClearCacheSuccess.
     */
    private OnButtonClick clearCacheListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45328, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            mPresenter.clearCache();
        }

        @Override
        public void onPositiveClick() {
        }
    };
    /**
     * Confirmation handler for logging out. The negative button shows the wait dialog, records the
     * event, asks the presenter to log out and signs out of Unicorn. The wait dialog is dismissed
     * later in onLogoutSuccess.
     */
    private OnButtonClick exitListener = new OnButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onNegativeClick() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45336, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            waitDialog.setMessageText(getResources().getString(R.string.exit_mall));
            waitDialog.show();
            YouMengEvent.trackEventWithParam("me_setting", "click", "ensureexit");
            mPresenter.logout();
            Unicorn.logout();
        }

        @Override
        public void onPositiveClick() {
        }
    };

    /**
     * Found by hand after binding and filled by refreshAccount. It is not covered by unbinder.
     */
    private TextView tvAccount;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;//清除缓存
    @BindView(R.id.rl_join_us)
    RelativeLayout layoutJoinUs;//加入我们
    @BindView(R.id.rl_my_aboutus)
    RelativeLayout layoutMyAboutUs;//关于我们
    @BindView(R.id.rl_moveDB)
    RelativeLayout rlMoveDB;//数据库迁移
    @BindView(R.id.rl_disclaimer)
    RelativeLayout rlDisclaimer;
    @BindView(R.id.rl_give_praise)
    RelativeLayout rlGivePraise;//给个好评
    @BindView(R.id.rl_version_update)
    RelativeLayout rlVersionUpdate;//版本更新
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;//反馈记录
    @BindView(R.id.rl_exit)
    TextView rlExit;//退出登录
    @BindView(R.id.tv_cache_size)
    TextView tcacheSize;//缓存大小
    @BindView(R.id.tv_version_name)
    TextView versionName;//版本名字
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;//账号管理
    @BindView(R.id.rl_message_push)
    RelativeLayout rlMessagePush;//消息推送
    @BindView(R.id.sb_recommend)
    SlipButton recommend;
    @BindView(R.id.ll_black_list)
    View mLayoutBlackList;
    @BindView(R.id.rl_teenager_setting)
    RelativeLayout mLayoutTeenagerSetting;
    @BindView(R.id.tv_teenager_status)
    TextView mTvTeenagerStatus;
    @BindView(R.id.ll_user_info)
    View mLayoutUserInfo;
    @BindView(R.id.rl_dev)
    View mLayoutDev;
    @BindView(R.id.tv_protect_eyes)
    TextView mTvProtectEyes;
    @BindView(R.id.rl_invitale)
    RelativeLayout layout_my_invitale;//邀请函
    @BindView(R.id.rl_upload_log)
    View mLayoutLog;//上传用户log
    @BindView(R.id.sb_wifi_change_notify)
    SlipButton mSbWifiChangeNotify;

    /**
     * Creates the presenter and starts loading the advert setting before any view exists. The
     * result may arrive through showAdvertSetting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45305, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The constructed presenter is not kept here, yet the next line reads mPresenter. The
        // field must therefore already be set once this constructor returns.
        new FZSettingsPresenter(this, new FZSettingsModel());
        mPresenter.loadPushAdvert();
    }

    /**
     * Inflates and binds the layout, wires the listeners and dialogs, and sets the initial
     * visibility and state of every row. The order matters: refreshSettingsState and
     * refreshAccount touch views that must already be bound or found above them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 45307, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.activity_settings_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These hint icons and the advert switch are looked up directly. They still have to exist
        // before refreshSettingsState runs, because that method sets advertSwitch.
        imgRecommendHint = (ImageView) view.findViewById(R.id.img_recommend_hint);
        imgRecommendHint.setOnClickListener(this);
        imgAdvertHint = (ImageView) view.findViewById(R.id.img_advert_hint);
        imgAdvertHint.setOnClickListener(this);
        advertSwitch = (SlipButton) view.findViewById(R.id.sb_advert);
        advertSwitch.setChangeListener(this);

        // Guests cannot log out or manage push messages, so both rows are removed from the layout.
        if (FZLoginManager.getInstance().isGuest()) {
            rlExit.setVisibility(View.GONE);
            rlMessagePush.setVisibility(View.GONE);
        }
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mActivity.getApplicationContext());

        recommend.setChangeListener(this);
        mSbWifiChangeNotify.setChangeListener(this);
        clearCacheDialog = new SimpleAlertDialog(mActivity, clearCacheListener, getResources().getString(R.string.clearCache_tip));
        exitDialog = new SimpleAlertDialog(mActivity, exitListener, getResources().getString(R.string.exit_tip));
        exitDialog.setPositiveTextColor(getResources().getColor(R.color.text_orange));
        waitDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        waitDialog.setCancelable(false);

        // Runs after every switch has been found, because it sets their states. It also needs
        // mPresenter from onCreate, because it calls loadHtml5Url.
        refreshSettingsState();
        // 开发环境
        boolean isDevEnv = false;
        // The developer row is shown only when the current uid string exactly equals one of these
        // entries. Any other uid, including a guest's, leaves it GONE.
        String[] devUids = new String[]{"1000001"};
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        for (String devUid : devUids) {
            if (devUid.equals(uid)) {
                isDevEnv = true;
                break;
            }
        }
        mLayoutDev.setVisibility(isDevEnv ? View.VISIBLE : View.GONE);

        // The stored preference is used as an index into ProtectEyesMode.values(). It must lie
        // between 0 and the number of modes minus one, or this line throws.
        protectEyesModeIndex = FZPreferenceHelper.getInstance().getProtectEyesMode();
        mTvProtectEyes.setText(ProtectEyesMode.values()[protectEyesModeIndex].titleResId);
        mImgProtectEyes.setColorFilter(ContextCompat.getColor(mActivity, R.color.c8));
        mImgTeachMode.setColorFilter(ContextCompat.getColor(mActivity, R.color.c8));
        imgRecommendHint.setColorFilter(ContextCompat.getColor(mActivity, R.color.c8));
        imgAdvertHint.setColorFilter(ContextCompat.getColor(mActivity, R.color.c8));
        // Guests also lose the black list and user info rows.
        if (FZLoginManager.getInstance().isGuest()) {
            mLayoutBlackList.setVisibility(View.GONE);
            mLayoutUserInfo.setVisibility(View.GONE);
        }
        // The teenager-mode label depends only on the user's isOpenGroupWhite flag.
        // onActivityResult repeats this after TeenagerControlActivity returns.
        if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
            mTvTeenagerStatus.setText(R.string.i_have_opened);
        } else {
            mTvTeenagerStatus.setText(R.string.not_opened);
        }
        // The upload-log row is made visible only for logged-in users. For guests it keeps
        // whatever visibility the layout gives it.
        if (!FZLoginManager.getInstance().isGuest()) {
            mLayoutLog.setVisibility(View.VISIBLE);
        }
        tvAccount = view.findViewById(R.id.tv_account);
        // The switches are filled before their listeners are attached, so setting the initial
        // state happens before this fragment listens for changes.
        mSbGrade.setSelectState(FZPreferenceHelper.getInstance().isChangeScore());
        mSbGrade.setChangeListener(this);
        mSbTeachMode.setSelectState(FZPreferenceHelper.getInstance().isTeachMode());
        mSbTeachMode.setChangeListener(this);
        refreshAccount();
        return view;
    }

    /**
     * Releases the ButterKnife bindings. The fields bound by annotation must not be used after
     * this point until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reloads the person space each time the screen returns, so the invitation row reflects
     * changes made elsewhere. The account label is refreshed here as well.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        mPresenter.loadPersonSpace();
        refreshAccount();
    }

    /**
     * Receives the ButterKnife-bound rows and icons, and also the two hint icons that were
     * registered by hand. Each tap schedules handleViewClick 300 ms later on the tapped view's
     * queue. Two quick taps therefore run it twice.
     */
    @OnClick({R.id.rl_account, R.id.rl_message_push, R.id.rl_join_us,R.id.rl_clear_cache, R.id.rl_exit, R.id.ll_user_info, R.id.rl_disclaimer, R.id.rl_give_praise, R.id.rl_moveDB,  R.id.rl_version_update, R.id.rl_my_aboutus,
            R.id.rl_dev, R.id.rl_learn_privacy, R.id.rl_privacy, R.id.rl_protect_eyes, R.id.iv_protect_eyes, R.id.ll_black_list, R.id.rl_teenager_setting, R.id.rl_upload_log,
            R.id.rl_teach_mode, R.id.iv_teach_mode})
    @Override
    public void onClick(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45310, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        view.postDelayed(() -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45323, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            handleViewClick(view);
        }, 300);
    }

    /**
     * Dispatches one deferred tap. The two hint icons are checked first by object identity, and
     * the info icons by id; each shows a toast and returns. The remaining ids go through the
     * switch, and any id without a case does nothing.
     */
    private void handleViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 45312, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == imgRecommendHint) {
            ToastUtils.show("关闭后，您看到“猜你喜欢”内容的推荐相关度会降低");
            return;
        }
        if (view == imgAdvertHint) {
            ToastUtils.show("关闭后，您看到的广告数量不会减少，但是广告相关度会降低");
            return;
        }
        if (view.getId() == R.id.iv_protect_eyes) {
            ToastUtils.show(R.string.protect_eyes_mode_tip);
            return;
        }
        // Both the teach-mode row and its icon only show this explanation. The teach-mode setting
        // itself changes only through sb_teach_mode in onSelectChanged.
        if (view.getId() == R.id.iv_teach_mode || view.getId() == R.id.rl_teach_mode) {
            ToastUtils.show("提供给老师在课堂上使用的横屏教学");
            return;
        }
        switch (view.getId()) {
            case R.id.rl_account:
                // checkGuestLogin returning false is the condition for opening account binding.
                // The click is tracked in either case.
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    startActivity(BindManageActivity.newIntent(mActivity));
                }
                sendClickTrack("账号管理");
                break;
            case R.id.rl_clear_cache:
                YouMengEvent.trackEventWithParam("me_setting", "click", "clearcache");
                clearCacheDialog.show();
                break;
            case R.id.rl_exit:
                exitDialog.show();
                break;
            case R.id.ll_user_info:
                PersonInfoActivity.newOriginJump(mActivity).start();
                sendClickTrack("修改资料");
                break;
            case R.id.rl_disclaimer:
                YouMengEvent.trackEventWithParam("me_setting", "click", "protocolnotice");
                // Each tap asks FZHtml5UrlRequest for the URL set afresh. The wait dialog is shown
                // in onStart and removed in onResult. A null bean only closes the dialog and opens
                // nothing.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45330, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        showWaitingDialog();
                    }

                    @Override
                    public void onResult(FZHtml5UrlBean urlBean, String msg) {
                        if (PatchProxy.proxy(new Object[]{urlBean, msg}, this, changeQuickRedirect, false, 45331, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        cancelWaitingDialog();
                        if (urlBean != null) {
                            startActivity(WebViewActivity.createIntent(mActivity, urlBean.install_url, FZResourceUtils.getString(R.string.socail_share_disclaimer)));
                        }
                    }
                });
                break;
            case R.id.rl_give_praise:
                YouMengEvent.trackEventWithParam("me_setting", "click", "praise");
                // Opens the app's store page through the market scheme. When no installed app can
                // handle the intent, startActivity throws, and the catch shows a toast instead.
                Uri uri = Uri.parse("market://details?id=com.prilavex.peiyin");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show(R.string.yisuYyes);
                }
                break;
            case R.id.rl_version_update:
                // The second argument is passed as true for this manual check, started from a tap.
                FZUpdateUtils.getInstance().checkUpdate(mActivity, true);
                break;
            case R.id.rl_message_push:
                YouMengEvent.trackSimpleEvent("I_setting_message_push");
                startActivity(AptIntent.create(FZIntentCreator.class).notifySetting(mActivity));
                sendClickTrack("消息推送");
                break;
            case R.id.rl_join_us:
                // If no join-us URL has been delivered yet, this tap only starts loading it. A
                // later tap opens the page once onHtml5UrlLoaded has stored a bean that has
                // joinus_url.
                if (html5UrlBean == null || html5UrlBean.joinus_url == null) {
                    mPresenter.loadHtml5Url();
                } else {
                    startActivity(WebViewActivity.createIntent(mActivity, html5UrlBean.joinus_url, "").putExtra("is_show_close", true));
                }
                break;
            case R.id.rl_my_aboutus:
                YouMengEvent.trackEventWithParam("me_setting", "click", "aboutus");

                // Same request-and-wait pattern as the disclaimer row, but it opens about_url
                // titled with the about-us string.
                FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45332, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        showWaitingDialog();
                    }

                    @Override
                    public void onResult(FZHtml5UrlBean urlBean, String msg) {
                        if (PatchProxy.proxy(new Object[]{urlBean, msg}, this, changeQuickRedirect, false, 45333, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        cancelWaitingDialog();
                        if (urlBean != null) {
                            String url = urlBean.about_url;
                            startActivity(WebViewActivity.createIntent(mActivity, url, FZResourceUtils.getString(R.string.about_us)));
                        }
                    }

                });

                break;
            case R.id.rl_upload_log:
                // Log output is flushed before the upload screen opens, so the upload can include
                // entries written up to this tap.
                FZLogger.flush();
                startActivity(new Intent(mActivity, UploadLogActivity.class));
                break;
            case R.id.rl_dev:
                // 开发环境
                startActivity(new Intent(mActivity, DevelopActivity.class));
                break;
            case R.id.rl_privacy:
                FZWebViewActivity.intentForUrl(mActivity, "https://wap.dubbing.example/activity/yqPrivacy").start();
                break;
            case R.id.rl_protect_eyes:
                showProtectEyesPicker();
                sendClickTrack("护眼模式");
                break;
            case R.id.ll_black_list:
                startActivity(FZBlackNameListActivity.newIntent(mActivity));
                sendClickTrack("黑名单");
                break;
            case R.id.rl_teenager_setting:
                if (!FZLoginManager.getInstance().checkGuestLogin()) {
                    // Request code 3 is the one onActivityResult uses to refresh the teenager and
                    // protect-eyes labels after this screen closes.
                    startActivityForResult(TeenagerControlActivity.newIntent(mActivity, false), 3);
                }
                sendClickTrack("青少年模式");
                break;
            default:
                break;
        }
    }

    /**
     * Shows an empty account label when the uid is "-1". For any other uid it shows the login-way
     * text from FZLoginManager.
     */
    private void refreshAccount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if ("-1".equals(FZLoginManager.getInstance().getUser().getStringUid())) {
            tvAccount.setText("");
            return;
        }
        String account = FZLoginManager.getInstance().getLoginWayText(mActivity);
        tvAccount.setText(account);
    }

    /**
     * Builds picker labels in ProtectEyesMode declaration order, so the picked index equals the
     * mode's ordinal. For example, picking the third entry gives index 2, which is stored and
     * compared as ordinal 2.
     */
    private void showProtectEyesPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProtectEyesMode[] modes = ProtectEyesMode.values();
        final String[] names = new String[modes.length];
        for (int i = 0; i < modes.length; i++) {
            names[i] = getString(modes[i].titleResId);
        }
        FZOptionPicker picker = new FZOptionPicker(mActivity, names, new OptionPicker.OnOptionPickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionPicked(int index, String item) {
                if (PatchProxy.proxy(new Object[]{new Integer(index), item}, this, changeQuickRedirect, false, 45329, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A changed choice always stops the service and clears the enabled flag first.
                // Both are then turned back on only for a mode other than CLOSE. Picking CLOSE
                // leaves the service stopped and the flag false.
                if (index != protectEyesModeIndex) {
                    protectEyesModeIndex = index;
                    mTvProtectEyes.setText(modes[index].titleResId);
                    FZPreferenceHelper.getInstance().setProtectEyesMode(index);
                    mActivity.stopService(ProtectEyesModeService.createIntent(mActivity, true));
                    FZPreferenceHelper.getInstance().setProtectEyesEnabled(false);
                    // 开启护眼模式
                    if (protectEyesModeIndex != ProtectEyesMode.CLOSE.ordinal()) {
                        FZPreferenceHelper.getInstance().setProtectEyesEnabled(true);
                        mActivity.startService(ProtectEyesModeService.createIntent(mActivity, true));
                    }
                }
            }
        });
        picker.show();
    }

    /**
     * Handles every SlipButton that has this fragment as its listener and branches on the view id.
     * The recommend and advert branches compare the new value with the value stored for the
     * current uid. Only a real change is pushed out, yet the local preference is written either
     * way.
     */
    @Override
    public void onSelectChanged(boolean is_select, View view) {
        if (PatchProxy.proxy(new Object[]{is_select ? (byte) 1 : (byte) 0, view}, this, changeQuickRedirect, false, 45313, new Class[]{Boolean.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.sb_recommend:
                // Example: the stored value is true and the user turns the switch off. The values
                // differ, so EventRecommend(false) is posted, a non-guest's choice is sent to the
                // server, and then false is stored.
                if (is_select != FZPreferenceHelper.getInstance().isRecommend(FZLoginManager.getInstance().getUser().getStringUid())) {
                    EventBus.getDefault().post(new EventRecommend(is_select));
                    if (!FZLoginManager.getInstance().isGuest()) {
                        mPresenter.saveSetting("recommend", is_select);
                    }
                }
                FZPreferenceHelper.getInstance().setRecommend(FZLoginManager.getInstance().getUser().getStringUid(), is_select);
                break;
            case R.id.sb_advert:
                // Unlike recommend, a changed advert choice posts no event. It is only sent to the
                // presenter, and only for non-guests.
                if (is_select != FZPreferenceHelper.getInstance().isRecommendAd(FZLoginManager.getInstance().getUser().getStringUid())
                    && !FZLoginManager.getInstance().isGuest()) {
                    mPresenter.saveSetting("advert", is_select);
                }
                FZPreferenceHelper.getInstance().setRecommendAd(FZLoginManager.getInstance().getUser().getStringUid(), is_select);
                break;
            case R.id.sb_grade:
                FZPreferenceHelper.getInstance().setChangeScore(is_select);
                sendClickTrack(is_select ? "开启口语评分" : "关闭口语评分");
                break;
            case R.id.sb_teach_mode:
                FZPreferenceHelper.getInstance().setTeachMode(is_select);
                break;
            case R.id.sb_wifi_change_notify:
                FZPreferenceHelper.getInstance().setWifiChangeNotify(is_select);
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the presenter's logout succeeds. It clears the current uid's cached data and
     * signs out of QQ. It then stops audio, logs out locally, closes this screen and opens the
     * login screen. The uid is read before FZLoginManager.logout runs. If any step throws, the
     * remaining steps are skipped and nothing is reported.
     */
    @Override
    public void onLogoutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            waitDialog.dismiss();
            FZPreferenceHelper.getInstance().setUserCache(String.valueOf(FZLoginManager.getInstance().getUser().uid), "");
            tencent.logout(mActivity);
            FZAudioPlayManager.getInstance().stop();
            FZLoginManager.getInstance().logout(mActivity);
            finish();
            startActivity(NoPasswordLoginActivity.createIntent(mActivity, true));
            FZRedPointManager.getInstance().clearCounts();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClearCacheSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The label is set straight to "0B" rather than measuring the folders again.
        tcacheSize.setText("0B");
        ToastUtils.show(R.string.clear_successfully);
    }

    /**
     * Only the exact string "1" turns the advert switch on. Any other value, null included, turns
     * it off.
     */
    @Override
    public void showAdvertSetting(String state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 45319, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        advertSwitch.setSelectState("1".equals(state));
    }

    /**
     * Fills the three preference-backed switches, asks the presenter for H5 URLs, sets the version
     * label and starts the cache-size count. It is public and can be called again to refresh the
     * screen.
     */
    public void refreshSettingsState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSbWifiChangeNotify.setSelectState(FZPreferenceHelper.getInstance().isWifiChangeNotify());
        recommend.setSelectState(FZPreferenceHelper.getInstance().isRecommend(FZLoginManager.getInstance().getUser().getStringUid()));
        advertSwitch.setSelectState(FZPreferenceHelper.getInstance().isRecommendAd(FZLoginManager.getInstance().getUser().getStringUid()));

        mPresenter.loadHtml5Url();

        versionName.setText("7.51.1 ");

        // 计算本地缓存大小
        new Thread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45334, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    // The total is the sum of the image, video, general, audio and download cache
                    // folders plus the recording folder. The recording folder is measured with
                    // FZFileManager instead of FileUtils.
                    final long cacheSize = FileUtils.getFolderSize(new File(
                            Constants.IMAGE_CACHE_DIR))
                            + FileUtils.getFolderSize(new File(
                            Constants.VIDEO_CACHE_DIR))
                            + FileUtils.getFolderSize(new File(
                            Constants.CACHE_DIR))
                            + FileUtils.getFolderSize(new File(
                            Constants.AUDIO_CACHE_DIR))
                            + FileUtils.getFolderSize(new File(
                            Constants.DOWNLOAD_CACHE_DIR))
                            + FZFileManager.getFolderSize(new File(Constants.RECORD_CACHE_DIR));
                    mActivity.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45335, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            try {
                                // formatSize turns the byte count into the text shown in the
                                // cache-size label. Any exception here only skips the update.
                                tcacheSize.setText(FileUtils
                                        .formatSize(cacheSize));
                            } catch (Exception e) {
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure in any folder measurement skips the whole total. Only this log
                    // line is written, and the label keeps its previous text.
                    FZLog.logError(FZSettingsActivity.class.getSimpleName(), "getCacheSize-error: " + e.getMessage());
                }
            }
        }).start();

    }

    @Override
    public void onHtml5UrlLoaded(FZHtml5UrlBean html5UrlBean) {
        // A null result keeps the previously stored bean, so a failed reload does not erase URLs
        // that were already known.
        if (html5UrlBean != null) {
            this.html5UrlBean = html5UrlBean;
        }
    }

    /**
     * Chooses between three states of the invitation row. An invite code shows that code with no
     * arrow and no click action. No code with invitale at 1 or more shows the invitation entry,
     * which opens FZInvitaleActivity. Otherwise, or when personSpace is null, the row is hidden.
     */
    @Override
    public void showPersonSpace(FZPersonSpace personSpace) {
        if (PatchProxy.proxy(new Object[]{personSpace}, this, changeQuickRedirect, false, 45317, new Class[]{FZPersonSpace.class}, Void.TYPE).isSupported) {
            return;
        }
        if (personSpace == null) {
            layout_my_invitale.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(personSpace.invite_code)) {
            if (personSpace.invitale >= 1) {
                //是否有过分享码 无则显示  我的邀请函
                layout_my_invitale.setVisibility(View.VISIBLE);
                layout_my_invitale.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45337, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        startActivity(FZInvitaleActivity.createIntent(mActivity));
                    }
                });
                tv_my_invitale.setText(getString(R.string.txt_mine_invitation));
                tv_my_invitale_code.setVisibility(View.GONE);
                img_my_invite_arrow.setVisibility(View.VISIBLE);
            } else {
                // 既无分享码 又不符合条件 隐藏邀请函
                layout_my_invitale.setVisibility(View.GONE);
            }
        } else {
            //是否有过分享码 有则显示  我的邀请码
            layout_my_invitale.setVisibility(View.VISIBLE);
            // The listener is removed so that a row previously shown as a tappable invitation does
            // not stay tappable once it shows a code.
            layout_my_invitale.setOnClickListener(null);
            tv_my_invitale.setText(getString(R.string.txt_mine_invitation_code));
            tv_my_invitale_code.setVisibility(View.VISIBLE);
            tv_my_invitale_code.setText(personSpace.invite_code);
            img_my_invite_arrow.setVisibility(View.GONE);
        }
    }

    /**
     * Any RESULT_OK closes this screen. The request-code checks below still run afterwards.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 45321, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
        // After TeenagerControlActivity returns, the teenager label is re-read from the user, and
        // the protect-eyes label from the stored mode.
        if (requestCode == 3) {
            if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                mTvTeenagerStatus.setText(R.string.i_have_opened);
            } else {
                mTvTeenagerStatus.setText(R.string.not_opened);
            }
            int protectEyesModeIndex = FZPreferenceHelper.getInstance().getProtectEyesMode();
            ProtectEyesMode[] modes = ProtectEyesMode.values();
            mTvProtectEyes.setText(modes[protectEyesModeIndex].titleResId);
        }
        // For request code 4, a non-CLOSE stored mode updates the protect-eyes label. CLOSE hides
        // the label entirely instead.
        if (requestCode == 4) {
            int protectEyesModeIndex = FZPreferenceHelper.getInstance().getProtectEyesMode();
            if (protectEyesModeIndex != ProtectEyesMode.CLOSE.ordinal()) {
                ProtectEyesMode[] modes = ProtectEyesMode.values();
                mTvProtectEyes.setText(modes[protectEyesModeIndex].titleResId);
            } else {
                mTvProtectEyes.setVisibility(View.GONE);
            }
        }
    }
}
