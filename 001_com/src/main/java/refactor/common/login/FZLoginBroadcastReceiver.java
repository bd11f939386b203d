/*
 * Relays the app's login-status broadcast to an activity, a fragment or a listener; each
 * constructor sets one of these targets. onReceive ignores other actions and intents without
 * extras, then reads LOGIN_STATUS_KEY: 1 runs the login callbacks and 2 the logout callbacks. A
 * missing key reads as 0, and any value other than 1 or 2 does nothing. An exception thrown by a
 * callback is logged, not rethrown.
 */
package refactor.common.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.baseclass.BaseFragment;

import refactor.thirdParty.FZLog;

public class FZLoginBroadcastReceiver extends BroadcastReceiver {

    BaseActivity activity;
    BaseFragment fragment;
    private LoginListener listener;

    public FZLoginBroadcastReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public FZLoginBroadcastReceiver(LoginListener listener) {
        this.listener = listener;
    }

    public FZLoginBroadcastReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals(intent.getAction(),
                "com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED"))
            return;

        Bundle bundle = intent.getExtras();
        if (null == bundle)
            return;

        // The try covers the target callbacks, so a failing page handler cannot break broadcast
        // delivery.
        try {
            // 1: logged in, 2: logged out
            if (bundle.getInt("LOGIN_STATUS_KEY", 0) == 1) {
                if(fragment != null) {
                    FZLog.logError(fragment.tag, "onReceive-----FZLoginManager.LOGIN_IN");
                    fragment.onLoginSuccess();
                }

                if(activity != null) {
                    FZLog.logError(activity.logTag, "onReceive-----FZLoginManager.LOGIN_IN");
                    // For an activity, login maps to onRefreshPage and logout to onRetry, not to
                    // separate login hooks.
                    activity.onRefreshPage();
                }

                if (listener != null) {
                    listener.onLoginSuccess();
                }
            }else if(bundle.getInt("LOGIN_STATUS_KEY", 0) == 2){
                if(fragment != null) {
                    FZLog.logError(fragment.tag, "onReceive-----FZLoginManager.LOGIN_OUT");
                    fragment.onLogOutSuccess();
                }

                if(activity != null) {
                    FZLog.logError(activity.logTag, "onReceive-----FZLoginManager.LOGIN_OUT");
                    activity.onRetry();
                }

                if (listener != null) {
                    listener.onLogOutSuccess();
                }
            }
        } catch (Exception e) {
            // The tag is "BaseActivity" whichever target was set.
            FZLog.logError("BaseActivity", "onReceive-----error: " + e.getMessage());
        }
    }

    public interface LoginListener {
        void onLoginSuccess();

        void onLogOutSuccess();
    }
}
