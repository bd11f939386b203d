/*
 * Notification-settings screen. Guest users are finished at once. For everyone else the screen
 * loads the current settings through FZMsgManageViewModel, behind an empty or loading view, and
 * fills the switches. The shows, visitor and fans switches send a request with a progress dialog,
 * and their thumb is moved back if the server rejects the change. The group, private-message and
 * vibrate switches are written straight to FZPreferenceHelper. The push scope is picked in a
 * separate screen opened through AppRouter. The pick comes back in onActivityResult and is then
 * sent to the view model.
 */
package refactor.business.main.activity;

import com.prilavex.peiyin.R;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fz.module.dub.notify.NotifyMessageWindow;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.widget.FZSlipButton;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.NotificationUtil;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Handles clicks only for the scope row. Every switch uses its own change listener, set in
 * setListener.
 */
public class FZMsgManageActivity extends FZBaseActivity implements View.OnClickListener {
    /**
     * The views below are bound in initView, before the guest check in onCreate.
     */
    FZSlipButton showsSwitch;
    FZSlipButton groupSwitch;
    RelativeLayout contentContainer;
    LinearLayout settingsLayout;
    FZSlipButton privateSwitch;
    FZSlipButton visitorSwitch;
    FZSlipButton fansSwitch;
    LinearLayout groupRowFirst;
    LinearLayout groupRowSecond;
    LinearLayout groupRowThird;
    LinearLayout notifyRow;
    TextView sendScopeText;
    ViewGroup scopeContainer;
    FZSlipButton vibrateSwitch;

    /**
     * Covers contentContainer while loading or after a failed load. Its retry fetches again.
     */
    private FZIEmptyView emptyView;
    /**
     * 推送范围（0:所有人 1:我关注的人）
     */
    private int sendScope;

