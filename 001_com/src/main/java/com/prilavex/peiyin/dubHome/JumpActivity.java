/*
 * Handles VIEW deep links whose scheme is "englishtalk", in any case. It reports the open to the
 * GeTui push SDK, turns the full data string into a web-view intent through
 * FZWebViewActivity.intentForUrl, launches it and finishes. Another action, a missing or empty
 * scheme, or an empty data string is logged, and onCreate returns without finishing. If no running
 * task has FZMainActivity as its root, the main screen, the web view and the splash screen are
 * queued to start as one stack; otherwise only the web view is queued. pendingIntents holds that
 * queue, initDataHolders copies it into an array, and clearObservers starts it.
 */
package com.prilavex.peiyin.dubHome;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;

import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.splash.FZSplashActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.getui.GeTuiSDK;

public class JumpActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Intents to start together, in startActivities order, so the last entry ends up on top;
     * filled only in onCreate.
     */
    private List<Intent> pendingIntents = new ArrayList<>();


    /**
     * Copies the queue in order, for example three queued intents give a three-element array; an
     * empty queue gives null instead of an empty array.
     */
    private Intent[] initDataHolders() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24001, new Class[0], Intent[].class);
        if (proxyResult.isSupported) {

            return (Intent[]) proxyResult.result;
        }
        if (FZListUtils.isEmpty(pendingIntents)) {

            return null;
        }
        Intent[] intents = new Intent[pendingIntents.size()];
        for (int i = 0; i < pendingIntents.size(); i++) {

            intents[i] = pendingIntents.get(i);
        }
        return intents;
    }

    /**
     * Starts the queued intents as one back stack with startActivities, and does nothing when none
     * are queued.
     */
    private void clearObservers() {

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24000, new Class[0], Void.TYPE).isSupported) {
            // 启动特殊的intents
            if (initDataHolders() != null) {

                startActivities(initDataHolders());
            }
        }
    }

    /**
     * Reports whether any of up to 100 running tasks has FZMainActivity as its root activity; a
     * null task list counts as not running.
     */
    private boolean isMainActivityRunning() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23999, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {

            return ((Boolean) proxyResult.result).booleanValue();
        } else {

            ActivityManager activityManager = (ActivityManager) baseActivity.getSystemService(ACTIVITY_SERVICE);
            // Since API 21 getRunningTasks may return only the caller's own tasks, which still
            // includes this app's main task.
            List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(100);
            if (runningTaskInfoList != null) {

                int i = 0;
                while (true) {

                    if (i < runningTaskInfoList.size()) {

                        if (runningTaskInfoList.get(i).baseActivity.getClassName().equals(FZMainActivity.class.getName())) {

                            return true;
                        }
                        i++;
                    } else {

                        return false;
                    }
                }
            } else {

                return false;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 23997, new Class[]{Bundle.class}, Void.TYPE).isSupported) {

            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // Only ACTION_VIEW launches are handled; other actions return early and leave this
            // activity open.
            if (!Intent.ACTION_VIEW.equalsIgnoreCase(intent.getAction())) {

                CLog.logVerbose("JumpActivity", "handleWebAction getAction:" + intent.getAction());
                return;
            }
            String appName = intent.getScheme();
            if (appName == null) {

                CLog.logVerbose("JumpActivity", "handleWebAction appName == null");
                return;
            } else if (appName.isEmpty()) {

                CLog.logVerbose("JumpActivity", "handleWebAction appName.isEmpty()");
                return;
            } else if (!appName.equalsIgnoreCase("englishtalk")) {

                CLog.logVerbose("JumpActivity", "handleWebAction 不是跳转英语趣配音的请求");
                return;
            } else {

                // The whole data string, scheme included, is passed on as the URL for the web
                // view.
                String dataStr = intent.getDataString();
                if (dataStr == null || dataStr.isEmpty()) {

                    CLog.logVerbose("JumpActivity", "handleWebAction dataStr == null || dataStr.isEmpty()");
                    return;
                } else {

                    CLog.logVerbose("JumpActivity", "handleWebAction dataStr:" + dataStr);
                    GeTuiSDK.reportOpenMsg(this, intent);
                    Intent innerIntent = FZWebViewActivity.intentForUrl(this, dataStr).getIntent();
                    // A null intent from the factory ends this activity without starting anything.
                    if (innerIntent == null) {

                        CLog.logVerbose("JumpActivity", "handleWebAction intent == null");
                        finish();
                        return;
                    } else {

                        // Main screen not running: main starts first as the new task root, then
                        // the web view, then splash, which is started last and so shows first.
                        if (!isMainActivityRunning()) {

                            Intent mainIntent = FZMainActivity.createIntent(this, 0);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            pendingIntents.add(mainIntent);
                            pendingIntents.add(innerIntent);
                            pendingIntents.add(FZSplashActivity.createIntent(this, true, true));
                        } else {

                            // Main screen already running: the queue is empty at this point, so
                            // index 0 just makes the web view its only entry.
                            pendingIntents.add(0, innerIntent);
                        }
                        clearObservers();
                        // Finishes right after launching, so this activity never stays in the back
                        // stack.
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23998, new Class[0], Void.TYPE).isSupported) {

            super.onDestroy();
        }
    }
}
