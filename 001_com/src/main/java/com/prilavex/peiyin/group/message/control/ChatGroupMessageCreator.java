/*
 * Builds outgoing GroupChatMessage objects for work assignments, text, audio, pictures and dubbing
 * works. Each factory method checks its inputs in a fixed order, logs the first null it meets and
 * returns null. Otherwise it fills a new message with the user's uid as account and user id, the
 * current time, state 1, receive false, user type 2, the group's id, nickname, level and level
 * name, and the user's avatar. The methods differ in message type (5 work, 0 text, 2 audio, 1
 * picture, 4 dubbing) and in how content, data length and file keys are filled. The class keeps no
 * state between calls.
 */
package com.prilavex.peiyin.group.message.control;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.group.ChatGroup;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.view.CLog;

import java.util.Random;

public class ChatGroupMessageCreator {

    private static final String TAG = "ChatGroupMessageCreator";

    /**
     * 创建小组作业消息
     */
    public GroupChatMessage creatWorkMsg(Context context,ChatGroup chatGroup,GroupWork groupWork,User user) {

        // Stays null unless every check below passes, so callers must handle a null return.
        GroupChatMessage sendMsg = null;

        if(groupWork == null) {
            CLog.d(TAG,"creatWorkMsg groupWork == null");
        }else if(context == null) {
            CLog.d(TAG,"creatWorkMsg context == null");
        }else if(chatGroup == null) {
            CLog.d(TAG,"creatWorkMsg chatGroup == null");
        }else if(user == null) {
            CLog.d(TAG,"creatWorkMsg user == null");
        }else if(groupWork.course_list == null) {
            CLog.d(TAG,"creatWorkMsg groupWork.course_list == null");
        }else {

            sendMsg = new GroupChatMessage();

            sendMsg.setAccountName("" + user.uid);
            sendMsg.setCreateTime(System.currentTimeMillis());
            sendMsg.setMsgType(5);
            sendMsg.setState(1);
            String imgStr = "";
            String isalbumStr = "";
            // Joins each work's img and isalbum into parallel semicolon-separated strings; for
            // example, imgs "a" and "b" with isalbum 0 and 1 give "a;b" and "0;1". While imgStr is
            // still null or empty the next work replaces both strings, so with imgs "" and "b" the
            // result is "b" and "1". An empty course_list leaves both as "".
            for(GroupWork.Work work : groupWork.course_list) {
                if(imgStr == null || imgStr.isEmpty()) {
                    imgStr = work.img;
                    isalbumStr = String.valueOf(work.isalbum);
                }else {
                    imgStr = imgStr + ";" + work.img;
                    isalbumStr = isalbumStr + ";" + work.isalbum;
                }
            }
            sendMsg.setPicFileKey(imgStr);
            sendMsg.setAlbumFlag(isalbumStr);
            sendMsg.setAvFileKey(null);
            // A null or empty remark falls back to one of three default tip strings picked at
            // random.
            if(groupWork.remark == null || groupWork.remark.isEmpty()) {
                sendMsg.setContent(getDefaultWorkContent(context));
            }else{
                sendMsg.setContent(groupWork.remark);
            }

            // Work messages store a fixed data length of "1", where text messages store the
            // content length.
            sendMsg.setDataLen("1");
            sendMsg.setReceive(false);
            sendMsg.setGytoGroupId(chatGroup.getTaldelorId());
            sendMsg.setUserId("" + user.uid);
            sendMsg.setUserType(2);
            sendMsg.setUserName(chatGroup.getNickName());
            sendMsg.setUserAvatarUrl(user.avatar);
            // The work's id goes into tyid, the same field that dubbing messages fill with the
            // dubbing work's id.
            sendMsg.setTyid(groupWork.id);
            sendMsg.setLevelName(chatGroup.getLevelName());
            sendMsg.setLevel(chatGroup.getLevel());

        }

        return sendMsg;
    }

    /**
     * The parameter named content is a Context, used only to look up the tip strings.
     */
    private String getDefaultWorkContent(Context content) {

        Random random = new Random();

        String text;

        // picks one of the three tips at random
        switch (random.nextInt(3) + 1) {

            case 1:
                text = content.getString(R.string.task_tip_text1);

                break;
            case 2:
                text = content.getString(R.string.task_tip_text2);

                break;
            case 3:
                text = content.getString(R.string.task_tip_text3);

                break;
            // nextInt(3) + 1 only yields 1 to 3, so this branch never runs and only keeps text
            // assigned on every path.
            default:
                text = content.getString(R.string.task_tip_text3);
                break;
        }

        return text;

    }

    public GroupChatMessage creatTextMsg(String content, ChatGroup chatGroup, User user) {

        // The checks run in the order user, group, content, and only the first null found is
        // logged.
        GroupChatMessage sendMsg = null;

        if(user == null) {
            CLog.d(TAG,"creatTextMsg user == null");
        }else if(chatGroup == null) {
            CLog.d(TAG,"creatTextMsg chatGroup == null");
        }else if(content == null) {
            CLog.d(TAG,"creatTextMsg content == null");
        }else {
            sendMsg = new GroupChatMessage();

            sendMsg.setAccountName("" + user.uid);
            sendMsg.setCreateTime(System.currentTimeMillis());
            sendMsg.setMsgType(0);
            sendMsg.setState(1);
            sendMsg.setPicFileKey(null);
            sendMsg.setAvFileKey(null);
            sendMsg.setContent(content);
            // Data length is the character count of the text; for example, "hello" gives "5".
            sendMsg.setDataLen("" + content.length());
            sendMsg.setReceive(false);
            sendMsg.setGytoGroupId(chatGroup.getTaldelorId());
            sendMsg.setUserId("" + user.uid);
            sendMsg.setUserType(2);
            sendMsg.setUserName(chatGroup.getNickName());
            sendMsg.setUserAvatarUrl(user.avatar);
            sendMsg.setLevelName(chatGroup.getLevelName());
            sendMsg.setLevel(chatGroup.getLevel());
        }

        return sendMsg;
    }

