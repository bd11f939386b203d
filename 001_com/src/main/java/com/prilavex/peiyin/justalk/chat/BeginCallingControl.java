/*
 * Runs the steps before a call to a teacher. It guards against overlapping calls, checks the
 * network and asks for call permission, then either places the call or offers to buy a study
 * package. startCall is the entry point and leads to requestTeacher, which shows a wait dialog and
 * starts CallTeacherHelper with this object as listener. The answer comes back through
 * OnLoadFinished and is normalised into onTalkPermissionResult, which either calls MtcCallDelegate
 * or opens showBuyPackageDialog. Each stage adds a numbered pre-call log entry, 1 to 4, carrying
 * the shared logInfo.
 */
package com.prilavex.peiyin.justalk.chat;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.logsystem.GlobalLog;
import com.fz.lib.logsystem.LogSystem;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.callTeacher.callHelper.CallTeacherHelper;
import com.prilavex.peiyin.callTeacher.callHelper.ForeignerTalkPermission;
import com.prilavex.peiyin.justalk.mtc.CallControl;
import com.prilavex.peiyin.justalk.mtc.SimpleDialog;
import com.prilavex.peiyin.justalk.mtc.sdk.MtcCallDelegate;
import com.prilavex.peiyin.justalk.ui.ChatPayActivity;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.me.TalkPermission;
import com.prilavex.peiyin.me.course.CourseInfo;
import com.prilavex.peiyin.services.JustalkService;
import com.prilavex.peiyin.services.UploadLogService;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.view.CLog;
import com.justalk.cloud.lemon.MtcCli;
import com.milo.rxactivitylib.ActivityOnResult;

import refactor.business.log.FZLogCreator;
import refactor.business.log.FZLogInfo;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

public class BeginCallingControl implements OnLoadFinishListener {
    private WaitDialog waitDialog;
    private AppCompatActivity activity;
    private int teacherId, userId;
    private String teacherName, teacherAvatar;
    private boolean isForeign; // 是否是外教
    private CourseInfo courseInfo;
    private String userNickname = "";
    private String justTalkId = "";
    /**
     * Set in startCall and cleared on each later exit path, so repeated taps do not send a second
     * request while one is pending.
     */
    private boolean isCalling;
    private boolean isFree;
    private int availableSeconds;
    private int limitTime;
    private LogSystem logSystem;
    private FZLogInfo logInfo;
    private String sessionId;

    public BeginCallingControl(AppCompatActivity activity, int teacherId, int userId, String teacherName, String teacherAvatar,
                               boolean isForeign) {
        this.activity = activity;
        this.teacherId = teacherId;
        this.userId = userId;
        this.teacherName = teacherName;
        this.teacherAvatar = teacherAvatar;
        this.isForeign = isForeign;
        logSystem = LogSystem.getInstance();
        sessionId = System.currentTimeMillis() + "";
        logInfo = new FZLogInfo();
        logInfo.teacherId = teacherId + "";
        // The static preCallLogTag is overwritten with the construction time every time a new
        // controller is built.
        FZLogCreator.preCallLogTag = System.currentTimeMillis() + "";
    }

    public void startCall() {
        GlobalLog globalLog = FZLogCreator.createPreCallLog(1);
        globalLog.info = logInfo;
        logSystem.addLog(globalLog);
        // Refused while the application reports a call in progress; isCalling is not touched on
        // this path.
        if (IShowDubbingApplication.getInstance().isTalking()) {
            CLog.e("BeginCallingControl", "handleChatBtnOnClik,is talking..");
            logInfo.msg = "正在通话中，请结束后重试!";
            globalLog.info = logInfo;
            logSystem.addLog(globalLog);
            ToastUtils.show(activity, "正在通话中，请结束后重试!");
            return;
        }

        // A second tap while a request is outstanding is only logged.
        if (isCalling) {
            logInfo.msg = "isCalling = true";
            globalLog.info = logInfo;
            logSystem.addLog(globalLog);
            return;
        }
        isCalling = true;
        // Each failure after isCalling is set must clear it again, or startCall would ignore every
        // later tap.
        if (!NetworkUtils.isNetworkAvailable(activity, true)) {
            logInfo.msg = "网络不给力";
            globalLog.info = logInfo;
            logSystem.addLog(globalLog);
            CLog.info("BeginCallingControl", "onResume,网络不给力");
            isCalling = false;
            return;
        }

        int connectType = NetworkUtils.getNetworkType(activity);
        // Network type 0 gets a confirmation dialog first, and the request starts only from its
        // positive button.
        if (connectType == 0) {
            new SimpleDialog(activity, activity.getString(R.string.text_dlg_kVideoTalkNotice),
                    new SimpleDialog.onButtonClick() {

                        @Override
                        public void onPositiveClick() {
                            requestTeacher();
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    }).show();
            // Cleared as soon as the dialog is shown, not when it is answered.
            isCalling = false;
        } else {
            requestTeacher();
        }
    }

    private void showWaitDialog() {
        // Reuses an existing dialog; hideWaitDialog nulls the field, so the next show builds a
        // fresh one.
        if (waitDialog == null)
            waitDialog = new WaitDialog(activity,
                    android.R.style.Theme_Translucent_NoTitleBar);
        waitDialog.setCanceledOnTouchOutside(false);
        waitDialog.show();
    }

    private void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = null;
    }

