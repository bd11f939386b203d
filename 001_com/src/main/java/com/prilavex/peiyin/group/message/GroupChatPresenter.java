/*
 * Presenter for a group chat screen, built with the view, activity, group and dubbing work it
 * serves. init must run before getChatMsgs or onDestroy: it reads the logged-in user, creates an
 * empty message list, the database helper and a ChatGroupMessageCreator, and registers this object
 * for eight broadcast actions covering received and sent messages, clearing chat, process
 * notifications, manager and nickname changes, network changes and new groups. onDestroy
 * unregisters the receiver that init registered.
 */
package com.prilavex.peiyin.group.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.group.message.control.ChatGroupMessageCreator;
import com.prilavex.peiyin.model.User;

import java.util.LinkedList;
import java.util.List;

public class GroupChatPresenter extends BasePresenter implements BroadCastReceiverUtil.OnReceiveBroadcast{

    private IGroupChatView groupChatView;
    private Activity activity;
    private ChatGroup chatGroup;
    private DubbingArt dubbingArt;

    private User user;
    private DataBaseHelper databaseHelper;
    private BroadcastReceiver broadcastReceiver;
    private ChatGroupMessageCreator chatGroupMessageCreator;
    private List<GroupChatMessage> chatMsgs;

    public GroupChatPresenter(IGroupChatView groupChatView, Activity activity, ChatGroup chatGroup, DubbingArt dubbingArt){
        this.groupChatView = groupChatView;
        this.chatGroup = chatGroup;
        this.dubbingArt = dubbingArt;
        this.activity = activity;
    }

    public void init(){
        user = IShowDubbingApplication.getInstance().getLoginUser();
        chatMsgs = new LinkedList<GroupChatMessage>();
        databaseHelper = DataBaseHelper.getInstance();
        chatGroupMessageCreator = new ChatGroupMessageCreator();

        // The receiver returned here is the one onDestroy unregisters, so init has to run before
        // onDestroy.
        broadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(activity, new String[] {
                "com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW",
                "com.prilavex.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW",
                "com.prilavex.peiyin.intent.action.CLEAR_CHAT_MESESAGE",
                "com.prilavex.peiyin.services.message.OPERATE_PROCESS_NOTIFICATION",
                "com.prilavex.peiyin.intent.action.CHANGE_MANAGER_GROUP_SUCCESS",
                "com.prilavex.peiyin.intent.action.CHANGE_NICKNAME_GROUP_SUCCESS",
                "com.prilavex.peiyin.services.ACTION_NETWORK_CONNECTION_CHANGE",
                "com.prilavex.peiyin.intent.action.NEW_GROUP_CREATE"
        }, this);


    }

    @Override
    public void onDestroy() {
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(activity, broadcastReceiver);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * Returns the list itself, not a copy, and it stays null until init has run.
     */
    public List<GroupChatMessage> getChatMsgs(){
        return chatMsgs;
    }
}
