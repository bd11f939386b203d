/*
 * Holds one group chat message as a row of the GroupChatMessage table, mapped through xUtils
 * annotations so the handler in this package can save, update and read it. Each persisted field
 * maps to the column named in its annotation, while the two @Transient flags live only in memory.
 * Named int constants list the data, user, notify and state codes. Instances also act as a
 * Comparator that orders messages by createTime. The compare methods and toString first ask the
 * Robust PatchProxy hook whether an installed patch replaces them, and run their own body only
 * when it does not.
 */
package com.prilavex.peiyin.database.group.message;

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

@Table(name = "GroupChatMessage")
public class GroupChatMessage implements Serializable, Comparator{
	/**
	 * Robust patch hook shared by all instances. While it is null, PatchProxy.proxy reports no
	 * support and the method bodies run as written.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Data type codes 0 to 5. setMsgType accepts any int, so these are conventions for callers
	 * rather than values this class enforces.
	 */
	public static final int DATA_TYPE_TEXT = 0;
	public static final int DATA_TYPE_PIC = 1;
	public static final int DATA_TYPE_AUDIO = 2;	
	public static final int DATA_TYPE_NOTIFY = 3;	
	public static final int DATA_TYPE_ART = 4;	
	public static final int DATA_TYPE_HOME_WORK = 5;
	
	
	/**
	 * User type codes, matching the 0/1/2 meanings noted on the userType field.
	 */
	public static final int USER_TYPE_SINGLE = 0;
	public static final int USER_TYPE_ROOM = 1;
	public static final int USER_TYPE_GROUP = 2;
	
	
	/**
	 * Notify codes start at 31, so they do not overlap the data type codes 0 to 5.
	 */
	public static final int NOTIFY_ENTER_ROOM = 31;
	public static final int NOTIFY_LEAVE_ROOM = 32;
	
	public static final int NOTIFY_DELETE_MEMBER = 33;
	
	/**
	 * Codes for the state column. The handler writes state through updateMessageListSendState and
	 * the four-argument saveOrUpdateGroupMessage without checking the value against these.
	 */
	public static final int STATE_NOMAL = 0;
	public static final int STATE_SEDDING_OR_LOADING = 1;
	public static final int STATE_SEND_OR_LOAD_FAIL = 2;
	/**Serial ID*/
	private static final long serialVersionUID = 1L;

	/**
	 * 唯一主键ID
	 */
	@Id(column="id")
	private @NotNull @Unique String id;
	/**登录用户id*/
	@Column(column="account_name")
	private @NotNull String accountName;
	/**消息唯一ID*/
	@Column(column="msg_id")
	private long msgId;
	/**消息创建时间**/
	@Column(column="create_time")
	private long createTime;
	/**消息内容*/
	@Column(column="content")
	private String content;
	/**消息类型*/
	@Column(column="msg_type")
	private int msgType;
	/** 状态 */
	@Column(column = "state")
	private int state;
	/**消息发送/接收人id*/
	@Column(column="user_id")
	private String userId;	
	/**消息发送/接收人*/
	@Column(column="user_name")
	private String userName;
	/**消息发送/接收人等级*/
	@Column(column="level_name")
	private String levelName;
	/**消息发送/接收人头像*/
	@Column(column="user_avatar_url")
	private String userAvatarUrl;	
	/**用户类型 (0:单聊;1:聊天室;2群聊)*/
	@Column(column="user_type")
	private int userType;
	/**True:接收,false：发送*/
	@Column(column="is_receive")
	private boolean isReceive;
	
	/**
	 * Stored and read back as text (getString in the handler), not as a number.
	 */
	@Column(column="data_len")
	private String dataLen;
	@Column(column="pic_file_key")
	private String picFileKey;
	@Column(column="av_file_key")
	private String avFileKey;
	@Column(column="tyid")
	private int tyid;


    @Column(column="album_flag")
    private String albumFlag;

    @Column(column="level")
    private int level;
	
	/**是否已读**/
	@Column(column="is_readed")
	private int isReaded;
	@Column(column = "gyto_group_id")
	private @NotNull String gytoGroupId;
	
	/**
	 * Not stored in the table. Objects the handler builds from rows start with false until a
	 * caller sets it, and copyFrom carries it over.
	 */
	@Transient
	private boolean isShowCreateTime;
	
	/**
	 * Not stored and not copied by copyFrom; it changes only through setIsDeleted.
	 */
	@Transient
	private boolean isDeleted;

	/**
	 * Comparator is used as a raw type, so this override takes Objects and casts both to
	 * GroupChatMessage before delegating to the typed overload. Any other argument type throws
	 * ClassCastException.
	 */
	@Override
	public int compare(Object arg0, Object arg1) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 18803, new Class[]{Object.class, Object.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return compare((GroupChatMessage) arg0, (GroupChatMessage) arg1);
	}

