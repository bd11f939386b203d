/*
 * Builds or refreshes a conversation row (MessageGroupDb) from one MessageDb. It copies the
 * message's content, id, style, state, time, type and title, and picks the peer's avatar as the
 * image. The three public methods differ on bad input: createUserMessageGroupDb returns null,
 * copyUserMessageDb falls back to the original or to a new row, and updateUserMessageDb returns
 * null. copy and update change the object passed in rather than a copy. Each ends in
 * updatePeerAndForeigner, which records the peer's id and foreign flag.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.view.CLog;

public class MessageGroupDbFactory {


    /**
     * 根据用户消息创建消息组
     * @param uid 自己UID
     * @param peerUid 对方UID
     * @param messageDb 消息记录
     * @return MessageGroupDb
     */
    public static MessageGroupDb createUserMessageGroupDb(int uid,long peerUid,MessageDb messageDb) {
        CLog.d("MessageGroupDbFactory","createUserMessageGroupDb,messageDb:" + messageDb);
        // A missing message or a message without an id yields no row, and the result is null.
        if (messageDb == null || messageDb.getId() == null) {
            CLog.e("MessageGroupDbFactory","createUserMessageGroupDb,param error");
            return null;
        }
        MessageGroupDb tempMessageGroupDb = new MessageGroupDb();
        // The id joins uid, "t" and the peerUid argument, so 5 and 9 give "5t9". tid below comes
        // from the message instead, so the two agree only when the caller passes
        // messageDb.getPeerUid().
        tempMessageGroupDb.setId(uid + "t" + peerUid);
        tempMessageGroupDb.setRecentMsgContent(messageDb.getContent());
        tempMessageGroupDb.setRecentMsgId(messageDb.getId());
        tempMessageGroupDb.setRecentMsgStyle(messageDb.getStyle());
        tempMessageGroupDb.setRecentMsgState(messageDb.getState());
        tempMessageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
        tempMessageGroupDb.setTid(messageDb.getPeerUid());
        tempMessageGroupDb.setType(messageDb.getType());
        tempMessageGroupDb.setTitle(messageDb.getTitle());
        tempMessageGroupDb.setUid(uid);
        // The image is the peer's avatar: toAvatarUrl when the local user sent the message,
        // avatarUrl when it was received.
        if (messageDb.isSendMsg()) {
            tempMessageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
        } else {
            tempMessageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
        }
        updatePeerAndForeigner(tempMessageGroupDb, messageDb);
        CLog.d("MessageGroupDbFactory","createUserMessageGroupDb,messageGroupDb:" + tempMessageGroupDb);
        return tempMessageGroupDb;
    }

    /**
     * 根据用户消息更新消息组
     * @param oriMessageGroupDb 原始MessageGroupDb
     * @param messageDb 消息记录
     * @return MessageGroupDb
     */
    public static MessageGroupDb copyUserMessageDb(MessageGroupDb oriMessageGroupDb, MessageDb messageDb) {
        CLog.d("MessageGroupDbFactory","copyUserMessageDb,messageDb:" + messageDb);
        // With a bad message, the original row is returned untouched, which may be null.
        if (messageDb == null || messageDb.getId() == null) {
            CLog.e("MessageGroupDbFactory","copyUserMessageDb,param error");
            return oriMessageGroupDb;
        }
        if (oriMessageGroupDb == null) {
            // With no row yet, one is created and keyed by the message's own uids.
            return createUserMessageGroupDb(messageDb.getSelfUid(), messageDb.getPeerUid(), messageDb);
        }
        // A message for another pair must not overwrite this row, so the row is returned
        // unchanged.
        if (oriMessageGroupDb.getUid() != messageDb.getSelfUid() || oriMessageGroupDb.getTid() != messageDb.getPeerUid()) {
            CLog.e("MessageGroupDbFactory","copyUserMessageDb,param error");
            return oriMessageGroupDb;
        }
        // This is an alias, not a copy, so the fields below are written into the caller's object;
        // uid and tid keep the values checked above.
        MessageGroupDb tempMessageGroupDb = oriMessageGroupDb;
        tempMessageGroupDb.setRecentMsgContent(messageDb.getContent());
        tempMessageGroupDb.setRecentMsgId(messageDb.getId());
        tempMessageGroupDb.setRecentMsgStyle(messageDb.getStyle());
        tempMessageGroupDb.setRecentMsgState(messageDb.getState());
        tempMessageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
        tempMessageGroupDb.setType(messageDb.getType());
        tempMessageGroupDb.setTitle(messageDb.getTitle());
        if (messageDb.isSendMsg()) {
            tempMessageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
        } else {
            tempMessageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
        }
        updatePeerAndForeigner(tempMessageGroupDb, messageDb);
        CLog.d("MessageGroupDbFactory","copyUserMessageDb,messageGroupDb:" + tempMessageGroupDb);
        return tempMessageGroupDb;
    }

    /**
     * 用消息记录更新消息组
     * @param oriMessageGroupDb 原始MessageGroupDb
     * @param messageDb 消息记录
     * @return MessageGroupDb
     */
    public static MessageGroupDb updateUserMessageDb(MessageGroupDb oriMessageGroupDb,MessageDb messageDb){
        CLog.d("MessageGroupDbFactory","updateUserMessageDb,messageDb:"+messageDb);
        if(messageDb == null || messageDb.getId() == null){
            CLog.e("MessageGroupDbFactory","updateUserMessageDb,param error");
            return null;
        }
        // Unlike copyUserMessageDb, a null row yields null instead of a new row.
        if (oriMessageGroupDb == null) {
            CLog.e("MessageGroupDbFactory","updateUserMessageDb,oriMessageGroupDb is null");
            return null;
        }
        oriMessageGroupDb.setRecentMsgContent(messageDb.getContent());
        oriMessageGroupDb.setRecentMsgId(messageDb.getId());
        oriMessageGroupDb.setRecentMsgStyle(messageDb.getStyle());
        oriMessageGroupDb.setRecentMsgTime(messageDb.getCreateTime());
        // uid and tid are taken from the message with no match check, and type is left unchanged.
        oriMessageGroupDb.setTid(messageDb.getPeerUid());
        oriMessageGroupDb.setTitle(messageDb.getTitle());
        oriMessageGroupDb.setUid(messageDb.getSelfUid());
        oriMessageGroupDb.setRecentMsgState(messageDb.getState());
        if (messageDb.isSendMsg()) {
            oriMessageGroupDb.setRecentMsgImg(messageDb.getToAvatarUrl());
        } else {
            oriMessageGroupDb.setRecentMsgImg(messageDb.getAvatarUrl());
        }
        updatePeerAndForeigner(oriMessageGroupDb, messageDb);
        CLog.d("MessageGroupDbFactory","updateUserMessageDb,oriMessageGroupDb:"+oriMessageGroupDb);
        return oriMessageGroupDb;
    }

    /**
     * Records the peer's id (toId if sent, fromId if received) and stores getUserType's result for
     * that id as 1 or 0.
     */
    private static void updatePeerAndForeigner(MessageGroupDb messageGroupDb, MessageDb messageDb) {
        if (messageDb.isSendMsg()) {
            messageGroupDb.setPeerJustalkId(messageDb.getToId());
            if (JustTalkIdCreater.getUserType(messageDb.getToId())) {
                messageGroupDb.setIsForeigner(1);
            } else {
                messageGroupDb.setIsForeigner(0);
            }
        } else {
            messageGroupDb.setPeerJustalkId(messageDb.getFromId());
            if (JustTalkIdCreater.getUserType(messageDb.getFromId())) {
                messageGroupDb.setIsForeigner(1);
            } else {
                messageGroupDb.setIsForeigner(0);
            }
        }
    }
}
