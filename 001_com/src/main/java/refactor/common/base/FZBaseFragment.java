/*
 * Base fragment that ties a presenter to the view's life. onViewCreated subscribes it and
 * registers a login broadcast receiver. onDestroyView unsubscribes it, unless unSubscribe already
 * ran, and unregisters the receiver. Both login and logout call initWithUserInfo. Progress and
 * toast calls go to a lazily built WaitDialog and FZToast. Resume, hide and visible-hint changes
 * are reported to Sensors tracking, and the last two are forwarded to onVisibilityChanged.
 * setPresenter must run before onViewCreated for subscribe to reach the presenter.
 */
package refactor.common.base;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackFragmentAppViewScreen;

import java.util.HashMap;

import refactor.FZApplicationCompat;
import refactor.business.login.model.FZUser;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginBroadcastReceiver;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.FZUmengEvent;

@SensorsDataTrackFragmentAppViewScreen
public class FZBaseFragment<P extends FZIBasePresenter> extends Fragment implements FZLoginBroadcastReceiver.LoginListener, FZIBaseView<P> {
    public P mPresenter;
    protected String TAG = getClass().getSimpleName();

    /**
     * True once unSubscribe has run, so onDestroyView does not unsubscribe a second time.
     * onDestroyView resets it so a recreated view starts over.
     */
    private boolean mIsUnSubscribe;
    // 用户登录信息广播接收器
    private FZLoginBroadcastReceiver mLoginBroadcastReceiver;
    public Activity mActivity;

    /**
     * One dialog is reused until cancelWaitingDialog drops it.
     */
    private WaitDialog mWaitingDialog;

    public FZBaseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once; showToast(String) and finish need it non-null.
        mActivity = getActivity();
        FZLog.logInfo(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FZLog.logInfo(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        if (!mIsUnSubscribe) {
            unSubscribe();
        }
        mIsUnSubscribe = false;
        super.onDestroyView();
        // Exceptions while unregistering, such as for a receiver that was never registered because
        // mActivity was null, are swallowed.
        try {
            if (mActivity != null) {
                mActivity.unregisterReceiver(mLoginBroadcastReceiver);
            }
        } catch (Exception e) {
        }
    }

    public void autoFillStatusBar(View view) {
        getBaseActivity().autoFillStatusBar(view);
    }

    protected void cancelWaitingDialog() {
        try {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
            mWaitingDialog = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        // Finishes the host activity.
        mActivity.finish();
    }

    /**
     * Casts the current host; it throws ClassCastException if the host is not an FZBaseActivity.
     */
    public FZBaseActivity getBaseActivity() {
        return ((FZBaseActivity) getActivity());
    }

    /**
     * Uses the activity captured in onCreate, and returns null if none was captured.
     */
    public FZBaseActivity getHoldingActivity() {
        if (mActivity == null) {
            return null;
        }
        return (FZBaseActivity) mActivity;
    }

    public FZUser getUser() {
        return FZLoginManager.getInstance().getUser();
    }

    @Override
    public void hideProgress() {
        try {
            cancelWaitingDialog();
        } catch (Exception e) {
        }
    }

    /**
     * Called on both login and logout so subclasses can rebuild their user-dependent views.
     */
    public void initWithUserInfo() {

    }

    @Override
    public void onLogOutSuccess() {
        initWithUserInfo();
    }

    @Override
    public void onLoginSuccess() {
        initWithUserInfo();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mActivity != null) {
            mLoginBroadcastReceiver = new FZLoginBroadcastReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
            mActivity.registerReceiver(mLoginBroadcastReceiver, filter);
        }
        subscribe();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
        // A hidden fragment is reported as not visible.
        onVisibilityChanged(!hidden);
    }

    /**
     * The page became visible to the user or stopped being (page switch or hide/show); for
     * subclasses that start or stop work with it.
     */
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        // Pages that use both paths may get onVisibilityChanged twice for one change.
        onVisibilityChanged(isVisibleToUser);
    }


    public void setWaitingMessage(String message) {
        try {
            // Only a dialog that is already showing is changed, and a null message is ignored.
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                if (message != null) {
                    mWaitingDialog.setMessageText(message);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setPresenter(P presenter) {
        // A null presenter is rejected before it is stored.
        FZUtils.requireNonNull(presenter);
        mPresenter = presenter;
    }

    @Override
    public void showProgress() {
        try {
            showWaitingDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void showToast(int message) {
        // Uses the application context directly, with no thread switch.
        FZToast.show(FZApplicationCompat.getAppContext(), message);
    }

    @Override
    public void showToast(final String message) {
        // Posted to the UI thread, so a presenter may call this from a background thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FZToast.show(FZApplicationCompat.getAppContext(), message);
            }
        });
    }

    protected void showWaitingDialog() {
        try {
            if (mWaitingDialog == null) {
                mWaitingDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            }
            mWaitingDialog.setCanceledOnTouchOutside(false);
            mWaitingDialog.show();
        } catch (Exception e) {
        }
    }

    protected void subscribe() {
        // Does nothing when no presenter has been set.
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    public void umengEvent(String eventId) {
        FZUmengEvent.onEvent(eventId);
    }


    public void umengEvent(String eventId, HashMap<String, String> map) {
        FZUmengEvent.onEventWithMap(eventId, map);
    }

    /**
     * 自定义事件参数事件
     */
    public void umengEvent(String eventId, String key, String value) {
        FZUmengEvent.onEventWithLabel(eventId, key, value);
    }

    public void unSubscribe() {
        // The flag stops onDestroyView from unsubscribing again after an early call.
        mIsUnSubscribe = true;
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
    }

    public void showWaitingDialog(String message) {
        try {
            if (mWaitingDialog == null) {
                mWaitingDialog = new WaitDialog(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
            }
            // A null message keeps the dialog's current text.
            if (message != null) {
                mWaitingDialog.setMessageText(message);
            }
            mWaitingDialog.setCanceledOnTouchOutside(false);
            mWaitingDialog.show();
        } catch (Exception e) {
        }
    }
}
