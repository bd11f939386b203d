/*
 * Keeps the state of the current call in one process-wide instance: the peer, the talk id, the
 * call mode, the camera and mute flags, and the available and limit seconds. It also owns one
 * countdown TimerManager that is sized from availableSeconds. startChatTimer creates the timer and
 * registers the caller's listeners along with this object. When the timer fires onTimeout, a local
 * "MtcCallTermedNotification" broadcast is sent and the timer is released. After a
 * recharge-success broadcast during a call that has a talkId, a message is posted to the main
 * looper five seconds later. That message re-queries the talk permission, pushes the new available
 * and limit times into the running timer, and broadcasts a limit-change action.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.BroadCastReceiverUtil.OnReceiveBroadcast;
import com.welvonor.publicutils.log.AppLog;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.callTeacher.callHelper.CallTeacherHelper;
import com.prilavex.peiyin.callTeacher.callHelper.ForeignerTalkPermission;
import com.prilavex.peiyin.justalk.mtc.TimerManager.ITimeAlertListener;
import com.prilavex.peiyin.justalk.mtc.TimerManager.ITimeSecondListener;
import com.prilavex.peiyin.justalk.mtc.TimerManager.ITimeoutListener;
import com.prilavex.peiyin.justalk.mtc.sdk.MtcCallDelegate;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.me.TalkPermission;
import com.prilavex.peiyin.me.course.CourseInfo;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.WeakHandler;
import com.prilavex.peiyin.view.CLog;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.thirdParty.FZLog;

public class CallControl implements OnReceiveBroadcast, ITimeAlertListener, ITimeoutListener {

    private static final String TAG = "CallControl";
    public long elapsedSeconds;
    /**
     * Seconds the countdown starts from, but only when startChatTimer has to create the timer; a
     * permission refresh overwrites it.
     */
    public long availableSeconds = 0;
    /**
     * Threshold handed to the alert listener and compared with availableSeconds when the timer
     * starts to set belowLimit.
     */
    public long limitSeconds;
    public CourseInfo courseInfo; // 保存当前通话的课程
    public CallMode callMode = CallMode.COMMON;
    public String peerName;
    public String peerNickname;
    public String peerId;
    public String lastReason;
    public boolean cameraOn, muted;
    /**
     * True when the call started with fewer available seconds than limitSeconds; onTimeAlert
     * returns at once in that case, and a permission refresh clears it.
     */
    public boolean belowLimit;
    /**
     * Null whenever no countdown exists; every accessor below then returns 0 or does nothing.
     */
    private TimerManager chatTimer;
    public boolean callStarted;
    public boolean callConnected;
    public String talkId;
    public boolean talkPending;
    private static CallControl instance;

    /**
     * Each construction registers this object for the recharge-success action only, so onReceive
     * sees no other action; delayHandler is initialised before this body runs.
     */
    public CallControl() {
        String[] actions = {"com.intent.recharge.success"};
        BroadCastReceiverUtil.registerReceiver(IShowDubbingApplication.getInstance().getContext(), actions, this);
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Resets only per-call fields; callConnected, talkPending, belowLimit, peerId, lastReason
        // and the timer keep their values, so the timer must be stopped or released separately.
        CLog.log(TAG, "clearData..");
        talkId = "";
        peerNickname = "";
        peerName = "";
        callStarted = false;
        availableSeconds = 0;
        limitSeconds = 0;
        elapsedSeconds = 0;
        courseInfo = null;
        callMode = CallMode.COMMON;
        cameraOn = false;
        muted = false;
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still yield a single instance.
     */
    public static synchronized CallControl getInstance() {
        if (instance == null) {
            instance = new CallControl();
        }
        return instance;
    }

    /**
     * 启动一个倒计时Timer
     */
    public void startChatTimer(ITimeSecondListener listener, ITimeoutListener listener1, ITimeAlertListener alertListener) {
        AppLog.debug(TAG, "startChatTimer..");
        // An existing timer is reused, so availableSeconds decides the duration only on first
        // creation; for example, 600 seconds becomes a 600000 ms countdown.
        if (chatTimer == null) {
            chatTimer = new TimerManager(this.availableSeconds * 1000);
        }
        chatTimer.addListener(listener);
        chatTimer.addListener(listener1);
        chatTimer.addAlertListener(limitSeconds, alertListener);
        // This object is registered as its own timeout listener so that onTimeout can broadcast
        // the call end and release the timer.
        chatTimer.addListener((ITimeoutListener) this);
        chatTimer.addListener((ITimeAlertListener) this);
        chatTimer.start(1000, 1000);

        // The check uses the values at start time: available 120 and limit 300 give true, while
        // available 300 and limit 300 give false.
        if (this.availableSeconds >= this.limitSeconds) {
            getInstance().belowLimit = false;
        } else {
            getInstance().belowLimit = true;
        }
    }

    /**
     * 释放chatTimer
     */
    public void releaseTimer() {
        // Drops the timer through release without removing listeners one by one; the next
        // startChatTimer then builds a fresh timer.
        if (chatTimer != null) {
            chatTimer.release();
            chatTimer = null;
        }
    }

    /**
     * 停止倒计时
     */
    public void stopChatTimer(ITimeSecondListener listener, ITimeoutListener listener1, ITimeAlertListener alertListener) {
        AppLog.debug(TAG, "startChatTimer..");
        // Removes the given listeners and this object before stopping, then clears the field so a
        // later start rebuilds the timer from the current availableSeconds.
        if (chatTimer != null) {
            chatTimer.removeListener(listener1);
            chatTimer.removeListener(listener);
            chatTimer.removeListener(alertListener);
            chatTimer.removeListener((ITimeoutListener) this);
            chatTimer.removeListener((ITimeAlertListener) this);
            chatTimer.stop();
            chatTimer = null;
        }
    }

    /**
     * 当前时间管理器是否在运行
     *
     * @return
     */
    public boolean isTimerRunning() {
        // Reports only whether a timer object exists, not whether it is currently ticking.
        return chatTimer != null;
    }

    /**
     * 给定时器添加监听
     *
     * @param listener
     * @param listener1
     * @param alertListener
     */
    public void attachListeners(ITimeSecondListener listener, ITimeoutListener listener1, ITimeAlertListener alertListener) {
        // Does nothing when there is no timer; the alert listener is added here without the
        // limitSeconds argument that startChatTimer passes.
        if (chatTimer != null) {
            chatTimer.addListener(listener);
            chatTimer.addListener(listener1);
            chatTimer.addListener(alertListener);
        }
    }

    /**
     * 给定时器添加时间监听
     */
    public void addTimeSecondListener(ITimeSecondListener listener) {
        if (chatTimer != null) {
            chatTimer.addListener(listener);
        }
    }

    /**
     * 给定时器移除时间监听
     *
     * @param listener
     */
    public void removeTimeSecondListener(ITimeSecondListener listener) {
        if (chatTimer != null) {
            chatTimer.removeListener(listener);
        }
    }

    /**
     * 获得剩余时间
     */
    public long getRemainingSeconds() {
        if (chatTimer != null) {
            // Integer division truncates, so 5999 ms remaining reads as 5 seconds.
            return chatTimer.getRemainingMillis() / 1000;
        }
        return 0;
    }

    /**
     * 获得已经经过的时间
     */
    public long getElapsedSeconds() {
        if (chatTimer != null) {
            return chatTimer.getElapsedMillis() / 1000;
        }
        return 0;
    }

    /**
     * 获得通话的总时间
     */
    public long getDurationSeconds() {
        if (chatTimer == null) {
            return 0;
        }
        return chatTimer.getDurationMillis() / 1000;
    }

    /**
     * 设置通话时间
     *
     * @param seconds 秒
     */
    public void setTimerSeconds(long seconds) {
        // Changes only the timer; the availableSeconds field is left as it is, and nothing happens
        // when no timer exists.
        if (chatTimer == null) {
            return;
        }
        chatTimer.setAvailableMillis(seconds * 1000);
    }

    /**
     * 移除监听
     *
     * @param listener
     * @param listener1
     * @param alertListener
     */
    public void removeListeners(ITimeSecondListener listener, ITimeoutListener listener1, ITimeAlertListener alertListener) {
        if (chatTimer != null) {
            chatTimer.removeListener(listener);
            chatTimer.removeListener(listener1);
            chatTimer.removeListener(alertListener);
        }
    }

    @Override
    public void onTimeAlert(boolean isFinish) {
        // Returns early when the call began below the limit; otherwise it also takes no action
        // here.
        if (belowLimit) {// 如果开始就是低于某个时间，则不再提示
            return;
        }
    }

    @Override
    public void onTimeout() {
        // The order is: announce the call end, then drop the timer, then close the floating window
        // only if it is showing during a call.
        AppLog.debug(TAG, "onTimeout .. ");
        sendCallEnded(MtcCallDelegate.TEARM_REASON_KEY.MY_CALL_TIME_OUT.toString());
        getInstance().releaseTimer();
        if (IShowDubbingApplication.getInstance().isTalking() && FloatWindowService.isShowing) {
            // 通话中启动悬浮窗时，通话结束时，关闭悬浮窗口
            BroadCastReceiverUtil.sendBroadcast(IShowDubbingApplication.getInstance().getContext(),
                    "com.prilavex.peiyin.action.CLOASE_FLOAT_WINDOW", "end_call_key", 1);
        }
    }

    public void sendCallEnded(String desc) {
        // Builds the same kind of termination notification the call layer listens for, with the
        // floating window's call id and status 1000, and sends it through LocalBroadcastManager.
        Intent it = new Intent("MtcCallTermedNotification");
        JSONObject data = new JSONObject();
        try {
            data.put("MtcCallIdKey", FloatWindowService.getCallId());
            data.put("MtcCallStatusCodeKey", 1000);
            data.put("MtcCallDescriptionKey", desc);
            AppLog.debug(TAG, "handletimeout,callEndInfo:" + data.toString());
            it.putExtra("extra_info", data.toString());
            it.putExtra("call_end_if_active", true);
        } catch (JSONException e) {
            // If building the JSON fails, the intent is still broadcast, possibly without some or
            // all of its extras.
            e.printStackTrace();
        }
        LocalBroadcastManager.getInstance(IShowDubbingApplication
                .getInstance()).sendBroadcast(it);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.intent.recharge.success")) {
            //充值成功
            if (IShowDubbingApplication.getInstance().isTalking() && !TextUtils.isEmpty(talkId)) {
                // Waits five seconds with message what 1; the refresh happens only if a call is
                // active and a talk id is known.
                delayHandler.sendEmptyMessageDelayed(1, 5 * 1000);
            }
        }
    }

    /**
     * Runs callbacks on the application's main looper so that the refresh and its broadcasts
     * happen on the UI thread.
     */
    WeakHandler delayHandler = new WeakHandler(IShowDubbingApplication.getInstance().getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            FZLog.logDebug(TAG, "handleMessage, msg.what == " + msg.what);
            if (msg.what == 1) {
                // Checks again whether a call is active, because it may have ended during the
                // five-second delay; every message returns false.
                if (IShowDubbingApplication.getInstance().isTalking()) {
                    // 更新剩余通话时间
                    refreshTalkPermission();
                }
                return false;
            }
            return false;
        }
    });

    private void refreshTalkPermission() {
        FZLog.logDebug(TAG, "handleMessage");
        // The id and type passed to the helper are derived from talkId; the result is dispatched
        // by task name, and each task name carries a different permission class.
        new CallTeacherHelper(IShowDubbingApplication.getInstance().getCurActivity(), new OnLoadFinishListener() {
            @Override
            public void onLoadFinished(String taskName, Object result) {
                FZLog.logDebug(TAG, "OnLoadFinished, result == " + result);
                // A null result leaves all times and flags unchanged.
                if (result == null) {
                    return;
                }
                if (taskName.equals("CheckCallForeignerTeacherPermissionTask")) {
                    FZLog.logDebug(TAG, "task == CheckCallForeignerTeacherPermissionTask");
                    ForeignerTalkPermission permission = (ForeignerTalkPermission) result;
                    if (permission != null) {
                        availableSeconds = permission.seconds;
                        // setTimerSeconds does nothing without a timer; the guarded block below
                        // then applies both the limit and the available milliseconds.
                        setTimerSeconds(availableSeconds);
                        limitSeconds = permission.limit;
                        // chatTimer is checked for null, because the timer may have been released
                        // during the request.
                        if (chatTimer != null) {
                            chatTimer.setLimitMillis(limitSeconds * 1000);
                            chatTimer.setAvailableMillis(availableSeconds * 1000);
                        }
                        // After the update, talkPending and belowLimit are cleared and a
                        // limit-change broadcast is sent so that listeners can read the new times.
                        talkPending = false;
                        belowLimit = false;
                        BroadCastReceiverUtil.sendBroadcast(IShowDubbingApplication.getInstance()
                                        .getContext(),
                                "com.intent.change.limit.time");
                    }
                } else if (taskName.equals("GetTalkPermissionTask")) {
                    FZLog.logDebug(TAG, "task == GetTalkPermissionTask");
                    TalkPermission permission = (TalkPermission) result;
                    if (permission != null) {
                        // Same update as the other branch, but the values come from
                        // TalkPermission's available_time and limit_time fields.
                        availableSeconds = permission.available_time;
                        limitSeconds = permission.limit_time;
                        if (chatTimer != null) {
                            chatTimer.setLimitMillis(limitSeconds * 1000);
                            chatTimer.setAvailableMillis(availableSeconds * 1000);
                        }
                        talkPending = false;
                        belowLimit = false;
                        BroadCastReceiverUtil.sendBroadcast(IShowDubbingApplication.getInstance()
                                        .getContext(),
                                "com.intent.change.limit.time");
                    }
                }
            }
        }, JustTalkIdCreater.getUserId(talkId), 1, JustTalkIdCreater.getUserType(talkId)).execute();
    }
}
