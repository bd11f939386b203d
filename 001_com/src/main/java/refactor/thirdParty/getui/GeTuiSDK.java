/*
 * Static helpers around the push SDK for start-up, for reporting that a notification was opened,
 * and for binding the user id as an alias. init registers GeTuiPushActivity before it initializes
 * the SDK. reportOpenMsg reads the extras written by GeTuiPushMsgNotifyManager.
 */
package refactor.thirdParty.getui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.lang.reflect.Method;

import refactor.GeTuiPushActivity;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class GeTuiSDK {

    public static void init(Context context) {
        // A null context skips both registration and SDK initialization.
        if (context == null) {
            return;
        }

        // registerPushActivity is looked up by reflection and made accessible. Any Throwable, such
        // as a missing method, is printed, and initialization still goes ahead.
        try {
            // 通过反射注册自己的推送页面
            Method method = PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
            method.setAccessible(true);
            method.invoke(PushManager.getInstance(), context.getApplicationContext(), GeTuiPushActivity.class);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        PushManager.getInstance().initialize(context);
    }

    public static void reportOpenMsg(Context context, Intent intent) {
        try {
            // Acts only for intents that carry a task id. It then acknowledges with feedback code
            // 90002 and tracks a click event; all exceptions are swallowed.
            if (intent != null && intent.getStringExtra("ge_tui_task_id") != null) {
                boolean result = PushManager.getInstance().sendFeedbackMessage(context,
                        intent.getStringExtra("ge_tui_task_id"),
                        intent.getStringExtra("ge_tui_msg_id"), 90002);
                Log.d("GeTuiSDK", "reportOpenMsg = " + (result ? "success" : "failed"));
                FZSensorsTrack.trackEventWithPairs("click_push", "Receive_Time", FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"),
                        "msg_title", intent.getStringExtra("ge_tui_msg_title"),
                        "msg_id", intent.getStringExtra("ge_tui_msg_id"));
            }
        } catch (Exception e) {
        }
    }

    public static void bindUserAlias() {
        try {
            //只给注册用户绑定
            FZUser user = FZLoginManager.getInstance().getUser();
            // Guests and users with a uid of 0 or below are skipped; uid 42 binds the alias "42".
            if (user == null || user.uid <= 0) {
                return;
            }
            boolean result = PushManager.getInstance().bindAlias(IShowDubbingApplication.getInstance(), "" + user.uid);
            Log.e(GeTuiSDK.class.getSimpleName(), "bindAlias -> " + result);
        } catch (Exception e) {
        }
    }
}
