/*
 * Builds outgoing ChatMessage records for a picture or a shared dubbing work, filled from the
 * sending user and the target user's id and name. Each method logs and returns null when a
 * required argument is null. New messages are marked not received, get state 1 (which MsgSend also
 * uses for sending) and get the current time as creation time. MsgSend later uses that creation
 * time as the index in failure callbacks.
 */
package com.prilavex.peiyin.space.message.user.intf;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.view.CLog;

public class ChatMessageCreator {
    private static final String TAG = "ChatMessageCreator";
    public ChatMessage createPicMsg(String picPath, User user, String userId, String userName){
        ChatMessage chatMessage;
        if(null == user){
            CLog.d(TAG, "createPicMsg user == null");
            chatMessage = null;
        } else {
            chatMessage = new ChatMessage();
            chatMessage.setAccountName("" + user.uid);
            chatMessage.setCreateTime(System.currentTimeMillis());
            // Type 1 is a picture: content holds the local path, and both file keys stay null.
            chatMessage.setType(1);
            chatMessage.setState(1);
            chatMessage.setPicFileKey(null);
            chatMessage.setAvFileKey(null);
            chatMessage.setContent(picPath);
            chatMessage.setDataLen("1");
            chatMessage.setReceive(false);
            // String concatenation turns a null userId into the text "null".
            chatMessage.setUserId("" + userId);
            chatMessage.setUserType(0);
            chatMessage.setUserAvatarUrl(user.avatar);
            chatMessage.setUserName(userName);
        }
        return chatMessage;
    }

    public ChatMessage createDubartMsg(Context context, DubbingArt dubbingArt, User user, String userId, String userName){
        ChatMessage chatMessage;
        if(null == user){
            CLog.d(TAG, "createDubartMsg user == null");
            chatMessage = null;
        }else if(null == dubbingArt){
            CLog.d(TAG, "createDubartMsg dubbingArt == null");
            chatMessage = null;
        }else if(null == context){
            CLog.d(TAG, "createDubartMsg context == null");
            chatMessage = null;
        }else{
            chatMessage = new ChatMessage();
            chatMessage.setAccountName("" + user.uid);
            chatMessage.setCreateTime(System.currentTimeMillis());
            // Type 4 is a dubbing share, and the picture key takes the work's pic value.
            chatMessage.setType(4);
            chatMessage.setState(1);
            chatMessage.setPicFileKey(dubbingArt.getPic());
            chatMessage.setAvFileKey(null);
            String content;
            // For the user's own work, content is the share text, the user's nickname, the dub
            // text and the course title in 《》. For another author's work, content uses that
            // author's nickname with the other-dub text, and the AV key also gets a title line.
            if (dubbingArt.getUid() == user.uid) {
                content = context.getString(R.string.text_my_share) + user.nickname
                        + context.getString(R.string.text_dub) + "《"+ dubbingArt.getCourse_title() +"》";
            } else {
                content = dubbingArt.getNickname() + context.getString(R.string.text_other_dub) +"《"+ dubbingArt.getCourse_title() +"》";
                chatMessage.setAvFileKey(dubbingArt.getNickname() +context.getString(R.string.text_other_dub_title));
            }
            chatMessage.setUserName(userName);
            chatMessage.setContent(content);
            chatMessage.setDataLen("1");
            chatMessage.setReceive(false);
            chatMessage.setUserId("" + userId);
            chatMessage.setUserType(0);
            chatMessage.setUserAvatarUrl(user.avatar);
            // Tyid links the message to the dubbing work's id.
            chatMessage.setTyid(dubbingArt.getId());
        }

        return chatMessage;
    }
}
