/*
 * Runs a one-to-one private chat screen between the logged-in user and a single peer whose id,
 * name and avatar come from the launching intent. On create it resolves the user and the peer,
 * builds a contactor id from the two, loads the newest stored messages into a sorted linked list
 * that backs the adapter, and registers for receive and send broadcasts. Outgoing text, audio,
 * picture and shared-work messages are added to that list and then sent according to their type.
 * Audio and pictures are uploaded first. Send results arrive through broadcasts or a callback and
 * pass through a main-thread handler that holds the activity weakly. That handler updates each
 * message's state, matching messages by id or by creation time. The database rows, the contactor
 * summary and a global unread counter are kept in step with the list as messages are read, deleted
 * or cleared.
 */
package com.prilavex.peiyin.space.message.user;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.SystemUtils;
import com.taldelor.api.TaldelorMessage;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.contactor.Contactor;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.dubHome.MainActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.peiyin.localaImageManager.entity.ImageItem;
import com.prilavex.peiyin.login.LoginCtrl;
import com.prilavex.peiyin.me.MeFragment;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.message.user.intf.ChatMessageCreator;
import com.prilavex.peiyin.space.message.user.intf.OnUserTaskClickListener;
import com.prilavex.peiyin.space.message.user.panel.UerInputPanelHelper;
import com.prilavex.peiyin.space.message.xuj.RTPullListView;
import com.prilavex.peiyin.space.photo.PictureViewActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ImageUtils;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.view.ActionBarViewHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is the adapter's button listener, the message-control callback, the broadcast
 * receiver, the delete-task result and the action-bar listener, so each of these events comes back
 * to act on the same chatMsgs list.
 */
