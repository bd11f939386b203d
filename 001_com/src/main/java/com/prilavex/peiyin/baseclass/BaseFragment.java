/*
 * Base fragment that keeps a list of presenters, passes its pause, resume and view-destroy
 * callbacks on to them, and reports visibility changes to the analytics helper. onCreate sets the
 * tag, captures the host activity and creates the presenter list. onViewCreated registers a
 * login-status receiver on that activity, and onDestroyView unregisters it and destroys the
 * presenters. Both login and logout lead to initWithUserInfo, the hook a subclass overrides to
 * rebuild state that depends on the user. A wait dialog built on first use is shared by the show
 * and cancel methods.
 */
package com.prilavex.peiyin.baseclass;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginBroadcastReceiver;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.FZLog;

public class BaseFragment<T> extends Fragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    /**
     * Captured once in onCreate; if getActivity returns null at that point, the receiver is
     * neither registered nor unregistered.
     */
    protected Activity activity;
    private WaitDialog waitDialog;
    private FZLoginBroadcastReceiver loginReceiver;
    /**
     * Created in onCreate, so presenters added earlier cause a NullPointerException. Unlike in the
     * activity base, presenters are destroyed in onDestroyView, not onDestroy.
     */
    private List<BasePresenter> presenters;

    public void addPresenter(BasePresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18553, new Class[]{BasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenters.add(presenter);
    }

    /**
     * Dismisses only a showing dialog, then drops the reference, so the next showWaitingDialog
     * creates a new dialog.
     */
    public void cancelWaitingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18555, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog != null && this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
        this.waitDialog = null;
    }

    /**
     * Same lookup as the activity base: each call reads the current user from FZLoginManager.
     */
    public FZUser getUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18557, new Class[0], FZUser.class);
        if (proxyResult.isSupported) {
            return (FZUser) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18547, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.tag = getClass().getSimpleName();
        FZLog.logInfo(this.tag, "onCreate");
        this.activity = getActivity();
        this.presenters = new ArrayList();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18552, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        FZLog.logInfo(this.tag, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // onViewCreated registers a new receiver each time the view is created, so each view
        // teardown unregisters it. A failure, such as unregistering a receiver that was never
        // registered, is logged and teardown goes on.
        try {
            if (this.activity != null) {
                this.activity.unregisterReceiver(this.loginReceiver);
            }
        } catch (Exception e) {
            FZLog.logError(getClass().getSimpleName(), "onDestroy-error: " + e.getMessage());
        }
        // Runs on every view teardown, so presenters get onDestroy each time the view is
        // destroyed, even while the fragment itself is still alive.
        for (BasePresenter presenter : this.presenters) {
            presenter.onDestroy();
        }
    }

    /**
     * Login and logout both lead into initWithUserInfo, which is empty here.
     */
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initWithUserInfo();
    }

    public void onLogOutSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initWithUserInfo();
    }

    public void initWithUserInfo() {
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        CLog.logDebug(this.tag, "onResume。。。。。。。。");
        for (BasePresenter presenter : this.presenters) {
            presenter.onPause();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // When a patch handles the call, resume tracking still runs before returning, so the
        // analytics helper sees the resume either way; onViewCreated follows the same pattern.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18548, new Class[0], Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        CLog.logDebug(this.tag, "onResume。。。。。。。。");
        for (BasePresenter presenter : this.presenters) {
            presenter.onResume();
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18550, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        try {
            if (this.activity != null) {
                // A new receiver is built on each view creation and registered with the host
                // activity rather than the fragment; it filters only the login-status action.
                this.loginReceiver = new FZLoginBroadcastReceiver(this);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
                this.activity.registerReceiver(this.loginReceiver, intentFilter);
            }
        } catch (Exception ex) {

        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Visibility changes are passed to the analytics helper after the default handling; neither
     * this method nor setUserVisibleHint has a patch check.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * A null msg keeps the dialog's current text. The dialog is built from the activity captured
     * in onCreate and reused until cancelWaitingDialog clears it.
     */
    public void showWaitingDialog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18554, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog == null) {
            this.waitDialog = new WaitDialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
        }
        if (msg != null) {
            this.waitDialog.setMessageText(msg);
        }
        this.waitDialog.setCanceledOnTouchOutside(false);
        this.waitDialog.show();
    }
}
