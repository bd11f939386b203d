/*
 * Converts chat data between the app's local records (ChatMessage, GroupChatMessage, Contactor and
 * others) and the messaging library's TaldelorMessage, whose text body carries a JSON payload
 * written and read by one shared Gson instance. Outgoing one-to-one and group records are
 * serialized into ContentStruct or GroupContentStruct JSON and wrapped with createTextMessage.
 * Incoming messages, and messages this account sent, are parsed back and stamped with the login
 * user's uid to build per-account ids. All public methods except the last two load the login user
 * from the application when the cached field is null, and return null if it is still missing.
 * Parse failures are printed and turned into a null result, except in the group receive path,
 * which can throw JSONException.
 */
package com.prilavex.peiyin.services.message;

import android.content.Context;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.security.Base64;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.taldelor.api.TaldelorGroup;
import com.taldelor.api.TaldelorMessage;
import com.taldelor.api.TaldelorMessageStatus;
import com.taldelor.api.TaldelorUser;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.contactor.Contactor;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.database.group.unprogressmatter.UnprogressedMatter;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.group.message.data.GroupContentStruct;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.space.message.data.ChatMessageRet;
import com.prilavex.peiyin.space.message.data.ContentStruct;
import com.prilavex.peiyin.space.message.data.SystemMessage;
import com.prilavex.peiyin.view.CLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务类
 * 提供的数据转换接口
 */
public class ConvertToMessage {
    private final static String TAG = "ConvertToMessage";

    /**
     * Shared by every conversion. The JSON written by the send methods must be read back with the
     * same naming policy, or fields such as file_key and data_len would not round-trip.
     */
    private Gson gson;
    private Context context;
    /**
     * Cached login user. Its uid prefixes stored ids and its avatar fields fill outgoing payloads.
     * It may be null until the lazy lookup in a method fills it.
     */
    private User user;

    public ConvertToMessage(Context context) {
        // The date format applies only to Date fields that Gson serializes or parses; it is
        // precise to the second.
        this.gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // With a null context, user stays null and is filled in later by the lazy lookup in each
        // method, and context is taken from the application.
        if (context != null) {
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            this.context = context;
        } else {
            this.context = IShowDubbingApplication.getInstance().getContext();
        }
    }

    /**
     * Uses the caller's Gson, so the payload field names depend on how that instance was
     * configured. The context always comes from the application.
     */
    public ConvertToMessage(Gson gson, User user) {
        this.gson = gson;
        this.user = user;
        this.context = IShowDubbingApplication.getInstance().getContext();
    }

    /*********************************************************************************
     * 发送数据
     *********************************************************************************/
    public TaldelorMessage getTaldelorMessageFromMsg(TaldelorUser user, ChatMessage message) {
        // Wraps a local one-to-one record in an outgoing text message from the given sender to
        // message.getUserId(). Returns null if the sender, the record or the login user is
        // missing.
        TaldelorMessage taldelorMessage = null;
        if (user == null) {
            CLog.d(TAG, "getTaldelorMessageFromMsg user == null");
            return taldelorMessage;
        }

        if (message == null) {
            CLog.d(TAG, "getTaldelorMessageFromMsg message == null");
            return taldelorMessage;
        }
        if (this.user == null) {
            CLog.d(TAG, "getTaldelorMessageFromMsg user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return taldelorMessage;
            }
        }

        // The peer receiving the message is identified by the record's user id.
        TaldelorUser u2 = new TaldelorUser(message.getUserId());

        ContentStruct content = new ContentStruct();
        // only types 0 and 2 are sent as-is; others fall back to a text placeholder
        if (message.getType() == 0 || message.getType() == 2) {
            content.type = message.getType();
            content.content = message.getContent();
        } else {
            // Other types go out as type 0 carrying the localized not-supported text, so the real
            // content travels in dub_content. For example, a type 4 record is sent as type 0 with
            // compatible_type 4 and its content in dub_content.
            content.type = 0;
            content.content = context.getString(R.string.text_not_support);
            content.dub_content = message.getContent();
        }
        // compatible_type always carries the real type. The receive paths prefer it over type
        // whenever it is non-zero.
        content.compatible_type = message.getType();
        // Both avatar URLs are passed through deleteHttpHead with the login user's img_url before
        // sending. The receive paths store them exactly as they arrive.
        content.recv_avatar_url = FilePathUtils.deleteHttpHead(message.getUserAvatarUrl(), this.user.img_url);
        content.recv_nick_name = message.getUserName();
        content.send_avatar_url = FilePathUtils.deleteHttpHead(this.user.avatar, this.user.img_url);
        content.send_nick_name = this.user.nickname;
        content.data_len = message.getDataLen();
        content.file_key = message.getFileKey();
        content.cid = message.getCid();
        content.pic_file_key = message.getPicFileKey();
        content.av_file_key = message.getAvFileKey();
        content.tyid = message.getTyid();

        // The whole struct becomes the message text. The receive methods parse this same JSON back
        // with gson.
        String s = gson.toJson(content);

        taldelorMessage = TaldelorMessage.createTextMessage(user, u2, s);

        return taldelorMessage;
    }

