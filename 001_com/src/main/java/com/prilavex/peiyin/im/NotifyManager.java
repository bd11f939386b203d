/*
 * Turns incoming push payloads and chat messages into system notifications, in-app broadcasts,
 * red-point counts, vibration and analytics events, and builds the intents that open a screen for
 * a push type. dispatchPush is the entry for push content: it bumps red points for a few types,
 * then routes by the type string to handlers that mostly end in postNotification. postNotification
 * builds the notification through buildNotification, which sets up the channel on API 26+ and adds
 * ringer-based sound and vibration, and posts it under the message's notify id. Chat messages
 * enter through notifyIncoming or notifyIncomingMessage for notifications, and through
 * handleImMessage for broadcasts, counts and vibration via remindMessage. The static flags
 * notifyEnabled and groupNotifyPending are shared across these calls and gate vibration and sound.
 */
package com.prilavex.peiyin.im;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.notify.NotifyMessageWindow;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.UnprogressMatterActivity;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.prilavex.peiyin.im.view.imgroup.GroupCleanUnReadmessage;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.space.fans.FansActivity;
import com.prilavex.peiyin.space.message.comment.CommentMessageActivity;
import com.prilavex.peiyin.space.message.user.PrivateMsgActivity;
import com.prilavex.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZNotifyReceiver;
import refactor.business.FZPreferenceHelper;
import refactor.business.FZRedPointManager;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.event.FZEventSubcribeNotify;
import refactor.business.event.FZEventUpdateMsg;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.coupon.FZCouponActivity;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.view.FZMedalDetailDialog;
import refactor.business.message.activity.FZNewFansActivity;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.schoolClass.activity.FZClassTaskDetailActivity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 聊天消息的响应类
 */