	/**
	 * Overwrites this object's fields with those of other, one field at a time. A null other
	 * leaves everything unchanged. Every persisted column plus isShowCreateTime is copied, while
	 * isDeleted keeps this object's own value. Strings are shared as references, which is harmless
	 * because String is immutable.
	 */
	public void copyFrom(GroupChatMessage other){
		if(other == null) {
			return;
		}
		id = other.id;
		accountName = other.accountName;
		msgId = other.msgId;
		createTime = other.createTime;
		content = other.content;
		msgType = other.msgType;
		state = other.state;
		userId = other.userId;
		userName = other.userName;;
		levelName = other.levelName;
		userAvatarUrl = other.userAvatarUrl;
		userType = other.userType;
		isReceive = other.isReceive;
		dataLen = other.dataLen;
		picFileKey = other.picFileKey;
		avFileKey = other.avFileKey;
		tyid = other.tyid;
		isReaded = other.isReaded;
		gytoGroupId = other.gytoGroupId;
		isShowCreateTime = other.isShowCreateTime;
		albumFlag = other.albumFlag;
		level = other.level;
	}


	public String getAccountName() {
		return accountName;
	}


	public String getAlbumFlag() {
		return albumFlag;
	}


	public String getAvFileKey() {
		return avFileKey;
	}


	public String getContent() {
		return content;
	}


	public long getCreateTime() {
		return createTime;
	}


	public String getDataLen() {
		return dataLen;
	}


	public String getGytoGroupId() {
		return gytoGroupId;
	}


	public String getId() {
		return id;
	}


	/**
	 * Returns the raw int column. updataGroupMessageReaded in the handler sets it to 1.
	 */
	public int getIsReaded() {
		return isReaded;
	}


	public int getLevel() {
		return level;
	}

	public String getLevelName() {
		return levelName;
	}


	public long getMsgId() {
		return msgId;
	}


	public int getMsgType() {
		return msgType;
	}


	public String getPicFileKey() {
		return picFileKey;
	}


	public int getState() {
		return state;
	}


	public int getTyid() {
		return tyid;
	}


	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}


	public String getUserId() {
		return userId;
	}


	public String getUserName() {
		return userName;
	}


	public int getUserType() {
		return userType;
	}


	public boolean isDeleted() {
		return isDeleted;
	}


	/**
	 * True for received messages and false for sent ones. When reading rows, the handler maps a
	 * stored 1 to true and any other value to false.
	 */
	public boolean isReceive() {
		return isReceive;
	}


	public boolean isShowCreateTime() {
		return isShowCreateTime;
	}


	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}


	public void setAlbumFlag(String albumFlag) {
		this.albumFlag = albumFlag;
	}


	public void setAvFileKey(String avFileKey) {
		this.avFileKey = avFileKey;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}


	public void setDataLen(String dataLen) {
		this.dataLen = dataLen;
	}


	public void setGytoGroupId(String gytoGroupId) {
		this.gytoGroupId = gytoGroupId;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}


	public void setIsReaded(int isReaded) {
		this.isReaded = isReaded;
	}


	public void setLevel(int level) {
		this.level = level;
	}


	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}


	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}


	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}


	public void setPicFileKey(String picFileKey) {
		this.picFileKey = picFileKey;
	}


	public void setReceive(boolean isReceive) {
		this.isReceive = isReceive;
	}


	public void setShowCreateTime(boolean isShowCreateTime) {
		this.isShowCreateTime = isShowCreateTime;
	}


	public void setState(int state) {
		this.state = state;
	}


	public void setTyid(int tyid) {
		this.tyid = tyid;
	}


	public void setUserAvatarUrl(String userAvatarUrl) {
		this.userAvatarUrl = userAvatarUrl;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}


	public void setUserType(int userType) {
		this.userType = userType;
	}


	/**
	 * Builds a debug string from id, accountName, createTime, content, msgType, state and
	 * isReceive. The other fields are left out.
	 */
	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18801, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return "Message [msgId=" + id + ", accountName=" + accountName
				+ ", createTime=" + createTime + "msgId=" + id + ", content"
				+ content + ", msType=" + msgType + ", state=" + state
				+ ", isReceive=" + isReceive;
	}

	/**
	 * Orders two messages by createTime ascending. For example, 1000 against 2000 gives a negative
	 * result, so a sort puts the older message first, the reverse of the newest-first order the
	 * handler's queries return. Long.compare avoids the overflow that subtracting and casting to
	 * int could hit. If either argument is null, the result is 0, so a null compares equal to
	 * anything.
	 */
	public int compare(GroupChatMessage arg0, GroupChatMessage arg1) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 18802, new Class[]{GroupChatMessage.class, GroupChatMessage.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		
		if(arg0 == null || arg1 == null){
			return 0;
		}
		return Long.compare(arg0.getCreateTime(), arg1.getCreateTime());
	}
	
}
