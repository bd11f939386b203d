/*
 * Shows one dubbing work in a HotRankInfoFragment and runs a reward (tip) payment dialog on top of
 * it. The work comes from the intent; when it is absent, a background task loads it by id and type
 * and passes it into the fragment's arguments. Opening the dialog inflates it, picks a random
 * amount and fetches the wallet account. The account result can move the pay way from 0 to 1 when
 * the balance is below the preset amount. The go-reward button submits a RewardSubmitTask with the
 * static rewardType; each result callback ends in onRewardSuccess or onRewardFailure, which close
 * the dialog through handler message 10001.
 */
package com.prilavex.peiyin.hotRank;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.EventTracker;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.LoadingDialog;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.loader.DataLoader;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.me.wallet.MyAccount;
import com.prilavex.peiyin.me.wallet.RechargeOrder;
import com.prilavex.peiyin.net.ApiClient;
import com.prilavex.peiyin.task.BaseLoadTask;
import com.prilavex.peiyin.task.LoadCallback;
import com.prilavex.peiyin.util.KeyboardUtils;
import com.prilavex.peiyin.view.DebugLog;
import com.prilavex.peiyin.wxapi.RewardSubmitTask;
import com.prilavex.peiyin.wxapi.WXPayEntryActivity;

import java.util.Locale;
import java.util.Random;

import refactor.business.audioPlay.AudioPlayerManager;
import refactor.common.util.StatusBarUtils;

/**
 * The activity is the listener for every callback it takes: text changes in the amount field,
 * clicks in the dialog and action bar, requests from the fragment, the account load result and
 * payment results.
 */