public class NotifyManager {
    /**
     * Global switch read only by remindMessage and playRingtone; when false, neither vibrates nor
     * plays a sound. postNotification does not read it and checks
     * NotifyMessageWindow.vibrateEnabled instead.
     */
    public static boolean notifyEnabled = true;
    /**
     * Set by handleGroupMessage and cleared by the group branch of handleImMessage; while true,
     * remindMessage skips its vibration. handleImMessage calls remindMessage before clearing it,
     * so the first group chat message after a group push arrives without vibration, and later ones
     * vibrate again.
     */
    private static boolean groupNotifyPending = false;
    /**
     * Hot-fix hook for the Robust PatchProxy checks at the top of the methods: when a loaded patch
     * claims a method, the patch's result is returned and the body is skipped. With no patch
     * loaded, each check falls through to the normal code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Notification buildNotification(INotifyMessage iMsg, PendingIntent pendingIntent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{iMsg, pendingIntent}, null, changeQuickRedirect, true, 24807, new Class[]{INotifyMessage.class, PendingIntent.class}, Notification.class);
        if (result.isSupported) {
            return (Notification) result.result;
        }
        // Null input yields null. postNotification returns early on the same nulls, so that caller
        // never receives null from here.
        if (iMsg == null || pendingIntent == null) {
            return null;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();

        Notification.Builder notificationBuilder;
        // On API 26+ a notification must name an existing channel to be shown, so the channel is
        // created before every build; creating an already existing channel id again is accepted by
        // the platform. Below 26 there are no channels, so high priority is set on the builder
        // instead of the channel's IMPORTANCE_HIGH.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel(context);
            notificationBuilder = new Notification.Builder(context, "qupeiyin_id");
        } else {
            notificationBuilder = new Notification.Builder(context);
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        notificationBuilder.setContentTitle(iMsg.getTitle())
                .setContentText(iMsg.getContent())
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.icon)
                .setTicker(iMsg.getTitle());

        Notification notification = notificationBuilder.getNotification();

        // flags is assigned, not OR-ed, so any flags the builder set are replaced and only
        // auto-cancel remains, which dismisses the notification when tapped. Lights are OR-ed into
        // defaults so the sound and vibrate bits added next are combined with them.
        notification.when = System.currentTimeMillis();
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Adds sound and/or vibrate defaults that match the device's current ringer mode.
        applyRingerMode(context, notification);

        return notification;
    }

    public static void postNotification(INotifyMessage iMsg, PendingIntent pendingIntent) {
        if (PatchProxy.proxy(new Object[]{iMsg, pendingIntent}, null, changeQuickRedirect, true, 24809, new Class[]{INotifyMessage.class, PendingIntent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (iMsg == null || pendingIntent == null) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already in use replaces that notification instead of adding another,
        // so messages only stack when their notify ids differ.
        nm.notify(iMsg.getNotifyId(), buildNotification(iMsg, pendingIntent));
        // This extra 500 ms vibration is separate from ringer mode. It runs only on API 23+ with
        // the VIBRATE permission granted. On older versions nothing vibrates here, though the
        // defaults set in applyRingerMode may still vibrate.
        if (NotifyMessageWindow.vibrateEnabled) {
            Vibrator vibrator = (Vibrator) IShowDubbingApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && IShowDubbingApplication.getInstance().checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
                vibrator.vibrate(500);
            }
        }
    }

    public static void notifyFollows(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24823, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        // Tells in-app listeners that a follows-type system message arrived. It is sent before the
        // notification is posted and regardless of whether that posting succeeds.
        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_follows");
        BroadCastReceiverUtil.sendBroadcast(context, intent);

        postNotification(content, createReceiverIntent(content));
    }

    public static PendingIntent createReceiverIntent(NotifyContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24828, new Class[]{NotifyContent.class}, PendingIntent.class);
        if (result.isSupported) {
            return (PendingIntent) result.result;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        // The tap goes to FZNotifyReceiver with the whole content attached, rather than straight
        // to a screen.
        Intent intent = new Intent(context, FZNotifyReceiver.class);
        intent.putExtra("content", content);
        // The request code is always 0 and the intents differ only in extras, so the platform
        // treats every call as the same PendingIntent. FLAG_UPDATE_CURRENT then replaces its
        // extras with this content, and all such notifications carry the latest content.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void showMedalDialog(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true,
                24818, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog must be built on the UI thread of whatever activity is in front when the push
        // arrives.
        IShowDubbingApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // Same patch check as the outer methods, applied to the anonymous runnable with
                // its own hook field.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                        24837, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // The medal push is wrapped as a one-item list so the regular medal detail dialog
                // can show it. The id, picture, title and description are copied from the push.
                List<FZAllMedalsItem> items = new ArrayList<>();
                FZMedalWallBean.AllMedalsBean.MedalsBean itemBean = new FZMedalWallBean.AllMedalsBean.MedalsBean();
                String title = content.title;
                itemBean.pic = content.pic;
                itemBean.title = title;
                itemBean.id = content.medal_id;
                itemBean.description = content.message;
                itemBean.title = title;
                // is_owned "1" marks the medal as already earned in the dialog.
                itemBean.is_owned = "1";
                FZAllMedalsItem item = new FZAllMedalsItem(itemBean, "type_share");
                items.add(item);
                FZMedalDetailDialog dialog = new FZMedalDetailDialog(IShowDubbingApplication.getInstance().getCurrentActivity(), items, null, "完成条件");
                // Auto-dismiss is started before show, so the dialog closes by itself without user
                // action.
                dialog.startAutoDismiss();
                dialog.show();
            }
        });
    }

    public static void handleGroupMessage(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true,
                24813, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (content != null) {
            // Suppresses remindMessage vibration until the next group IM message passes through
            // handleImMessage.
            groupNotifyPending = true;
            Context context = IShowDubbingApplication.getInstance().getAppContext();
            ImMessage msg = new ImMessage();
            msg.msgContent.content = content.message;
            // The push text is wrapped as an ImMessage of content type 6, with targetId set to the
            // group id taken from tyid. It is sent on the same action handleImMessage uses for
            // real group messages.
            msg.msgContent.type = 6;
            msg.targetId = String.valueOf(content.tyid);
            BroadCastReceiverUtil.sendBroadcastWithExtra(context,
                    "com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW", "chat_message_key", msg);
            // Also asks listeners to reload the group list.
            BroadCastReceiverUtil.sendActionBroadcast(context, "com.prilavex.peiyin.services.message.ACTION_REFRESH_GROUP_LIST");
        }
    }

    public static void dispatchPush(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24814, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only three types bump red points here, each by one, and each posts FZEventUpdateMsg so
        // listeners can refresh their counts. For example, a "fans" push adds 1 to the "fans"
        // count. "comments" is not counted here because notifyComments adds its own count.
        if (content != null) {
            //更新消息红点
            FZRedPointManager redPointManager = FZRedPointManager.getInstance();
            switch (content.type) {
                case "shows":
                    redPointManager.addCount("comment", 1);
                    EventBus.getDefault().post(new FZEventUpdateMsg());
                    break;
                case "fans":
                    redPointManager.addCount("fans", 1);
                    EventBus.getDefault().post(new FZEventUpdateMsg());
                    break;
                case "cooperate":
                    redPointManager.addCount("cooperation", 1);
                    EventBus.getDefault().post(new FZEventUpdateMsg());
                    break;
            }

            // Routes each type to its handler. Most system-style types share notifySystem, and the
            // work and report types share postContentNotice.
            switch (content.type) {
                case "record":
                case "weekly_column":
                case "shows":
                case "audio":
                case "contest":
                case "member":
                case "master":
                case "vip_expire":
                case "fans":
                case "bestshow":
                case "openapp":
                case "plan_study_daily_reminder":
                case "topic":
                case "system":
                case "visitor":
                case "coupon_expire":
                case "coupon":
                case "scheme":
                case "cooperate":
                case "go_url":
                    notifySystem(content);
                    break;
                case "comments":
                    notifyComments(content);
                    break;
                case "follows":
                    notifyFollows(content);
                    break;
                case "operate_process":
                    refreshGroupList(content);
                    break;
                case "teacher_offline":
                    notifyGroupChange(content);
                    break;
                case "teacher_online":
                    notifyTeacherOffline(content);
                    break;
                case "teacher_pass":
                    notifyTeacherOnline(content);
                    break;
                case "wait_proocess":
                    notifyTeacherPass(content);
                    break;
                case "study_subscribe":
                    postContentNotification(content);
                    break;
                case "award_medal":
                    showMedalDialog(content);
                    break;
                case "chat_work":
                case "urge_tch":
                case "group_task":
                case "group_report":
                    postContentNotice(content);
                    break;
                // Unknown types post nothing; only the tracking call below runs for them.
                default:
                    break;
            }
        }

        //TRICK 接收推送事件 send
        try {
            // Reports receipt for every call, with the time formatted as hours and minutes; a push
            // at 14:05 local time reports "14:05". Any exception from tracking is swallowed, so
            // analytics cannot break the dispatch.
            FZSensorsTrack.trackEventWithPriceFields(
                    "receive_push",
                    "msg_Type", content.type,
                    "Receive_Time", FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"),
                    "msg_title", content.title,
                    "msg_id", content.getNotifyId());
        } catch (Exception e) {
        }

    }

    public static void refreshGroupList(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24824, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        // Only reloads the group list; no notification is posted for this type.
        BroadCastReceiverUtil.sendActionBroadcast(context, "com.prilavex.peiyin.services.message.ACTION_REFRESH_GROUP_LIST");
    }

    public static void postContentNotification(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24819, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        postNotification(content, createReceiverIntent(content));
    }

    public static void notifySystem(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24821, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        // Same broadcast action as follows and comments, told apart only by the
        // key_system_message_type extra.
        intent.putExtra("key_system_message_type", "key_system_system");
        BroadCastReceiverUtil.sendBroadcast(context, intent);

        postNotification(content, createReceiverIntent(content));
    }

    public static void notifyTeacherOffline(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24825, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        postNotification(content, createReceiverIntent(content));
    }

    public static void notifyTeacherOnline(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24826, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        postNotification(content, createReceiverIntent(content));
    }

    public static void notifyTeacherPass(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24827, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();

        // When is_quit is 1, unread state for the group id in tyid is cleared through both
        // clearing methods before the notification is posted. The group-list refresh broadcast is
        // sent afterwards in every case.
        if (content.is_quit == 1) {
            GroupCleanUnReadmessage.clearUnreadMessages(String.valueOf(content.tyid));
            GroupCleanUnReadmessage.clearUnreadMessagesQuietly(String.valueOf(content.tyid));
        }

        postNotification(content, createReceiverIntent(content));

        BroadCastReceiverUtil.sendActionBroadcast(context, "com.prilavex.peiyin.services.message.ACTION_REFRESH_GROUP_LIST");
    }

    public static void notifyComments(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24822, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_comments");
        BroadCastReceiverUtil.sendBroadcast(context, intent);

        // The comment setting defaults to 1, and only exactly 1 posts the notification. The
        // broadcast before it and the red-point bump after it happen whatever the setting.
        int mSetting = CacheUtils.getInt(context, "file_setting",
                "key_comment_notify", 1);
        if (mSetting == 1) {
            postNotification(content, createReceiverIntent(content));
        }
        FZRedPointManager.getInstance().addCount("comment", 1);
    }

    private static Intent createTaskIntent(Context context, NotifyContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 24830, new Class[]{Context.class, NotifyContent.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(context, FZClassTaskDetailActivity.class);
        // school_identity "2" sets detail type 2 with the task id and the group name as
        // student_name; "1" sets detail type 1 with only the task id. Any other value leaves the
        // intent with just the flags. tyid is turned into text, so 57 becomes "57".
        String userType = FZLoginManager.getInstance().getUser().school_identity;

        if (userType.equals("2")) {
            intent.putExtra("TASK_DETAIL_TYPE", 2);

            intent.putExtra("task_id", content.tyid + "");
            intent.putExtra("student_name", content.group_name);
        } else if (userType.equals("1")) {
            intent.putExtra("TASK_DETAIL_TYPE", 1);
            intent.putExtra("task_id", content.tyid + "");
        }
        // NEW_TASK is required to start an activity from a non-activity context such as a
        // receiver. CLEAR_TOP brings an existing instance forward instead of stacking a new one on
        // top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24808, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must match the channel id passed to the builder in buildNotification, or notifications
        // on API 26+ have no channel.
        String channelId = "qupeiyin_id";
        String channelName = "趣配音聊天消息";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // VISIBILITY_SECRET keeps these notifications off the secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        channel.canShowBadge();
        channel.getAudioAttributes();
        channel.getGroup();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    public static void notifyIncoming(INotifyMessage message, int sessionType) {
        if (PatchProxy.proxy(new Object[]{message, sessionType}, null, changeQuickRedirect, true, 24810, new Class[]{INotifyMessage.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The non-forced path, so group messages obey the per-conversation setting.
        notifyIncomingMessage(message, sessionType, false);
    }

    public static void notifyIncomingMessage(INotifyMessage message, int sessionType, boolean forceNotify) {
        if (PatchProxy.proxy(new Object[]{message, sessionType, new Byte(forceNotify ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                24811, new Class[]{INotifyMessage.class, int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stays empty for session types other than 1 and 2; then nothing is posted and tracking
        // reports an empty type.
        String type = "";
        Context context = IShowDubbingApplication.getInstance().getAppContext();
        switch (sessionType) {
            case 1:
                // Session type 1 requires message to be an ImConversation. It is gated only by the
                // global private preference, with no per-conversation check.
                if (FZPreferenceHelper.getInstance().isPrivateNotify()) {
                    Intent intent = PrivateMsgActivity.newIntentBackToMain((ImConversation) message, true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_CANCEL_CURRENT with request code 0 cancels the earlier PendingIntent of
                    // the same identity. A tap then only works on the newest notification of this
                    // kind, which opens the newest conversation.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    postNotification(message, pendingIntent);
                }
                type = "私信消息";
                break;
            case 2:
                if (FZPreferenceHelper.getInstance().isGroupMessageNotify()) {
                    // Session type 2 requires message to be a GroupImConversation, and needs the
                    // global group preference on.
                    GroupImConversation conversation = (GroupImConversation) message;
                    final Intent intent = GroupChatWrapperActivity.createIntentWithBackFlag(context, conversation, true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                    if (forceNotify) {
                        // forceNotify rewrites the message content through the
                        // notify_protocol_message string, with the old content as its argument,
                        // and skips isSettingOn, so muted groups are still notified. setContent
                        // changes the caller's message object itself.
                        message.setContent(context.getString(R.string.notify_protocol_message, message.getContent()));
                        postNotification(message, pendingIntent);
                    } else if (isSettingOn(context, conversation.getId())) {
                        postNotification(message, pendingIntent);
                    }
                }
                type = "小组消息";
                break;
        }

        //TRICK 接收推送事件 send
        try {
            // Same swallowed receipt tracking as dispatchPush, using the session label as the
            // message type.
            FZSensorsTrack.trackEventWithPriceFields(
                    "receive_push",
                    "msg_Type", type,
                    "Receive_Time", FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"),
                    "msg_title", message.getTitle(),
                    "msg_id", message.getNotifyId());
        } catch (Exception e) {
        }
    }

    private static boolean shouldNotify(Context context, String conversationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, conversationId}, null, changeQuickRedirect, true, 24832, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int mSetting;
        // A non-empty id reads that conversation's own key. A null or empty id falls back to
        // key_private_talk_notify. Both default to 1.
        if (!TextUtils.isEmpty(conversationId)) {
            mSetting = CacheUtils.getInt(context, "file_setting", conversationId,
                    1);
        } else {
            mSetting = CacheUtils.getInt(context, "file_setting",
                    "key_private_talk_notify", 1);
        }
        // Any non-zero value counts as on. A stored 2 returns true here but false in isSettingOn,
        // which needs exactly 1.
        return mSetting != 0;
    }


    public static void handleImMessage(ImMessage msg) {
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 24812, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
            return;
        }

        Context context = IShowDubbingApplication.getInstance().getAppContext();

        // imType 1 takes the user-message path and 2 the group path. Other values do nothing: no
        // reminder, count or broadcast.
        switch (msg.imType) {
            case 1:
                if (FZPreferenceHelper.getInstance().isPrivateNotify()) {
                    // Vibration only, still subject to the per-conversation setting inside
                    // remindMessage. The red point and broadcast below happen even when the
                    // preference is off.
                    remindMessage(msg.targetId);
                }

                FZRedPointManager redPointManager = FZRedPointManager.getInstance();
                redPointManager.addCount("private_msg", 1);

                BroadCastReceiverUtil.sendBroadcastWithExtra(context,
                        "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW", "chat_message_key", msg);
                // Records the first arrival once, in seconds, while the stored value is still 0.
                // For example, 12,345 ms becomes 12.
                if (FZPreferenceHelper.getInstance().getFirstPrivateMsgTime() == 0) {
                    FZPreferenceHelper.getInstance().setFirstPrivateMsgTime(System.currentTimeMillis() / 1000);
                }
                break;
            case 2:
                if (FZPreferenceHelper.getInstance().isGroupMessageNotify()) {
                    remindMessage(msg.targetId);
                }
                // Cleared after remindMessage has read it, which is why the group message right
                // after a group push does not vibrate.
                groupNotifyPending = false;
                FZRedPointManager.getInstance().addCount("group_msg", 1);
                BroadCastReceiverUtil.sendBroadcastWithExtra(context,
                        "com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW", "chat_message_key", msg);
                if (FZPreferenceHelper.getInstance().getFirstGroupMsgTime() == 0) {
                    FZPreferenceHelper.getInstance().setFirstGroupMsgTime(System.currentTimeMillis() / 1000);
                }
                break;
            default:
                break;
        }
    }

    private static void postContentNotice(NotifyContent content) {
        if (PatchProxy.proxy(new Object[]{content}, null, changeQuickRedirect, true, 24815, new Class[]{NotifyContent.class}, Void.TYPE).isSupported) {
            return;
        }
        postNotification(content, createReceiverIntent(content));
    }

    /**
     * 推送消息阅读过后的跳转
     *
     * @param context 上下文
     * @param content 推送内容
     * @return 跳转的intent
     */
    public static Intent createClickIntent(Context context, NotifyContent content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, content}, null, changeQuickRedirect, true, 24829, new Class[]{Context.class, NotifyContent.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        //TRICK 接收推送点击事件 send
        try {
            // Tap tracking, with the same fields as the receipt event; exceptions are swallowed so
            // the intent is still built.
            FZSensorsTrack.trackEventWithPriceFields(
                    "click_push",
                    "Receive_Time", FZTimeUtils.formatTimestamp(System.currentTimeMillis(), "HH:mm"),
                    "msg_title", content.title,
                    "msg_id", content.getNotifyId(),
                    "msg_Type", content.type);
        } catch (Exception e) {
        }

        Intent intent;
        // Maps the same type strings used by dispatchPush to a destination screen. Types without a
        // case open the main activity.
        switch (content.type) {
            case "plan_study_daily_reminder"://学习计划
                intent = AptIntent.create(FZIntentCreator.class).learnPlanHomeActivity(context);
                break;
            case "record":
            case "comments":
                intent = CommentMessageActivity.createIntent(context);
                break;
            case "audio":
                FZFmCourseAudioDetail audioDetail = new FZFmCourseAudioDetail();
                // audio_id becomes the course id and tyid the audio id. isNeedSeek is set for the
                // detail screen.
                audioDetail.fmCourseId = content.audio_id;
                audioDetail.audioId = content.tyid;
                audioDetail.isNeedSeek = true;
                intent = AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(context, audioDetail);
                break;
            case "member":
            case "teacher_online":
            case "teacher_pass":
                intent = AptIntent.create(FZIntentCreator.class).personHomeActivity(context, content.tyid + "");
                break;
            case "cooperate":
            case "shows":
                intent = FZShowDubActivity.createIntent(content.tyid);
                break;
            case "fans":
                intent = FZNewFansActivity.createIntent(context);
                break;
            case "go_url":
            case "system":
                String url = content.url;
                // An empty url opens XujMessageActivity; otherwise the url opens in the web view.
                if (FZUtils.isNullOrEmpty(url)) {
                    intent = XujMessageActivity.createIntent(context);
                } else {
                    intent = FZWebViewActivity.intentForUrl(context, content.url).getIntent();
                }
                break;
            case "bestshow":
                intent = AptIntent.create(FZIntentCreator.class).bestShowActivity(context, context.getString(R.string.fz_title_best_show_week));
                break;
            case "follows":
                // Opens the fans list of the logged-in user, not of the sender.
                intent = FansActivity.createIntent(context, FZLoginManager.getInstance().getUser().uid);
                break;
            case "wait_proocess":
                intent = UnprogressMatterActivity.createIntent();
                break;
            case "operate_process":
                intent = GroupChatWrapperActivity.createGroupIntent(context, String.valueOf(content.tyid), content.group_name);
                break;
            case "contest":
                intent = FZContestDetailActivity.newIntent(context, String.valueOf(content.tyid));
                break;
            case "master":
                intent = FZMainActivity.createIntent(context, 3);
                break;
            case "vip_expire":
                intent = FZVipPayActivity.createJumpIntent(context, "通知", null, null).getIntent();
                break;
            case "study_subscribe":
                // subscribe_type 1 opens a course: its audio when latest_id is above 0, otherwise
                // the course page. Any other type opens the TV detail the same way. For example,
                // type 1 with tyid 12 and latest_id 34 opens audio 34 of course "12".
                switch (content.subscribe_type) {
                    case 1:
                        if (content.latest_id > 0) {
                            FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
                            detail.fmCourseId = content.tyid + "";
                            detail.audioId = content.latest_id;
                            detail.isNeedSeek = true;
                            intent = AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(context, detail);
                        } else {
                            intent = AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, content.tyid + "");
                        }
                        break;
                    default:
                        if (content.latest_id > 0) {
                            intent = FZTVDetailActivity.createIntentWithVideo(context, content.tyid + "", content.latest_id);
                        } else {
                            intent = FZTVDetailActivity.createIntent(context, content.tyid + "");
                        }
                        break;
                }
                // Posted for every subscribe_type after the intent is chosen, carrying the id,
                // type and latest id.
                EventBus.getDefault().post(new FZEventSubcribeNotify(content.tyid, content.subscribe_type, content.latest_id));
                break;
            case "weekly_column":
                intent = FZSpeColDetailActivity.getSpecialColIntent(context, content.tyid + "");
                break;
            case "topic":
                intent = AptIntent.create(FZIntentCreator.class).msgCenterActivity(context, "推送");
                break;
            case "visitor":
                intent = AptIntent.create(FZIntentCreator.class).visitorActivity(context, "" + FZLoginManager.getInstance().getUser().uid);
                break;
            case "urge_tch":
                intent = AptIntent.create(FZIntentCreator.class).addTaskActivity(context, 0);
                break;
            case "chat_work":
            case "group_task":
            case "group_report":
                // The three work and report types build the same task detail intent from the
                // user's school identity.
                intent = createTaskIntent(context, content);
                break;
            case "coupon":
            case "coupon_expire":
                intent = FZCouponActivity.createIntent(context);
                break;
            case "scheme":
                // Opens content.url directly in the web view.
                intent = FZWebViewActivity.intentForUrl(context, content.url).getIntent();
                break;
            default:
                // The fallback intent gets no flags, unlike the task intent.
                intent = new Intent();
                intent.setClass(context, FZMainActivity.class);
        }