    /**
     * Turns an incoming one-to-one message into a local record that is received, unread and in
     * state 0. Returns null for null input, a missing login user, or text that does not parse as a
     * ContentStruct.
     */
    public ChatMessage getUserMessageFromRecvTaldelor(TaldelorMessage taldelorMessage) {
        ChatMessage message = null;
        if (taldelorMessage == null) {
            CLog.d(TAG, "getUserMessageFromRecvTaldelor taldelorMessage == null");
            return message;
        }
        if (this.user == null) {
            CLog.d(TAG, "getUserMessageFromRecvTaldelor user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return null;
            }
        }
        message = new ChatMessage();
        // The id joins the uid and the library's db id as strings. For example, uid 1001 and db id
        // 57 give "100157", so the same message stored under two accounts gets two different ids.
        message.setId(String.valueOf(this.user.uid) + String.valueOf(taldelorMessage.getDbId()));
        message.setMsgId(taldelorMessage.getId());
        message.setAccountName("" + this.user.uid);
        long longDate = DateFormatUtil.normalizeTimestamp(taldelorMessage.getDate());
        message.setCreateTime(longDate);
        message.setUpdate(true);
        // Incoming messages start unread. Outgoing ones in getUserMessageFromSendTaldelor start read.
        message.setReaded(false);
        message.setReceive(true);
        message.setState(0);

        String text = taldelorMessage.getText();

        ContentStruct chatMessageContent = null;
        try {
            // A JSON syntax error is caught and leaves the struct null. Null text also makes Gson
            // return null, so both cases end in the null return below.
            chatMessageContent = gson.<ContentStruct>fromJson(text, new TypeToken<ContentStruct>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (chatMessageContent == null) {
            return null;
        }

        // A non-zero compatible_type wins, which restores the real type of a placeholder sent as
        // type 0. Payloads without that field fall back to type.
        if (chatMessageContent.compatible_type != 0) {
            message.setType(chatMessageContent.compatible_type);
        } else {
            message.setType(chatMessageContent.type);
        }

        // Type 4 is sent through the placeholder path in getTaldelorMessageFromMsg, so its real
        // content is in dub_content rather than content.
        if(chatMessageContent.compatible_type == 4){
            message.setContent(chatMessageContent.dub_content);
        }else{
            message.setContent(chatMessageContent.content);
        }
        message.setDataLen(chatMessageContent.data_len);
        message.setFileKey(chatMessageContent.file_key);
        message.setCid(chatMessageContent.cid);

        // For a received message the peer is the sender, so the sender's name and the send_*
        // fields describe the other party.
        message.setUserId(taldelorMessage.getSender().getName());
        message.setUserType(0);
        message.setUserName(chatMessageContent.send_nick_name);
        message.setUserAvatarUrl(chatMessageContent.send_avatar_url);
        message.setTyid(chatMessageContent.tyid);
        message.setPicFileKey(chatMessageContent.pic_file_key);
        message.setAvFileKey(chatMessageContent.av_file_key);

        return message;
    }

    /**
     * Rebuilds a local record from a message this account sent. The record is read, not received,
     * and its state comes from the library's send status.
     */
    public ChatMessage getUserMessageFromSendTaldelor(TaldelorMessage taldelorMessage) {
        ChatMessage message = null;
        if (taldelorMessage == null) {
            return message;
        }
        if (this.user == null) {
            CLog.d(TAG, "getUserMessageFromSendTaldelor user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return null;
            }
        }
        message = new ChatMessage();
        message.setId(String.valueOf(this.user.uid) + String.valueOf(taldelorMessage.getDbId()));
        message.setMsgId(taldelorMessage.getId());
        message.setAccountName("" + this.user.uid);
        long longDate = DateFormatUtil.normalizeTimestamp(taldelorMessage.getDate());
        message.setCreateTime(longDate);
        message.setUpdate(true);
        message.setReaded(true);
        message.setReceive(false);

        // The state is set before the text is checked, but null text still discards the whole
        // record.
        message.setState(getMsgState(taldelorMessage));

        if (taldelorMessage.getText() == null) {
            return null;
        }
        String text = taldelorMessage.getText();
        ContentStruct chatMessageContent = null;
        try {
            chatMessageContent = gson.<ContentStruct>fromJson(text, new TypeToken<ContentStruct>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (chatMessageContent == null) {
            return null;
        }

        if (chatMessageContent.compatible_type != 0) {
            message.setType(chatMessageContent.compatible_type);
        } else {
            message.setType(chatMessageContent.type);
        }

        // Unlike the receive path, which checks for compatible_type 4, this path detects the
        // placeholder by comparing content with the localized not-supported string. That catches
        // every type replaced in getTaldelorMessageFromMsg, but only while the resource text
        // matches the text used when the message was built.
        if(context.getString(R.string.text_not_support).equals(chatMessageContent.content)){
            message.setContent(chatMessageContent.dub_content);
        }else{
            message.setContent(chatMessageContent.content);
        }

        message.setDataLen(chatMessageContent.data_len);
        message.setFileKey(chatMessageContent.file_key);
        message.setCid(chatMessageContent.cid);
        // Here the peer is the receiver, so the recv_* fields name the other party.
        message.setUserId(taldelorMessage.getReceiver().getName());
        message.setUserType(0);
        message.setUserName(chatMessageContent.recv_nick_name);
        message.setUserAvatarUrl(chatMessageContent.recv_avatar_url);
        message.setAvFileKey(chatMessageContent.av_file_key);
        message.setPicFileKey(chatMessageContent.pic_file_key);
        message.setTyid(chatMessageContent.tyid);
        return message;
    }
    
    /**
     * Converts an incoming group message. Besides normal GroupContentStruct payloads it handles
     * operate_process notices, and it throws JSONException when that fallback meets malformed JSON
     * or a missing key.
     */
    public GroupChatMessage getGroupMessageFromRecvTaldelor(TaldelorMessage recvGroupMessage) throws JSONException {
        GroupChatMessage message = null;
        if (recvGroupMessage == null) {
            return message;
        }
        if (this.user == null) {
            CLog.d(TAG, "getGroupMessageFromRecvTaldelor user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return null;
            }
        }
        message = new GroupChatMessage();
        message.setId(String.valueOf(this.user.uid) + String.valueOf(recvGroupMessage.getDbId()));
        message.setMsgId(recvGroupMessage.getId());
        message.setAccountName("" + this.user.uid);
        long longDate = DateFormatUtil.normalizeTimestamp(recvGroupMessage.getDate());
        message.setCreateTime(longDate);
        message.setReceive(true);

        String text = recvGroupMessage.getText();
        if(text == null){
            return null;
        }
        CLog.d(TAG, "getGroupMessageFromRecvTaldelor text:" + text);
        GroupContentStruct groupContentStruct = null;

        try {
            // If Gson rejects the text, the struct stays null and control moves to the raw JSON
            // check below.
            groupContentStruct = gson.<GroupContentStruct>fromJson(text, new TypeToken<GroupContentStruct>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            CLog.d(TAG, "getGroupMessageFromRecvTaldelor 正确");
        }

        if (groupContentStruct == null) {
            // Only payloads whose type is operate_process are kept. Any other text that Gson could
            // not parse makes the method return null.
            JSONObject jsonObject = new JSONObject(recvGroupMessage.getText());
            if (jsonObject.getString("type").equals("operate_process")) {
                String title = jsonObject.getString("title");
                // In these notices the title is stored in the avatar URL field and the group_id
                // from data in the level name field. Message type 3 marks the record as a notice.
                message.setUserAvatarUrl(title);
                String messageStr = jsonObject.getString("message");
                message.setContent(messageStr);

                // The data value is read as a string and then parsed again into its own object.
                String data = new JSONObject(recvGroupMessage.getText()).getString("data");
                JSONObject dataJson = new JSONObject(data);
                message.setMsgType(3);
                message.setUserId(recvGroupMessage.getSender().getName());
                // This replaces the uid-plus-db-id value set above with the current time in
                // milliseconds.
                message.setId("" + System.currentTimeMillis());
                String group_id = dataJson.getString("group_id");
                message.setLevelName(group_id);
                // taldelor_id must be present and numeric in data, otherwise getLong throws
                // JSONException out of the method.
                long taldelor_id = dataJson.getLong("taldelor_id");
                message.setGytoGroupId(String.valueOf(taldelor_id));
                message.setAccountName(String.valueOf(this.user.uid));

                CLog.d(TAG, "operate_process tyid:" + message.getId());
                CLog.d(TAG, "operate_process group_id:" + message.getLevelName());
                CLog.d(TAG, "operate_process taldelor_id:" + message.getGytoGroupId());
                CLog.d(TAG, "operate_process message:" + message.getContent());
            } else {
                message = null;
            }

        } else {
            message.setMsgType(groupContentStruct.type);

            message.setContent(groupContentStruct.content);

            message.setDataLen(groupContentStruct.data_len);

            message.setUserId(recvGroupMessage.getSender().getName());
            message.setUserAvatarUrl(groupContentStruct.avatar_url);
            message.setUserName(groupContentStruct.nick_name);
            message.setLevelName(groupContentStruct.level_name);
            message.setPicFileKey(groupContentStruct.pic_file_key);
            message.setAlbumFlag(groupContentStruct.album_flag);
            message.setAvFileKey(groupContentStruct.av_file_key);
            message.setTyid(groupContentStruct.tyid);
            message.setUserType(2);

            message.setState(0);

            // For group messages the receiver is the group, so its id becomes the group id.
            message.setGytoGroupId("" + recvGroupMessage.getReceiver().getId());
        }
        return message;
    }

    /**
     * Rebuilds a group record from a message this account sent. Unlike the receive path it also
     * copies level. Returns null when the text is missing or does not parse as a
     * GroupContentStruct.
     */
    public GroupChatMessage getMessageFromSendGroupTaldelor(TaldelorMessage sendGroupMessage) {
        GroupChatMessage message = null;
        if (sendGroupMessage == null) {
            CLog.d(TAG, "getMessageFromSendGroupTaldelor sendGroupMessage == null");
            return message;
        }
        if (this.user == null) {
            CLog.d(TAG, "getMessageFromSendGroupTaldelor user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return null;
            }
        }
        message = new GroupChatMessage();
        // This id joins the group id and the db id instead of the uid. For example, group 88 and
        // db id 5 give "885".
        message.setId("" + sendGroupMessage.getReceiver().getId() + sendGroupMessage.getDbId());
        message.setMsgId(sendGroupMessage.getId());
        message.setAccountName("" + this.user.uid);
        long longDate = DateFormatUtil.normalizeTimestamp(sendGroupMessage.getDate());
        message.setCreateTime(longDate);
        message.setReceive(false);

        if(sendGroupMessage.getText() == null){
            return null;
        }

        String text = sendGroupMessage.getText();
        GroupContentStruct groupContentStruct = null;
        try {
            groupContentStruct = gson.<GroupContentStruct>fromJson(text, new TypeToken<GroupContentStruct>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (groupContentStruct == null) {
            return null;
        }

        message.setMsgType(groupContentStruct.type);

        message.setContent(groupContentStruct.content);

        message.setDataLen(groupContentStruct.data_len);

        message.setUserId(sendGroupMessage.getSender().getName());
        message.setUserAvatarUrl(groupContentStruct.avatar_url);
        message.setUserName(groupContentStruct.nick_name);
        message.setLevelName(groupContentStruct.level_name);
        message.setLevel(groupContentStruct.level);
        message.setPicFileKey(groupContentStruct.pic_file_key);
        message.setAvFileKey(groupContentStruct.av_file_key);
        message.setTyid(groupContentStruct.tyid);
        message.setUserType(2);

        message.setState(0);

        message.setGytoGroupId("" + sendGroupMessage.getReceiver().getId());
        message.setAlbumFlag(groupContentStruct.album_flag);
        return message;
    }

    /**
     * Wraps a local group record in an outgoing text message addressed to a TaldelorGroup built
     * from the record's group id string.
     */
    public TaldelorMessage getTaldelorMessageFromGroupMsg(TaldelorUser user, GroupChatMessage message) {
        TaldelorMessage taldelorMessage = null;
        if (user == null) {
            CLog.d(TAG, "getTaldelorMessageFromGroupMsg sender == null");
            return taldelorMessage;
        }
        if (message == null) {
            CLog.d(TAG, "getTaldelorMessageFromGroupMsg message == null");
            return taldelorMessage;
        }
        if (this.user == null) {
            CLog.d(TAG, "getGroupMessageFromRecvTaldelor user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return taldelorMessage;
            }
        }
        TaldelorGroup receiverGroup = new TaldelorGroup();
        receiverGroup.setGroupID(StringUtil.parseLongOrZero(message.getGytoGroupId()));

        GroupContentStruct content = new GroupContentStruct();
        content.type = message.getMsgType();
        content.content = message.getContent();
        content.data_len = message.getDataLen();
        // The avatar comes from the login user, while the nickname and level come from the record.
        content.avatar_url = FilePathUtils.deleteHttpHead(this.user.avatar, this.user.img_url);
        content.nick_name = message.getUserName();
        content.level_name = message.getLevelName();
        content.level = message.getLevel();
        content.pic_file_key = message.getPicFileKey();
        content.av_file_key = message.getAvFileKey();
        content.tyid = message.getTyid();
        content.album_flag = message.getAlbumFlag();

        String s = gson.toJson(content);

        taldelorMessage = TaldelorMessage.createTextMessage(user, receiverGroup, s);

        return taldelorMessage;
    }

    /*********************************************************************************
     * 聊天列表
     *********************************************************************************/
    public Contactor getContactorFromChatMessage(ChatMessage message) {
        // Builds a chat-list entry from a one-to-one record, copying its peer, type, content,
        // state and unread count. Returns null for a null record or a missing login user.
        Contactor contactor = null;
        if (message == null) {
            CLog.e(TAG, "getContactorFromChatMessage message == null");
            return contactor;
        }
        if (this.user == null) {
            CLog.d(TAG, "getContactorFromChatMessage user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return contactor;
            }
        }

        contactor = new Contactor();
        // The id is the peer id followed by the uid. For example, peer "2002" and uid 1001 give
        // "20021001", so the same peer gets a distinct id under each account.
        contactor.setContactorId(message.getUserId() + this.user.uid);
        contactor.setUserId(message.getUserId());
        contactor.setNickName(message.getUserName());
        contactor.setUserAvatarUrl(message.getUserAvatarUrl());
        contactor.setMsgType(message.getType());
        contactor.setCreateTime(message.getCreateTime());
        contactor.setContent(message.getContent());
        contactor.setState(message.getState());
        contactor.setAccountName(String.valueOf(this.user.uid));
        contactor.setUnreadCount(message.getUnreadCount());
        return contactor;
    }

    /*********************************************************************************
     * 聊天数据
     *********************************************************************************/
    public ChatMessage getChatMessage(ChatMessageRet msgRet) {
        // Converts a ChatMessageRet whose msg_content is Base64 of UTF-8 ContentStruct JSON.
        // Returns null when the content is missing or cannot be decoded or parsed.
        ChatMessage chatMessage = null;
        if (msgRet == null) {
            CLog.d(TAG, "getChatMessage user == null");
            return chatMessage;
        }
        if (this.user == null) {
            CLog.d(TAG, "getChatMessage user == null");
            this.user = IShowDubbingApplication.getInstance().getLoginUser();
            if (this.user == null) {
                return null;
            }
        }
        chatMessage = new ChatMessage();
        // This id uses the server msg_id where the live paths use the library db id.
        chatMessage.setId(String.valueOf(this.user.uid) + String.valueOf(msgRet.msg_id));
        chatMessage.setMsgId(msgRet.msg_id);
        chatMessage.setAccountName("" + this.user.uid);
        chatMessage.setState(0);
        chatMessage.setCreateTime(DateFormatUtil.normalizeTimestamp(msgRet.sender_date));
        chatMessage.setReaded(true);
        chatMessage.setUserType(0);

        if (msgRet.msg_content == null) {
            return null;
        }

        byte[] contentByte = Base64.decode(msgRet.msg_content);
        String msgContent = null;
        try {
            // UTF-8 is always supported in Java, so the catch only guards the checked exception.
            msgContent = new String(contentByte, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (msgContent == null) {
            return null;
        }

        ContentStruct content = null;
        try {
            content = gson.<ContentStruct>fromJson(msgContent, new TypeToken<ContentStruct>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (content == null) {
            return null;
        }

        chatMessage.setUserType(0);

        // Unlike the live receive paths, type is used as-is: compatible_type, dub_content and the
        // pic, av and tyid keys are not copied.
        chatMessage.setType(content.type);
        chatMessage.setContent(content.content);
        chatMessage.setDataLen(content.data_len);
        chatMessage.setFileKey(content.file_key);
        chatMessage.setCid(content.cid);

        // The direction is decided by comparing the sender account with the uid. If this account
        // sent the message, the peer is receiver_id and the recv_* fields describe them; otherwise
        // the sender is the peer.
        if (String.valueOf(this.user.uid).equals(msgRet.sender_account)) {
            chatMessage.setUserId(msgRet.receiver_id);
            chatMessage.setReceive(false);
            chatMessage.setUserName(content.recv_nick_name);
            chatMessage.setUserAvatarUrl(content.recv_avatar_url);
        } else {
            chatMessage.setUserId(msgRet.sender_account);
            chatMessage.setReceive(true);
            chatMessage.setUserName(content.send_nick_name);
            chatMessage.setUserAvatarUrl(content.send_avatar_url);
        }
        return chatMessage;
    }

    /**
     * Reads an UnprogressedMatter from the data field of the JSON text. If the text is not JSON or
     * has no data key, the exception is swallowed and data stays empty; Gson returns null for
     * empty input, so the method returns null.
     */
    public UnprogressedMatter getUnprogressedMatterFromTaldelor(TaldelorMessage taldelorMessage) {
        UnprogressedMatter unprogressedMatter = null;
        if (taldelorMessage == null || taldelorMessage.getText() == null || taldelorMessage.getText().isEmpty()) {
            return unprogressedMatter;
        }
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(taldelorMessage.getText());
            data = jsonObject.getString("data");
        } catch (JSONException e) {
        }

        try {
            unprogressedMatter = gson.<UnprogressedMatter>fromJson(data, new TypeToken<UnprogressedMatter>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (unprogressedMatter != null) {
            // The create time is normalized in place with the same helper the other conversions
            // use for message dates.
            long longDate = DateFormatUtil.normalizeTimestamp(unprogressedMatter.getCreate_time());
            unprogressedMatter.setCreate_time(longDate);
        }
        return unprogressedMatter;
    }

    /**
     * Reads a SystemMessage from the data field the same way, but does not adjust any date.
     */
    public SystemMessage getXujMessageFromRecvTaldelor(TaldelorMessage taldelorMessage) {
        SystemMessage message = null;
        if (taldelorMessage == null || taldelorMessage.getText() == null || taldelorMessage.getText().isEmpty()) {
            return message;
        }
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject(taldelorMessage.getText());
            data = jsonObject.getString("data");
        } catch (JSONException e) {
        }

        try {
            message = gson.<SystemMessage>fromJson(data, new TypeToken<SystemMessage>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Maps the send status to the stored state: Sent gives 0, SendingFailed gives 2, and Sending
     * or any other status gives 1. An unknown status therefore shows as still in progress.
     */
    private int getMsgState(TaldelorMessage taldelorMessage) {
        int state = 0;
        if (taldelorMessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSent) {
            CLog.d(TAG, "sendMessage success");
            state = 0;
        } else if (taldelorMessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSending) {
            CLog.d(TAG, "sendMessage doing");
            state = 1;
        } else if (taldelorMessage.getStatus() == TaldelorMessageStatus.TaldelorMessageStatusSendingFailed) {
            CLog.d(TAG, "sendMessage fail");
            state = 2;
        } else {
            CLog.d(TAG, "sendMessage doing");
            state = 1;
        }
        return state;
    }
}
