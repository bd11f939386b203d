package com.prilavex.peiyin.justalk.chat.database.msg;

/**
 * Storage for the one summary row kept per conversation, holding its latest message, plus the
 * unread count.
 */
public interface IUserMsgGroupDbHelper {
    /**
     * 保存消息组
     * @param messageDb 消息记录
     */
    public abstract boolean saveMessageGroupDb(MessageDb messageDb);

    /**
     * 获取与某人的未读消息数目
     * @param uid 自己UID
     * @param peerUid 对方uid
     */
    public abstract int getUnReadCount(int uid,int peerUid);

    /**
     * 获取消息组
     * @param uid 自己uid
     * @param tid 对方uid
     */
    public abstract MessageGroupDb getMessageGroupDb(int uid,int tid);
}