        return intent;
    }

    private static void applyRingerMode(Context context, Notification notification) {
        if (PatchProxy.proxy(new Object[]{context, notification}, null, changeQuickRedirect, true,
                24831, new Class[]{Context.class, Notification.class}, Void.TYPE).isSupported) {
            return;
        }
        // No branch handles silent mode, so there nothing is added to defaults.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // In silent mode neither sound nor vibration is added. In normal mode vibration is added
        // only when the ringer vibrate setting is on.
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_VIBRATE:
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;

            case AudioManager.RINGER_MODE_NORMAL:
                notification.defaults |= Notification.DEFAULT_SOUND;
                if (am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
        }
    }

    /**
     * Only vibrates; it posts no notification. It returns early when shouldNotify reports the
     * conversation, or the private-talk default, as off.
     */
    public static void remindMessage(String conversationId) {
        if (PatchProxy.proxy(new Object[]{conversationId}, null, changeQuickRedirect, true, 24833, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        CLog.logVerbose("NotifyManager", "msg reminder");
        Context context = IShowDubbingApplication.getInstance().getAppContext();

        if (!shouldNotify(context, conversationId)) {
            return;
        }
        // Vibrates 500 ms only when the global switch is on and no group push is pending.
        if (notifyEnabled && !groupNotifyPending) {
            Vibrator vbirator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vbirator.vibrate(500);
        }
    }

    /**
     * Plays the default notification sound once with a new MediaPlayer, only while notifyEnabled
     * is true. prepare runs synchronously on the calling thread. An IOException from the data
     * source or prepare is printed, and no sound plays.
     */
    public static void playRingtone() {
        if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 24834, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CLog.logVerbose("NotifyManager", "msg reminder");
        Context context = IShowDubbingApplication.getInstance().getAppContext();

        if (notifyEnabled) {
            Uri defaultRing = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(context, defaultRing);
                player.setLooping(false);
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void notifyGroupChange(NotifyContent content) {

    }

    /**
     * Reads the per-conversation key from file_setting, defaulting to 1. Only exactly 1 counts as
     * on, which is stricter than shouldNotify.
     */
    public static boolean isSettingOn(Context context, String conversationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, conversationId}, null, changeQuickRedirect, true, 24835, new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int mSetting = CacheUtils.getInt(context, "file_setting", conversationId,
                1);
        return mSetting == 1;
    }

}
