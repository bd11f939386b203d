/*
 * Holds one chat message as a row of the xUtils ChatMessage table. A row is keyed by a string id
 * and carries the owning account, the sender, the content type, read and send state, media keys
 * and an unread counter. copyFrom overwrites this instance's fields from another message, and the
 * Comparator orders messages by createTime, oldest first. isShowCreateTime is display state only
 * and is never stored. compare and toString ask the Robust PatchProxy first and return its result
 * whenever it reports the call as supported.
 */
package com.prilavex.peiyin.database.message;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 聊天信息
 *
 */
@Table(name = "ChatMessage")
public class ChatMessage implements Serializable, Comparator {
    /**
     * Values for the type field.
     */
    public static final int DATA_TYPE_TEXT = 0;
    public static final int DATA_TYPE_PIC = 1;
    public static final int DATA_TYPE_AUDIO = 2;
    public static final int DATA_TYPE_ART = 4;

	/**
	 * Value for userType.
	 */
	public static final int USER_TYPE_SINGLE = 0;  //个人聊天

	/**发送一条聊天信息值  1：正在发送、下载；   2：发送、下载失败*/
    public static final int STATE_NOMAL = 0;// 正常显示
    public static final int STATE_SEDDING_OR_LOADING = 1;// 发送状态

    public static final int STATE_SEND_OR_LOAD_FAIL = 2;// 发送失败状态
    
    /**
     * The single redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    
    @Id(column = "id")
    @Unique
    @NotNull
    private String id;

    /**
     * Required column; most IChatMessageHandler methods take an account name to scope the messages
     * they work on.
     */
    @Column(column = "accountName")
    @NotNull
    private String accountName;

    @Column(column = "msgId")
    private long msgId;

    @Column(column = "createTime")
    private long createTime;

    @Column(column = "content")
    private String content;

    /**
     * 0为文字信息，1为图片信息，2为录音信息, 3为作品， 4为艺术字
     */
    @Column(column = "type")
    private int type;
    
    /**
     * 是否已读
     * 发送这条消息时为false
     * 接收时为 true
     */
    @Column(column = "isReaded")
    private boolean isReaded;
    
    /**
     * 发送时的状态，0为正常模式，1为发送中(或loading中)，2为发送失败(或loading失败)
     */
    @Column(column = "state")
    private int state;
    
    /**
     * 0个人
     */
    @Column(column = "userType")
    private int userType;
    
    /**
     * 发信人id
     */
    @Column(column = "userId")
    private String userId;
    
    /**
     * 发信人名字
     */
    @Column(column = "userName")
    private String userName;
    
    /**
     * 发信人头像
     */
    @Column(column = "userAvatarUrl")
    private String userAvatarUrl;
    
    /**
     * 是否是接收的消息
     */
    @Column(column = "isReceive")
    private boolean isReceive;
    
    @Column(column = "isUpdate")
    private boolean isUpdate;
    
    /**
     * 本地录音文件 : 'dataLen|fileUrl' 
     */
    @Column(column = "dataLen")
    private String dataLen;
    
    /**
     * 网络录音文件 服务器返回的key
     */
    @Column(column = "fileKey")
    private String fileKey;
    
    /**
     * unreadCount 未读信息条数
     */
    @Column(column = "unreadCount")
    private int unreadCount;
    
    /**
     * 群或会话id；
     */
    @Column(column = "cid")
    private String cid;
    
    /**
     * 是否显示 createTime
     */
    @Transient
    private boolean isShowCreateTime;
    
    /**
     * Stored under underscore column names but exposed through getAvFileKey and getPicFileKey.
     */
    @Column(column = "av_file_key")
    private String av_file_key;
    
    @Column(column = "pic_file_key")
    private String pic_file_key;
    
    @Column(column = "tyid")
    private int tyid;

