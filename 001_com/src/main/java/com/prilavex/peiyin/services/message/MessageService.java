/*
 * Runs a background Android service that keeps the app logged in to the TaldelorAPI chat
 * connection and saves incoming and outgoing chat traffic to the local database. SDK callbacks
 * arrive on mTaldelorDelegate. Live receive work and offline batches run on short-lived
 * single-thread executors, and each single message is posted as a coded Message to CustomHandler.
 * Handler cases turn each TaldelorMessage into a user or group chat record through
 * ConvertToMessage, then update contactor or chat-group unread counts, raise Notifier
 * notifications and send broadcasts that screens listen for. The save methods are synchronized on
 * the service, so executor-thread batch saves and handler-thread single saves never interleave.
 */
package com.prilavex.peiyin.services.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SystemUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldelor.api.TaldelorAPI;
import com.taldelor.api.TaldelorChatTargetType;
import com.taldelor.api.TaldelorDelegate;
import com.taldelor.api.TaldelorMessage;
import com.taldelor.api.TaldelorUser;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.contactor.Contactor;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.services.Notifier;
import com.prilavex.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.login.passwordLogin.PasswordLoginActivity;

public class MessageService extends Service {
	private static final String TAG = "MessageService";
	public static final String APPKEY = "YOUR_TALDELOR_APP_KEY";
	/**
	 * Codes for the Message.what values that sendMessage posts and CustomHandler switches on; the
	 * _OFFINE variants reach the same handlers with the offline flag set to true.
	 */
	private static final int MSG_RECV_USER_MESSAGE = 1;
	private static final int MSG_SEND_USER_MESSAGE = 2;
	private static final int MSG_RECV_GROUP_MESSAGE = 3;
	private static final int MSG_SEND_GROUP_MESSAGE = 4;
	private static final int MSG_RECV_ROOM_MESSAGE = 5;
	private static final int MSG_SEND_ROOM_MESSAGE = 6;
	private static final int MSG_USER_RECV_OFFLINE = 7;
	private static final int MSG_RECV_NOTIFY_MESSAGE = 8;
	protected static final int MSG_RECV_NOTIFY_MESSAGE_OFFINE = 9;
	protected static final int MSG_RECV_USER_MESSAGE_OFFINE = 10;
	protected static final int MSG_RECV_GROUP_MESSAGE_OFFINE = 11;
	protected static final int MSG_RECV_ROOM_MESSAGE_OFFINE = 12;
	protected static final int MSG_OTHER_LOGIN = 13;
	protected static final int MSG_NETWORK_DISCONNECTED = 14;
	private static final int MSG_TALDELOR_DISCONNECTED = 15;
	/**
	 * Sender name that marks a message as a system notification rather than a chat from another
	 * user, in both the live and the offline receive paths.
	 */
	public static final String SYSTEM_ID = "0";
	/**
	 * Sixty seconds expressed in milliseconds.
	 */
	public static final int VOICE_MAX_TIME_LIMIT = 60 * 1000;

	

	// 离线消息个数
	private int mOfflineCount;
	/**
	 * Logged-in user read once in init; it is refreshed later only in saveRecvGroupMessage, when
	 * it was null.
	 */
	private User user;

	private Gson gson;
	private TaldelorAPI taldelorAPI;
	private Handler mCustomHandler;
	private Notifier notifier;
	private DataBaseHelper dataBaseHelper;
	/**
	 * Chat id resolved on each start command and used as the owner id for every database lookup
	 * and update below.
	 */
	private String uid;
	private Context context;
	private ConvertToMessage convertToMessage;

	/**
	 * The "userId" extra set here is the first source getUserId checks.
	 */
	public static Intent createIntent(Context context, String _uid) {
		Intent i = new Intent(context, MessageService.class);
		i.putExtra("userId", _uid);
		return i;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		CLog.d(TAG, "onCreate");
		context = this;
		init();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		CLog.d(TAG, "onStartCommand");
		// The id is resolved again on every start, so a redelivered or later intent can switch the
		// account that is logged in and migrated.
		uid = getUserId(intent);
		loginTaldelor(uid);
		LoadChatMessage(uid);
		super.onStartCommand(intent, flags, startId);
		// If the system kills the service, it restarts it and hands the last intent back, so the
		// same user id is read again and login is repeated.
		return Service.START_REDELIVER_INTENT;
	}

	@Override
	public IBinder onBind(Intent intent) {
		CLog.d(TAG, "onBind");
		return null;
	}

	@Override
	public void onDestroy() {
		CLog.d(TAG, "onDestroy");
		logoutTaldelor();
		super.onDestroy();
	}

