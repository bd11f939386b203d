/*
 * Turns incoming group messages, private messages and JSON push texts into device feedback. When
 * the app's own package is in the foreground it vibrates for 500 ms; otherwise it posts a
 * status-bar notification. notifyStringMessage reads the JSON "type" field and sends each push to
 * a handler for that type. Most handlers broadcast an intent to in-app receivers, then call
 * showDefaultNotification or hanldeNotification, which read "title" and "message" from the same
 * JSON and choose the tap target through getPendingIntent. Group and private chat go through
 * notifyGroupMessage and notifyUserMessage, which check on/off switches stored in the
 * "file_setting" cache. Every posted notification first passes through setNotification, which adds
 * sound or vibration to match the ringer mode.
 */
package com.prilavex.peiyin.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;
import android.util.Log;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.SystemUtils;
import com.welvonor.publicutils.ToastUtils;
import com.google.gson.Gson;
import com.taldelor.api.TaldelorMessage;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.services.message.ConvertToMessage;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.message.data.SystemMessage;
import com.prilavex.peiyin.view.CLog;

import org.json.JSONException;
import org.json.JSONObject;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.activity.FZMainActivity;

public class Notifier {

	/**
	 * Single shared instance, built lazily by getInstance and then reused for every later call.
	 */
	private static Notifier notifier;

	private static final String TAG = "Notifier";

	private Context mContext = null;
    private NotificationManager notificationManager = null;

    /**
     * Builds group chat messages, unprocessed matters and system messages from the raw push, using
     * the Gson and user given at construction.
     */
    private ConvertToMessage convertToMessage;
    /**
     * Taken once from DataBaseHelper.getInstance() in the constructor; the handlers test it for
     * null before writing through it.
     */
    private DataBaseHelper dataBaseHelper;
    private User user;

    /**
     * Private so that callers go through getInstance. The notification manager is fetched once
     * here and reused by every notify call below.
     */
    private Notifier(Context context,Gson gson,User user) {

        this.mContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        convertToMessage = new ConvertToMessage(gson,user);
        dataBaseHelper = DataBaseHelper.getInstance();
        this.user = user;
    }

    public void onLoginSuccess(Context context) {

    }

    /**
     * Not synchronized, so two threads making the first call at the same time could each build an
     * instance. Only the first call's user is kept, so a later login does not change the user that
     * convertToMessage sees.
     */
    public static Notifier getInstance(Context context,Gson gson,User user) {

    	if (notifier == null ) {
    		notifier = new Notifier(context,gson,user);
    	}
    	return notifier;
    }

    /**
     * Foreground: the phone vibrates only if the group's switch is on and the message is live
     * (bOffine false), and no notification is posted. Background: offline messages are still
     * posted; only a muted group or a setNotification failure stops it. The notification id is the
     * group id parsed as an int, so each group keeps one notification that newer messages replace.
     */
    public void notifyGroupMessage(ChatGroup chatGroup,boolean bOffine) throws JSONException {

    	if (chatGroup == null) {
    		CLog.d(TAG,"hanldeMessage groupMessage == null");
    		return;
    	}

    	if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

            boolean bRet = isGroupMessageNotificationEnabled(chatGroup);
            if(bRet && !bOffine) {

                Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
            } else {

                CLog.e(TAG, "notify() Notification disabled");
            }

        } else {

    		boolean bRet = isGroupMessageNotificationEnabled(chatGroup);
    		// An enabled group falls through to build the notification below; a muted group
    		// returns with nothing shown.
    		if(bRet) {


    		} else {

    		    Log.e(TAG, "notify() Notification disabled");
    		    return;
    		}

	        // Filled through the public fields and setLatestEventInfo; DEFAULT_LIGHTS flashes the
	        // light and FLAG_AUTO_CANCEL removes the notification once it is tapped.
	        Notification notification = new Notification();
	        notification.icon = R.mipmap.ic_launcher;
	        notification.tickerText = chatGroup.getLastestMsgContent();
	        notification.when = System.currentTimeMillis();
	        notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
	        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            // setNotification returns false only for a null notification or context; in that case
            // nothing is posted.
            boolean isSet = setNotification(mContext,notification);
            if (!isSet) {

                Log.e(TAG, "notify() setNotificationAlarm fail");
                return;
            }

	        // Tapping opens the main screen through createIntent with 1, the same value
	        // getPendingIntent uses for wait_proocess pushes. Request code 0 with
	        // FLAG_UPDATE_CURRENT means group notifications share one PendingIntent whose extras
	        // the latest one refreshes.
	        Intent intent = FZMainActivity.createIntent(mContext,1);
	        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0 , intent , PendingIntent.FLAG_UPDATE_CURRENT);
	        // sender's nickname is only prefixed when the message is from someone else
	        String userNickName = null;
	        User user = IShowDubbingApplication.getInstance().getLoginUser();
	        // The latest sender id is compared as an int with the login uid; when no one is logged
	        // in, no prefix is added.
	        if (user != null && user.uid != StringUtil.parseIntOrZero(chatGroup.getLastestMsgUserId())) {

	        	userNickName = chatGroup.getLastestMsgUserNickName();
	        }

