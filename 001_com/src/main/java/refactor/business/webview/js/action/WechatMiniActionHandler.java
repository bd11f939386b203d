/*
 * Opens a WeChat mini program named by the web action and then, after a delay, brings WeChat
 * itself to the front. execute configures a WechatShare from the shared ShareProxy config and
 * launches the mini program given by action.mini_id and action.path. It then starts a 1.5 second
 * RxJava timer. When the timer fires on the main thread, launchWeChat starts WeChat's launcher
 * activity through an explicit component. The timer's Disposable is kept in a field, so a second
 * execute or release can cancel a launch that has not fired yet.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import refactor.common.baseUi.webView.FZJsAction;

public class WechatMiniActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handle for the pending delay timer, stored by onSubscribe; it is null until the first
     * execute.
     */
    private Disposable disposable;

    public WechatMiniActionHandler(FZJsAction jsAction, WebView webView, Activity activity) {
        super(jsAction, webView, activity);
    }

    private void launchWeChat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46132, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Activity act = activity;
        // Without an activity nothing is launched and nothing is logged.
        if (act == null) {
            return;
        }
        // runOnUiThread runs the block at once when the caller is already on the main thread,
        // which is the case when the timer callback calls this method.
        act.runOnUiThread(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46133, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // The explicit component targets the WeChat app's launcher screen instead of
                // letting the system choose an app.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK starts WeChat in its own task rather than on top of this activity's
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                activity.startActivity(intent);
            } catch (Exception e) {
                FZLogger.error(e.getMessage());
            }
        });
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46130, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        WechatShare wechatShare = new WechatShare();
        wechatShare.init(activity, ShareProxy.getInstance().getConfig());

        WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
        params.path = action.path;
        params.userName = action.mini_id;
        params.miniProgramType = 0;
        wechatShare.launchMiniProgram(params);

        // Cancels a timer left over from an earlier execute, so only the latest request goes on to
        // open WeChat.
        if (disposable != null) {
            disposable.dispose();
        }
        // open WeChat itself once the mini program launch has had time to start
        Single.timer(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 46135, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The outer class name is needed here because the parameter shadows the
                        // field.
                        WechatMiniActionHandler.this.disposable = disposable;
                    }

                    @Override
                    public void onSuccess(Object value) {
                        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46137, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // Single.timer emits 0L, so the value carries no data; only the moment it
                        // fires matters.
                        onDelayFinished((Long) value);
                    }

                    public void onDelayFinished(Long aLong) {
                        if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 46136, new Class[]{Long.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        launchWeChat();
                    }

                    // Timer errors are ignored, and in that case WeChat is simply not opened.
                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46131, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Disposing stops a pending timer; it has no effect once the timer has fired, and it does
        // not undo the mini program launch.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