	/**
	 * The delegate is detached before logout is requested, then the SDK result code is only
	 * logged.
	 */
	private void logoutTaldelor() {
		CLog.d(TAG,"logoutTaldelor");
		taldelorAPI.removeListener(mTaldelorDelegate);
		int code = taldelorAPI.logout();
		CLog.d(TAG,"onDestroy code:" + code);
	}

	private void init() {
		// Created in onCreate, which runs on the main thread, so the handler is bound to the main
		// looper and every posted message is processed there, whatever thread posted it.
		mCustomHandler = new CustomHandler();
		user = IShowDubbingApplication.getInstance().getLoginUser();
		// Field names map to lower_case_with_underscores and dates use the pattern below; the same
		// Gson goes to both ConvertToMessage and Notifier, so they parse alike.
		gson = new GsonBuilder().setFieldNamingPolicy(
				FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat(
				"yyyy-MM-dd HH:mm:ss").create();
		taldelorAPI = TaldelorAPI.getInstance();
		taldelorAPI.init(getBaseContext(), APPKEY);
		mOfflineCount = 0;
		// The listener is registered only after init on the SDK, and before the converter and
		// notifier exist, so those fields are still null until this method returns.
		taldelorAPI.addListener(mTaldelorDelegate);
		// The converter and notifier capture the user held at this moment; a later change to the
		// user field does not reach them.
		convertToMessage = new ConvertToMessage(gson, user);
		dataBaseHelper = DataBaseHelper.getInstance();
		notifier = Notifier.getInstance(this, gson, user);
	}

	/**
	 * Picks the id in this order: the intent's "userId" extra, then the logged-in user's uid, then
	 * an empty string. For example, an intent with no extra and a user with uid 42 gives "42".
	 */
	private String getUserId(Intent intent) {
		String uidStr = "";

		if (intent != null) {
			uidStr = intent.getStringExtra("userId");
			if (TextUtils.isEmpty(uidStr) && user != null) {
				uidStr = String.valueOf(user.uid);
			}
		} else {
			if (user != null)
				uidStr = String.valueOf(user.uid);
		}
		CLog.d(TAG,"getUserId uidStr:" + uidStr);
		return uidStr;
	}

	/**
	 * Lazily refetches the singleton in case the field is still null.
	 */
	private DataBaseHelper getDataBaseHelper() {
		if (dataBaseHelper == null) {
			dataBaseHelper = DataBaseHelper.getInstance();
		}
		return dataBaseHelper;
	}

	/**
	 * An empty id skips login, so a start with neither an extra nor a logged-in user leaves the
	 * connection down.
	 */
	private void loginTaldelor(String uid) {
		CLog.d(TAG,"loginTaldelor uid:" + uid + " " + Thread.currentThread().getName());
		if (!TextUtils.isEmpty(uid)) {
			int code = taldelorAPI.login(uid, null);
			CLog.d(TAG,"loginTaldelor uid:" + uid + " code:" + code);
		}
	}

	/**
	 * 加载聊天信息
	 */
	private void LoadChatMessage(String userId) {
		// The migration runs only when this user already has stored messages.
		long count = dataBaseHelper.findMessageCount(userId);
		if (count != 0) {
			modifyDatabase(uid);
		}
	}
	/**
	 * 修改聊天信息数据库，把以前没有cid的联系人提出来，存到联系人数据表中
	 */
	private void modifyDatabase(String uid) {
		List<Contactor> contactorList = dataBaseHelper
				.findContactorList(uid);
		// Once any contactor row exists, the rebuild is skipped, so it happens at most once per
		// user.
		if (contactorList == null || contactorList.isEmpty()) {
			contactorList = getContactorList(uid);
			dataBaseHelper
					.saveOrUpdateContactorList(contactorList);
		}
	}
	/**
	 * 得到联系人信息
	 */
	private List<Contactor> getContactorList(String uid) {
		List<Contactor> contactorList = new ArrayList<Contactor>();
		List<ChatMessage> messageList = dataBaseHelper
				.findLastedMessageListByUserId(uid);
		if (messageList != null) {
			Contactor contactor;
			for (ChatMessage msg : messageList) {
				// Only messages with an empty cid become contactors; messages that carry a cid are
				// handled on the audio chat path and never get a contactor row.
				if (msg.getCid() == null || msg.getCid().isEmpty()) {
					contactor = convertToMessage
							.getContactorFromChatMessage(msg);
					if (contactor != null) {
						contactorList.add(contactor);
					}
				}
			}
		}
		return contactorList;
	}

	/*
	 * 修改用户信息
	 */
	private void modifyUserInfo(TaldelorUser taldelorUser) {
		if (taldelorUser == null) {
			CLog.d(TAG,"modifyUserInfo taldelorUser == null");
			return;
		}
		if (user == null) {
			CLog.d(TAG,"modifyUserInfo user == null");
			return;
		}
		if (taldelorAPI == null) {
			CLog.d(TAG,"modifyUserInfo taldelorAPI == null");
			return;
		}
		// The SDK profile's info field holds the avatar path with its http prefix removed, and it
		// is compared in that same form.
		String curAvatar = FilePathUtils.deleteHttpHead(user.avatar,
				user.img_url);
		String preAvatar = taldelorUser.getInfo();
		// A modify request is sent only when the stored info is missing or differs, so an
		// unchanged profile costs no network call.
		if (preAvatar == null || preAvatar.isEmpty()
				|| !(preAvatar.equals(curAvatar))) {
			// A fresh object carries the SDK name and gender over unchanged, while the nickname
			// and avatar come from the app user.
			TaldelorUser forModify = new TaldelorUser(taldelorUser.getName());
			forModify.setNickname(user.nickname);
			forModify.setInfo(curAvatar);
			forModify.setGender(taldelorUser.getGender());
			taldelorAPI.reqModifyUserInfo(forModify, null);
		} else {
			CLog.d(TAG,"modifyUserInfo preAvatar:" + preAvatar);
		}
	}

	/**
	 * Runs on an executor thread. System notifications go to the handler one at a time, while user
	 * and group messages are grouped by sender id or group id and saved in two batches. Room
	 * messages are ignored.
	 */
	private void handleOffliveMessage(final List<TaldelorMessage> gMessageList) {
		if (gMessageList == null || gMessageList.isEmpty()) {
			return;
		}
		Map<String, LinkedList<GroupChatMessage>> unreadGroupMsgMap = null;
		Map<String, LinkedList<ChatMessage>> unreadUserMsgMap = null;
		LinkedList<GroupChatMessage> groupMsgList = null;
		LinkedList<ChatMessage> userMsgList = null;
		GroupChatMessage groupChatMessage;
		ChatMessage chatMessage;

		for (TaldelorMessage taldelorMessage : gMessageList) {
			if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeUser) {

				// Notifications skip grouping and are posted at once, flagged as offline.
				if (taldelorMessage.getSender().getName().equals(SYSTEM_ID)) {
					sendMessage(MSG_RECV_NOTIFY_MESSAGE_OFFINE, taldelorMessage);
				} else {
					if (unreadUserMsgMap == null) {
						unreadUserMsgMap = new HashMap<String, LinkedList<ChatMessage>>();
					}
					chatMessage = convertToMessage
							.getUserMessageFromRecvTaldelor(taldelorMessage);
					// Messages the converter cannot turn into a ChatMessage are dropped before
					// they reach the map.
					if (chatMessage == null) {
						continue;
					}
					if (!unreadUserMsgMap.containsKey(chatMessage.getUserId())) {
						// 未加入
						userMsgList = new LinkedList<ChatMessage>();
						userMsgList.add(chatMessage);
						unreadUserMsgMap.put(chatMessage.getUserId(),
								userMsgList);
					} else {
						// 已加入
						userMsgList = unreadUserMsgMap.get(chatMessage
								.getUserId());
						// The head always holds the newest message seen so far: a newer one goes
						// in front, and any other goes at the tail. For example, times 5, 3, 8, 4
						// give [5], then [5,3], then [8,5,3], then [8,5,3,4], so the later save
						// code can take getFirst as the latest.
						ChatMessage msg = userMsgList.getFirst();
						if (msg != null && msg.getCreateTime() < chatMessage.getCreateTime()) {
							userMsgList.addFirst(chatMessage);
						} else {
							userMsgList.addLast(chatMessage);
						}
					}
				}
			} else if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeGroup) {
				// Group message
				if (unreadGroupMsgMap == null) {
					unreadGroupMsgMap = new HashMap<String, LinkedList<GroupChatMessage>>();
				}
				try {
					groupChatMessage = convertToMessage
							.getGroupMessageFromRecvTaldelor(taldelorMessage);
				} catch (JSONException e) {
					groupChatMessage = null;
					e.printStackTrace();
				}
				if (groupChatMessage != null) {
					// Message type 3 sets the "is_group_update" flag in "file_setting", the same
					// way the live group path does.
					if (groupChatMessage.getMsgType() == 3) {
						CacheUtils.putInt(MessageService.this,
								"file_setting",
								"is_group_update", 1);
					}
					// Grouped by group id, with the same newest-at-head rule as the user map
					// above.
					if (!unreadGroupMsgMap.containsKey(groupChatMessage
							.getGytoGroupId())) {
						// 未加入
						groupMsgList = new LinkedList<GroupChatMessage>();
						groupMsgList.add(groupChatMessage);
						unreadGroupMsgMap.put(
								groupChatMessage.getGytoGroupId(), groupMsgList);
					} else {
						// 已加入
						groupMsgList = unreadGroupMsgMap
								.get(groupChatMessage.getGytoGroupId());
						GroupChatMessage msg = groupMsgList.getFirst();
						if (msg != null && msg.getCreateTime() < groupChatMessage.getCreateTime()) {
							groupMsgList.addFirst(groupChatMessage);
						} else {
							groupMsgList.addLast(groupChatMessage);
						}
					}
				}
			} else if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeRoom) {
			}
		}
		// Either map is still null when no message of that kind arrived; the save methods log and
		// return in that case.
		saveRecvGroupMessageList(unreadGroupMsgMap);
		saveRecvUserMessageList(unreadUserMsgMap);
	}
	
	/**
	 * Only the logout, profile, offline-list, send and receive callbacks do work; onLogin just
	 * logs the online state and onGetMessageList is empty.
	 */
	private TaldelorDelegate mTaldelorDelegate = new TaldelorDelegate() {

		@Override
		public void onLogout(int code) {
			CLog.d(TAG,"loginListener onLogout code:" + code);
			if (code == 600) { // logged in on another device
				CacheUtils.putInt(MessageService.this,
						"file_setting",
						"is_logout", 1);
				// The flag is always stored. The dialog is requested only when the app is in front
				// and neither login screen is showing, and it goes through the handler so it opens
				// on the main thread.
				boolean isAppTop = SystemUtils.isTopApp(
						"com.prilavex.peiyin", MessageService.this);
				boolean isLoginActivityTop = SystemUtils.isTopActivity(
						PasswordLoginActivity.class.getName(), MessageService.this);
				boolean isLoginGuideActivityTop = SystemUtils.isTopActivity(
						NoPasswordLoginActivity.class.getName(), MessageService.this);
				if (isAppTop && !isLoginActivityTop && !isLoginGuideActivityTop) {
					sendMessage(MSG_OTHER_LOGIN, 0);
				}
			} else if (code == 700) {
				CLog.d(TAG,"亲加云服务器断开连接 Code:" + code);
				sendMessage(MSG_TALDELOR_DISCONNECTED, 0);
			}
		}

		@Override
		public void onLogin(int code, TaldelorUser taldelorUser) {
			CLog.d(TAG,"loginListener onLogin code:" + code);
			// Only the online state is logged here; the profile callback is what drives
			// modifyUserInfo.
			int state = TaldelorAPI.getInstance().isOnline();
			CLog.d(TAG,"onLogin login state=" + state);
		}

		@Override
		public void onGetProfile(int code, TaldelorUser taldelorUser) {
			CLog.d(TAG,"userListener onGetProfile");
			modifyUserInfo(taldelorUser);
		}

		@Override
		public void onGetOfflineMessageList(final int code,
				final List<TaldelorMessage> msglist) {
			// Saved only for the log line below; nothing else in this class reads the count.
			mOfflineCount = msglist.size();
			CLog.d(TAG,"chatListener onGetOfflineMessageList code:" + code
					+ " mOfflineCount:" + mOfflineCount);
			// Each batch gets its own single-thread executor. shutdown lets the submitted task
			// finish and then ends the thread, so the SDK callback thread is not held up by
			// database work.
			ExecutorService es = Executors.newSingleThreadExecutor();
			es.execute(new Runnable() {
				@Override
				public void run() {
					// Batches with any other result code are dropped without being saved.
					if (code == 0 || code == 5) {
						handleOffliveMessage(msglist);
					}
				}
			});
			es.shutdown();

		}

		@Override
		public void onGetMessageList(int code, List<TaldelorMessage> gMessageList) {
		}

		@Override
		public void onSendMessage(int code, TaldelorMessage taldelorMessage) {
			if (taldelorMessage != null) {
				CLog.d(TAG,"chatListener onSendMessage text:");
				CLog.jsonLog(TAG,taldelorMessage.getText());
				// Send results are posted straight to the handler from the callback thread, with
				// no executor, and are routed by receiver type.
				if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeUser) {
					// User message
					sendMessage(MSG_SEND_USER_MESSAGE, taldelorMessage);
				} else if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeGroup) {
					// Group message
					sendMessage(MSG_SEND_GROUP_MESSAGE, taldelorMessage);
				} else if (taldelorMessage.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeRoom) {
					// Room message
					sendMessage(MSG_SEND_ROOM_MESSAGE, taldelorMessage);
				}
			}
		}

		@Override
		public void onReceiveMessage(final TaldelorMessage message) {
			if (message != null) {
				CLog.d(TAG,"chatListener onReceiveMessage text:");
				CLog.jsonLog(TAG,message.getText());
				ExecutorService es = Executors.newSingleThreadExecutor();
				es.execute(new Runnable() {
					@Override
					public void run() {
						// The receiver type picks the handler code: user messages split into
						// system notifications and chats by sender name, group messages go to the
						// group path, and room messages are posted but do nothing in the handler.
						if (message.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeUser) {
							// User message
							if (message.getSender().getName()
									.equals(SYSTEM_ID)) {
								sendMessage(MSG_RECV_NOTIFY_MESSAGE, message);
							} else {
								sendMessage(MSG_RECV_USER_MESSAGE, message);
							}
						} else if (message.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeGroup) {
							// Group message
							sendMessage(MSG_RECV_GROUP_MESSAGE, message);
						} else if (message.getReceiver().getType() == TaldelorChatTargetType.TaldelorChatTargetTypeRoom) {
							// Room message
							sendMessage(MSG_RECV_ROOM_MESSAGE, message);
						}
					}
				});
				es.shutdown();

			}
		}

	};

	/**
	 * A group that has no local ChatGroup row is skipped entirely, so its offline messages are not
	 * saved. For a known group, the unread count is the stored count plus each batch message whose
	 * id is not among the stored messages queried with 300 as the count argument.
	 */
	private synchronized void saveRecvGroupMessageList(
			Map<String, LinkedList<GroupChatMessage>> unreadCountMap) {
		if (unreadCountMap == null) {
			CLog.e(TAG,"saveRecvGroupMessageList unreadCountMap == null");
			return;
		}
		LinkedList<GroupChatMessage> msgList;
		Set<String> key = unreadCountMap.keySet();
		int unreadCount;
		for (Iterator<String> it = key.iterator(); it.hasNext();) {
			String gytoGroupId = it.next();
			msgList = unreadCountMap.get(gytoGroupId);
			if (msgList != null) {

				unreadCount = 0;
				// A null user ends the whole method, including the broadcast below, not just this
				// group.
				if (user == null)
					return;
				ChatGroup chatGroup = dataBaseHelper
						.findChatGroupByGotyGroupId(gytoGroupId,
								String.valueOf(uid));
				if (chatGroup != null) {
					unreadCount = chatGroup.getMsgUnreadCount();
					List<GroupChatMessage> groupChatMessageList = dataBaseHelper
							.findGroupMessageListByGruopId(
									String.valueOf(uid), gytoGroupId,
									300);
					boolean isExist;
					for (GroupChatMessage msg : msgList) {
						isExist = isMessageExist(groupChatMessageList, msg);
						if (!isExist) {
							unreadCount++;
						}
					}
					dataBaseHelper.saveOrUpdateGroupMessageList(msgList);
					// Thanks to the newest-at-head order, the first entry supplies the group's
					// latest type, content, time and sender for the summary row.
					GroupChatMessage lastGroupChatMessage = msgList.getFirst();
					getDataBaseHelper().updateChatGroup(
							String.valueOf(uid),
							lastGroupChatMessage.getGytoGroupId(),
							lastGroupChatMessage.getMsgType(),
							lastGroupChatMessage.getContent(),
							lastGroupChatMessage.getCreateTime(), unreadCount,
							lastGroupChatMessage.getUserId(),
							lastGroupChatMessage.getUserName());
				}
			}
		}
		// Sent once after all groups, with no extras.
		BroadCastReceiverUtil
				.sendBroadcast(
						MessageService.this,
						"com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW");
	}

	private boolean isMessageExist(
			List<GroupChatMessage> groupChatMessageList,
			GroupChatMessage groupChatMessage) {
		boolean exist = false;
		// Ids are compared linearly; a null id on either side counts as not stored, so such a
		// message always adds to the unread count.
		if (groupChatMessageList != null && groupChatMessage != null && groupChatMessage.getId() != null) {
			for(GroupChatMessage msg : groupChatMessageList) {
				if (msg.getId() != null && groupChatMessage.getId().equals(msg.getId())) {
					exist = true;
					break;
				}
			}
		}
		return exist;
	}

	private synchronized void saveRecvUserMessageList(
			Map<String, LinkedList<ChatMessage>> unreadUserMsgMap) {
		// For each sender, the contactor row is keyed by the sender id concatenated with uid, for
		// example "12" + "34" gives "1234". The new unread total is summed into offliveMsgCount
		// for the broadcast.
		if (unreadUserMsgMap == null) {
			CLog.e(TAG,"saveRecvGroupMessageList unreadCountMap == null");
			return;
		}
		LinkedList<ChatMessage> msgList;
		Set<String> key = unreadUserMsgMap.keySet();
		int unreadCount;
		int offliveMsgCount = 0;
		for (Iterator<String> it = key.iterator(); it.hasNext();) {
			String userid = it.next();
			msgList = unreadUserMsgMap.get(userid);
			if (msgList != null) {
				unreadCount = 0;
				Contactor contactor = dataBaseHelper.findContactor(userid
						+ uid);
				if (contactor != null) {
					unreadCount = contactor.getUnreadCount();
				}
				// Stored history for this sender is fetched with 300 as the count argument, to
				// check which offline messages are already saved.
				List<ChatMessage> userChatMessageList = dataBaseHelper.findMessageListByUserId(
						String.valueOf(uid), userid, 300);
				// With no stored history, every message in the batch is new, so the unread count
				// becomes the batch size and replaces any count read from the contactor.
				if (userChatMessageList == null || userChatMessageList.isEmpty()) {
					unreadCount = msgList.size();
					Contactor newContactor = convertToMessage.getContactorFromChatMessage(msgList.getFirst());
					newContactor.setUnreadCount(unreadCount);
					dataBaseHelper.saveOrUpdateContactor(newContactor);
					offliveMsgCount += unreadCount;
				} else {
					boolean isExist;
					// Otherwise the count grows by one for each message whose id is missing from
					// the history. For example, a stored count of 2 and a batch of 3 with 1
					// already stored gives 4.
					for (ChatMessage msg : msgList) {
						isExist = isUserMessageExist(userChatMessageList, msg);
						if (!isExist) {
							unreadCount++;
						}
					}
					offliveMsgCount += unreadCount;
					Contactor newContactor = convertToMessage.getContactorFromChatMessage(msgList.getFirst());
					newContactor.setUnreadCount(unreadCount);
					dataBaseHelper.saveOrUpdateContactor(newContactor);
				}
				dataBaseHelper.saveOrUpdateMessageList(msgList);
			}
		}
		// The extra carries the sum over all senders; the action string is the same one the group
		// batch sends.
		BroadCastReceiverUtil
				.sendBroadcast(
						MessageService.this,
						"com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_OFFLIVE_SHOW", "OFFLIVE_MSG_COUNT", offliveMsgCount);
	}

	private boolean isUserMessageExist(
			List<ChatMessage> userChatMessageList, ChatMessage msg) {
		boolean exist = false;
		if (userChatMessageList != null && msg != null && msg.getId() != null) {
			for(ChatMessage chatMsg : userChatMessageList) {
				if (chatMsg.getId() != null && chatMsg.getId().equals(msg.getId())) {
					exist = true;
					break;
				}
			}
		}
		return exist;
	}

	/**
	 * Does nothing until init has created the handler. Message.obtain reuses pooled Message
	 * objects.
	 */
	private void sendMessage(final int msgCode, final Object param) {
		if (mCustomHandler == null) {
			return;
		}
		Message msg = Message.obtain();
		msg.what = msgCode;
		msg.obj = param;
		mCustomHandler.sendMessage(msg);
	}

	/**
	 * Runs on the main looper and turns each code into a handler call, passing the offline flag so
	 * notifications can be told apart; the room codes are accepted but do nothing.
	 */
	class CustomHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			CLog.i(TAG,"handleMessage() type:" + msg.what);
			switch (msg.what) {
			case MSG_RECV_USER_MESSAGE:
				/** Receive user message **/
				handleRecvUserMessage((TaldelorMessage) msg.obj, false);

				break;
			case MSG_SEND_USER_MESSAGE:
				/** Send user message **/
				handleSendUserMessage((TaldelorMessage) msg.obj);
				break;
			case MSG_RECV_GROUP_MESSAGE:
				/** Receive Group message **/
				handleRecvGroupMessage((TaldelorMessage) msg.obj, false);

				break;
			case MSG_SEND_GROUP_MESSAGE:
				/** Send group message **/
				handleSendGroupMessage((TaldelorMessage) msg.obj);
				break;
			case MSG_RECV_ROOM_MESSAGE:
				/** Receive Room message **/

				break;
			case MSG_SEND_ROOM_MESSAGE:
				/** Send Room message **/

				break;
			// For this code, obj must be a List of TaldelorMessage, which handleOfflineMessage
			// casts without a check.
			case MSG_USER_RECV_OFFLINE:
				handleOfflineMessage(msg.obj);
				break;
			case MSG_RECV_NOTIFY_MESSAGE:
				handleRecvNotifyMessage((TaldelorMessage) msg.obj, false);
				break;
			case MSG_RECV_NOTIFY_MESSAGE_OFFINE:
				handleRecvNotifyMessage((TaldelorMessage) msg.obj, true);
				break;
			case MSG_RECV_USER_MESSAGE_OFFINE:
				handleRecvUserMessage((TaldelorMessage) msg.obj, true);
				break;
			case MSG_RECV_GROUP_MESSAGE_OFFINE:
				handleRecvGroupMessage((TaldelorMessage) msg.obj, true);
				break;
			case MSG_RECV_ROOM_MESSAGE_OFFINE:
				break;
			case MSG_OTHER_LOGIN: {
				handdleOtherLogined();
				break;
			}
			case MSG_TALDELOR_DISCONNECTED:
				reLoginTaldelor();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Uses the logged-in user's uid rather than the uid field, and tries only when the network is
	 * available; with no user, the empty id makes loginTaldelor a no-op.
	 */
	private void reLoginTaldelor() {
		boolean flag = SystemUtils.isNetworkAvailable(MessageService.this);
		if (flag) {
			String userId = "";
			if (user != null) {
				userId = String.valueOf(user.uid);
			}
			loginTaldelor(userId);
		}
	}

	private void handdleOtherLogined() {
		IShowDubbingApplication.getInstance().showLoginDialog(
				R.string.text_dlg_other_logined);
	}

	/**
	 * A message without text is dropped before Notifier is called; JSON failures inside the
	 * notifier are only printed.
	 */
	private void handleRecvNotifyMessage(TaldelorMessage taldelorMessage,
			boolean bOffine) {
		if (taldelorMessage == null || taldelorMessage.getText() == null) {
			CLog.d(TAG,"handleRecvNotifyMessage taldelorMessage == null");
			return;
		}
		try {
			notifier.notifyStringMessage(taldelorMessage, bOffine);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void handleRecvUserMessage(TaldelorMessage taldelorMessage,
			boolean bOffine) {
		CLog.i(TAG,"handleRecvUserMessage");
		if (taldelorMessage == null) {
			CLog.i(TAG,"handleRecvUserMessage taldelorMessage == null");
			return;
		}

		ChatMessage message = convertToMessage
				.getUserMessageFromRecvTaldelor(taldelorMessage);
		if (message == null) {
			return;
		}
		// The record is saved, and its unread count bumped, before any broadcast, so receivers
		// that read the database see it.
		saveRecvUserMessage(message);
		// A non-empty cid routes the message to the audio chat broadcast with no notification;
		// other messages notify and go to the normal chat broadcast.
		if (message.getCid() != null && !message.getCid().isEmpty()) {
			BroadCastReceiverUtil.sendBroadcast(this,
					"com.prilavex.peiyin.services.message.ACTION_RECV_USER_AUDIO_CHAT_MESSAGE_SHOW",
					"chat_message_key", message);
		} else {
			try {
				notifier.notifyUserMessage(message, bOffine);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			BroadCastReceiverUtil.sendBroadcast(this,
					"com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
					"chat_message_key", message);
		}
	}

	private void handleSendUserMessage(TaldelorMessage taldelorMessage) {
		if (taldelorMessage == null) {
			CLog.i(TAG,"handleSendUserMessage taldelorMessage == null");
			return;
		}
		ChatMessage message = convertToMessage
				.getUserMessageFromSendTaldelor(taldelorMessage);
		if (message != null) {
			CLog.i(TAG,"handleSendUserMessage message:" + message.toString());
			getDataBaseHelper().saveOrUpdateMessage(message);
			// As on receive, only messages without a cid touch the contactor table and the chat
			// screen broadcast; cid messages are just stored.
			if (TextUtils.isEmpty(message.getCid())) {
				getDataBaseHelper().saveOrUpdateContactor(
						convertToMessage.getContactorFromChatMessage(message));
				BroadCastReceiverUtil
						.sendBroadcast(
								MessageService.this,
								"com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW",
								"chat_message_key", message);
			}
		}
	}

	private void handleRecvGroupMessage(TaldelorMessage recvGroupMessage,
			boolean bOffine) {
		GroupChatMessage groupMessage = null;
		if (recvGroupMessage == null) {
			return;
		}
		try {
			groupMessage = convertToMessage
					.getGroupMessageFromRecvTaldelor(recvGroupMessage);
		} catch (JSONException e) {
			groupMessage = null;
			e.printStackTrace();
		}
		if (groupMessage != null) {
			// Message type 3 sets the same "is_group_update" flag as the offline batch.
			if (groupMessage.getMsgType() == 3) {
				CacheUtils.putInt(MessageService.this,
						"file_setting",
						"is_group_update", 1);
			}
			// The result is null when the user is missing or the group has no local row, and it is
			// passed to the notifier as is.
			ChatGroup chatGroup = saveRecvGroupMessage(groupMessage);
			try {
				notifier.notifyGroupMessage(chatGroup, bOffine);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			BroadCastReceiverUtil.sendBroadcast(this,
					"com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW",
					"chat_message_key", groupMessage);
		}
	}

	/**
	 * Stores the message, then raises the group's unread count by one and records this message as
	 * its latest. For example, a stored count of 4 becomes 5.
	 */
	private synchronized ChatGroup saveRecvGroupMessage(GroupChatMessage groupMessage) {
		if (groupMessage == null) {
			CLog.d(TAG,"saveRecvGroupMessage groupMessage == null");
			return null;
		}
		// With no user, the user is reloaded from the application and null is returned, so this
		// message is not saved but later calls can go ahead.
		if (user == null) {
			CLog.d(TAG,"saveRecvGroupMessage user == null");
			user = IShowDubbingApplication.getInstance().getLoginUser();
			return null;
		}
		DataBaseHelper dataBaseHelper = getDataBaseHelper();
		// The message row is written before the group lookup, so it stays stored even when the
		// group is missing and null is returned.
		dataBaseHelper.saveOrUpdateGroupMessage(groupMessage);
		int unreadCount = 0;
		ChatGroup chatGroup = dataBaseHelper.findChatGroupByGotyGroupId(
				groupMessage.getGytoGroupId(), String.valueOf(uid));
		// A missing group gives 1, but that value is never written, because the next check returns
		// null.
		if (chatGroup == null) {
			unreadCount = 1;
		} else {
			unreadCount = chatGroup.getMsgUnreadCount() + 1;
		}
		if (chatGroup == null) {
			CLog.d(TAG,"saveRecvGroupMessage chatGroup == null");
			return null;
		} else {
			chatGroup.setLastestMsgType(groupMessage.getMsgType());
			chatGroup.setLastestMsgContent(groupMessage.getContent());
			chatGroup.setLastestMsgCreateTime(groupMessage.getCreateTime());
			chatGroup.setMsgUnreadCount(unreadCount);
			chatGroup.setLastestMsgUserId(groupMessage.getUserId());
			chatGroup.setLastestMsgUserNickName(groupMessage.getUserName());
			getDataBaseHelper().updateChatGroup(String.valueOf(uid),
					groupMessage.getGytoGroupId(), groupMessage.getMsgType(),
					groupMessage.getContent(), groupMessage.getCreateTime(),
					unreadCount, groupMessage.getUserId(),
					groupMessage.getUserName());

		}
		return chatGroup;
	}

	private void handleSendGroupMessage(TaldelorMessage sendGroupMessage) {
		CLog.i(TAG,"handleSendGroupMessage");
		if (sendGroupMessage == null) {
			CLog.i(TAG,"handleSendGroupMessage taldelorMessage == null");
			return;
		}
		GroupChatMessage message = convertToMessage
				.getMessageFromSendGroupTaldelor(sendGroupMessage);
		// Only the id, server message id, create time and state of the stored row are updated.
		getDataBaseHelper().saveOrUpdateGroupMessage(message.getId(),
				message.getMsgId(), message.getCreateTime(),
				message.getState());
		BroadCastReceiverUtil.sendBroadcast(this,
				"com.prilavex.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW",
				"chat_message_key", message);

	}

	@SuppressWarnings("unchecked")
	private void handleOfflineMessage(Object obj) {
		// The list is handed to the single-message path one item at a time, so each item gets its
		// own notification and broadcast.
		List<TaldelorMessage> taldelorMessages = (List<TaldelorMessage>) obj;
		if (taldelorMessages != null) {
			for (TaldelorMessage gMsg : taldelorMessages) {
				handleRecvOfflineUserMessage(gMsg);
			}
		}
	}

	/**
	 * Unlike handleRecvUserMessage, this always notifies with the offline flag false and always
	 * uses the normal chat broadcast, whatever the cid.
	 */
	private void handleRecvOfflineUserMessage(TaldelorMessage taldelorMessage) {
		if (taldelorMessage == null) {
			CLog.i(TAG,"handleRecvOfflineUserMessage taldelorMessage == null");
			return;
		}
		ChatMessage message = convertToMessage
				.getUserMessageFromRecvTaldelor(taldelorMessage);
		if (message == null) {
			return;
		}
		saveRecvUserMessage(message);
		try {
			notifier.notifyUserMessage(message, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		BroadCastReceiverUtil.sendBroadcast(this,
				"com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
				"chat_message_key", message);
	}

	/**
	 * Always writes the message; for messages without a cid it also adds one to the contactor's
	 * unread count, starting at 1 when no row exists yet.
	 */
	private synchronized void saveRecvUserMessage(final ChatMessage message) {
		DataBaseHelper dataBaseHelper = getDataBaseHelper();
		dataBaseHelper.saveOrUpdateMessage(message);
		if (message.getCid() == null || message.getCid().isEmpty()) {
			Contactor contactor = convertToMessage
					.getContactorFromChatMessage(message);
			// The row is looked up by the id the converter built, so the count carries over from
			// the stored row for the same contactor.
			Contactor contactorTem = dataBaseHelper.findContactor(contactor
					.getContactorId());
			if (contactorTem == null) {
				contactor.setUnreadCount(1);
			} else {
				contactor.setUnreadCount(contactorTem.getUnreadCount() + 1);
			}
			dataBaseHelper.saveOrUpdateContactor(contactor);
		}
	}

	

}
