/*
 * Maps one row of the xUtils table Contactor through annotations, with each field stored in the
 * column of the same name. ContactorHandler loads rows by contactorId and writes them back whole
 * with saveOrUpdate. A setter therefore changes the stored row only after the object is saved
 * again.
 */
package com.prilavex.peiyin.database.contactor;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * One private-message conversation of an account: the peer, the last message and the unread
 * count. The id is the peer id followed by the account's uid.
 */
@Table(name = "Contactor")
public class Contactor {
    /**
     * This is the primary key, so a saveOrUpdate on an id that is already stored replaces that row
     * instead of adding a second one.
     */
    @Id(column = "contactorId")
    private String contactorId;
    @Column(column = "userId")
    private String userId;
    @Column(column = "nickName")
    private String nickName;
    @Column(column = "userAvatarUrl")
    private String userAvatarUrl;
    @Column(column = "msgType")
    private int msgType;
    /**
     * findContactorList sorts on this column to put the newest conversation first.
     */
    @Column(column = "createTime")
    private long createTime;
    @Column(column = "content")
    private String content;
    @Column(column = "state")
    private int state;
    /**
     * This is the account the row belongs to. findContactorList filters on this column, not on
     * userId.
     */
    @Column(column = "accountName")
    private String accountName;
    /**
     * ContactorHandler.getAllUnreadCount adds this field up over all rows of an account.
     */
    @Column(column = "unreadCount")
    private int unreadCount;

    public String getContactorId() {
        return contactorId;
    }

    public void setContactorId(String contactorId) {
        this.contactorId = contactorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
