/*
 * Converts a ChatMessage into a TaldelorMessage and sends it as the given user. It writes a
 * numeric send state back onto the ChatMessage and returns an id built from the user id and the
 * message's database id. The constructor logs in to the message service and builds the converter
 * with a Gson that uses underscore field names and a fixed date format. setCallBack must be called
 * before sendMessage, because the offline path and code 2 call the callback directly.
 */
package com.prilavex.peiyin.space.message.user;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldelor.api.TaldelorAPI;
import com.taldelor.api.TaldelorMessage;
import com.taldelor.api.TaldelorMessageStatus;
import com.taldelor.api.TaldelorUser;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.services.message.ConvertToMessage;
import com.prilavex.peiyin.space.message.user.intf.IMsgSend;
import com.prilavex.peiyin.space.message.user.intf.ISendCallback;
import com.prilavex.peiyin.view.CLog;

/**
 * Sends chat messages through the Taldelor service as the given user.
 */
public class MsgSend implements IMsgSend{
    private static final String TAG = "MsgSend";
    private TaldelorUser sender;
    private TaldelorAPI taldelorAPI;
    private Gson gson;
    private User user;
    private ConvertToMessage convertToMessage;
    /**
     * Set by setCallBack; sendMessage calls it with no null check.
     */
    private ISendCallback sendCallback;

    public MsgSend(User user){
        // Taldelor start
        IShowDubbingApplication.getInstance().loginMessageService();
        this.user = user;
        taldelorAPI = TaldelorAPI.getInstance();
        // The sender id is the uid written as a decimal string.
        sender = new TaldelorUser("" + user.uid);
        gson = new GsonBuilder().setFieldNamingPolicy(
                FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        convertToMessage = new ConvertToMessage(gson, user);
    }

    @Override
    public String sendMessage(ChatMessage message){
        String retId = null;
        if(message!=null) {
            // A zero from isOnline counts as offline. Failure is then reported by creation time
            // and null is returned.
            if(0 != taldelorAPI.isOnline()) {
                int code = -1;
                TaldelorMessage gtmessage = convertToMessage.getTaldelorMessageFromMsg(sender, message);
                code = taldelorAPI.sendMessage(gtmessage);
                // Code -1 maps the message's status onto state: sent gives 0, sending gives 1,
                // failed gives 2, and any other status also gives 1.
                if(-1 == code){
                    //预处理的状态
                    if (gtmessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSent) {
                        CLog.d(TAG, "sendMessage success");
                        message.setState(0);// use to tell UI the status of sending
                    } else if (gtmessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSending) {
                        CLog.d(TAG, "sendMessage doing");
                        message.setState(1);
                    } else if (gtmessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSendingFailed) {
                        CLog.d(TAG, "sendMessage fail");
                        message.setState(2);
                    } else {
                        CLog.d(TAG, "sendMessage doing");
                        message.setState(1);
                    }

                }else if(2 == code){
                    sendCallback.onSendCallback(false, message.getCreateTime());/*index use to identify the message.*/
                }

                // The parts are joined as text, not added: uid 12 and db id 345 give "12345".
                retId = String.valueOf(user.uid)+String.valueOf(gtmessage.getDbId());
            }else{
                sendCallback.onSendCallback(false, message.getCreateTime());/*index use to identify the message.*/
            }
        }
        return retId;
    }

    @Override
    public void setCallBack(ISendCallback callback) {
        sendCallback = callback;
    }
}
