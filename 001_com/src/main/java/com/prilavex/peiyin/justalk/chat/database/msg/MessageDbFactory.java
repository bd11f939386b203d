/*
 * Builds new text and picture MessageDb objects for messages the local user receives or sends.
 * Each public method reads the logged-in user and returns null when there is none. It fills the
 * local side from that user and JustTalkIdCreater.getSelfId, passes everything to a private
 * builder, then sets the first state and, for sent messages, the read flag. The builders take
 * title and isForeigner from the peer's side and draw the id's time part from nextIdTime, a static
 * counter shared by every call in the process. Nothing here writes to the database; callers save
 * the result.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.justalk.mtc.CallControl;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.view.CLog;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

public class MessageDbFactory {

    /**
     * Last time value handed out by nextIdTime, in milliseconds; it starts at 0 and only grows.
     */
    private static long sLastIdTime;

    /**
     * Returns the clock, or one more than the previous result when the clock has not moved past
     * it, so results strictly increase. Example: last 1000 and clock 1000 give 1001, a further
     * call with the clock still at 1000 gives 1002, and clock 1500 then gives 1500. synchronized
     * keeps two threads from getting the same value.
     */
    private static synchronized long nextIdTime() {
        long now = System.currentTimeMillis();
        if (now <= sLastIdTime) {
            now = sLastIdTime + 1;
        }
        sLastIdTime = now;
        return now;
    }

    /**
     * Shared builder for text messages that never returns null. The caller supplies both sides,
     * and isSendMsg decides which side is the peer.
     */
    private static MessageDb createTextMessageDb(int selfUid,
                                                 int peerUid,
                                                 String fromId,
                                                 String toId,
                                                 boolean isSendMsg,
                                                 String fromNickName,
                                                 String toNickName,
                                                 String title,
                                                 String content,
                                                 String avatarUrl,
                                                 String toAvatarUrl){
        MessageDb messageDb = new MessageDb();
        messageDb.setTitle(title);
        messageDb.setContent(content);
        messageDb.setCreateTime(System.currentTimeMillis());
        messageDb.setIsSendMsg(isSendMsg);
        messageDb.setFromId(fromId);
        messageDb.setToId(toId);
        // The title ends up as the peer's nickname, replacing the title set above: toNickName when
        // sending, fromNickName when receiving. isForeigner comes from the peer's id in the same
        // way.
        if (isSendMsg) {
            messageDb.setTitle(toNickName);
            messageDb.setIsForeigner(JustTalkIdCreater.getUserType(toId));
        } else {
            messageDb.setTitle(fromNickName);
            messageDb.setIsForeigner(JustTalkIdCreater.getUserType(fromId));
        }
        // "" forces string concatenation. Without it, selfUid + millis would be added as numbers.
        // The id time is taken separately and kept strictly increasing, so it can differ from
        // createTime.
        messageDb.setId(selfUid + "" + nextIdTime() + peerUid);
        messageDb.setPeerUid(peerUid);
        messageDb.setAvatarUrl(avatarUrl);
        // Starts unread; createToTextMessageDb then sets read for sent messages.
        messageDb.setReaded(false);
        messageDb.setSelfUid(selfUid);
        messageDb.setType(MessageDb.TYPE_USER);
        messageDb.setFromNickName(fromNickName);
        messageDb.setToNickName(toNickName);
        messageDb.setStyle(MessageDb.STYLE_TXT);
        // cid takes CallControl's lastReason at build time, or an empty string when that is null,
        // so cid is never null here.
        String lastReason = CallControl.getInstance().lastReason;
        messageDb.setCid(lastReason == null ? "" : lastReason);
        messageDb.setToAvatarUrl(toAvatarUrl);
        CLog.d("MessageDbFactory", "createTextMessageDb,onlineNoticeMessageDb:" + messageDb);
        return messageDb;
    }
    /**
     * 获取收到的文字消息封装的MessageDb
     * @param peerUid 对方UID
     * @param fromId 发送人ID
     * @param fromNickName 发送人昵称
     * @param contentTxt 文字信息
     * @param fromUserAvatarUrl 发送人头像链接
     * @return MessageDb
     */
    public static MessageDb createFromTextMessageDb(int peerUid,
                                                          String fromId,
                                                          String fromNickName,
                                                          String contentTxt,
                                                          String fromUserAvatarUrl) {
        // With no logged-in user, no message is built and the caller gets null, so callers must
        // check the result.
        FZUser user = FZLoginManager.getInstance().getUser();
        if(user == null){
            return null;
        }
        // For a received message the local uid comes from the application and the receiver id is
        // JustTalkIdCreater.getSelfId. The sender's nickname is also passed as title, and the
        // local user's nickname and avatar fill the to-side fields.
        MessageDb fromTextMessageDb = createTextMessageDb(IShowDubbingApplication.getInstance().getUid(),
                peerUid,
                fromId,
                JustTalkIdCreater.getSelfId(),
                false,
                fromNickName,
                user.nickname,
                fromNickName,
                contentTxt,
                fromUserAvatarUrl,
                user.avatar);
        if (fromTextMessageDb != null) {
            // Received text needs no delivery step, so it starts at STATE_RECEIVED and stays
            // unread.
            fromTextMessageDb.setState(MessageDb.STATE_RECEIVED);
        }
        CLog.d("MessageDbFactory", "createFromTextMessageDb,fromTextMessageDb:" + fromTextMessageDb);
        return fromTextMessageDb;
    }

    /**
     * 获取发送的文字消息封装的MessageDb
     * @param peerUid 对方UID
     * @param toId 接收人ID
     * @param toNickName 接收人昵称
     * @param contentTxt 文字信息
     * @param toUserAvatarUrl 接收人头像链接
     * @return MessageDb
     */
    public static MessageDb createToTextMessageDb(int peerUid,
                                                        String toId,
                                                        String toNickName,
                                                        String contentTxt,
                                                        String toUserAvatarUrl) {
        FZUser user = FZLoginManager.getInstance().getUser();
        if(user == null){
            return null;
        }
        // Mirror of the received case: the local user fills the from-side fields, and the
        // receiver's nickname also serves as title.
        MessageDb toTextMessageDb = createTextMessageDb(IShowDubbingApplication.getInstance().getUid(),
                peerUid,
                JustTalkIdCreater.getSelfId(),
                toId,
                true,
                user.nickname,
                toNickName,
                toNickName,
                contentTxt,
                user.avatar,
                toUserAvatarUrl);
        if (toTextMessageDb != null) {
            // A sent message starts at STATE_SENDING and is marked read, because the local user
            // wrote it.
            toTextMessageDb.setState(MessageDb.STATE_SENDING);
            toTextMessageDb.setReaded(true);
        }
        CLog.d("MessageDbFactory", "createToTextMessageDb,toTextMessageDb:" + toTextMessageDb);
        return toTextMessageDb;
    }

    private static MessageDb createPicMessageDb(int selfUid,
                                                int peerUid,
                                                String fromId,
                                                String toId,
                                                boolean isSendMsg,
                                                String fromNickName,
                                                String toNickName,
                                                String fileUrl,
                                                String thumbPicUrl,
                                                String localFilePath,
                                                String and_localThumbPicPath,
                                                String avatarUrl,
                                                String toAvatarUrl) {
        // Same field rules as createTextMessageDb, except content is an empty string, so a picture
        // row carries empty, non-null content; remote URLs and local paths are both stored.
        MessageDb messageDb = new MessageDb();
        messageDb.setCreateTime(System.currentTimeMillis());
        messageDb.setIsSendMsg(isSendMsg);
        messageDb.setToId(toId);
        messageDb.setFromId(fromId);
        if (isSendMsg) {
            messageDb.setTitle(toNickName);
            messageDb.setIsForeigner(JustTalkIdCreater.getUserType(toId));
        } else {
            messageDb.setTitle(fromNickName);
            messageDb.setIsForeigner(JustTalkIdCreater.getUserType(fromId));
        }
        // Built the same way as for text. For example, uid 12, time 1001 and peer 34 give
        // "12100134".
        messageDb.setId(selfUid + "" + nextIdTime() + peerUid);
        messageDb.setPeerUid(peerUid);
        messageDb.setAvatarUrl(avatarUrl);
        messageDb.setReaded(false);
        messageDb.setSelfUid(selfUid);
        messageDb.setType(MessageDb.TYPE_USER);
        messageDb.setFromNickName(fromNickName);
        messageDb.setToNickName(toNickName);
        messageDb.setFileUrl(fileUrl);
        messageDb.setThumbPicUrl(thumbPicUrl);
        messageDb.setLocalFilePath(localFilePath);
        messageDb.setContent("");
        messageDb.setStyle(MessageDb.STYLE_PIC);
        String lastReason = CallControl.getInstance().lastReason;
        messageDb.setCid(lastReason == null ? "" : lastReason);
        messageDb.setLocalThumbPicPath(and_localThumbPicPath);
        messageDb.setToAvatarUrl(toAvatarUrl);
        CLog.d("MessageDbFactory", "createPicMessageDb,onlineNoticeMessageDb:" + messageDb);
        return messageDb;
    }

    /**
     * 获取收到的图片消息封装的MessageDb
     * @param peerUid 对方UID
     * @param fromId 发送人ID
     * @param fromNickName 发送人昵称
     * @param fileUrl 图片链接
     * @param thumbPicUrl 缩略图链接
     * @param fromUserAvatarUrl 发送人头像链接
     * @return MessageDb
     */
    public static MessageDb createFromPicMessageDb(int peerUid,
                                                         String fromId,
                                                         String fromNickName,
                                                         String fileUrl,
                                                         String thumbPicUrl,
                                                         String fromUserAvatarUrl) {
        FZUser user = FZLoginManager.getInstance().getUser();
        if(user == null){
            return null;
        }
        // For a received picture the remote URLs come from the sender, and the local paths start
        // as empty strings because nothing is stored locally yet.
        MessageDb fromPicMessageDb = createPicMessageDb(IShowDubbingApplication.getInstance().getUid(),
                peerUid,
                fromId,
                JustTalkIdCreater.getSelfId(),
                false,
                fromNickName,
                user.nickname,
                fileUrl,
                thumbPicUrl,
                "",
                "",
                fromUserAvatarUrl,
                user.avatar);
        // Logged before the state is set, so this line shows state 0.
        CLog.d("MessageDbFactory", "createFromPicMessageDb,fromPicMessageDb:" + fromPicMessageDb);
        if (fromPicMessageDb != null) {
            // Received pictures start at STATE_DOWNLOADING rather than STATE_RECEIVED.
            fromPicMessageDb.setState(MessageDb.STATE_DOWNLOADING);
        }
        return fromPicMessageDb;

    }

    /**
     * 获取发送的图片消息封装的MessageDb
     * @param peerUid 对方UID
     * @param toId 接收人ID
     * @param toNickName 接收人昵称
     * @param and_localFilePath 本地图片路径
     * @param and_localThumbPicPath 本地缩略图路径
     * @param toUserAvatarUrl 接收人头像链接
     * @return MessageDb
     */
    public static MessageDb createToPicMessageDb(int peerUid,
                                                       String toId,
                                                       String toNickName,
                                                       String and_localFilePath,
                                                       String and_localThumbPicPath,
                                                       String toUserAvatarUrl) {
        FZUser user = FZLoginManager.getInstance().getUser();
        if(user == null){
            return null;
        }
        // For a sent picture the remote URLs are null, and only the local file and thumbnail paths
        // are filled.
        MessageDb toPicMessageDb = createPicMessageDb(IShowDubbingApplication.getInstance().getUid(),
                peerUid,
                JustTalkIdCreater.getSelfId(),
                toId,
                true,
                user.nickname,
                toNickName,
                null,
                null,
                and_localFilePath,
                and_localThumbPicPath,
                user.avatar,
                toUserAvatarUrl);
        if (toPicMessageDb != null) {
            // Same starting state and read flag as a sent text message.
            toPicMessageDb.setState(MessageDb.STATE_SENDING);
            toPicMessageDb.setReaded(true);
        }
        CLog.d("MessageDbFactory", "createToPicMessageDb,toPicMessageDb:" + toPicMessageDb);
        return toPicMessageDb;
    }
}