    private void requestTeacher() {
        GlobalLog globalLog = FZLogCreator.createPreCallLog(2);
        logSystem.addLog(globalLog);
        showWaitDialog();
        // The helper reports back to OnLoadFinished on this object, which closes the wait dialog
        // on every path it handles.
        new CallTeacherHelper(activity, this, teacherId, 0,
                isForeign).start();
    }

    @Override
    public void OnLoadFinished(String fromWhere, Object result) {
        // A null result ends the attempt: the wait dialog closes and isCalling clears.
        if (result == null) {
            GlobalLog globalLog = FZLogCreator.createPreCallLog(2);
            logInfo.msg = "result == null";
            globalLog.info = logInfo;
            logSystem.addLog(globalLog);
            resetCalling();
            return;
        }

        // fromWhere names the task that answered. The foreign-teacher reply brings free, attend
        // and online values, while a GetTalkPermissionTask reply is treated as not free, not
        // attended and teacher state 1.
        if (fromWhere.equals("CheckCallForeignerTeacherPermissionTask")) {
            ForeignerTalkPermission fPermission = (ForeignerTalkPermission) result;
            onTalkPermissionResult(fPermission.is_free == 1, fPermission.is_attend == 1, fPermission.is_online,
                    fPermission.seconds, fPermission.limit, fPermission.minutes);
        } else if (fromWhere.equals("GetTalkPermissionTask")) {
            TalkPermission permission = (TalkPermission) result;
            onTalkPermissionResult(false, false, 1,
                    permission.available_time, permission.limit_time, permission.minutes);
        }
    }

    private void resetCalling() {
        hideWaitDialog();
        isCalling = false;
    }

    private void onTalkPermissionResult(boolean isFree, boolean isAttend, int teacher_state, int availableSeconds, int limitTime, int remainSeconds) {
        GlobalLog globalLog = FZLogCreator.createPreCallLog(3);
        logSystem.addLog(globalLog);
        // Either id equal to -1 stops the flow with a toast after the wait dialog is closed.
        if (teacherId == -1 || userId == -1) {
            resetCalling();
            ToastUtils.show(activity, "通话ID错误，请关闭此页面重试");
            return;
        }
        // Teacher state 1 continues. State 2 gives the busy toast, any other value gives the
        // offline toast, and both then start the log upload service.
        if (teacher_state != 1) {
            if (teacher_state == 2) {
                logInfo.msg = activity.getString(R.string.toast_foreign_teacher_busy);
                ToastUtils.show(activity, activity.getString(R.string.toast_foreign_teacher_busy));
            } else {
                logInfo.msg = activity.getString(R.string.toast_teacher_offline);
                ToastUtils.show(activity, activity.getString(R.string.toast_teacher_offline));
            }
            globalLog.info = logInfo;
            logSystem.addLog(globalLog);
            CLog.info("BeginCallingControl", "onSuccess,teacher_busy or teacher_offline");
            hideWaitDialog();
            isCalling = false;
            activity.startService(UploadLogService.createIntent(activity, false));
            return;
        }
        this.availableSeconds = availableSeconds;
        this.limitTime = limitTime;
        this.isFree = isFree;

        hideWaitDialog();
        FZUser user = FZLoginManager.getInstance().getUser();
        if (user != null)
            userNickname = user.nickname;
        // When MtcCli does not report state 2, JustalkService is started; if it is already
        // running, the intent carries startReason 2.
        if (MtcCli.Mtc_CliGetState() != 2) {
            if (!SystemUtils.isServiceRunning(activity,
                    JustalkService.class.getName())) {
                Intent intent = new Intent(activity, JustalkService.class);
                activity.startService(intent);
            } else {
                Intent intent = new Intent(activity, JustalkService.class);
                intent.putExtra("startReason", 2);
                activity.startService(intent);
            }
        }

        // The call id is built from both ids, using the creator that matches the teacher kind.
        if (isForeign)
            justTalkId = JustTalkIdCreater.createForeignTeacherId(teacherId, userId);
        else
            justTalkId = JustTalkIdCreater.createChineseTeacherId(teacherId, userId);

        // The call goes ahead when the session is free, attended or tied to courseInfo, or when
        // the value passed in as minutes is above 1. With no other flag set, minutes 1 opens the
        // buy dialog and minutes 2 places the call.
        if (isFree || isAttend || courseInfo != null || remainSeconds > 1) {
            // talkPending is set only for attended or course sessions.
            if (isAttend || courseInfo != null)
                CallControl.getInstance().talkPending = true;
            globalLog = FZLogCreator.createPreCallLog(4);
            logSystem.addLog(globalLog);
            MtcCallDelegate.call(justTalkId, userNickname, teacherName,
                    teacherAvatar, true, isFree, availableSeconds, limitTime, courseInfo);
            isCalling = false;
        } else {
            showBuyPackageDialog();
            isCalling = false;
        }
    }

    private void showBuyPackageDialog() {
        hideWaitDialog();
        SimpleDialog dialog = new SimpleDialog(
                activity,
                "您的学习时间不足1分钟哦，现在就去购买【" + (isForeign ? "外教"
                        : "中教") + "学习套餐】吧！", "取消", "去购买",
                new SimpleDialog.onButtonClick() {
                    @Override
                    public void onPositiveClick() {
                        // Opens the payment screen with request code 100; a result code of -1
                        // (Activity.RESULT_OK) only shows a success toast and does not retry the
                        // call.
                        ChatPayActivity.createStarter(activity).putExtra("jump_from", "外教详情").startForResult(activity, 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
                                if (resultCode == -1) {
                                    ToastUtils.show(activity, "支付成功");
                                }
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
        dialog.show();
    }
}