    /**
     * Copies field values from msg onto this instance, including the transient isShowCreateTime;
     * cid is not among the copied fields, so it keeps its current value. msg must be non-null, and
     * strings are shared by reference, not duplicated.
     */
    public void copyFrom(ChatMessage msg) {
        this.id = msg.id;
        this.accountName = msg.accountName;
        this.msgId = msg.msgId;
        this.createTime = msg.createTime;
        this.content = msg.content;
        this.type = msg.type;
        this.isReaded = msg.isReaded;
        this.state = msg.state;
        this.userId = msg.userId;
        this.userName = msg.userName;
        this.userAvatarUrl = msg.userAvatarUrl;
        this.userType = msg.userType;
        this.isReceive = msg.isReceive;
        this.isUpdate = msg.isUpdate;
        this.dataLen = msg.dataLen;
        this.fileKey = msg.fileKey;
        this.unreadCount = msg.unreadCount;
        this.isShowCreateTime = msg.isShowCreateTime;
        this.tyid = msg.tyid;
        this.pic_file_key = msg.pic_file_key;
        this.av_file_key = msg.av_file_key;
    }

    //以下实现比较时间大小的比较器
	@Override
	public int compare(Object o, Object t1) {
        // When the redirect reports this call as supported, its result replaces the delegation
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o, t1}, this, changeQuickRedirect, false, 18823, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Casts both arguments, so anything other than a ChatMessage throws ClassCastException.
        return compare((ChatMessage) o, (ChatMessage) t1);
	}

    public int compare(ChatMessage imgroupConversation, ChatMessage t1) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imgroupConversation, t1}, this, changeQuickRedirect, false, 18822, new Class[]{ChatMessage.class, ChatMessage.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // If either side is null, the result is 0, so that pair is left in its current relative
        // order.
        if (imgroupConversation == null || t1 == null) {
            return 0;
        }
        long time1 = t1.getCreateTime();
        long time2 = imgroupConversation.getCreateTime();
        // The first argument's time comes first here, giving ascending order: a at 100 and b at
        // 200 give Long.compare(100, 200) = -1, so the older message a sorts before b.
        // UnprogressedMatter's compare runs the other way.
        return Long.compare(time2, time1);
    }

    /**
     * A public no-argument constructor lets reflection-based mappers such as xUtils create
     * instances.
     */
    public ChatMessage() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String mAccountName) {
        this.accountName = mAccountName;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long mCreateTime) {
        this.createTime = mCreateTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String mContent) {
        this.content = mContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }
    
    /**
     * Returns the same field as isReaded, under a getter-style name.
     */
    public boolean getReaded() {
        return isReaded;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
    
    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getDataLen() {
        return dataLen;
    }

    public void setDataLen(String dataLen) {
        this.dataLen = dataLen;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public boolean isShowCreateTime() {
        return isShowCreateTime;
    }

    public void setShowCreateTime(boolean isShowCreateTime) {
        this.isShowCreateTime = isShowCreateTime;
    }

    public String getAvFileKey() {
        return av_file_key;
    }

    public void setAvFileKey(String av_file_key) {
        this.av_file_key = av_file_key;
    }

    public String getPicFileKey() {
        return pic_file_key;
    }

    public void setPicFileKey(String pic_file_key) {
        this.pic_file_key = pic_file_key;
    }

    public int  getTyid() {
        return tyid;
    }

    public void setTyid(int tyid) {
        this.tyid = tyid;
    }

    @Override
    public String toString() {
        // When the redirect reports this call as supported, its string is returned instead of the
        // one built below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18821, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Includes cid and isShowCreateTime; tyid is printed inside quotes even though it is an
        // int.
        return "ChatMessage{" +
                "id='" + id + '\'' +
                ", accountName='" + accountName + '\'' +
                ", msgId=" + msgId +
                ", createTime=" + createTime +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", isReaded=" + isReaded +
                ", state=" + state +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatarUrl='" + userAvatarUrl + '\'' +
                ", userType=" + userType +
                ", isReceive=" + isReceive +
                ", isUpdate=" + isUpdate +
                ", dataLen='" + dataLen + '\'' +
                ", fileKey='" + fileKey + '\'' +
                ", unreadCount=" + unreadCount +
                ", cid='" + cid + '\'' +
                ", isShowCreateTime=" + isShowCreateTime +
                ", av_file_key='" + av_file_key + '\'' +
                ", pic_file_key='" + pic_file_key + '\'' +
                ", tyid='" + tyid + '\'' +
                '}';
    }
}