public class UserMessageActivity extends BaseActivity implements 
		UserMessageAdapter.OnBtnClickListener, IUserMessageControl, BroadCastReceiverUtil.OnReceiveBroadcast,
		DeleteUserMessageTask.IResultSuccess, ActionBarViewHelper.OnActionBarButtonClick,
		UserMessageAdapter.OnItemPositionListener {

	protected final static String TAG = "UserMessageActivity";
	/**
	 * These request codes are checked in onActivityResult. RESULT_CODE_DUB_ART carries a dubbing
	 * work back to be sent, and RESULT_CHAT_BIG_IMAGE only sets isBigReturn.
	 */
	public final static int RESULT_CODE_DUB_ART = 101;
	public final static int RESULT_CHAT_BIG_IMAGE = 103;
	/**
	 * These are the what codes posted to UIThreadMsgHandler. Its switch handles only
	 * RECEIVE_MESSAGE, SEND_MESSAGE and SEND_FAIL.
	 */
	private static final int UI_MSG_RECEIVE_MESSAGE = 6;
	private static final int UI_MSG_SEND_MESSAGE = 7;
	private static final int UI_MSG_RESEND = 12;
	private static final int UI_MSG_SEND_FAIL = 19;
	private static final int UI_MSG_TEXT_OUT_OF_LIMIT = 18;

	private DataBaseHelper databaseHelper;
	private RTPullListView pullToRefreshListView = null;
	/**
	 * This is the one list shared with the adapter, which receives it in findViews. It is kept
	 * ordered by the ChatMessage comparator, and every send, receive, delete and clear changes it
	 * in place before notifyDataSetChanged.
	 */
	private LinkedList<ChatMessage> chatMsgs;
	private ArrayList<TaldelorMessage> taldelorMessages;
	private UserMessageControl userMessageControl;
	private UIThreadMsgHandler handler;
	private String nickName;
	private String userId;
	private String avatarUrl;
	/**
	 * The peer's user id and the account uid joined as strings. For example, peer "52" and uid 7
	 * give "527". It is the key for the contactor row and its unread count.
	 */
	private String contactorId;

	private User user;
	private BroadcastReceiver broadcastReceiver;
	private UerInputPanelHelper inputPanel;

	private ChatMessageCreator chatMessageCreator;

	private SimpleAlertDialog clearDialog;
	private SimpleAlertDialog deleteDialog;
	private UserMessageAdapter userMessageAdapter;
	private ActionBarViewHelper actionBarViewHelper;
	/**
	 * Read from the intent. When true, leaving the screen starts MainActivity instead of updating
	 * the contactor state.
	 */
	private boolean isNotify;
	/**
	 * onActivityResult sets this for RESULT_CHAT_BIG_IMAGE, and onStart then restores curPosition
	 * once instead of scrolling to the bottom.
	 */
	private boolean isBigReturn;
	/**
	 * The adapter position of the last tapped image, stored by onImageClick.
	 */
	private int curPosition;
	private float density;

	/**
	 * Confirmation for clearDialog, which the action bar's right button opens. Only the positive
	 * button does anything.
	 */
	private OnButtonClick clearButtonClick = new OnButtonClick() {

		@Override
		public void onPosBtnClick() {

			clearMessageData();
		}

		@Override
		public void onNegBtnClick() {

		}
	};

	/**
	 * The chat message gives getIntentData the peer's id, name and avatar. Without it the screen
	 * has no peer.
	 */
	public static Intent createIntent(Context context, ChatMessage chatMessage) {
		Intent intent = new Intent(context, UserMessageActivity.class);
		intent.putExtra("chatMessage", chatMessage);
		return intent;
	}

	public static Intent createIntent(Context context, ChatMessage chatMessage, boolean isNotify) {
		Intent intent = new Intent(context, UserMessageActivity.class);
		intent.putExtra("chatMessage", chatMessage);
		intent.putExtra("isNotify", isNotify);
		return intent;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Acts only on the first back-key press and ignores auto-repeats, so the contactor update
		// and finish run once. super.onKeyDown is still called afterwards.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0)) {
			if (!isNotify)
				updateContactorMessage();
			else
				startActivity(new Intent(this, MainActivity.class));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void updateContactorMessage() {
		// Scans up to 1000 stored messages with this peer. The first message in state 2, the state
		// the failure paths assign, is enough to give the contactor state 2, and the scan stops
		// there. If no message is in state 2, the contactor is left unchanged.
		List<ChatMessage> msgList = databaseHelper.findMessageListByUserId(String.valueOf(user.uid), userId, 1000);
		if (null == msgList || msgList.isEmpty()) {
			return;
		} else {
			for (ChatMessage msg : msgList) {
				if (msg.getState() == 2) {
					databaseHelper.updateContactorState(contactorId, 2);
					return;
				}
			}
		}
	}

	/**
	 * The one-based position of the long-pressed row, set in onReppleLongClick. deleteMessageData
	 * subtracts one to index the list.
	 */
	private int deletePos;

	/**
	 * size is read before the removal so that the last-row check below sees the original count.
	 * The row is removed from the database first, then from the list; if the list is now empty the
	 * contactor is cleared too. The server-side delete task receives an empty user id and this
	 * message's msgId.
	 */
	private void deleteMessageData() {
		int size = userMessageAdapter.getDataList().size();
		ChatMessage msg = userMessageAdapter.getDataList().get(deletePos - 1);
		if (null != msg)
			databaseHelper.deleteChatMessageById(msg.getId());
		userMessageAdapter.getDataList().remove(msg);
		userMessageAdapter.notifyDataSetChanged();
		if (userMessageAdapter.getDataList().isEmpty()) {
			databaseHelper.clearContactor(contactorId);
		}
		
		new DeleteUserMessageTask(this, true, "", String.valueOf(msg.getMsgId()), this);
		
		// When the removed row was the last one, the contactor preview takes over the new last
		// message. Example: with three rows and the last one pressed, deletePos 3 equals size 3,
		// and after the removal index size - 2 = 1 is the final row.
		if (size > 1 && deletePos == size) {
			Contactor contactor = databaseHelper.findContactor(contactorId);
			contactor.setContent(userMessageAdapter.getDataList().get(size - 2).getContent());

			databaseHelper.saveOrUpdateContactor(contactor);
		}
	}

	private OnButtonClick deleteButtonClick = new OnButtonClick() {

		@Override
		public void onPosBtnClick() {

			deleteMessageData();
		}

		@Override
		public void onNegBtnClick() {

		}
	};
	/**
	 * The audio bubble that is currently playing, or null. It lets a tap on another bubble stop
	 * this one first.
	 */
	private View preView;

	/**
	 * Deletes every stored message between this account and the peer, plus the contactor row. The
	 * shared list is emptied in place so the adapter sees the change. Finally the delete task is
	 * given the peer id with an empty message id, the reverse of the single-message delete.
	 */
	private void clearMessageData() {
		databaseHelper.deleteMessageListByType(String.valueOf(user.uid), userId);
		databaseHelper.clearContactor(contactorId);
		chatMsgs.clear();
		userMessageAdapter.setDataList(chatMsgs);
		userMessageAdapter.notifyDataSetChanged();
		new DeleteUserMessageTask(this, true, userId, "", this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// init must run first because findViews reads user, nickName and chatMsgs. findViews must
		// come before loadData, which uses the adapter that findViews creates.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_message);
		init();
		findViews();
		loadData();
	}

	@Override
	public void onStart() {

		super.onStart();
		// After returning from the image viewer, the tapped row is restored once and the flag is
		// cleared, so later starts scroll to the end again.
		if (isBigReturn) {
			pullToRefreshListView.setSelection(curPosition);
			isBigReturn = false;
		} else
			pullToRefreshListView.post(new Runnable() {

				@Override
				public void run() {

					pullToRefreshListView.setSelection(userMessageAdapter
							.getCount());
				}
			});
	}

	@Override
	public void onDestroy() {

		// Unregisters the receiver that init registered, so broadcasts stop reaching a destroyed
		// activity.
		BroadCastReceiverUtil.unRegisterBroadcastReceiver(this,
				broadcastReceiver);
		super.onDestroy();
	}

	private void loadData() {
		// The unread count is subtracted from the global MeFragment.msgPrivate before the stored
		// count is set to 0; in the other order it would subtract 0. Example: 4 unread with
		// msgPrivate at 10 leaves msgPrivate at 6.
		int count = databaseHelper.getUnreadCount(contactorId);
		MeFragment.msgPrivate -= count;
		databaseHelper.updateContactorUnreadCount(contactorId, 0);
		// Loads at most 20 messages. An empty result returns early and leaves chatMsgs as the
		// empty list the adapter already holds.
		List<ChatMessage> msgList = databaseHelper.findMessageListByUserId(String.valueOf(user.uid), userId, 20);
		if (null == msgList || msgList.isEmpty()) {
			return;
		}
		chatMsgs.clear();
		chatMsgs.addAll(msgList);
		Collections.sort(chatMsgs, new ChatMessage());
		userMessageAdapter.setDataList(chatMsgs);
	}

	private void init() {
		// The message service login is requested before anything else in this screen is set up.
		IShowDubbingApplication.getInstance().loginMessageService();
		
		user = IShowDubbingApplication.getInstance().getLoginUser();
		// Needs user to have been set just above, because contactorId is built from user.uid.
		getIntentData(user);
		chatMsgs = new LinkedList<ChatMessage>();
		taldelorMessages = new ArrayList<TaldelorMessage>();
		userMessageControl = new UserMessageControl(this,
				user, this);
		handler = new UIThreadMsgHandler(this);
		databaseHelper = DataBaseHelper.getInstance();

		this.chatMessageCreator = new ChatMessageCreator();
		// Only the receive and send actions are registered. Both are turned into handler messages
		// in onReceive.
		broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this,
				new String[] { "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
						"com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW" }, this);

	}
	/**
	 * Stores the display density in the field and returns it to the adapter's constructor.
	 */
	private float getDesity() {
		DisplayMetrics metric = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(metric);
	    density = metric.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
	    return density;
	}
	/**
	 * A missing user, intent or chat message is logged and ends the method early. In that case
	 * userId, nickName, avatarUrl and contactorId stay null.
	 */
	private void getIntentData(User user) {
		
		if (null == user) {
			CLog.d(TAG, "getIntentData user == null");
			return;
		}
		
		Intent intent = getIntent();
		if (null == intent) {
			CLog.d(TAG, "getIntentData intent == null");
			return;
		}
		
		ChatMessage chatMessage = (ChatMessage)intent.getSerializableExtra("chatMessage");
		if (null == chatMessage) {
			CLog.d(TAG, "getIntentData chatMessage == null");
			return;
		}
		
		isNotify = intent.getBooleanExtra("isNotify", false);
		avatarUrl = chatMessage.getUserAvatarUrl();
		nickName = chatMessage.getUserName();
		userId = chatMessage.getUserId();
		contactorId = userId + user.uid;
		
	}
	
	private void findViews() {

		// The right button carries the clear label, and onRightButtonClick opens clearDialog. The
		// left button behaves like the back key.
		actionBarViewHelper = new ActionBarViewHelper(this, getSupportActionBar(), this, 
				nickName, R.drawable.ic_back, 0, null, getString(R.string.btn_text_clear));
		actionBarViewHelper.show();
		pullToRefreshListView = (RTPullListView) findViewById(R.id.pullToRefreshListView);
		// Any touch on the list hides the input panel. Returning false lets the list still handle
		// scrolling and clicks.
		pullToRefreshListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				inputPanel.hide();
				return false;
			}
		});
		userMessageAdapter = new UserMessageAdapter(this, user, this, chatMsgs, getDesity());
		userMessageAdapter.setDataList(chatMsgs);
		pullToRefreshListView.setAdapter(userMessageAdapter);
		userMessageAdapter.setOnItemPositionListener(this);
		setListViewInfo();
		setPanelHelper();
		clearDialog = new SimpleAlertDialog(this, clearButtonClick,
				getString(R.string.title_dlg_tip_clear));
		deleteDialog = new SimpleAlertDialog(this, deleteButtonClick,
				getString(R.string.title_dlg__tip_delete));
	}

	private void setListViewInfo() {

		// Pulling down loads up to 20 messages created before the earliest one on screen. getFirst
		// depends on the list being sorted. onRefreshComplete runs on every path, so the refresh
		// header always resets.
		pullToRefreshListView
				.setonRefreshListener(new RTPullListView.OnRefreshListener() {

					public void onRefresh() {

						if (!chatMsgs.isEmpty()) {
							ChatMessage msg = chatMsgs.getFirst();
							if (null != msg) {
								List<ChatMessage> msgList = databaseHelper
										.findMessageListByUserId(user.uid + "",
												userId, 20, msg.getCreateTime());
								if (null != msgList
										&& msgList.size() > 0
										&& null != chatMsgs)
									addMessageList(msgList);
							}
						}
						pullToRefreshListView.onRefreshComplete();
					}
				});
		pullToRefreshListView
				.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

					@Override
					public void onCreateContextMenu(ContextMenu arg0, View arg1,
							ContextMenu.ContextMenuInfo arg2) {
					}
				});
	}

	/**
	 * Merges older messages into the list. A fetched message is skipped when its non-empty id is
	 * already in the list; messages without an id are always added. The list is then re-sorted and
	 * handed to the adapter again.
	 */
	private void addMessageList(List<ChatMessage> msgList) {
		if (null == msgList)
			return;
		for (int i = 0; i < msgList.size(); i++) {
			ChatMessage message = msgList.get(i);
			boolean flag = false;
			for (ChatMessage msg : chatMsgs) {
				if (!TextUtils.isEmpty(message.getId())
						&& message.getId().equals(msg.getId())) {
					flag = true;
					break;
				}
			}
			if (!flag) {
				chatMsgs.addFirst(msgList.get(i));
			}
		}

		Collections.sort(chatMsgs, new ChatMessage());

		userMessageAdapter.setDataList(chatMsgs);
		userMessageAdapter.notifyDataSetChanged();
		// lastIndex is the merged position of the first fetched message plus 2. Example: if that
		// message ends up at index 4, row 6 is selected. If indexOf finds nothing it returns -1,
		// lastIndex becomes 1, and no selection happens.
		ChatMessage message = msgList.get(0);
		final int lastIndex = chatMsgs.indexOf(message) + 2;
		if (lastIndex > 1 && null != message && pullToRefreshListView != null) {
			// The adapter is set again and the selection is posted, so the jump happens after the
			// list has been rebuilt.
			pullToRefreshListView.setAdapter(userMessageAdapter);
			pullToRefreshListView.clearFocus();
			pullToRefreshListView.post(new Runnable() {

				@Override
				public void run() {

					pullToRefreshListView.setSelection(lastIndex);
				}
			});
		}
	}

	/**
	 * Text sends and recorded-audio sends from the panel both end up in handleSendMsg.
	 */
	private void setPanelHelper() {
		inputPanel = new UerInputPanelHelper(this, onSendBtnClickListener,
				null);
		inputPanel.setSendAudioBtnClickListener(onSendAudioBtnClickListener);
	}

	private AudioRecorderView.ISendAudioBtnClickListener onSendAudioBtnClickListener = new AudioRecorderView.ISendAudioBtnClickListener() {

		@Override
		public void onSendAudioBtnClick(String filePath, int recordLen) {

			ChatMessage sendMessage = creatAudioMsg(filePath, recordLen);
			handleSendMsg(sendMessage);
		}
	};

	private UerInputPanelHelper.ISendBtnClickListener onSendBtnClickListener = new UerInputPanelHelper.ISendBtnClickListener() {

		@Override
		public void onSendBtnClick(String content) {

			ChatMessage sendMessage = creatTextMsg(content);
			handleSendMsg(sendMessage);
		}
	};

	/**
	 * Builds an outgoing type-0 message in state 1, marked read and not received. dataLen is the
	 * character count as text, so "hello" gives "5". createTime also serves as the key that later
	 * send results are matched by.
	 */
	private ChatMessage creatTextMsg(String content) {

		ChatMessage sendMsg = new ChatMessage();
		sendMsg.setAccountName(user.uid + "");
		sendMsg.setCreateTime(System.currentTimeMillis());
		sendMsg.setType(0);
		sendMsg.setState(1);
		sendMsg.setReaded(true);
		sendMsg.setUpdate(true);
		sendMsg.setContent(content);
		sendMsg.setDataLen(content.length() + "");
		sendMsg.setReceive(false);
		sendMsg.setUserType(0);
		sendMsg.setUserId(userId);
		sendMsg.setUserName(nickName);
		sendMsg.setUserAvatarUrl(avatarUrl);
		CLog.d(TAG, "creatTextMsg sendMsg:" + sendMsg.toString());
		return sendMsg;
	}

	/**
	 * Same shape as the text message, but with type 2. content holds the local recording path
	 * until a successful upload replaces it with the file name, and dataLen holds recordLen as
	 * text.
	 */
	private ChatMessage creatAudioMsg(String content, int recordLen) {

		ChatMessage sendMsg = new ChatMessage();
		sendMsg.setAccountName(user.uid + "");
		sendMsg.setCreateTime(System.currentTimeMillis());
		sendMsg.setType(2);
		sendMsg.setReaded(true);
		sendMsg.setUpdate(true);
		sendMsg.setState(1);
		sendMsg.setContent(content);
		sendMsg.setDataLen(recordLen + "");
		sendMsg.setReceive(false);
		sendMsg.setUserId(userId);
		sendMsg.setUserType(0);
		sendMsg.setUserName(nickName);
		sendMsg.setUserAvatarUrl(avatarUrl);
		return sendMsg;
	}

	/**
	 * Guest accounts get the bind-mobile dialog, and the message is neither shown nor sent.
	 * Otherwise the message is appended and shown before sending, so it appears at once in state
	 * 1.
	 */
	private void handleSendMsg(ChatMessage sendMessage) {

		if (chatMsgs == null || sendMessage == null) {
			return;
		}

		if (new LoginCtrl().isGuestUser()) {
			IShowDubbingApplication.getInstance().showBindMobileDialog(
					getString(R.string.text_dlg_bind_mobile_sendMsg),
					getString(R.string.btn_text_bind_now),
					getString(R.string.btn_text_dlg_cancel_bind));
			return;
		}

		if (null != sendMessage)
			chatMsgs.addLast(sendMessage);
		userMessageAdapter.notifyDataSetChanged();
		pullToRefreshListView.setSelection(chatMsgs.size() - 1);
		pullToRefreshListView.onRefreshComplete();

		// Types 0 and 4 go out directly through sendText. Types 1 and 2 first need a file upload.
		// Any other type is shown but not sent.
		switch (sendMessage.getType()) {
		case 0:
			sendText(sendMessage);
			break;
		case 1:
			sendPicture(sendMessage);
			break;
		case 2:
			sendAudio(sendMessage);
			break;
		case 4:
			sendText(sendMessage);
			break;
		default:
			break;
		}
		
		LOG_MSG(sendMessage);
	}

	/**
	 * If the message already has a fileKey, as after an earlier successful upload, the upload is
	 * skipped. Otherwise a return of -1 means no upload could start, and the message is marked
	 * failed at once; a return of 0 leaves the outcome to the upload callback.
	 */
	private void sendAudio(ChatMessage sendMessage) {

		if (null != sendMessage.getFileKey()
				&& !sendMessage.getFileKey().isEmpty()) {
			onSuccessUpload(sendMessage.getFileKey(), sendMessage);
		} else {
			int error = sendFile(sendMessage);
			if (error == -1) {
				updataSendFail(sendMessage);
			}
		}
	}

	/**
	 * The message is still handed to userMessageControl. The list entry with the same createTime
	 * then gets state 2 and is saved, so the failure mark survives a reload.
	 */
	private void updataSendFail(ChatMessage sendMessage) {

		String id = userMessageControl.sendMessage(sendMessage);
		for (ChatMessage msg : chatMsgs) {
			if (msg.getCreateTime() == sendMessage.getCreateTime()) {
				msg.setState(2);

				sendMessage.setId(id);
				databaseHelper.saveOrUpdateMessage(msg);
				userMessageAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Matching is by createTime because the message has no id before this call. The id returned by
	 * sendMessage is stored on the outgoing message.
	 */
	private void sendText(ChatMessage message) {

		if (null != userMessageControl) {
			String id = userMessageControl.sendMessage(message);
			for (ChatMessage msg : chatMsgs) {
				if (msg.getCreateTime() == message.getCreateTime()) {
					message.setState(msg.getState());
					message.setId(id);
					userMessageAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Handles a send broadcast. The list entry whose id equals the broadcast message's id takes
	 * that message's state. The list is handed to the adapter again and scrolled to the end even
	 * when no entry matched.
	 */
	private void handleSendComplete(final Message msg) {

		ChatMessage message = (ChatMessage) msg.obj;
		if (null != message) {
			for (ChatMessage mes : chatMsgs) {
				if (mes.getId() != null && mes.getId().equals(message.getId())) {
					mes.setState(message.getState());
					break;
				}
			}
			LOG_MSG(message);
		}
		LOG_MSG_LIST(chatMsgs);
		userMessageAdapter.setDataList(chatMsgs);
		userMessageAdapter.notifyDataSetChanged();
		pullToRefreshListView.setSelection(userMessageAdapter.getCount());
	}

	/**
	 * Reached for both outcomes posted by onSendCallBack: a successful send gives state 0, a
	 * failed one state 2. The index is the message's createTime. The first matching entry is
	 * saved, and its contactor row is rebuilt from it.
	 */
	private void handleSendFail(Message msg) {

		Bundle bundle = msg.getData();
		if (null != bundle) {
			long index = bundle.getLong("index");
			boolean isSendOk = bundle.getBoolean("isSendOk");
			int state = isSendOk ? 0 : 2;
			if (chatMsgs != null) {
				for (ChatMessage mes : chatMsgs) {
					if (mes.getCreateTime() == index) {
						mes.setState(state);
						databaseHelper.saveOrUpdateMessage(mes);
						databaseHelper
								.saveOrUpdateContactor(getContactorFromChatMessage(mes));
						break;
					}
				}
			}
			userMessageAdapter.setDataList(chatMsgs);
			userMessageAdapter.notifyDataSetChanged();
			pullToRefreshListView.setSelection(userMessageAdapter.getCount());
		}
	}

	/**
	 * The contactor id uses the same peer-id-plus-uid joining as contactorId, so it addresses the
	 * same row that loadData and clear use.
	 */
	private Contactor getContactorFromChatMessage(ChatMessage message) {
		Contactor contactor = new Contactor();
		contactor.setContactorId(message.getUserId() + user.uid);
		contactor.setUserId(message.getUserId());
		contactor.setNickName(message.getUserName());
		contactor.setUserAvatarUrl(message.getUserAvatarUrl());
		contactor.setMsgType(message.getType());
		contactor.setCreateTime(message.getCreateTime());
		contactor.setContent(message.getContent());
		contactor.setState(message.getState());
		contactor.setAccountName(String.valueOf(user.uid));
		contactor.setUnreadCount(message.getUnreadCount());
		return contactor;
	}

	/**
	 * Logs every field of each message in the list, one line per field, to trace state changes
	 * after a send.
	 */
	private void LOG_MSG_LIST(LinkedList<ChatMessage> chatMsgs) {

		for (ChatMessage message : chatMsgs) {
			CLog.d(TAG, "LOG_MSG_LIST id:" + message.getId());
			CLog.d(TAG, "LOG_MSG_LIST MsgId:" + message.getMsgId());
			CLog.d(TAG, "LOG_MSG_LIST AccountName:" + message.getAccountName());
			CLog.d(TAG, "LOG_MSG_LIST CreateTime:" + message.getCreateTime());
			CLog.d(TAG, "LOG_MSG_LIST Update:" + message.isUpdate());
			CLog.d(TAG, "LOG_MSG_LIST Readed:" + message.isReaded());
			CLog.d(TAG, "LOG_MSG_LIST Receive:" + message.isReceive());
			CLog.d(TAG, "LOG_MSG_LIST Type:" + message.getType());
			CLog.d(TAG, "LOG_MSG_LIST Content:" + message.getContent());
			CLog.d(TAG, "LOG_MSG_LIST DataLen:" + message.getDataLen());
			CLog.d(TAG, "LOG_MSG_LIST FileKey:" + message.getFileKey());
			CLog.d(TAG, "LOG_MSG_LIST UserId:" + message.getUserId());
			CLog.d(TAG, "LOG_MSG_LIST UserType:" + message.getUserType());
			CLog.d(TAG, "LOG_MSG_LIST UserName:" + message.getUserName());
			CLog.d(TAG, "LOG_MSG_LIST UserAvatarUrl:"
					+ message.getUserAvatarUrl());
			CLog.d(TAG, "LOG_MSG_LIST State:" + message.getState());
		}
	}
	
	private void LOG_MSG(ChatMessage message) {
		CLog.d(TAG, "ChatMessage id:" + message.getId());
		CLog.d(TAG, "ChatMessage MsgId:" + message.getMsgId());
		CLog.d(TAG, "ChatMessage AccountName:" + message.getAccountName());
		CLog.d(TAG, "ChatMessage CreateTime:" + message.getCreateTime());
		CLog.d(TAG, "ChatMessage Update:" + message.isUpdate());
		CLog.d(TAG, "ChatMessage Readed:" + message.isReaded());
		CLog.d(TAG, "ChatMessage Receive:" + message.isReceive());
		CLog.d(TAG, "ChatMessage Type:" + message.getType());
		CLog.d(TAG, "ChatMessage Content:" + message.getContent());
		CLog.d(TAG, "ChatMessage DataLen:" + message.getDataLen());
		CLog.d(TAG, "ChatMessage FileKey:" + message.getFileKey());
		CLog.d(TAG, "ChatMessage UserId:" + message.getUserId());
		CLog.d(TAG, "ChatMessage UserType:" + message.getUserType());
		CLog.d(TAG, "ChatMessage UserName:" + message.getUserName());
		CLog.d(TAG, "ChatMessage UserAvatarUrl:"
				+ message.getUserAvatarUrl());
		CLog.d(TAG, "ChatMessage State:" + message.getState());
	}

	/**
	 * Only logs the position. Nothing else depends on this callback.
	 */
	@Override
	public void onItemPositionCallback(int position, ChatMessage message) {

		CLog.d(TAG, "onItemPositionCallback position:" + position);
	}

	/**
	 * Only messages whose sender id equals this screen's peer are appended; all others are logged
	 * and dropped. Because the message is shown here, the contactor's unread count is reset to 0.
	 */
	private void handleReceiveMessage(ChatMessage receiveMsg) {

		if (null == receiveMsg)
			CLog.d(TAG, "handleReceiveMessage receiveMsg == null");
		else if (null == receiveMsg.getUserId())
			CLog.d(TAG, "handleReceiveMessage receiveMsg.getUserId() == null");
		else if (!receiveMsg.getUserId().equals(userId))
			CLog.d(TAG, "handleReceiveMessage ");
		else {
			if (null != chatMsgs && null != userMessageAdapter) {
				chatMsgs.addLast(receiveMsg);
				userMessageAdapter.notifyDataSetChanged();
				pullToRefreshListView.setSelection(userMessageAdapter.getCount());
			}
			databaseHelper.updateContactorUnreadCount(contactorId, 0);
		}
	}

	/**
	 * Takes the upload token from the login user fetched again at call time, not from the field.
	 * Returns -1 when the message or the token is missing, and 0 once the upload has started. The
	 * result then arrives at onSuccessUpload or onFailUpload.
	 */
	private int sendFile(final ChatMessage sendMessage) {

		if (null == sendMessage) {
			CLog.d(TAG, "sendFile filePath == null");
			return -1;
		}
		final User user = IShowDubbingApplication.getInstance().getLoginUser();
		if (null == user || null == user.upload_msgtoken) {
			CLog.d(TAG, "sendFile user == null");
			return -1;
		}

		AppUtils.uploadFile(UserMessageActivity.this, sendMessage.getContent(),
				user.upload_msgtoken, new CallBack() {

					@Override
					public void onProcess(long current, long total) {

					}

					@Override
					public void onSuccess(UploadCallRet ret) {
						onSuccessUpload(ret.getKey(), sendMessage);
					}

					@Override
					public void onFailure(CallRet ret) {
						onFailUpload(sendMessage);
					}
				});
		return 0;
	}

	/**
	 * The local path in content is reduced to its file name. Pictures keep the path in content and
	 * store the name as picFileKey; audio messages replace both content and fileKey with it. The
	 * message is then sent, and its state and returned id are copied onto the list entry with the
	 * same createTime.
	 */
	private void onSuccessUpload(String fileKey, ChatMessage message) {

		String fileName = FilePathUtils.getFileName(message.getContent());
		if (message.getType() == 1) {
			message.setPicFileKey(fileName);
		} else {
			message.setContent(fileName);
			message.setFileKey(fileName);
		}
		if (null != userMessageControl) {
			String id = userMessageControl.sendMessage(message);
			for (ChatMessage msg : chatMsgs) {
				if (msg.getCreateTime() == message.getCreateTime()) {
					msg.setState(message.getState());

					msg.setId(id);
					userMessageAdapter.notifyDataSetChanged();
				}
			}
		}
		
		List<ImageItem> chatTaskImageItem = PickPhotoActivity.selectedImages;
		// 消除缓存
		if (chatTaskImageItem != null && chatTaskImageItem.size() != 0) {
			chatTaskImageItem.clear();
		}
	}

	private void onFailUpload(ChatMessage sendMessage) {

		updataSendFail(sendMessage);
	}

	/**
	 * The old database row is deleted and the message gets a new createTime. After re-sorting this
	 * moves it to the end, and the new time becomes the key the send paths match on. The message
	 * is then sent by type, like a new one.
	 */
	@Override
	public void onReSendBtnClick(final View v, ChatMessage message) {
		databaseHelper.deleteChatMessageById(message.getId());
		message.setCreateTime(System.currentTimeMillis());
		Collections.sort(chatMsgs, new ChatMessage());
		switch (message.getType()) {
		case 0:
			sendText(message);
			break;
		case 1:
			sendPicture(message);
			break;
		case 2:
			sendAudio(message);
			break;
		case 4:
			sendText(message);
			break;
		default:
			break;
		}
	}

	/**
	 * An empty picFileKey means the picture has not been uploaded yet. Otherwise the upload is
	 * skipped and the message is sent straight away.
	 */
	private void sendPicture(ChatMessage sendMessage) {

		if (TextUtils.isEmpty(sendMessage.getPicFileKey())) {
			int error = uplaodFile(sendMessage);
			if (error == -1)
				onFailUpload(sendMessage);
		} else
			onSuccessUpload(sendMessage.getPicFileKey(), sendMessage);
	}

	/**
	 * Uploads the local file named in content, using its file name as the key, the login user's
	 * message token, and an extra parameter x:a taken from a string resource. Returns -1 without
	 * starting when the message, the path or the key is null.
	 */
	private int uplaodFile(final ChatMessage message) {

		if (null == message) {
			CLog.d(TAG, "uplaodFile filePath == null");
			return -1;
		}

		String filePath = message.getContent();

		if (null == filePath) {
			CLog.d(TAG, "uplaodFile filePath == null");
			return -1;
		}
		CLog.d(TAG, "uplaodFile filePath:" + filePath);
		String key = FilePathUtils.getFileName(filePath);
		if (null == key) {
			CLog.d(TAG, "uplaodFile key == null");
			return -1;
		}
		CLog.d(TAG, "uplaodFile key:" + key);

		Authorizer auth = new Authorizer();
		auth.setUploadToken(user.upload_msgtoken);

		PutExtra extra = new PutExtra();
		extra.params = new HashMap<String, String>();
		extra.params.put("x:a",
				UserMessageActivity.this.getResources().getString(
						R.string.text_message));
		Uri url = new Uri.Builder().path(filePath).build();
		IO.putFile(this, auth, key, url, extra, new CallBack() {

			@Override
			public void onProcess(long current, long total) {

			}

			@Override
			public void onSuccess(UploadCallRet ret) {

				onSuccessUpload(ret.getKey(), message);
			}

			@Override
			public void onFailure(CallRet ret) {

				onFailUpload(message);
			}
		});
		return 0;
	}

	/**
	 * Toggles playback for one audio bubble. A contentDescription of "isPlaying" marks the playing
	 * view, and preView remembers it, so a tap on another bubble stops that one first; only one
	 * bubble plays at a time. The message is also marked read in the database.
	 */
	@Override
	public void onReppleBtnClick(View view, ChatMessage message) {

		if (null != databaseHelper) {
			databaseHelper.updataUserMessageReaded(message.getId());
		}

		CLog.d(TAG, "onReppleBtnClick comment.getContent:"
				+ message.getContent());
		CLog.d(TAG, "onReppleBtnClick comment.getFileKey:"
				+ message.getFileKey());
		
		String des = view.getContentDescription().toString();
		if (null != des && !des.isEmpty() && des.equals("isPlaying")) {
			stopPlay(view);
			view.setContentDescription("");
			preView = null;
		} else {
			if (null != preView) {
				stopPlay(preView);
				preView.setContentDescription("");
			}
			// The playing marker is set only when playback actually started, so after a failed
			// start the bubble can be tapped again to retry.
			boolean ret = startPlay(message, view);
			if (ret) {
				view.setContentDescription("isPlaying");
				preView = view;
			}
		}
	}

	/**
	 * The ripple animation, chosen by button id for the own side or the peer side, is set as the
	 * background and started only after audio has started. The cast requires that background to be
	 * an AnimationDrawable.
	 */
	private boolean startPlay(ChatMessage comment, View view) {
		boolean ret = startPlayAudio(comment, view);
		if (ret) {
			if (null != view) {
				if (view.getId() == R.id.me_audio_repple_ibtn)
					((ImageButton) view)
							.setBackgroundResource(R.anim.me_audio_ripple);
				else if (view.getId() == R.id.other_audio_repple_ibtn)
					((ImageButton) view).setBackgroundResource(R.anim.audio_ripple);

				AnimationDrawable animation = (AnimationDrawable) ((ImageButton) view)
						.getBackground();
				animation.start();
			}
		}
		return ret;
	}
	
	/**
	 * Puts back the static voice icon that matches the side the bubble is on, then stops the
	 * shared player.
	 */
	private void stopPlay(View view) {
		if (null != view) {
			if (view.getId() == R.id.me_audio_repple_ibtn)
				view.setBackgroundResource(R.drawable.img_voice_right_3);
			else if (view.getId() == R.id.other_audio_repple_ibtn)
				view.setBackgroundResource(R.drawable.img_voice_left_3);
		}
		stopPlayAudio();
	}

	private void stopPlayAudio() {
		AudioFileManager.getInstance().stopPlayAudioFile();
	}

	/**
	 * The listener and the view are passed to AudioFileManager, which lets onCompletionListener
	 * reset the right bubble when playback ends.
	 */
	private boolean startPlayAudio(ChatMessage message, View view) {
		String audioFilePath = getAudioFilePath(message);
		if (null == audioFilePath || audioFilePath.isEmpty()) {
			CLog.d(TAG, "startPlayAudio audioFilePath == null");
			return false;
		}
		boolean ret = AudioFileManager.getInstance().startPlayAudioFile(
				audioFilePath, onCompletionListener, view);
		if (!ret) {
			CLog.d(TAG, "startPlayAudio startPlayAudioFile fail");
			return false;
		}
		return true;
	}
	
	/**
	 * Uses a cached local copy at the chat directory plus content when that file exists. Otherwise
	 * it builds a remote address from msglog_url plus the bare file name of fileKey, or of content
	 * when fileKey is null. Example: fileKey "/sdcard/chat/a.amr" becomes msglog_url + "a.amr".
	 */
	private String getAudioFilePath(ChatMessage message) {
		
		CLog.d("getAudioFilePath", "1");
		String filePath = OtherUtils.getChatDirPath() + File.separator
				+ message.getContent();
		CLog.d("getAudioFilePath", "2");

		if (FilePathUtils.isFileExist(filePath)) {
			CLog.d(TAG, "getAudioFilePath filePath:" + filePath);
		} else {
			String audioUrl = message.getFileKey();
			if (null == audioUrl)
				audioUrl = message.getContent();
			if (audioUrl.contains("/"))
				audioUrl = audioUrl.substring(audioUrl.lastIndexOf("/") + 1,
						audioUrl.length());
			filePath = user.msglog_url + audioUrl;

			CLog.d(TAG, "getAudioFilePath audioFilePath:" + filePath);
		}

		return filePath;
	}

	/**
	 * For a received message the peer's home opens, with userId parsed as an int; a non-numeric id
	 * leaves -1 and nothing opens. For a sent message the logged-in user's own home opens.
	 */
	@Override
	public void onUserLogoClick(View v, ChatMessage message) {
		if (null != message) {
			int id = -1;
			String name = null;
			if (message.isReceive()) {
				try {
					id = Integer.valueOf(message.getUserId());
				} catch (NumberFormatException e) {

				}
				name = message.getUserName();
			} else {
				id = user.uid;
				name = user.nickname;
			}
			if (id != -1)
				SpaceActivity.startPersonHome(this, id, name);
		}
	}

	/**
	 * When playback ends, the view held by AudioFileManager is reset to its static icon, and its
	 * marker and preView are cleared, so the next tap starts playback again.
	 */
	private MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {

			CLog.d(TAG, "onCompletionListener onCompletion");
			AudioFileManager audioFileManager = AudioFileManager.getInstance();
			if (null != audioFileManager) {
				audioFileManager.stopPlayAudioFile();
				if (null != audioFileManager.getView()) {
					if (audioFileManager.getView().getId() == R.id.me_audio_repple_ibtn)
						audioFileManager.getView()
								.setBackgroundResource(R.drawable.img_voice_right_3);
					else if (audioFileManager.getView().getId() == R.id.other_audio_repple_ibtn) {
						audioFileManager.getView().setBackgroundResource(R.drawable.img_voice_left_3);
					}
					audioFileManager.getView().setContentDescription("");
					preView = null;
				}
			}
		}
	};

	/**
	 * Finds the pressed message by id in the adapter's list and stores its one-based position
	 * before showing the adapter's dialog. A message with a null id is never matched.
	 */
	@Override
	public void onReppleLongClick(View v, ChatMessage message) {
		if (null == userMessageAdapter.getDataList() || null == message)
			return;
		for (int i = 0; i < userMessageAdapter.getDataList().size(); i++) {
			ChatMessage msg = userMessageAdapter.getDataList().get(i);
			if (null != msg.getId() && msg.getId().equals(message.getId())) {
				deletePos = i + 1;
				userMessageAdapter.showDialog(v, message);
				return;
			}
		}
	}

	/**
	 * Posts to the handler instead of touching the list directly. createTime, passed as index, and
	 * the outcome travel in a bundle under UI_MSG_SEND_FAIL for both success and failure.
	 */
	@Override
	public void onSendCallBack(boolean isSendOk, long index) {

		Message uiMsg = Message.obtain();
		uiMsg.what = UI_MSG_SEND_FAIL;
		Bundle bundle = new Bundle();
		bundle.putLong("index", index);
		bundle.putBoolean("isSendOk", isSendOk);
		uiMsg.setData(bundle);
		handler.sendMessage(uiMsg);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		CLog.d(TAG, "onReceive:" + intent.getAction());
		// The serialized message is forwarded to the handler, which checks the sender and updates
		// the list.
		if (intent.getAction().equals("com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW")) {
			Message uiMsg = Message.obtain();
			uiMsg.what = UI_MSG_RECEIVE_MESSAGE;
			uiMsg.obj = intent.getSerializableExtra("chat_message_key");
			handler.sendMessage(uiMsg);
			// A received message from this screen's peer lowers the global private-message badge,
			// because the message is read here as it arrives.
			ChatMessage recvMsg = (ChatMessage) uiMsg.obj;
			if (null != recvMsg && null != userId && userId.equals(recvMsg.getUserId()))
				MeFragment.msgPrivate--;
		} else if (intent.getAction().equals("com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW")) {
			// Send confirmations travel the same way and are matched by id in handleSendComplete.
			Message uiMsg = Message.obtain();
			uiMsg.what = UI_MSG_SEND_MESSAGE;
			uiMsg.obj = intent.getSerializableExtra("chat_message_key");
			handler.sendMessage(uiMsg);
		} else if (intent.getAction().equals("com.prilavex.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE")) {
			handleNetWorkAvailable(SystemUtils.isNetworkAvailable(this));
		}
	
	}
	
	/**
	 * Shows the no-network banner when the connection is down and hides it when the connection is
	 * back.
	 */
	private void handleNetWorkAvailable(boolean networkAvailable) {
		if (networkAvailable) {
			findViewById(R.id.error_no_network_ryt).setVisibility(View.GONE);
		}
		else {
			findViewById(R.id.error_no_network_ryt).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResultSuccess(Result t) {

		CLog.d(TAG, "onResultSuccess 删除消息完成");
	}

	/**
	 * Does the same as the back key: it either updates the contactor state or starts MainActivity,
	 * then finishes.
	 */
	@Override
	public void onLeftButtonClick() {

		if (!isNotify)
			updateContactorMessage();
		else
			startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onRightButtonClick() {

		clearDialog.show();
	}

	/**
	 * Stops any voice playback before the screen stops, so audio does not go on behind another
	 * screen.
	 */
	@Override
	public void onStop() {

		AudioFileManager.getInstance().stopPlayAudioFile();
		super.onStop();
	}

		/**
		 * Only RESULT_OK results act. Request 3 sends the pictures held in
		 * PickPhotoActivity.selectedImages, request 4 sends one image path from the returned
		 * intent, and RESULT_CODE_DUB_ART sends the returned dubbing work.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case 3:
					uploadSelectPicture(data);
					break;
				case 4:
					uploadTakePicture(data);
					break;
				case RESULT_CODE_DUB_ART:
					handlePublishDubart(data);
					break;
				case RESULT_CHAT_BIG_IMAGE:
					// Sets the flag that onStart reads to restore curPosition. Falling through
					// into default has no further effect.
					isBigReturn = true;
					
				default:
					break;
				}
			}
		}

		/**
		 * A dubbing work returned under "dubbing_art" is wrapped by chatMessageCreator and sent
		 * like any other outgoing message. A missing extra is only logged.
		 */
		private void handlePublishDubart(Intent intent) {
			DubbingArt dubbingArt = (DubbingArt) intent.getSerializableExtra("dubbing_art");
			if (null == dubbingArt) {
				CLog.d(TAG, "handlePublishDubart dubbingArt == null");
			} else {
				ChatMessage sendMessage = chatMessageCreator.createDubartMsg(this, dubbingArt, user, userId, nickName);
				handleSendMsg(sendMessage);
			}
		}

		/**
		 * Calls the panel's add-button handler, then rotates the image file and compresses it into
		 * the image cache. The cache file name is built from the date text, the uid and the
		 * millisecond time, for example <date>_7_<millis>.jpg for uid 7. Only the compressed copy
		 * is sent, and a failed compression sends nothing.
		 */
		private void uploadTakePicture(Intent data) {
			
			if (null!=data) {
				String imagePath = data.getStringExtra("image_path");
				inputPanel.handleAddBtnClick();
				if (!TextUtils.isEmpty(imagePath)) {
					long createLong = Calendar.getInstance().getTimeInMillis();
					String timeStr = DateFormatUtil.getTime_nnnnyydd(createLong);
					String fileName = timeStr + "_" + user.uid + "_" + createLong
							+ ".jpg";
					CLog.v(TAG, "uploadTakePicture fileName:" + fileName);
					File tofile = new File(Constants.APP_IMAGE_CACHE_DIR, fileName);
					ImageUtils.rotateImageFile(imagePath, 0);
					if (AppUtils.compressToFile(imagePath, tofile)) {
						CLog.d(TAG, "uploadTakePicture compressPath:" + tofile.getAbsolutePath());
						ChatMessage sendMessage = chatMessageCreator.createPicMsg(tofile.getAbsolutePath(), user, userId, nickName);
						handleSendMsg(sendMessage);
					}
					
				}
					
			}
		
		}

		/**
		 * Expects data with extras, where the cancel flag ends the method early. The pictures
		 * themselves are read from the picker's static list, not from the intent.
		 */
		private void uploadSelectPicture(Intent data) {
			inputPanel.handleAddBtnClick();
			boolean cancel = data.getExtras().getBoolean("cancel");
			if (cancel) {
				CLog.d(TAG, "uploadSelectPicture cancel");
			} else {
				List<ImageItem> selectedMap = PickPhotoActivity.selectedImages;
				if (null == selectedMap || selectedMap.size() == 0) {
					CLog.d(TAG, "uploadSelectPicture selectedMap == null || selectedMap.size() == 0");
					return;
				}
				Collection<ImageItem> imageItems = selectedMap;
				if (null != imageItems) {
					for (ImageItem imageItem : imageItems) {
						// Each picture gets its own compressed file. The 10 ms pause ensures that
						// each loop's millisecond time, and so each file name, differs from the
						// one before.
						long createLong = Calendar.getInstance().getTimeInMillis();
						String timeStr = DateFormatUtil.getTime_nnnnyydd(createLong);
						String fileName = timeStr + "_" + user.uid + "_" + createLong
								+ ".jpg";
						CLog.v(TAG, "uploadSelectPicture fileName:" + fileName);
						File tofile = new File(Constants.APP_IMAGE_CACHE_DIR, fileName);
						if (AppUtils.compressToFile(imageItem.getImagePath(), tofile)) {
							CLog.d(TAG, "uploadTakePicture compressPath:" + tofile.getAbsolutePath());
							ChatMessage sendMessage = chatMessageCreator.createPicMsg(tofile.getAbsolutePath(), user, userId, nickName);
							handleSendMsg(sendMessage);
						}
						
						try {
							Thread.sleep(10L, 0);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}
					}
				}
			}
		}
	
	@Override
	public void onDubArtClick(View v, ChatMessage message) {
		// Opens the dubbing work by the message's tyid.
		Intent intent = FZShowDubActivity.createIntent(message.getTyid());
		startActivity(intent);
	}
	
	
	@Override
	public void onTaskClick(View v, ChatMessage message) {
		((OnUserTaskClickListener) this).onTaskClick(v, message);
	}
	
	/**
	 * Collects the URLs of all picture messages in list order and opens the viewer at the first
	 * URL that contains the tapped message's picFileKey, or at 0 if none does. postion is stored
	 * in curPosition for the return.
	 */
	@Override
	public void onImageClick(View v, ChatMessage message, int postion) {
		if (null != message) {
			curPosition = postion;
			ArrayList<String> images = getImageList();
			int position = 0;
			for (int i = 0; i < images.size(); i++) {
				if (!TextUtils.isEmpty(message.getPicFileKey())&&images.get(i).contains(message.getPicFileKey())) {
					position = i;
					break;
				}
			}
			startActivity(PictureViewActivity.createIntent(this, 0, position, images));
		}
	}
	
	/**
	 * Each URL is msglog_url plus the picFileKey of a type-1 message, in the list's sorted order,
	 * so viewer indexes follow chat order.
	 */
	private ArrayList<String> getImageList() {
		ArrayList<String> images = null;
		if (null == chatMsgs)
			return null;
		else {
			images = new ArrayList<String>();
			for (ChatMessage chatMessage : chatMsgs) {
				if (chatMessage.getType() == 1) {
					images.add(user.msglog_url + chatMessage.getPicFileKey());
				}
			}
		}
		
		return images;
	}

	/**
	 * Holds the activity weakly so queued messages do not keep a finished activity alive. Messages
	 * that arrive for a collected activity are dropped. It is created in init on the main thread,
	 * so its handlers run there and can change views and the list.
	 */
	static class UIThreadMsgHandler extends Handler {

		WeakReference<UserMessageActivity> mActivity;

		Dialog waittingDialog;

		UIThreadMsgHandler(UserMessageActivity activity) {

			if (activity != null) {
				mActivity = new WeakReference<UserMessageActivity>(activity);
			}
		}

		@Override
		public void handleMessage(Message msg) {

			if (mActivity == null || msg == null) {
				return;
			}

			UserMessageActivity userMessageActivity = mActivity.get();
			if (userMessageActivity == null) {
				return;
			}

			switch (msg.what) {
			case UI_MSG_RECEIVE_MESSAGE:
				ChatMessage receiveMsg = (ChatMessage) msg.obj;
				userMessageActivity.handleReceiveMessage(receiveMsg);
				break;
			case UI_MSG_SEND_MESSAGE:
				userMessageActivity.handleSendComplete(msg);
				break;
			case UI_MSG_SEND_FAIL:
				userMessageActivity.handleSendFail(msg);
				break;
			default:
				break;
			}
		}

	}

}