	        String expanedTitle;
	        // Every branch below overwrites this value and sets the title to the group name; the
	        // branches differ only in the body text.
	        String expanedMessage = chatGroup.getLastestMsgUserNickName();
	        // Types 2, 1, 4 and 5 show the fixed strings type_audio, type_picture, text_dub_art
	        // and text_task instead of the content; any other type shows the raw latest content.
	        if (chatGroup.getLastestMsgType() == 2 ) {

	        	expanedTitle = chatGroup.getGroupName();
	        	expanedMessage = mContext.getString(R.string.type_audio);
	        } else if (chatGroup.getLastestMsgType() == 1) {

	        	expanedTitle = chatGroup.getGroupName();
	        	expanedMessage = mContext.getString(R.string.type_picture);
	        } else if (chatGroup.getLastestMsgType() == 4) {

	        	expanedTitle = chatGroup.getGroupName();
	        	expanedMessage = mContext.getString(R.string.text_dub_art);
	        } else if (chatGroup.getLastestMsgType() == 5) {

	        	expanedTitle = chatGroup.getGroupName();
	        	expanedMessage = mContext.getString(R.string.text_task);
	        } else {

	        	expanedTitle = chatGroup.getGroupName();
	        	expanedMessage = chatGroup.getLastestMsgContent();
	        }

	        if (userNickName != null) {
	            // Example: a type 1 message from sender A gives the body "A:" followed by the
	            // type_picture string.
	            expanedMessage = userNickName + ":" + expanedMessage;
	        }

