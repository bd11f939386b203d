/*
 * Base Rx subscriber for FZResponse results that turns the response status into user feedback.
 * onNext branches on status: 0 shows the message, 1 may open a web dialog, 403 sends non-guest
 * users through re-login, and any other status goes through showStatusError. Null responses and
 * errors both end in a toast of defaultErrorMessage, and every toast falls back on that text when
 * the message is null.
 */
package refactor.service.net;

import android.util.Log;

import com.fz.lib.logger.FZLogger;
import com.prilavex.peiyin.IShowDubbingApplication;

import refactor.FZApplicationCompat;
import refactor.business.MiniData;
import refactor.common.baseUi.FZToast;
import refactor.common.dialog.WebViewDialog;
import refactor.common.login.FZLoginManager;

import rx.Subscriber;

/**
 * 负责网络请求错误显示
 */
public class FZNetBaseSubscriber<T extends FZResponse> extends Subscriber<T> {
    protected static final String logTag = "FZNetBaseSubscriber";

    @Override
    public void onNext(T data) {
        if (data != null) {

            switch (data.status) {
                case 0:
                    showToast(data.msg);
                    break;

                case 1:
                    try {
                        // A failure while building or showing the dialog is routed to onError,
                        // which logs it and shows the default message.
                        showMiniToastDialog(data);
                    } catch (Exception e) {
                        onError(e);
                    }
                    break;

                case 403:
                    // Guests are left as they are, and only a logged-in user is sent through
                    // reLogin.
                    if (FZLoginManager.getInstance().isGuest()) {
                        break;
                    }
                    FZLoginManager.getInstance().reLogin(
                            IShowDubbingApplication.getInstance().getAppContext());
                    FZApplicationCompat.setMode(2131823683);
                    break;

                default:
                    showStatusError(data.status, data.msg);
                    break;
            }
        } else {
            showToast(defaultErrorMessage);
        }
    }

    /**
     * The dialog opens over the current activity only when MiniData.showWitch returns data;
     * otherwise nothing is shown.
     */
    public void showMiniToastDialog(T data) {
        MiniData miniData = MiniData.showWitch(data.mini_toast);
        if (miniData != null) {
            new WebViewDialog(IShowDubbingApplication.getInstance().getCurrentActivity(),miniData.html_url).show();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            FZLogger.error(FZLogger.createTag(logTag), Log.getStackTraceString(e));
        }
        showToast(defaultErrorMessage);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Overridable hook for statuses other than 0, 1 and 403, which by default only toasts the
     * message.
     */
    public void showStatusError(int code, String message) {
        showToast(message);
    }

    public void showToast(String msg) {
        if (msg != null) {
            FZLogger.warn(FZLogger.createTag(logTag), msg);
            FZToast.show(FZApplicationCompat.getAppContext(), msg);
        } else {
            FZToast.show(FZApplicationCompat.getAppContext(),
                    defaultErrorMessage);
        }
    }

    public static final String NET_ERROR_MSG = "网络异常,请重新尝试";

    /**
     * Public and static, so a change applies to every instance.
     */
    public static String defaultErrorMessage = NET_ERROR_MSG;
}