    /**
     * Created only for non-guests. Three LiveData streams carry its results: loaded settings,
     * switch-change results and push-scope results.
     */
    private FZMsgManageViewModel viewModel;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492977);
        // initView runs before the guest check and before viewModel exists. The retry listener
        // reads viewModel only when it is clicked.
        initView();

        if (FZLoginManager.getInstance().isGuest()) {
            finish();
            return;
        }

        viewModel = new ViewModelProvider(this).get(FZMsgManageViewModel.class);
        observeViewModel();
        // The response arrives in the settingLiveData observer, which hides the loading state on
        // success.
        viewModel.fetchData();
        emptyView.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume because notifyRow sends the user to system settings, and the
        // permission may have changed on return.
        if (NotificationUtil.isNotificationEnabled(this)) {
            notifyRow.setVisibility(View.GONE);
        } else {
            notifyRow.setVisibility(View.VISIBLE);
        }
    }

    private void observeViewModel() {
        viewModel.settingLiveData.observe(this, new Observer<FZResponse<FZNotifySetting>>() {
            @Override
            public void onChanged(FZResponse<FZNotifySetting> response) {
                // Status 1 is success. Any other status shows the network error, but still
                // attaches the switch listeners.
                if (response.status != 1) {
                    emptyView.showNetworkError();
                    setListener();
                } else {
                    FZNotifySetting data = response.data;
                    // Shows, visitor and fans states come from the server response. Group, private
                    // and vibrate states come from local preferences.
                    showsSwitch.setSelectState(data.isShowsOpen());
                    groupSwitch.setSelectState(FZPreferenceHelper.getInstance().isGroupMessageNotify());
                    visitorSwitch.setSelectState(data.isVisitorOpen());
                    fansSwitch.setSelectState(data.isFansOpen());
                    privateSwitch.setSelectState(FZPreferenceHelper.getInstance().isPrivateNotify());
                    vibrateSwitch.setSelectState(FZPreferenceHelper.getInstance().isVibrateEnabled());
                    emptyView.hideLoading();
                    settingsLayout.setVisibility(View.VISIBLE);
                    // Stores the server's sender value as the current scope and updates its label.
                    setSendScope(data.sender);
                    setListener();
                }
            }
        });
        viewModel.settingChangeLiveData.observe(this, new Observer<FZMsgManageViewModel.SettingChangeResult>() {
            @Override
            public void onChanged(FZMsgManageViewModel.SettingChangeResult result) {
                // The dialog is dismissed for every result, success or not.
                progressDialog.dismiss();
                // On failure the thumb moves to the opposite of the requested state. For example,
                // turning fans on (isOpen true) that fails moves the thumb back to off. A type
                // other than these three leaves the switches as they are.
                if (result.code != FZMsgManageViewModel.SettingChangeResult.CODE_SUC) {
                    if ("shows".equals(result.type)) {
                        showsSwitch.moveThumb(!result.isOpen, true);
                    } else if ("fans".equals(result.type)) {
                        fansSwitch.moveThumb(!result.isOpen, true);
                    } else if ("visitor".equals(result.type)) {
                        visitorSwitch.moveThumb(!result.isOpen, true);
                    }
                }
            }
        });

        viewModel.pushChangeLiveData.observe(this, new Observer<FZResponse>() {
            @Override
            public void onChanged(FZResponse fzResponse) {
                // Only dismisses the dialog. The scope label already set in onActivityResult stays
                // whatever the response.
                progressDialog.dismiss();
            }
        });
    }



    /**
     * Only 0 (所有人) and 1 (我关注的人) change the label. Any other value is stored in sendScope but
     * leaves the previous text.
     */
    private void setSendScope(int scope) {
        sendScope = scope;
        switch (scope) {
            case 0:
                sendScopeText.setText("所有人");
                break;
            case 1:
                sendScopeText.setText("我关注的人");
                break;
        }
    }

    /**
     * 初始化视图，获取控件
     */
    private void initView() {
        showsSwitch = (FZSlipButton) findViewById(R.id.slip_show);
        groupSwitch = (FZSlipButton) findViewById(R.id.slip_group);
        contentContainer = (RelativeLayout) findViewById(R.id.layout_content_container);
        settingsLayout = (LinearLayout) findViewById(R.id.layout_settings);
        privateSwitch = (FZSlipButton) findViewById(R.id.slip_private_msg);
        visitorSwitch = (FZSlipButton) findViewById(R.id.slip_visitor);
        fansSwitch = (FZSlipButton) findViewById(R.id.slip_fans);
        groupRowFirst = (LinearLayout) findViewById(R.id.group_shows);
        groupRowSecond = (LinearLayout) findViewById(R.id.group_visitor);
        groupRowThird = (LinearLayout) findViewById(R.id.group_private);
        notifyRow = (LinearLayout) findViewById(R.id.ll_push_switch);
        sendScopeText = (TextView) findViewById(R.id.tv_send_scope);
        scopeContainer = (ViewGroup) findViewById(R.id.ll_scope);
        scopeContainer.setOnClickListener(this);
        ViewGroup group = (ViewGroup) findViewById(2131298181);
        vibrateSwitch = (FZSlipButton) findViewById(R.id.slip_vibrate);

        // A cancelable dialog lets the user dismiss it with back while a request is still pending.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(2131823398));
        progressDialog.setCancelable(true);

        mTvTitle.setText("消息管理");
        // 小组白名单----如果不是小组白名单第一行隐藏
        if(FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
            boolean canAll = FZLoginManager.getInstance().getUser().isOpenGroupWhite();
            if (!canAll) {
                groupRowFirst.setVisibility(View.GONE);
                groupRowSecond.setVisibility(View.GONE);
                groupRowThird.setVisibility(View.GONE);
            }
        }

        // The retry listener shows loading again and refetches. The new response goes through the
        // same settingLiveData observer.
        emptyView = new FZEmptyView(this);
        emptyView.attachToContainer(contentContainer);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                viewModel.fetchData();
            }
        });
        // Settings stay hidden until a successful load makes them visible.
        settingsLayout.setVisibility(View.GONE);

        // 通知开关
        if (NotificationUtil.isNotificationEnabled(this)) {
            notifyRow.setVisibility(View.GONE);
        } else {
            notifyRow.setVisibility(View.VISIBLE);
        }

        // Opens the system notification settings. onResume updates this row's visibility when the
        // user comes back.
        notifyRow.setOnClickListener(v -> {
            NotificationUtil.openNotificationSetting(activity);
        });
    }

    private void setListener() {
        // isOptimistic is the state the user switched to. Server-backed switches show the dialog,
        // and the outcome is handled in the settingChangeLiveData observer.
        showsSwitch.setChangeListener((isOptimistic, view) -> {
            progressDialog.show();
            viewModel.changeSetting("shows", isOptimistic);
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "作品互动");
            } catch (Exception ignored) {
            }
        });

        // Local-only switch: saved at once, with no dialog and no request.
        groupSwitch.setChangeListener((isOptimistic, view) -> {
            FZPreferenceHelper.getInstance().setGroupMessageNotify(isOptimistic);
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "小组信息");
            } catch (Exception ignored) {
            }
        });
        privateSwitch.setChangeListener((isOptimistic, view) -> {
            FZPreferenceHelper.getInstance().setPrivateNotify(isOptimistic);
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "私信");
            } catch (Exception ignored) {
            }
        });
        visitorSwitch.setChangeListener((isOptimistic, view) -> {
            progressDialog.show();
            viewModel.changeSetting("visitor", isOptimistic);
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "粉丝消息");
            } catch (Exception ignored) {
            }
        });
        fansSwitch.setChangeListener((isOptimistic, view) -> {
            progressDialog.show();
            viewModel.changeSetting("fans", isOptimistic);
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "谁看过我");
            } catch (Exception ignored) {
            }
        });
        // Unlike the other switches, this listener moves its own thumb. It saves the choice and
        // also sets the static NotifyMessageWindow.vibrateEnabled field to the same value.
        vibrateSwitch.setChangeListener((isOptimistic, view) -> {
            vibrateSwitch.moveThumb(isOptimistic, true);
            FZPreferenceHelper.getInstance().setVibrateEnabled(isOptimistic);
            NotifyMessageWindow.vibrateEnabled = isOptimistic;
            String event = isOptimistic ? "Notice_TurnOn" : "Notice_TurnOff";
            try {
                FZSensorsTrack.trackEventWithPairs("Message_Manage", event, "消息震动");
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, for example when the selector closes without a result, leaves the scope
        // unchanged. A missing "control" extra defaults to 0 (所有人).
        if (data != null) {
            int scope = data.getIntExtra("control", 0);
            setSendScope(scope);
            // The label is updated before the request. The pushChangeLiveData observer only
            // dismisses the dialog.
            viewModel.userChangePush(scope);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == scopeContainer) {
            // Opens the scope selector with request code 1 and passes the current scope. The
            // choice returns in onActivityResult.
            AppRouter.openPushScopeSelect(this, 1, sendScope);
        }
    }
}
