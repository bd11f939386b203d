/*
 * Turns a push payload string into a posted notification whose tap opens the message url. The
 * payload is parsed with Gson into GeTuiPushMsg and wrapped in a view intent carrying the task id,
 * message id and title. The notification is then posted through NotifyManager and tracked as a
 * receive event.
 */
package refactor.thirdParty.getui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilavex.peiyin.im.NotifyManager;

import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class GeTuiPushMsgNotifyManager {

    public static void showPushNotification(String taskId, String messageId, String payload, Context context) {
        // An empty or null payload produces no notification.
        if (TextUtils.isEmpty(payload)) {
            return;
        } else {
            try {
                GeTuiPushMsg pushMsg = new Gson().fromJson(payload, GeTuiPushMsg.class);
                if (pushMsg != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pushMsg.url));
                    // These extra keys are read back by GeTuiSDK.reportOpenMsg when the
                    // notification is opened.
                    intent.putExtra("ge_tui_task_id", taskId);
                    intent.putExtra("ge_tui_msg_id", messageId);
                    intent.putExtra("ge_tui_msg_title", pushMsg.title);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The tyid (1 by default) is the request code. FLAG_CANCEL_CURRENT replaces
                    // any matching earlier PendingIntent, so the extras are current.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context,
                            pushMsg.getTyid(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    NotifyManager.postNotification(pushMsg, pendingIntent);
                    FZSensorsTrack.trackEventWithPairs("receive_push", "Receive_Time", FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"),
                            "msg_title", pushMsg.title, "msg_id", messageId);
                }
            } catch (Exception e) {
                // Malformed JSON or any other failure is only logged, and no notification is
                // shown.
                FZLog.logError("GeTuiPushMsgNotifyManager", "error: " + e.getMessage());
            }
        }
    }
}
