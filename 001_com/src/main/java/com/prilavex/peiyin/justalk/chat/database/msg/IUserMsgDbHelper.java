package com.prilavex.peiyin.justalk.chat.database.msg;

import java.util.List;

/**
 * Per-conversation message storage. A conversation is identified by the owner's uid together with
 * the peer's uid.
 */
public interface IUserMsgDbHelper {
    /**
     * 获取消息历史
     * @param uId 自己UID
     * @param tId 对方UID
     * @param count 数量
     */
    public abstract List<MessageDb> listMessageDbs(int uId,int tId,int count);

    /**
     * 根据条件获取消息
     * @param uId 自己UID
     * @param tId 对方UID
     * @param fromId 起始MessageId
     * @param count 数量
     * @param createTime 消息时间戳
     */
    public abstract List<MessageDb> listMessageDbsByCondition(int uId,int tId,String fromId,int count,long createTime);

    /**
     * 根据uid获取MessageDb
     * @param uId 自己UID
     * @param tId 对方UID
     */
    public MessageDb getMessageDb(int uId,int tId);

    /**
     * 根据MessageId获取MessageDb
     * @param id MessageID
     */
    public MessageDb getMessageDbById(String id);
    /**
     * 保存消息记录
     * @param messageDb 消息记录
     * @return 是否操作成功
     */
    public boolean saveMessageDb(MessageDb messageDb);

    /**
     * 设置消息状态
     * @param id 消息id
     * @param state 消息状态
     * @return 是否操作成功
     */
    public boolean setMessageState(String id,int state);
    /**
     * 删除消息记录
     * @param uid 自己UID
     * @param peerUid 对方UID
     */
    boolean deleteMessageDbs(int uid,int peerUid);
    /**
     * 删除消息记录
     * @param id 消息id
     */
     boolean deleteMessageDb(String id);
}