    public GroupChatMessage creatAudioMsg(ChatGroup chatGroup, String filePath, int recordLenth, User user) {
        GroupChatMessage sendMsg = null;

        if(user == null) {
            CLog.d(TAG,"creatAudioMsg user == null");
        }else if(chatGroup == null) {
            CLog.d(TAG,"creatAudioMsg chatGroup == null");
        }else {
            sendMsg = new GroupChatMessage();

            sendMsg.setAccountName("" + user.uid);
            sendMsg.setCreateTime(System.currentTimeMillis());
            sendMsg.setMsgType(2);
            sendMsg.setState(1);
            sendMsg.setPicFileKey(null);
            sendMsg.setAvFileKey(null);
            // For audio, content holds the file path and data length holds recordLenth; filePath
            // is stored as given.
            sendMsg.setContent(filePath);
            sendMsg.setDataLen("" + recordLenth);
            sendMsg.setReceive(false);
            sendMsg.setGytoGroupId(chatGroup.getTaldelorId());
            sendMsg.setUserId("" + user.uid);
            sendMsg.setUserType(2);
            sendMsg.setUserName(chatGroup.getNickName());
            sendMsg.setUserAvatarUrl(user.avatar);
            sendMsg.setLevelName(chatGroup.getLevelName());
            sendMsg.setLevel(chatGroup.getLevel());
        }

        return sendMsg;
    }

    public GroupChatMessage creatPicMsg(String filePath, ChatGroup chatGroup, User user) {
        GroupChatMessage sendMsg = null;

        if(user == null) {
            CLog.d(TAG,"createPicMsg user == null");
        }else if(chatGroup == null) {
            CLog.d(TAG,"createPicMsg chatGroup == null");
        }else {
            sendMsg = new GroupChatMessage();

            sendMsg.setAccountName("" + user.uid);
            sendMsg.setCreateTime(System.currentTimeMillis());
            sendMsg.setMsgType(1);
            sendMsg.setState(1);
            sendMsg.setPicFileKey(null);
            sendMsg.setAvFileKey(null);
            // The picture's file path goes into content while the pic file key stays null, and
            // data length is fixed at "1".
            sendMsg.setContent(filePath);
            sendMsg.setDataLen("1");
            sendMsg.setReceive(false);
            sendMsg.setGytoGroupId(chatGroup.getTaldelorId());
            sendMsg.setUserId("" + user.uid);
            sendMsg.setUserType(2);
            sendMsg.setUserName(chatGroup.getNickName());
            sendMsg.setUserAvatarUrl(user.avatar);
            sendMsg.setLevelName(chatGroup.getLevelName());
            sendMsg.setLevel(chatGroup.getLevel());
        }

        return sendMsg;
    }

    public GroupChatMessage creatDubartMsg(Context context,ChatGroup chatGroup, DubbingArt dubbingArt, User user) {
        GroupChatMessage sendMsg = null;

        if(user == null) {
            CLog.d(TAG,"createDubartMsg user == null");
        }else if(dubbingArt == null) {
            CLog.d(TAG,"createDubartMsg dubbingArt == null");
        }else if(chatGroup == null) {
            CLog.d(TAG,"createDubartMsg chatGroup == null");
        }else if(context == null) {
            CLog.d(TAG,"createDubartMsg context == null");
        }else {
            sendMsg = new GroupChatMessage();

            sendMsg.setAccountName("" + user.uid);
            sendMsg.setCreateTime(System.currentTimeMillis());
            sendMsg.setMsgType(4);
            sendMsg.setState(1);
            // The dubbing work's picture becomes the pic file key for both branches below.
            sendMsg.setPicFileKey(dubbingArt.getPic());
            sendMsg.setAvFileKey(null);
            String content = "";
            // When the sending user owns the dubbing work, content is the group nickname plus
            // text_dub and the course title in 《》. Otherwise it uses the owner's nickname with
            // text_other_dub, and the AV file key is set to the owner's nickname plus
            // text_other_dub_title.
            if(dubbingArt.getUid() == user.uid) {
                content = chatGroup.getNickName() + context.getString(R.string.text_dub)
                        + "《" + dubbingArt.getCourse_title()
                        + "》";
            }else {
                content = dubbingArt.getNickname() + context.getString(R.string.text_other_dub)
                        + "《" + dubbingArt.getCourse_title()
                        + "》";
                sendMsg.setAvFileKey(dubbingArt.getNickname() + context.getString(R.string.text_other_dub_title));
            }
            sendMsg.setContent(content);
            sendMsg.setDataLen("1");
            sendMsg.setReceive(false);
            sendMsg.setGytoGroupId(chatGroup.getTaldelorId());
            sendMsg.setUserId("" + user.uid);
            sendMsg.setUserType(2);
            sendMsg.setUserName(chatGroup.getNickName());
            sendMsg.setUserAvatarUrl(user.avatar);
            sendMsg.setTyid(dubbingArt.getId());
            sendMsg.setLevelName(chatGroup.getLevelName());
            sendMsg.setLevel(chatGroup.getLevel());
        }

        return sendMsg;
    }
}