public class HotRankInfoActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
        DataLoader.LoadListener, HotRankInfoFragment.FragmentCallback, LoadCallback, RewardSubmitTask.PayCallback {
    private AudioManager audioManager;
    private DubbingArt dubbingArt;
    private int dubbingArtId;
    private String dubbingArtType;
    private int commentId;
    private BroadcastReceiver uploadReceiver;
    private DubbingArtLoadTask artLoadTask;
    private HotRankInfoFragment hotRankFragment;
    private View contentView;

    private Dialog rewardDialog;
    private ImageView popBackButton;
    private Button goRewardButton;
    private TextView changeMoneyText;

    private ImageView walletCheckbox;
    private ImageView alipayCheckbox;
    private ImageView wechatCheckbox;
    private ImageView popFinishButton;
    private TextView changeAccountButton;

    private RelativeLayout walletLayout;
    private RelativeLayout alipayLayout;
    private RelativeLayout wxpayLayout;
    private FrameLayout successRewardView;
    private FrameLayout failRewardView;
    // 支付方式：0 钱包，1 支付宝，3 微信
    private static int rewardType = 0;
    private LinearLayout randomNumLayout;
    private LinearLayout changePayWayLayout;

    private MyAccount myAccount;
    private TextView walletBalance;
    private TextView payWayHint;
    private TextView walletMoneyText;

    private TextView otherMoneyText;
    private TextView rewardMoneyText;
    /**
     * Holds the random preset amount as a two-decimal string, or "0" while the custom amount field
     * is in use; go_reward sends it instead of the typed text whenever it is not "0".
     */
    private String rewardMoney;
    private EditText moneyEditText;
    private TextView limitNumText;
    private TextView shortMoneyWarning;
    /**
     * The last text read from the amount field in onTextChanged; the pay-way clicks pass it back
     * into onTextChanged to re-run the checks.
     */
    private String moneyText;

    // 打赏支付
    private RewardSubmitTask rewardTask;

    /**
     * Shown when a payment is submitted and dismissed on every result path, on fragment dismiss
     * and in onPause.
     */
    LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        initActionBar();
        showActionBar(false);

        StatusBarUtils.setColor(this, Color.BLACK, 0f);
        AudioPlayerManager.getInstance().stop();
        // Its receiver leads to onReceive, which finishes this screen once an upload succeeds; it
        // is unregistered in onDestroy.
        uploadReceiver = BroadcastUtils.register(this, new String[] { "com" + "" + ".prilavex.peiyin.intent.action" +
                ".UPLOAD_ART_SUCCESS" }, this);
        IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbingart_play");
        contentView =  ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; it is only handed on to the fragment.
        commentId = intent.getIntExtra("comment_id", 0);
        dubbingArt = (DubbingArt) intent.getSerializableExtra("DubbingArt");
        // The fragment is created before the null check, so it may start with a null work;
        // DubbingArtLoadTask supplies the work later through updateArguments.
        setupFragment();
        if (dubbingArt == null) {

            dubbingArtId = intent.getIntExtra("DubbingArt_id", 0);
            dubbingArtType = intent.getStringExtra("DubbingArt_type");
            // A missing or empty type falls back to "other_show" for the load request.
            if (TextUtils.isEmpty(dubbingArtType)) {
                dubbingArtType = "other_show";
            }
            artLoadTask = new DubbingArtLoadTask(this);
            artLoadTask.execute();
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);


        loadingDialog = new LoadingDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keep-screen-on is added here and cleared in onStop, so it applies only while the screen
        // is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (hotRankFragment != null) {
            // The fragment releases its resources on every stop, not only when the activity is
            // destroyed.
            hotRankFragment.release();
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setupFragment() {
        hotRankFragment = HotRankInfoFragment.newInstance(dubbingArt, commentId);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, hotRankFragment)
                .commitAllowingStateLoss();
        // The fragment reports dialog requests, dismissals and back handling to this activity
        // through this callback.
        hotRankFragment.setFragmentCallback(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_home_btn: {
                finish();
                break;
            }

            // Switches to a custom amount: the preset label is hidden and rewardMoney becomes "0",
            // so go_reward reads the field instead. The button stays disabled until onTextChanged
            // accepts a value. ADJUST_NOTHING keeps the window from resizing when the keyboard
            // opens.
            case R.id.other_money: {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                goRewardButton.setEnabled(false);
                rewardMoney = "0";
                otherMoneyText.setVisibility(View.GONE);
                rewardMoneyText.setVisibility(View.GONE);
                moneyEditText.setVisibility(View.VISIBLE);
                moneyEditText.requestFocus();
                KeyboardUtils.show(this, moneyEditText);
                break;
            }

            // Rerolls the preset amount and refreshes its label through handler message 100.
            case R.id.change_money: {
                randomizeRewardMoney();
                break;
            }
            // Closes the dialog and resets the pay way; the keyboard is hidden first, while the
            // field still exists.
            case R.id.pop_finish: {
                KeyboardUtils.hide(moneyEditText);
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                    rewardDialog = null;
                }
                rewardType = 0;
                break;
            }
            // Swaps the amount panel for the pay-way panel; pop_back swaps them back.
            case R.id.changeAccont: {
                randomNumLayout.setVisibility(View.GONE);
                changePayWayLayout.setVisibility(View.VISIBLE);

                EventTracker.trackEvent("reward_Other_sums");
                break;
            }
            case R.id.pop_back: {
                randomNumLayout.setVisibility(View.VISIBLE);
                changePayWayLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.go_reward: {
                // A static field, so a result delivered through WXPayEntryActivity reaches
                // onPayResult here; onDestroy clears it again.
                WXPayEntryActivity.payCallback = this;
                loadingDialog.show();
                // The typed text is used only when no preset is active. With preset "0.37", that
                // amount is sent even if the field holds text; after other_money, a typed "5" is
                // sent.
                String money = (String) moneyEditText.getText().toString();
                if (!rewardMoney.equals("0")) {
                    money = rewardMoney;
                }
                // The pay type passed to the task is the rewardType code itself: 0 wallet, 1 and 3
                // for the other two ways.
                if (rewardType == 0) {
                    rewardTask = new RewardSubmitTask(this, dubbingArt.id, 0, money);
                    rewardTask.execute();
                } else if (rewardType == 1) {
                    rewardTask = new RewardSubmitTask(this, dubbingArt.id, 1, money);
                    rewardTask.execute();
                } else if (rewardType == 3) {
                    rewardTask = new RewardSubmitTask(this, dubbingArt.id, 3, money);
                    rewardTask.execute();
                }
                rewardTask.setPayCallback(this);
                KeyboardUtils.hide(moneyEditText);
                break;
            }
            case R.id.my_wallet: {
                // Re-checks a typed amount against the balance when the wallet is chosen. For
                // example, typed "12" with available "10.00" shows the shortage warning and
                // disables the button.
                if (moneyEditText.getText().toString().length() > 0 && myAccount != null
                        && Double.valueOf(moneyEditText.getText().toString
                        ()) > Double.valueOf(myAccount.available)) {
                    shortMoneyWarning.setVisibility(View.VISIBLE);
                    goRewardButton.setEnabled(false);
                } else {
                    shortMoneyWarning.setVisibility(View.GONE);
                }
                rewardType = 0;
                updatePayWay(0);
                randomNumLayout.setVisibility(View.VISIBLE);
                changePayWayLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.alipay: {
                rewardType = 1;
                updatePayWay(1);
                // A typed amount is checked again, so a button disabled for the wallet balance is
                // enabled for this pay way.
                if ("0".equals(rewardMoney)) {
                    onTextChanged(moneyText, 0, 0, 0);
                }
                randomNumLayout.setVisibility(View.VISIBLE);
                changePayWayLayout.setVisibility(View.GONE);
                break;
            }
            case R.id.wxpay: {
                rewardType = 3;
                updatePayWay(3);
                // A typed amount is checked again, so a button disabled for the wallet balance is
                // enabled for this pay way.
                if ("0".equals(rewardMoney)) {
                    onTextChanged(moneyText, 0, 0, 0);
                }
                randomNumLayout.setVisibility(View.VISIBLE);
                changePayWayLayout.setVisibility(View.GONE);
                break;
            }

            default: {
                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent commentString) {
        // Only logs the result and then defers to the base class, which can forward it to
        // fragments.
        DebugLog.log("HotRankInfo", "Fragment onActivityResult:" + requestCode + "," + resultCode + "commentString:" +
                " "
                + commentString);
        super.onActivityResult(requestCode, resultCode, commentString);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open reward dialog and resets the pay way. Otherwise the
                // fragment may consume the key or step back in its own history, and only then does
                // the activity handle it.
                if (rewardDialog != null && rewardDialog.isShowing()) {
                    rewardDialog.dismiss();
                    rewardDialog = null;
                    rewardType = 0;
                    return super.onKeyDown(keyCode, event);
                } else if (hotRankFragment != null && hotRankFragment.handleBackPressed()) {
                    // 返回键已由 fragment 处理
                } else if (hotRankFragment != null && hotRankFragment.canGoBack()) {
                    hotRankFragment.goBack();
                }
                else
                    return super.onKeyDown(keyCode, event);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // The volume keys always act on the music stream, showing the system volume UI,
                // and are consumed by the return true below.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPayResult(int resultCode, String resultMsg) {
        // Code 0 counts as success, 2 as a cancel that only drops the loading dialog, and any
        // other code as failure.
        switch (resultCode) {
            case 0: {
                onRewardSuccess();
                EventTracker.trackEvent("reward_success_Payment", "click", "WeChat_payment_success_Payment");
                break;
            }
            case 2: {
                ToastUtils.show(HotRankInfoActivity.this, R.string.toast_pay_iscancle);
                loadingDialog.dismiss();
                break;
            }
            default: {
                onRewardFailure();
                break;
            }
        }
        // On success or failure a close message is already queued, so this show is followed by the
        // handler dismissing the dialog; after a cancel the dialog stays open for another try.
        if (rewardDialog != null) {
            rewardDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering, cancelling the load and clearing the static pay callback drop every
        // outside reference this activity set up.
        BroadcastUtils.unregister(this, uploadReceiver);
        if (artLoadTask != null) {
            artLoadTask.cancelTask(true);
        }

        WXPayEntryActivity.payCallback = null;
        super.onDestroy();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Matches the action string registered in onCreate.
        if ("com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }


    /**
     * Builds a new dialog on each call and rebinds every view field to it, so all later view
     * updates act on the most recent dialog.
     */
    private void initRewardDialog() {
        LayoutInflater inflaterDl = getLayoutInflater();

        View layout = inflaterDl.inflate(R.layout.pop_recharge_item, null);

        if (rewardDialog != null) rewardDialog = null;
        rewardDialog = new Dialog(this, R.style.MyDialogStyle);
        rewardDialog.setContentView(layout);
        popFinishButton = (ImageView) layout.findViewById(R.id.pop_finish);
        changeAccountButton = (TextView) layout.findViewById(R.id.changeAccont);
        goRewardButton = (Button) layout.findViewById(R.id.go_reward);
        moneyEditText = (EditText) layout.findViewById(R.id.etmoney);
        shortMoneyWarning = (TextView) layout.findViewById(R.id.shortmoney);

        otherMoneyText = (TextView) layout.findViewById(R.id.other_money);
        rewardMoneyText = (TextView) layout.findViewById(R.id.reward_maney);

        popBackButton = (ImageView) layout.findViewById(R.id.pop_back);
        walletCheckbox = (ImageView) layout.findViewById(R.id.checkbox_my_wallet);
        alipayCheckbox = (ImageView) layout.findViewById(R.id.checkbox_alipay);
        wechatCheckbox = (ImageView) layout.findViewById(R.id.checkbox_wechat);

        payWayHint = (TextView) layout.findViewById(R.id.tv_please_payway);
        walletBalance = (TextView) layout.findViewById(R.id.my_wallet_money);
        randomNumLayout = (LinearLayout) layout.findViewById(R.id.randomNum);
        changePayWayLayout = (LinearLayout) layout.findViewById(R.id.change_payway);
        successRewardView = (FrameLayout) layout.findViewById(R.id.success_reward);
        failRewardView = (FrameLayout) layout.findViewById(R.id.fail_reward);
        limitNumText = (TextView) layout.findViewById(R.id.limitnum_tv);

        walletMoneyText = (TextView) layout.findViewById(R.id.wallet_money);
        changeMoneyText = (TextView) layout.findViewById(R.id.change_money);
        walletLayout = (RelativeLayout) layout.findViewById(R.id.my_wallet);
        alipayLayout = (RelativeLayout) layout.findViewById(R.id.alipay);
        wxpayLayout = (RelativeLayout) layout.findViewById(R.id.wxpay);

        // On the user's own work the wallet row is hidden and pay way 1 is forced; on other users'
        // works the checkboxes follow the current rewardType.
        if (getCurrentUser().uid == dubbingArt.uid) {
            // 自己作品
            rewardType = 1;
            walletLayout.setVisibility(View.GONE);
            updatePayWay(1);
        } else {
            // 别人作品显示我的钱包
            walletLayout.setVisibility(View.VISIBLE);
            if (rewardType == 0) {
                updatePayWay(0);
            } else if (rewardType == 1) {
                updatePayWay(1);
            }

        }

        wxpayLayout.setOnClickListener(HotRankInfoActivity.this);
        alipayLayout.setOnClickListener(HotRankInfoActivity.this);
        walletLayout.setOnClickListener(HotRankInfoActivity.this);
        changeMoneyText.setOnClickListener(HotRankInfoActivity.this);
        otherMoneyText.setOnClickListener(HotRankInfoActivity.this);

        popBackButton.setOnClickListener(HotRankInfoActivity.this);
        changeAccountButton.setOnClickListener(HotRankInfoActivity.this);
        // The submit listener is attached only if the network check passes when the dialog is
        // built; since showRewardDialog rebuilds the dialog each time, the check runs again on
        // every opening.
        if (NetworkUtils.isNetworkAvailable(this, true)) {
            goRewardButton.setOnClickListener(HotRankInfoActivity.this);
        }
        // Every edit in the amount field runs onTextChanged, which validates the amount and
        // enables or disables the submit button.
        moneyEditText.addTextChangedListener(HotRankInfoActivity.this);
        popFinishButton.setOnClickListener(HotRankInfoActivity.this);

    }

    @Override
    public void showRewardDialog() {
        // Order matters: the views must be bound before randomizeRewardMoney sets the label, and
        // rewardMoney must be set before the account result arrives, because OnLoadFinished
        // compares the balance with it.
        initRewardDialog();
        rewardDialog.show();
        randomizeRewardMoney();
        //执行网络请求我的钱包
        new MyAccountTask(this, this).execute();
        EventTracker.trackEvent("dubbingart_reward");
    }

    private void randomizeRewardMoney() {
        // 95% 概率为 0.01~0.99 元，其余为 1.00~9.99 元
        double dR = new Random().nextInt(100) < 95 ? Math.random() * .98 + .01 : Math
                .random() * 8.99 + 1.00;
        // Rounds to two decimals, so 0.4567 becomes "0.46". Locale.US keeps a dot as the
        // separator, so the Double.valueOf calls elsewhere can parse the value.
        rewardMoney = String.format(Locale.US, "%.2f", dR);
        handler.sendEmptyMessage(100);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field directly and ignores the arguments, which is why the pay-way clicks can
        // call this with placeholder values.
        moneyText = moneyEditText.getText().toString();
        if (moneyText.equals(".")) {
            // Clearing re-enters this method with empty text and resets the moneyText field, so
            // the checks below see an empty string rather than ".".
            moneyEditText.getText().clear();
        }
        if (moneyText.length() > 0) {
            moneyEditText.setBackgroundResource(R.drawable.pop_edittext_background);
            // The shortage warning appears only for the wallet pay way, but it is hidden for the
            // other ways whenever the balance covers the amount.
            if (myAccount != null && Double.valueOf(myAccount.available) < Double.valueOf(moneyText)) {
                if (rewardType == 0) {
                    shortMoneyWarning.setVisibility(View.VISIBLE);
                }
            } else {
                shortMoneyWarning.setVisibility(View.GONE);
            }
            // The accepted range is 0.01 to 188. For example, "50" with available "30" is disabled
            // only under the wallet pay way. "200" or "0.005" turns the field red and shows the
            // limit text.
            if (Double.valueOf(moneyText) == 0) {
                limitNumText.setVisibility(View.GONE);
                goRewardButton.setEnabled(false);
            } else if (Double.valueOf(moneyText) <= 188 && Double.valueOf(moneyText) >= 0.01) {
                limitNumText.setVisibility(View.GONE);
                goRewardButton.setEnabled(!(rewardType == 0 && myAccount != null
                        && Double.valueOf(myAccount.available) < Double.valueOf(moneyText)));
            } else if (Double.valueOf(moneyText) > 188 || Double.valueOf(moneyText) < 0.01) {
                moneyEditText.setBackgroundResource(R.drawable.bg_red_pop_edittext);
                goRewardButton.setEnabled(false);
                limitNumText.setVisibility(View.VISIBLE);
                shortMoneyWarning.setVisibility(View.GONE);
            }
        } else {
            shortMoneyWarning.setVisibility(View.GONE);
            goRewardButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void OnLoadFinished(String tag, Object bean) {
        // A null result is ignored and leaves the dialog as it is.
        if (bean != null) {
            myAccount = (MyAccount) bean;
            if (myAccount != null && myAccount.available != null) {
                // Compares the balance with the preset amount. For example, available "0.20"
                // against a preset of "0.46" switches to pay way 1 and changes the wallet text
                // color.
                if (Double.valueOf(myAccount.available) < Double.valueOf(rewardMoney)) {
                    payWayHint.setText(R.string.please_uese_alipay);
                    // 默认切换成支付宝
                    rewardType = 1;
                    updatePayWay(rewardType);
                    walletMoneyText.setTextColor(getResources().getColor(R.color.c5));
                } else {
                    walletMoneyText.setTextColor(getResources().getColor(R.color.c3));
                }
                // The balance label is set through the handler, which reads myAccount when the
                // message runs.
                handler.sendEmptyMessage(101);
            } else {
                // An account with no available value closes the dialog.
                handler.sendEmptyMessage(10001);
            }
        }
    }

    /**
     * Loads the account in the background under the tag "GetMyAccount" and hands the result to the
     * callback it was given, here the activity.
     */
    private class MyAccountTask extends BaseLoadTask {
        protected MyAccountTask(Context context, LoadCallback callback) {
            super(context, "GetMyAccount", callback);
        }

        @Override
        protected Object runInBackground() throws Exception {
            return fetchMyAccount();
        }

        protected MyAccount fetchMyAccount() throws Exception {
            return ApiClient.getInstance().getMyAccount();
        }
    }


    @Override
    public void onAlipayResult(int resultCode) {
        // Uses a different code set from onPayResult: 1 is success and 5 is cancel.
        if (resultCode == 1) {
            onRewardSuccess();
            EventTracker.trackEvent("reward_success_Payment", "click", "Alipay_payment_success_Payment");
        } else if (resultCode == 5) {
            loadingDialog.dismiss();
            ToastUtils.show(this, getResources().getString(R.string.toast_pay_iscancle));
        } else {
            onRewardFailure();
        }
        // Unlike the other result callbacks, this re-show is skipped while the activity is
        // finishing.
        if (rewardDialog != null && !isFinishing()) {
            rewardDialog.show();
        }
    }

    @Override
    public void onRechargeResult(RechargeOrder order) {
        // Only status 1 counts as success; every other status is treated as a failure.
        if (order.status == 1) {
            onRewardSuccess();
            EventTracker.trackEvent("reward_success_Payment", "click", "Account_balance_immediately_Pay");
        } else {
            onRewardFailure();
        }
        if (rewardDialog != null) {
            rewardDialog.show();
        }
    }

    @Override
    public void onFragmentDismiss() {
        // Closes both dialogs when the fragment reports a dismissal, resetting the pay way as the
        // other close paths do.
        loadingDialog.dismiss();
        if (rewardDialog != null) {
            rewardDialog.dismiss();
            rewardDialog = null;
            rewardType = 0;
        }
    }


    /**
     * Loads the work by dubbingArtId and dubbingArtType, showing a loading message, when the
     * intent carried no work.
     */
    private class DubbingArtLoadTask extends BaseLoadTask {

        protected DubbingArtLoadTask(Context context) {
            super(context);
            setMessage(R.string.text_dlg_loading_data_ing);
        }

        @Override
        protected Object runInBackground() throws Exception {
            return fetchDubbingArt();
        }

        @Override
        protected void onLoaded(Object result) {
            showArt((DubbingArt) result);
        }

        protected DubbingArt fetchDubbingArt() throws Exception {
            return ApiClient.getInstance().getDubbingArt(dubbingArtId,
                    dubbingArtType);
        }

        /**
         * A null result ends the activity. Otherwise the work is stored for the reward flow and
         * passed to the fragment under the key "dubbing_art".
         */
        protected void showArt(DubbingArt result) {
            if (result != null) {
                dubbingArt = result;
                Bundle bundle = new Bundle();
                bundle.putSerializable("dubbing_art", dubbingArt);
                hotRankFragment.updateArguments(bundle);
            } else {
                finish();
            }
        }

    }

    /**
     * 更新支付方式
     *
     * @param payType 支付方式
     */
    public void updatePayWay(int payType) {
        if (payType == 0) {
            payWayHint.setText(R.string.please_uese_wallet);
            walletCheckbox.setImageResource(R.drawable.common_btn_checkbox_sel);
            alipayCheckbox.setImageResource(R.drawable.common_btn_checkbox);
            wechatCheckbox.setImageResource(R.drawable.common_btn_checkbox);
        } else if (payType == 1) {
            payWayHint.setText(R.string.please_uese_alipay);
            walletCheckbox.setImageResource(R.drawable.common_btn_checkbox);
            alipayCheckbox.setImageResource(R.drawable.common_btn_checkbox_sel);
            wechatCheckbox.setImageResource(R.drawable.common_btn_checkbox);
        } else if (payType == 3) {
            payWayHint.setText(R.string.please_uese_wxpay);
            walletCheckbox.setImageResource(R.drawable.common_btn_checkbox);
            alipayCheckbox.setImageResource(R.drawable.common_btn_checkbox);
            wechatCheckbox.setImageResource(R.drawable.common_btn_checkbox_sel);
        }
    }

    public void onRewardSuccess() {
        loadingDialog.dismiss();
        if (rewardDialog != null) {
            // Lets the user tap outside to close the dialog once the payment is over.
            rewardDialog.setCanceledOnTouchOutside(true);
        }
        //成功后ui变化
        ToastUtils.show(this, getString(R.string.toast_reward_success));
        // A zero delay still posts the message to the queue, so the dialog closes after the
        // caller's rewardDialog.show() has run.
        handler.sendEmptyMessageDelayed(10001, 0);
        // 更新打赏次数
        dubbingArt.setRewards(dubbingArt.getRewards() + 1);
        BroadcastUtils.sendEvent(this, "rewardSuccess", "rewards", String.valueOf(dubbingArt.getRewards()));
    }

    public void onRewardFailure() {
        loadingDialog.dismiss();
        if (rewardDialog != null) {
            rewardDialog.setCanceledOnTouchOutside(true);
        }
        ToastUtils.show(this, getString(R.string.toast_reward_fail));
        // Uses the same queued close as the success path.
        handler.sendEmptyMessageDelayed(10001, 0);
    }

    /**
     * Created in a field initializer on the main thread, so every message runs on the UI thread
     * and can update the dialog views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // The amount is shown with the yuan sign appended.
                    rewardMoneyText.setText(rewardMoney + "元");
                    break;
                case 101:
                    walletBalance.setText(getString(R.string.wallet_yuer) + myAccount.available);
                    break;
                case 10001:
                    // 自动关闭支付对话框
                    if (rewardDialog != null && rewardDialog.isShowing()) {
                        rewardDialog.dismiss();
                        rewardDialog = null;
                        rewardType = 0;
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
