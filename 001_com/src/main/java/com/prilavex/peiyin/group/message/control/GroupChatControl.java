/*
 * The constructor logs in to the message service, takes the TaldelorAPI instance, makes the sender
 * from the user's uid and builds a Gson for ConvertToMessage. sendMessage turns a GroupChatMessage
 * into a TaldelorMessage, sends it and sets an id on the original. It returns true only when the
 * API returns -1.
 */
package com.prilavex.peiyin.group.message.control;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taldelor.api.TaldelorAPI;
import com.taldelor.api.TaldelorMessage;
import com.taldelor.api.TaldelorUser;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.services.message.ConvertToMessage;
import com.prilavex.peiyin.view.CLog;

/**
 * Sends group messages through TaldelorAPI as the given user.
 */
public class GroupChatControl {

    private static final String TAG = "GroupChatControl";

    public static final int CODE_PARAM_ERROR = 1;
    public static final String CODE_PARAM_ERROR_DEC = "param error";

    public static final int CODE_GET_ERROR = 2;
    public static final String CODE_GET_ERROR_DEC = "get error";

    private TaldelorAPI taldelorAPI;
    private TaldelorUser sender;
    private Gson gson;
    private ConvertToMessage convertToMessage;

    public GroupChatControl(Context context,User user){
        // Logs into the message service before taking the TaldelorAPI instance so sends can go out.
        IShowDubbingApplication.getInstance().loginMessageService();
        taldelorAPI = TaldelorAPI.getInstance();
        sender = new TaldelorUser(""+user.uid);
        // LOWER_CASE_WITH_UNDERSCORES maps a field such as userName to user_name, and dates use
        // the "yyyy-MM-dd HH:mm:ss" pattern.
        gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        convertToMessage = new ConvertToMessage(gson,user);
    }

    public boolean sendMessage(GroupChatMessage message){
        boolean isSuccess = false;
        if(message == null){
            CLog.e(TAG,"sendMessage fail message == null");
        }else{
            try {
                // When isOnline returns 0 nothing is sent, and the message gets the id "#" plus
                // its create time, such as "#123" for time 123.
                if(taldelorAPI.isOnline() == 0){
                    CLog.e(TAG,"sendMessage fail taldelorAPI.getOnLineState() == 0");
                    message.setId("#" + message.getCreateTime());
                    return isSuccess;
                }
            }catch (Exception e){
                e.printStackTrace();
                return isSuccess;
            }
            TaldelorMessage gtmessage = convertToMessage.getTaldelorMessageFromGroupMsg(sender,message);
            int result = taldelorAPI.sendMessage(gtmessage);
            CLog.e(TAG,"sendMessage TaldelorMessage.DbId" + gtmessage.getDbId());
            // The id combines the group id with the DbId read from gtmessage after the send.
            String id = message.getGytoGroupId() + gtmessage.getDbId();
            CLog.e(TAG,"sendMessage GroupChatMessage.id" + id);
            message.setId(id);
            // Only -1 counts as success, and any other code returns false, with the id already set
            // in both cases.
            if(result != -1){
                CLog.e(TAG,"sendMessage fail code != -1");
            }else{
                isSuccess = true;
                CLog.e(TAG,"sendMessage success");
            }
        }
        return isSuccess;
    }

}