	        notification.setLatestEventInfo(mContext, expanedTitle, expanedMessage, contentIntent);
	        notificationManager.notify( StringUtil.parseIntOrZero(chatGroup.getGroupId()), notification);
    	}
    }

    /**
     * Reads the group's own setting from the "file_setting" cache, keyed by the group's id. A
     * missing entry reads as 0, so groups are enabled by default, and only a stored non-zero value
     * mutes them. A null group or a null id counts as disabled.
     */
    private boolean isGroupMessageNotificationEnabled(ChatGroup chatGroup) {

    	boolean bRet = false;
    	if (chatGroup == null) {
    		CLog.d(TAG,"isGroupMessageNotificationEnabled chatGroup == null");
    		return bRet;
    	} else if (chatGroup.getId() == null) {
    		CLog.d(TAG,"isGroupMessageNotificationEnabled chatGroup.getId() == null");
    		return bRet;
    	}

    	CLog.d(TAG,"isGroupMessageNotificationEnabled Id:" + chatGroup.getId());
    	int ispush = CacheUtils.getInt(mContext, "file_setting", chatGroup.getId(), 0);
    	if (ispush == 0) {

    	    CLog.d(TAG,"isGroupMessageNotificationEnabled ispush == 0");
			bRet = true;
		} else {

			bRet = false;
		}
    	return bRet; 
    }

    /**
     * The text must be a JSON object whose "type" field picks the handler. Unknown types, and text
     * where getNotifyType finds no type (it returns null), match no branch and are dropped
     * silently. phone_call is the only type handled inline, by showing a toast.
     */
    public void notifyStringMessage(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        CLog.d(TAG,"notifyStringMessage");
    	if( taldelorMessage == null || taldelorMessage.getText().isEmpty() ) {

    		CLog.d(TAG,"notifyStringMessage taldelorMessage == null || taldelorMessage.getText().isEmpty()");
    		return;
    	}

    	// getNotifyType catches its own parse errors, but the handlers parse the same text again
    	// and can throw JSONException out to the caller.
    	String notifyType = getNotifyType(taldelorMessage.getText());
    	if ("system".equals(notifyType)) {

    		handleSystemNotification(taldelorMessage,bOffine);
    	}  else if("guestbook".equals(notifyType)) {

    		handleGuestbookNotification(taldelorMessage,bOffine);
    	} else if("comments".equals(notifyType)) {

        	 handleConmentsNotification(taldelorMessage,bOffine);
        } else if("follows".equals(notifyType)) {

            handleFollowsNotification();
        } else if("supports".equals(notifyType)) {

            handleSupportsNotification();
        } else if("bestshow".equals(notifyType)) {

            handleBestshowsNotification(taldelorMessage,bOffine);
        } else if("visitor".equals(notifyType)) {

            handleVisitorNotification();
        } else if("wait_proocess".equals(notifyType)) {

			handleWaitProccessNotification(taldelorMessage,bOffine);
		} else if("operate_process".equals(notifyType)) {

			handleOperateProcessNotification(taldelorMessage,bOffine);
        } else if("openapp".equals(notifyType)) {

            handleOpenAppNotification(taldelorMessage,bOffine);
        } else if("teacher_pass".equals(notifyType)) {

            handleTeacherPassNotification(taldelorMessage, bOffine);
        } else if("teacher_online".equals(notifyType)) {

            handleTeacherOnline(taldelorMessage, bOffine);
        } else if("teacher_offline".equals(notifyType)) {

            handleTeacherOffLineNotification(taldelorMessage);
        } else if ("phone_call".equals(notifyType)) {

            ToastUtils.show(mContext, R.string.toast_phone_call_interrupt);
        }
    }

    /**
     * Online-teacher pushes are ignored when offline. When live they always get a status-bar
     * notification, even if the app is in the foreground, and it opens the main screen through
     * FZMainActivity.createIntent(mContext, 2).
     */
    private void handleTeacherOnline(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        CLog.d(TAG, "handleTeacherOnline");
        if (bOffine) {

            CLog.d(TAG, "handleTeacherOnline bOffine");
        } else {

            CLog.d(TAG,"hanldeNotification");
            String text = taldelorMessage.getText();
            if (text == null) {

                CLog.d(TAG,"hanldeNotification text == null");
            } else {

                String title = getTitle(text);
                if (title == null || title.isEmpty()) {

                    CLog.d(TAG,"hanldeNotification title == null || title.isEmpty()");
                } else {

                    String message = getMessage(text);
                    if (message == null || message.isEmpty()) {

                        CLog.d(TAG,"hanldeNotification message == null || message.isEmpty()");
                    } else {

                        Notification notification = new Notification();
                        notification.icon = R.mipmap.ic_launcher;
                        notification.tickerText = message;
                        notification.when = System.currentTimeMillis();
                        notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
                        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

                        boolean isSet = setNotification(mContext, notification);
                        if (!isSet) {

                            CLog.e(TAG, "hanldeNotification setNotificationAlarm fail");
                            return;
                        }

                        Intent intent = FZMainActivity.createIntent(mContext, 2);
                        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        notification.setLatestEventInfo(mContext, title, message, contentIntent);
                        // Id 10001 is shared with hanldeNotification and
                        // hanldeNotificationOpenApp, so this replaces whatever generic push
                        // notification was showing.
                        notificationManager.notify(10001, notification);
                    }
                }
            }
        }
    }

    /**
     * Sets the logged-in user's identity to 1 and stores the user back in the application before
     * notifying, so screens opened afterwards read the new identity. bOffine is not consulted. In
     * the foreground the notification brings the app back to the front; in the background the
     * target comes from getPendingIntent, which opens the main screen with 0 for teacher_pass.
     */
    private void handleTeacherPassNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        User user  = IShowDubbingApplication.getInstance().getLoginUser();
        if (user != null) {

            user.identity = 1;
            IShowDubbingApplication.getInstance().setUser(user);
        }

        if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

            hanldeNotificationOpenApp(taldelorMessage.getText());
        } else {

            hanldeNotification(taldelorMessage.getText());
        }
    }

    /**
     * Sends broadcast_teacher_offline before posting, so listeners react even if posting stops
     * early. Offline and live pushes behave the same here.
     */
    private void handleTeacherOffLineNotification(TaldelorMessage taldelorMessage) throws JSONException {

        BroadCastReceiverUtil.sendBroadcast(mContext, "broadcast_teacher_offline");
        if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

            hanldeNotificationOpenApp(taldelorMessage.getText());
        } else {

            hanldeNotification(taldelorMessage.getText());
        }
    }

    /**
     * Offline open-app pushes are dropped. Live pushes differ only in the tap target: the
     * foreground uses the bring-to-front intent, while the background goes through
     * getPendingIntent, where openapp falls to the default FZMainActivity branch.
     */
    private void handleOpenAppNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        CLog.d(TAG,"handleOpenAppNotification");
        if (bOffine) {

            CLog.d(TAG,"handleOpenAppNotification bOffine");
        } else {

            if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

                hanldeNotificationOpenApp(taldelorMessage.getText());
            } else {

                hanldeNotification(taldelorMessage.getText());
            }
        }
    }

    /**
     * Applies the same checks as hanldeNotification: null text, an empty title or an empty message
     * each stop with only a log line. Uses the shared id 10001, so it replaces the previous
     * generic push.
     */
    private void hanldeNotificationOpenApp(String text) throws JSONException {

        CLog.d(TAG,"hanldeNotificationOpenApp");
        if (text == null) {

            CLog.d(TAG,"hanldeNotificationOpenApp text == null");
        } else {

            String title = getTitle(text);
            if (title == null || title.isEmpty()) {

                CLog.d(TAG,"hanldeNotificationOpenApp title == null || title.isEmpty()");
            } else {

                String message = getMessage(text);
                if (message == null || message.isEmpty()) {

                    CLog.d(TAG,"hanldeNotificationOpenApp message == null || message.isEmpty()");
                } else {

                    Notification notification = new Notification();
                    notification.icon = R.mipmap.ic_launcher;
                    notification.tickerText = message;
                    notification.when = System.currentTimeMillis();
                    notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
                    notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

                    boolean isSet = setNotification(mContext, notification);
                    if (!isSet) {

                        CLog.e(TAG, "hanldeNotificationOpenApp setNotificationAlarm fail");
                        return;
                    }

                    // brings the running app to the front instead of starting a new screen
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.setClass(mContext, FZMainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                            | Intent.FLAG_ACTIVITY_NEW_TASK);

                    CLog.e(TAG, "hanldeNotificationOpenApp end1");

                    // With flags 0, a matching existing PendingIntent is reused unchanged; this
                    // intent carries no extras that would need refreshing.
                    PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intent, 0);

                    CLog.e(TAG, "hanldeNotificationOpenApp end title:" + title);
                    notification.setLatestEventInfo(mContext, title, message, contentIntent);

                    CLog.e(TAG, "hanldeNotificationOpenApp end message:" + message);
                    notificationManager.notify(10001, notification);

                    CLog.e(TAG, "hanldeNotificationOpenApp end");
                }
            }
        }
    }

    /**
     * Converts the push to a group chat message and saves or updates it in the database. Only then
     * does it broadcast the message under chat_message_key, so receivers find it already stored.
     * The user-facing vibration or notification comes last.
     */
    private void handleOperateProcessNotification(TaldelorMessage taldelorMessage,
			boolean bOffine) throws JSONException {
    	Intent intent = new Intent("com.prilavex.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION");
        GroupChatMessage chatMessage = convertToMessage.getGroupMessageFromRecvTaldelor(taldelorMessage);
        intent.putExtra("chat_message_key", chatMessage);

        if (dataBaseHelper != null) {

        	dataBaseHelper.saveOrUpdateGroupMessage(chatMessage);
        }
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
        showDefaultNotification(taldelorMessage,bOffine);
	}

	/**
	 * Converts the push to an unprocessed matter and attaches it to the WAIT_PROCESS broadcast.
	 * Database changes happen only when a login user exists and the matter is non-null.
	 */
	private void handleWaitProccessNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

		Intent intent = new Intent("com.prilavex.peiyin.services.message.WAIT_PROCESS_NOTIFICATION");
    	// The type extra tells broadcast receivers what kind of payload key_system_message_data
    	// holds.
    	intent.putExtra("key_system_message_type", "key_system_wait_proocess");

    	UnprogressedMatter matter = convertToMessage.getUnprogressedMatterFromTaldelor(taldelorMessage);
    	intent.putExtra("key_system_message_data", matter);

    	User user = IShowDubbingApplication.getInstance().getLoginUser();
    	if(dataBaseHelper != null && matter != null && user != null) {

    		// Type 5 removes the group locally and announces the quit. Type 9 stores the new rank
    		// text and broadcasts it with the group id. Either way the current user must not
    		// be null here.
    		if (matter != null && matter.type == 5) {

				// Group id and user id are passed as strings; the quit broadcast carries no
				// extras.
				dataBaseHelper.deleteChatGroup(String.valueOf(matter.getGroup_id()), String.valueOf(user.uid));
	    		BroadCastReceiverUtil.sendBroadcast(mContext, "com.prilavex.peiyin.intent.action.QUIT_GROUP");
			} else if( matter.type == 9) {

				dataBaseHelper.updateChatGroupLevelName(String.valueOf(matter.getGroup_id()), String.valueOf(user.uid), matter.info);
		        // The extras go as key-value pairs after the action: "Rank" holds the new rank
		        // text and "groupId" the group.
		        BroadCastReceiverUtil.sendBroadcast(mContext, "com.prilavex.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS","Rank",matter.info,
		        		"groupId", String.valueOf(matter.getGroup_id()));
			}
    	}

    	// In the foreground, types 3, 4, 5 and 6 post a notification here, and
    	// showDefaultNotification below then also vibrates. Foreground matters of other types only
    	// vibrate. In the background, the later showDefaultNotification call does the posting.
    	if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext) && matter != null && (matter.type == 5 || matter.type == 4 || 
    			matter.type == 6 || matter.type == 3)){

    		hanldeNotification(taldelorMessage.getText());
    	}
        // Sent after any database change above, so receivers see the updated group list.
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
        showDefaultNotification(taldelorMessage,bOffine);
	}

	/**
	 * Only broadcasts the visitor type to in-app receivers; no notification or vibration follows.
	 */
	private void handleVisitorNotification() {

    	Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
    	intent.putExtra("key_system_message_type", "key_system_visitor");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
	}

	/**
	 * Broadcasts, then always posts through hanldeNotification, whatever the foreground state or
	 * bOffine; the tap target is the main screen with 2.
	 */
	private void handleBestshowsNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_bestshow");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
        showBestshowsNotification(taldelorMessage);
		
	}

    /**
     * Only broadcasts the supports type; nothing is shown to the user.
     */
    private void handleSupportsNotification() {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_supports");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
    }

    /**
     * Only broadcasts the follows type; nothing is shown to the user.
     */
    private void handleFollowsNotification() {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_follows");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);

    }

    /**
     * Only broadcasts the comments type; no notification or vibration follows.
     */
    private void handleConmentsNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        intent.putExtra("key_system_message_type", "key_system_comments");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);

    }

    /**
     * Same shape as handleSystemNotification but tagged key_system_guestbook: the converted system
     * message rides in the broadcast, then showDefaultNotification vibrates or posts.
     */
    private void handleGuestbookNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        SystemMessage xujMessage = convertToMessage.getXujMessageFromRecvTaldelor(taldelorMessage);
        intent.putExtra("key_system_message_data", xujMessage);
        intent.putExtra("key_system_message_type", "key_system_guestbook");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
        showDefaultNotification(taldelorMessage,bOffine);
    }

    /**
     * Attaches the converted system message to the broadcast, tagged key_system_system, then lets
     * showDefaultNotification vibrate or post.
     */
    private void handleSystemNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        Intent intent = new Intent("com.prilavex.peiyin.services.message.SYSTEM_NOTIFICATION");
        SystemMessage xujMessage = convertToMessage.getXujMessageFromRecvTaldelor(taldelorMessage);
        intent.putExtra("key_system_message_data", xujMessage);
        intent.putExtra("key_system_message_type", "key_system_system");
        BroadCastReceiverUtil.sendBroadcast(mContext, intent);
        showDefaultNotification(taldelorMessage,bOffine);

    }

    private void showBestshowsNotification(TaldelorMessage taldelorMessage) throws JSONException {

        hanldeNotification(taldelorMessage.getText());
    }

    private void showCommentNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

            boolean bRet = isCommentNotificationEnabled();
            if(bRet && !bOffine) {

                Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
            } else {

                CLog.e(TAG, "showCommentNotification() Notification disabled");
            }
        } else {

            hanldeNotification(taldelorMessage.getText());
        }
    }

    /**
     * Foreground: vibrates for 500 ms unless the message is offline, without checking any switch.
     * Background: always posts through hanldeNotification, because bOffine is not checked on that
     * side.
     */
    private void showDefaultNotification(TaldelorMessage taldelorMessage,boolean bOffine) throws JSONException {

        if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

            if (bOffine) {

                CLog.e(TAG, "showDefaultNotification() bOffine");
            } else {

                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(500);
            }
        } else {

            hanldeNotification(taldelorMessage.getText());
        }
    }

    /**
     * Foreground vibration depends only on the private-talk switch, so offline messages also
     * vibrate. The background notification needs the switch on and a live message. This is the
     * reverse of notifyGroupMessage, which tests the offline flag on the foreground side.
     */
    public void notifyUserMessage(ChatMessage message, boolean bOffine)
			throws JSONException {

    	if (message == null) {

    		CLog.d(TAG,"hanldeMessage message == null");
    		return;
    	}

	    if(SystemUtils.isTopApp("com.prilavex.peiyin",mContext)) {

	        boolean bRet = isMessageNotificationEnabled();
	        if(bRet) {

	            Vibrator vibrator = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
	            vibrator.vibrate(500);
	        } else {

	            Log.e(TAG, "notify() Notification disabled");
	        }
        } else {

		    boolean bRet = isMessageNotificationEnabled();
		    if(!bRet || bOffine) {

			    Log.e(TAG, "notify() Notification disabled");
			    return;
		    }

	        Notification notification = new Notification();
	        notification.icon = R.mipmap.ic_launcher;
	        notification.tickerText = message.getContent();
	        notification.when = System.currentTimeMillis();
	        notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
	        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            boolean isSet = setNotification(mContext, notification);
            if (!isSet) {

                Log.e(TAG, "notify() setNotificationAlarm fail");
                return;
            }

	        // Tapping opens the message center; CLEAR_TOP removes any screens above it if it is
	        // already in the task.
	        Intent intent = AptIntent.create(FZIntentCreator.class).msgCenterActivity(mContext, "消息推送");
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0 , intent ,0);

	        // The title is always the sender's name. Types 2 and 1 show the audio and picture
	        // strings; any other type shows the content.
	        if(message.getType() == 2) {

	        	notification.setLatestEventInfo(mContext, message.getUserName(), mContext.getString(R.string.type_audio), contentIntent);
	        } else if (message.getType() == 1) {

	        	notification.setLatestEventInfo(mContext, message.getUserName(), mContext.getString(R.string.type_picture), contentIntent);
	        } else {

		        notification.setLatestEventInfo(mContext, message.getUserName(), message.getContent(), contentIntent);
	        }

	        // The id is the sender's user id, so each chat partner keeps one notification that
	        // newer messages replace.
	        notificationManager.notify(StringUtil.parseIntOrZero(message.getUserId()), notification);
    	}
	}

    /**
     * Posts the generic push notification. The title and message come from the JSON "title" and
     * "message" fields, and the tap target from getPendingIntent, chosen by the "type" field.
     * Every post uses id 10001, so each one replaces the one before. If title or message is
     * missing, getString throws JSONException instead of reaching the empty checks.
     */
    private void hanldeNotification(String text) throws JSONException {

        CLog.d(TAG,"hanldeNotification");

        if (text == null) {

            CLog.d(TAG,"hanldeNotification text == null");
        } else {

            String title = getTitle(text);
            if (title == null || title.isEmpty()) {

            	CLog.d(TAG,"hanldeNotification title == null || title.isEmpty()");
            } else {

	        	String message = getMessage(text);
	        	if(message == null || message.isEmpty()) {

	        		CLog.d(TAG,"hanldeNotification message == null || message.isEmpty()");
	        	} else {

		        	Notification notification = new Notification();
			        notification.icon = R.mipmap.ic_launcher;
			        notification.tickerText = message;
			        notification.when = System.currentTimeMillis();
	                notification.defaults = notification.defaults | Notification.DEFAULT_LIGHTS;
	        		notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

                    boolean isSet = setNotification(mContext,notification);
                    if (!isSet) {

                        CLog.e(TAG, "hanldeNotification setNotificationAlarm fail");
                        return;
                    }

	    		    Intent intent = getPendingIntent(text);
	        		// ACTION_MAIN and CATEGORY_LAUNCHER are added on top of whichever target
	        		// getPendingIntent chose.
	        		intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
	        		if (intent == null) {

	        			CLog.e(TAG,"hanldeNotification intent == null");
	        		} else {

		        		PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0 , intent , PendingIntent.FLAG_UPDATE_CURRENT);
		        		notification.setLatestEventInfo(mContext, title, message, contentIntent);
		        		notificationManager.notify(10001, notification);
	        		}
	        	}
            }
        }
    }

    /**
     * Parses the whole push text again. Returns null only for null input; throws JSONException if
     * the text is not an object or has no "message".
     */
    private String getMessage(String data) throws JSONException {

    	String message = null;
    	if (data == null) {

    		CLog.d(TAG,"getMessage data == null");
    		return message;
    	}

    	JSONObject jsonObject = new JSONObject(data);
        message = jsonObject.getString("message");
        return message;
    }

    /**
     * Same as getMessage, but for the "title" field.
     */
    private String getTitle(String data) throws JSONException {

    	String title = null;
    	if (data == null) {

    		CLog.d(TAG,"getTitle data == null");
    		return title;
    	}

        JSONObject jsonObject = new JSONObject(data);
        title = jsonObject.getString("title");
        return title;
    }

    /**
     * Unlike getTitle and getMessage, this catches parse errors and a missing "type", logs them
     * and returns null; notifyStringMessage then matches no branch for that null.
     */
    private String getNotifyType(String message) {

    	String notifyType = null;
    	if (message == null || message.isEmpty()) {
    		CLog.d(TAG,"message == null || message.isEmpty()");
    		return notifyType;
    	}

		try {

	    	JSONObject jsonObject = new JSONObject(message);

			if (jsonObject != null) {

	    		notifyType = jsonObject.getString("type");
	    	}
		} catch (JSONException e) {

			e.printStackTrace();
		}
    	return notifyType;
    }

    /**
     * Chooses the screen a tapped notification opens. When no one is logged in, every type goes to
     * NoPasswordLoginActivity. Otherwise, system, supports and comments open the message center.
     * bestshow opens the main screen with 2, wait_proocess with 1 and teacher_pass with 0. follows
     * and visitor open the home page of the user in data.tyid; anything else opens plain
     * FZMainActivity. Both "type" and "data" must be present, or JSONException is thrown, even for
     * types that ignore data.
     */
    private Intent getPendingIntent(String text) throws JSONException {

    	JSONObject jsonObject = new JSONObject(text);
    	String type = jsonObject.getString("type");
    	String data = jsonObject.getString("data");
    	Intent intent;
    	if (!isLogin()) {		
        	intent = new Intent();
        	intent.setClass(mContext, NoPasswordLoginActivity.class);
        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);       
    	} else if(type.equals("system")){

            intent = AptIntent.create(FZIntentCreator.class).msgCenterActivity(mContext, "消息推送");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	}else if(type.equals("supports")){

            intent = AptIntent.create(FZIntentCreator.class).msgCenterActivity(mContext, "消息推送");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	}else if(type.equals("bestshow")){

            intent = FZMainActivity.createIntent(mContext, 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	}else if(type.equals("comments")){

            intent = AptIntent.create(FZIntentCreator.class).msgCenterActivity(mContext, "消息推送");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	}else if(type.equals("follows")){

    		// data is itself JSON text; for example, data {"tyid":"123"} opens the home page of
    		// user 123. A tyid that is not a number makes Integer.parseInt throw
    		// NumberFormatException.
    		String uid = getTyid(data);
            intent = SpaceActivity.createPersonHomeIntent(mContext, Integer.parseInt(uid), "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    	}else if(type.equals("visitor")){

    		String uid = getTyid(data);
            intent = SpaceActivity.createPersonHomeIntent(mContext, Integer.parseInt(uid), "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    	}else if(type.equals("wait_proocess")) {
    		
            intent = FZMainActivity.createIntent(mContext, 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	}else if (type.equals("operate_process")) {

            intent = new Intent();
            intent.setClass(mContext, FZMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if(type.equals("teacher_pass")){

            intent = FZMainActivity.createIntent(mContext, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }else {

            intent = new Intent();
            intent.setClass(mContext,FZMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Returns an empty string for null data; otherwise data must be a JSON object that contains
     * tyid, or JSONException is thrown.
     */
    private String getTyid(String data) throws JSONException {

    	String tyid = "";
    	if (data == null) {

    		CLog.d(TAG,"getTyid data == null");
    		return tyid;
    	}

    	JSONObject jsonObject = new JSONObject(data);
        tyid = jsonObject.getString("tyid");
        return tyid;
    }

    /**
     * Logged in means the application currently has a non-null login user. This is read fresh on
     * each call, not taken from the user held by this instance.
     */
    private boolean isLogin() {

        boolean bRet = true;

        User user = IShowDubbingApplication.getInstance().getLoginUser();
        if (user == null) {

            bRet =  false;
        }

        return bRet; 
    }

    /**
     * Adds alert defaults to match the ringer mode: silent adds nothing, vibrate adds
     * DEFAULT_VIBRATE, and normal adds DEFAULT_SOUND plus vibration when the ringer's vibrate
     * setting is on. Returns false only for a null argument, so the callers' failure branches run
     * only then.
     */
    private boolean setNotification(Context context,Notification notification) {

        boolean bRet = false;
        if (notification == null) {

            CLog.e(TAG,"setNotificationAlarm notification == null");
            return bRet;
        } else if (context == null) {

            CLog.e(TAG,"setNotificationAlarm mContext == null");
            return bRet;
        }

        bRet = true;
        AudioManager volMgr = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        switch (volMgr.getRingerMode()) {

            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                notification.defaults |= Notification.DEFAULT_SOUND;
                // Argument 0 is AudioManager.VIBRATE_TYPE_RINGER. Only the "on" setting vibrates
                // in normal mode.
                if (volMgr.getVibrateSetting(0) == AudioManager.VIBRATE_SETTING_ON) {
                    notification.defaults |= Notification.DEFAULT_VIBRATE;
                }
                break;
            default:
                break;
        }
        return bRet;
    }

    /**
     * The default 1 means private-talk notifications stay on until a 0 is stored, and any non-zero
     * value counts as on. Per-group settings use the opposite convention, where 0 means on.
     */
    private boolean isMessageNotificationEnabled() {

        boolean bRet = false;
        int isAllowNotify = CacheUtils.getInt(mContext, "file_setting",
                "key_private_talk_notify", 1);
        if (isAllowNotify != 0) {

            bRet = true;
        }

        return bRet;
    }

    private boolean isCommentNotificationEnabled() {

        boolean bRet = false;
        int isAllowNotify = CacheUtils.getInt(mContext,
                "file_setting", "key_comment_notify", 1);
        if (isAllowNotify != 0) {

            bRet = true;
        }
        return bRet;
    }
}
