/*
 * Connects a caller to MsgSend. It creates the sender for a user, registers itself as that
 * sender's callback, passes ChatMessages through and relays failure reports to the
 * IUserMessageControl given at construction. The returned id comes straight from MsgSend, or is
 * null for a null message.
 */
package com.prilavex.peiyin.space.message.user;

import android.content.Context;

import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.space.message.user.intf.IMsgSend;
import com.prilavex.peiyin.space.message.user.intf.ISendCallback;
import com.prilavex.peiyin.view.CLog;

public class UserMessageControl implements ISendCallback {
	private static final String TAG = "UserMessageControl";

	public static final int CODE_PARAM_ERROR = 1;
	public static final String CODE_PARAM_ERROR_DEC = "param error";
	public static final int CODE_GET_ERROR = 2;
	public static final String CODE_GET_ERROR_DEC = "get error";
    private IUserMessageControl messageControl;
    private IMsgSend msgSend;

    public UserMessageControl(Context context, User user, IUserMessageControl callback){
        msgSend = new MsgSend(user);
        // Registration happens before any send can run, since MsgSend's failure paths call the
        // callback unchecked.
        msgSend.setCallBack(this);
        messageControl = callback;
    }

    public String sendMessage(ChatMessage message){
        String retId = null;
        if(message != null) {
            retId = msgSend.sendMessage(message);
        } else {
            CLog.d(TAG, "sendMessage msg == null");
        }
        return retId;
    }

    @Override
    public void onSendCallback(boolean success, long index) {
        CLog.i(TAG, "onSendCallback, index:" + index);
        // With no listener, the report is only logged.
        if (messageControl != null) {
            messageControl.onSendCallBack(success, index);
        }
    }

}
