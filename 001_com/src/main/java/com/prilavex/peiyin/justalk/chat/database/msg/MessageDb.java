/*
 * Holds one chat message and maps it to a row of the MessageDb table through xUtils annotations,
 * with id as the unique primary key. Each row belongs to the local user (selfUid, column uid) and
 * one peer (peerUid, column tid), and isSendMsg says which of the from/to fields describe that
 * peer. MessageDbFactory fills new objects and sets the first state. MessageGroupDbFactory copies
 * content, style, state, time and avatar into the peer's conversation row. The public constants
 * are the stored values for type, style and state, and MessageGroupDb repeats the same numbers.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

/**
 * 每一条消息记录,包括消息所属者的DoubiId,
 * 对方的DoubiId,
 * 消息发来的DoubiId,消息的类型,消息所要显示的
 * 标题,消息文本正文,消息的创建时间,消息发来者的
 * 头像URL
 *
 */
@Table(name = "MessageDb")
public class MessageDb implements Serializable {
    /**
     * Fixed so that serialized MessageDb objects stay readable by this class; changing it makes
     * older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 21L;
    /**
     * Values stored in type; the factory gives every text and picture message TYPE_USER.
     */
    public static final int TYPE_ONLINE_NOTICE = 0;
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_USER = 2;
    /**
     * Values stored in style, which is also copied into the conversation row as recentMsgStyle.
     */
    public static final int STYLE_TXT = 1;
    public static final int STYLE_PIC = 2;
    public static final int STYLE_VIDEO_CALL = 3;
    /**
     * Values stored in state. The factory starts sent messages at STATE_SENDING, received text at
     * STATE_RECEIVED and received pictures at STATE_DOWNLOADING; the other values are set
     * elsewhere.
     */
    public static final int STATE_EDIT = 1;
    public static final int STATE_SENDING = 2;
    public static final int STATE_SEND_OK = 3;
    public static final int STATE_SEND_FAIL = 4;
    public static final int STATE_DOWNLOADING = 5;//用户收到的图片从消息开始到下载完成之前的状态
    public static final int STATE_RECEIVED = 6;
    public static final int STATE_DOWNLOAD_FAIL = 7;//用户收到的图片下载失败之后的状态
    public static final int STATE_ON_CALL = 8;//正在通话中
    public static final int STATE_CALL_END = 9;//通话结束
    public static final int STATE_CALL_MISS = 10;//通话未提，接听，被挂断，都算miss
    /**
     * Stored under column uid as the local user's uid, and toString also prints it as uid.
     */
    @Column(column = "uid")
    private int selfUid;//消息所属者doubiId

    /**
     * Stored under column tid; together with selfUid it picks the conversation row this message
     * belongs to.
     */
    @Column(column = "tid")
    private int peerUid;//消息来源对方doubiId
    /**
     * Primary key. The factory builds it from selfUid, a strictly increasing millisecond time and
     * peerUid joined as text, so two messages built in one process never share a time part.
     */
    @Column(column = "id")
    @Id
    @NotNull
    @Unique
    private String id;

    /**
     * Ids of the two ends from JustTalkIdCreater. The peer's one (toId when sending, fromId when
     * receiving) decides isForeigner here and peerJustalkId in the conversation row.
     */
    @Column(column = "toId")
    private String toId;

    @Column(column = "fromId")
    private String fromId;

    @Column(column = "fromNickName")
    private String fromNickName;

    @Column(column = "toNickName")
    private String toNickName;

    /**
     * {@link #TYPE_ONLINE_NOTICE},{@link #TYPE_USER}
     * 不同的种类走不同的逻辑
     */
    @Column(column = "type")
    private int type = -1;

    @Column(column = "style")
    private int style;//消息的style,1为文本,2为图片,3为视频通话

    /**
     * native title
     */
    @Column(column = "title")
    private String title;
    /**
     * native content
     */
    @Column(column = "content")
    private String content;
    /**
     * 本地缩略图路径
     */
    @Column(column = "localThumbPicPath")
    private String localThumbPicPath;
    /**
     * 本地大图路径
     */
    @Column(column = "localFilePath")
    private String localFilePath;
    /**
     * 文件url,消息为图片时使用
     */
    @Column(column = "fileUrl")
    private String fileUrl;
    /**
     *文件缩略图，消息为图片时使用
     */
    @Column(column = "thumbPicUrl")
    private String thumbPicUrl;

    /**
     * 消息的创建时间
     */
    @Column(column = "createTime")
    private long createTime;
    /**
     * 消息的状态,见STATE_*
     */
    @Column(column = "state")
    private int state;

    /**
     * 消息所属者的IMG
     */
    @Column(column = "avatarUrl")
    private String avatarUrl;

    /**
     * The factory leaves received messages false and marks sent messages true, because the local
     * user wrote them.
     */
    @Column(column = "isReaded")
    private boolean isReaded;

    //视频通话所需字段
    @Column(column = "cid")
    private String cid;

    /**
     * True for messages the local user sent. It picks the title, the isForeigner source and the
     * conversation image: toAvatarUrl when true, avatarUrl when false.
     */
    @Column(column = "isSendMsg")
    private boolean isSendMsg;

    public String imageType;

    @Column(column = "progress")
    private int progress;

    /**
     * The receiver's avatar; when the local user sent the message, this becomes the image shown
     * for the conversation.
     */
    @Column(column = "toAvatarUrl")
    private String toAvatarUrl;

    /**
     * Derived by the factory from JustTalkIdCreater.getUserType on the peer's id; MessageGroupDb
     * stores the same fact as 1 or 0.
     */
    @Column(column = "isForeigner")
    private boolean isForeigner;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Milliseconds from System.currentTimeMillis, read apart from the time inside id; the
     * conversation row copies it as recentMsgTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSelfUid() {
        return selfUid;
    }

    public void setSelfUid(int selfUid) {
        this.selfUid = selfUid;
    }

    public int getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(int peerUid) {
        this.peerUid = peerUid;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getThumbPicUrl() {
        return thumbPicUrl;
    }

    public void setThumbPicUrl(String thumbPicUrl) {
        this.thumbPicUrl = thumbPicUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public boolean isSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(boolean isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getLocalThumbPicPath() {
        return localThumbPicPath;
    }

    public void setLocalThumbPicPath(String localThumbPicPath) {
        this.localThumbPicPath = localThumbPicPath;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl;
    }

    public void setToAvatarUrl(String toAvatarUrl) {
        this.toAvatarUrl = toAvatarUrl;
    }

    public boolean isForeigner() {
        return isForeigner;
    }

    public void setIsForeigner(boolean isForeigner) {
        this.isForeigner = isForeigner;
    }

    @Override
    public String toString() {
        // Prints every field that has a @Column annotation except cid; imageType is left out too.
        return "MessageDb{" +
                "id='" + id + '\'' +
                ", uid=" + selfUid +
                ", tid=" + peerUid +
                ", toId='" + toId + '\'' +
                ", fromId='" + fromId + '\'' +
                ", fromNickName='" + fromNickName + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", type=" + type +
                ", style=" + style +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", localThumbPicPath='" + localThumbPicPath + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", thumbPicUrl='" + thumbPicUrl + '\'' +
                ", createTime=" + createTime +
                ", state=" + state +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", isReaded=" + isReaded +
                ", isSendMsg=" + isSendMsg +
                ", progress=" + progress +
                ", toAvatarUrl='" + toAvatarUrl + '\'' +
                ", isForeigner=" + isForeigner +
                '}';
    }
}
