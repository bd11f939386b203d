/*
 * Receives push-SDK callbacks and turns them into logs, notifications and a server upload. Each
 * transmitted payload is acknowledged with feedback code 90001 and handed to
 * GeTuiPushMsgNotifyManager. A new client id is uploaded once for logged-in users, guarded by a
 * static flag. Set-tag and feedback command results are decoded only for logging. Callbacks for
 * the service pid, online state and notification arrival or click just log or do nothing.
 */
package refactor.thirdParty.getui;

import android.content.Context;

import com.fz.lib.logger.FZLogger;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GeTuiIntentService extends GTIntentService {

    //作用是为了防止对于uploadClientID动作的频繁调用
    private static boolean uploadingClientId = false;

    public GeTuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        FZLogger.debug("GeTuiIntentService", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The acknowledgement is sent for every transmitted message before the payload is checked,
        // so a null payload is still acknowledged.
        FZLogger.debug("GeTuiIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        FZLogger.debug("GeTuiIntentService", "onReceiveMessageData -> "
                + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            FZLogger.error("GeTuiIntentService", "receiver payload = null");
        } else {
            // Bytes are decoded with the platform default charset, then parsed as JSON downstream.
            String data = new String(payload);
            FZLogger.debug("GeTuiIntentService", "receiver message is = " + data);
            GeTuiPushMsgNotifyManager.showPushNotification(taskid, messageid, data, context);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        FZLogger.error("GeTuiIntentService", "onReceiveClientId -> clientid = " + clientid);

        // Guests never upload. While a request is running, or after one has succeeded, later
        // client ids are ignored.
        if (uploadingClientId || FZLoginManager.getInstance().isGuest()) {
            return;
        }
        // Set before subscribing, so a second callback that arrives during the request returns
        // early.
        uploadingClientId = true;
        // The request runs on the io scheduler, and results are delivered on the main thread.
        FZNetManager.getInstance().getRequestApi()
                .pushUserPushinfo(clientid, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FZResponse>() {
                    @Override
                    public void onCompleted() {
                        // The flag is left true here, which blocks further uploads for the rest of
                        // the process.
                        FZLog.logInfo("GeTuiIntentService", "uploadClientId success");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        FZLog.logInfo("GeTuiIntentService", "uploadClientId error");
                        // Clearing the flag lets the next onReceiveClientId call retry the upload.
                        uploadingClientId = false;
                    }

                    @Override
                    public void onNext(FZResponse fzResponse) {
                        //什么也不用做
                    }
                });
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        FZLogger.debug("GeTuiIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        FZLogger.debug("GeTuiIntentService", "onReceiveCommandResult -> " + cmdMessage);

        // Only actions 10009 and 10006 are handled, by casting to the set-tag and feedback message
        // types. Any other action is logged above and ignored.
        int action = cmdMessage.getAction();
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    /**
     * Maps the set-tag result code to a descriptive text used only in the debug log. For example,
     * code "20003" logs the duplicate-tag text, and any unlisted numeric code falls to the
     * default.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Integer.valueOf throws NumberFormatException for a null or non-numeric code, and the
        // exception propagates out of onReceiveCommandResult.
        int text = Integer.valueOf(code);
        String textCmd;

        switch (text) {
            case 0:
                textCmd = "设置标签成功";
                break;
            case 20001:
                textCmd = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                textCmd = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                textCmd = "设置标签失败, 标签重复";
                break;
            case 20004:
                textCmd = "设置标签失败, 服务未初始化成功";
                break;
            case 20006:
                textCmd = "设置标签失败, tag 为空";
                break;
            case 20008:
                textCmd = "还未登陆成功";
                break;
            case 20009:
                textCmd = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                textCmd = "已存 tag 超过限制";
                break;
            default:
                textCmd = "设置标签失败, 未知异常";
                break;
        }

        FZLogger.debug("GeTuiIntentService", "settag result sn = " + sn + ", code = " + code + ", text = " + textCmd);
    }

    /**
     * Reads every field of the feedback result into one debug log line; nothing is stored or sent.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        FZLogger.debug("GeTuiIntentService", "onReceiveCommandResult -> " +
                "appid = " + appid +
                "\ntaskid = " + taskid +
                "\nactionid = " + actionid +
                "\nresult = " + result +
                "\ncid = " + cid +
                "\ntimestamp = " + timestamp);
    }
}
