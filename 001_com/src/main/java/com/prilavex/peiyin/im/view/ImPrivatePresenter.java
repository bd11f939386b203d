/*
 * Drives a one-to-one chat by extending ImPresenter. History, draft, clear and mark-read
 * operations go through ImManager.getImLocal(), each called with 1 and the conversation id.
 * Network calls go through FZImModel. start fetches whether the other member accepts messages, and
 * sendToServer and sendConvertedImage check that flag before delegating to the base class.
 * loadPersonSpace fetches the signed-in user's space, stores it and calls the view's clearRemind,
 * which in turn asks shouldShowNotice. Broadcasts for received and sent messages are forwarded to
 * the inherited handler as Message objects.
 */
package com.prilavex.peiyin.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.IsCanSendMsg;
import com.prilavex.peiyin.im.PrivateMsg;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.model.FZImModel;
import com.prilavex.peiyin.space.message.data.IConversation;

import java.util.Collections;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class ImPrivatePresenter extends ImPresenter {

	private FZImModel model;
	/**
	 * Stays null until loadPersonSpace succeeds; while it is null, shouldShowNotice returns false.
	 */
	private FZPersonSpace personSpace;

	public ImPrivatePresenter(Activity activity,IImView view, IConversation conversation2) {
		// The conversation's unread count goes to the base constructor, so conversation2 must not
		// be null.
		super(activity,view, conversation2,conversation2.getUnReadCount());
		model = new FZImModel();
	}

	/**
	 * Starts true, so sending works before the memberPushEnabled response arrives; only a response
	 * can turn it off.
	 */
	private boolean pushEnabled = true;
	@Override
	public void start() {
		super.start();
		loadPushEnabled();
	}

	private void loadPushEnabled() {
		subscriptions.add(FZNetBaseSubscription.subscribe(model.getApi().memberPushEnabled(conversation.getId()), new FZNetBaseSubscriber<FZResponse<IsCanSendMsg>>() {
			@Override
			public void showMiniToastDialog(FZResponse<IsCanSendMsg> response) {
				super.showMiniToastDialog(response);
				// Responses are handled in this showMiniToastDialog override; it runs the base
				// behaviour first and then copies the flag from response.data.
				pushEnabled = response.data.getPushEnabled();
			}
		}));
	}

	@Override
	public ImMessage createMessage() {
		return new PrivateMsg();
	}

	
	@Override
	public String[] getActions() {
		// The two broadcast actions that onReceive switches on.
		return new String[]{
				"com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW",
				"com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW",
		};
	}

	@Override
	public void loadMessages() {
		isLoadingMore = true;
		// Passes lastMsgId narrowed to int, together with 10.
		ImManager.getImLocal().loadLatestMessages(1, conversation.getId(), (int) lastMsgId, 10, new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				onMessagesLoaded((List) result);
			}

			public void onMessagesLoaded(List<ImMessage> result) {
				// Results that arrive after the presenter is destroyed are dropped, so the view is
				// never touched.
				if (isDestroyed) {
                    return;
                }
				prependHistory(result);
				// Once initialized, each page is followed by a scroll to the bottom; before that
				// only refreshRemind runs.
				if (initialized){
                    view.scrollToBottom();
                } else {
                    view.refreshRemind();
                }
			}

			@Override
			public void onError(int errcode) {
			}

		});
	}

	@Override
	public void loadDraft() {
		ImManager.getImLocal().getDraft(1, conversation.getId(), new ResultCallback() {

			@Override
			public void onSuccess(Object result) {
				onDraftLoaded((String) result);
			}

			public void onDraftLoaded(String draft) {
				view.showRemindText(draft);
			}

			@Override
			public void onError(int errcode) {
			}
		});

	}

	@Override
	public void onDataChanged() {
		isLoadingMore = true;
		// lastMsgId is reset to -1 before reloading. chatType goes in the slot where loadMessages
		// passes 10 and is set to 0 after the first result.
		lastMsgId = -1;
		ImManager.getImLocal().loadLatestMessages(1, conversation.getId(), (int)lastMsgId,chatType,new ResultCallback() {
			@Override
			public void onSuccess(Object result) {
				onMessagesLoaded((List) result);
			}

			public void onMessagesLoaded(List<ImMessage> result) {
				// The results are sorted by their natural order and each gets its display time
				// updated. The list is then rebuilt as headMore followed by the results, so any
				// old messages are dropped.
				Collections.sort(result);
				for (ImMessage msg : result) {
					updateShowTime(msg);
				}
				chatType = 0;
				messages.clear();
				messages.add(headMore);
				messages.addAll(result);
                view.setTabIndex(1);
			}

			@Override
			public void onError(int errcode) {
			}
		});
	}

	/**
	 * Issues two independent calls. Only the clearConversation callback changes state: it clears
	 * messages and passes its Boolean to showForbiddenTip, which in the fragment refreshes the
	 * remind area only when the value is true.
	 */
	public void clearHistory() {
		ImManager.getImLocal().clearHistoryMessages(1, conversation.getId(), new ResultCallback() {

			@Override
			public void onSuccess(Object result) {
				onCleared((Boolean) result);
			}

			@Override
			public void onError(int errcode) {
			}

			public void onCleared(Boolean result) {
			}
		});
		ImManager.getImLocal().clearConversation(new ResultCallback() {

			@Override
			public void onSuccess(Object result) {
				onCleared((Boolean) result);
			}

			@Override
			public void onError(int errcode) {
			}

			public void onCleared(Boolean result) {
				messages.clear();
				view.showForbiddenTip(result);
			}
		}, 1, conversation.getId());
	}

	@Override
	public void onAudioPath(String audioPath) {
		// The audio path is stored as the conversation's draft, which loadDraft later hands to
		// showRemindText.
		ImManager.getImLocal().saveDraft(1, conversation.getId(), audioPath);
    }

    public void loadPersonSpace(){
		// Uses the signed-in user's uid, not the conversation partner's id.
		String userId = String.valueOf(FZLoginManager.getInstance().getUser().uid);
		subscriptions.add(FZNetBaseSubscription.subscribe(model.getPersonSpace(userId), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>(){
			@Override
			public void showToast(String msg) {
				super.showToast(msg);
			}
			@Override
			public void showMiniToastDialog(FZResponse<FZPersonSpace> response) {
				super.showMiniToastDialog(response);
				personSpace = response.data;
				// clearRemind is called only after personSpace is set, so shouldShowNotice sees
				// loaded data.
				view.clearRemind();
			}

		}));
	}

	@Override
	public void notifyDataChanged(){
		// Marks the conversation as read without a callback.
		ImManager.getImLocal().markAsRead(1, conversation.getId(), null);
	}


	public boolean shouldShowNotice(){
		if(personSpace==null)return false;
        // All four conditions must hold. For example, an empty dav, talent_status 0, is_report 1
        // and no notice recorded today gives true, while talent_status 2 gives false.
        return TextUtils.isEmpty(personSpace.dav) && 2 != personSpace.talent_status && !FZPreferenceHelper.getInstance().hasAttachPrivateNoticeLayoutToday() && personSpace.is_report == 1;
    }

	@Override
	public void sendToServer(ImMessage message) {
		if(pushEnabled){
			super.sendToServer(message);
		}else {
			// When the other member has turned messaging off, nothing is sent. Instead the message
			// gets status 2, the view is refreshed, and a toast says the user's settings forbid
			// messaging them.
			message.status = 2;
			view.refreshRemind();
			view.showToast("根据该用户设置，你不能私信ta");
		}
	}

	@Override
	public void sendConvertedImage(ImMessage message) {
		if(pushEnabled){
			// Applies the same pushEnabled check as sendToServer, here to image messages.
			super.sendConvertedImage(message);
		}else {
			message.status = 2;
			view.refreshRemind();
			view.showToast("根据该用户设置，你不能私信ta");
		}
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
		String a = intent.getAction();
		// Each case reads the serialized message under chat_message_key and posts it to the
		// inherited handler, with what set to 1 for received messages and 3 for sent ones.
		switch(a){
			case "com.prilavex.peiyin.services.message.ACTION_RECV_USER_MESSAGE_SHOW":
				Message msg = Message.obtain();
				msg.what = 1;
				msg.obj = intent.getSerializableExtra("chat_message_key");
				handler.sendMessage(msg);
				break;
			case "com.prilavex.peiyin.services.message.ACTION_SEND_USER_MESSAGE_SHOW":
				Message msg2 = Message.obtain();
				msg2.what = 3;
				msg2.obj = intent.getSerializableExtra("chat_message_key");
				handler.sendMessage(msg2);
				break;
		}
	}

	@Override
	public int getReportType() {
		return 5;
	}

}
