/*
 * Opens app screens through ARouter by fixed route paths and passes the arguments as string or
 * boolean extras. One lazily created instance is shared through getInstance. Most methods hand the
 * caller's context and callback to ARouter's navigation. The two VIP methods first compare the app
 * id from BuildConfigs with a fixed literal, and on a match they show a toast and skip navigation.
 */
package com.galnerex.mrouter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galnerex.mrouter.callback.RouterNavCallback;
import com.galnerex.mrouter.core.BuildConfigs;

public class CoreRouter {

    private CoreRouter() {

    }

    private static CoreRouter instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CoreRouter getInstance() {
        if (instance == null) {
            instance = new CoreRouter();
        }
        return instance;
    }

    /**
     * The URL goes under the key "URL" as given; unlike openVipInfoWithUrl, null or empty values
     * are not replaced.
     */
    public void openBrowser(Context context, String url, RouterNavCallback callback) {
        ARouter.getInstance()
                .build("/h5/activity_browser")
                .withString("URL", url)
                .navigation(context, callback);
    }

    /**
     * Takes no context or callback, so navigation runs with ARouter's no-argument defaults.
     */
    public void openLogin() {
        ARouter.getInstance()
                .build("/login/activity_login")
                .navigation();
    }

    public void openVipInfo(Context context, RouterNavCallback callback) {
        // Passes a null URL, which openVipInfoWithUrl replaces with "".
        openVipInfoWithUrl(context, null, callback);
    }

    public void openVipInfoWithUrl(Context context, String url, RouterNavCallback callback) {
        // This app variant does not offer payment through the VIP pages
        if ("YOUR_APP_ID".equals(BuildConfigs.getInstance().getAppId())) {
            Toast.makeText(context, "请去支付", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty url becomes "", so the extra is always a non-null string.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        ARouter.getInstance()
                .build("/pay/activity_vip_info")
                .withString("vipinfoactivity.url", url)
                .navigation(context, callback);
    }

    public void openVipCenter(Context context, RouterNavCallback callback) {
        // This uses the same app id check as openVipInfoWithUrl; on a match it returns after the
        // toast, so the callback is never handed to navigation.
        if ("YOUR_APP_ID".equals(BuildConfigs.getInstance().getAppId())) {
            Toast.makeText(context, "会员已过期，请重新购买", Toast.LENGTH_SHORT).show();
            return;
        }
        ARouter.getInstance()
                .build("/pay/activity_vip_center")
                .navigation(context, callback);
    }

    /**
     * Every extra key here carries the prefix "answer_home_a."; renaming one changes what the
     * destination receives.
     */
    public void openAnswerHome(Context context, String pagerId, String taskId, String examName, boolean isH5, RouterNavCallback callback) {
        ARouter.getInstance()
                .build("/mock_exam/activity_answer_home")
                .withString("answer_home_a.pager_id", pagerId)
                .withString("answer_home_a.task_id", taskId)
                .withString("answer_home_a.exam_name", examName)
                .withBoolean("answer_home_a.is_h5", isH5)
                .navigation(context, callback);
    }

    /**
     * The keys use the prefix "school_report_a.", and isH5 goes as a boolean extra.
     */
    public void openSchoolReport(Context context, String resultId, boolean isH5, RouterNavCallback callback) {
        ARouter.getInstance()
                .build("/mock_exam/activity_school_report")
                .withString("school_report_a.result_id", resultId)
                .withBoolean("school_report_a.is_h5", isH5)
                .navigation(context, callback);
    }

}
