/*
 * Holds one conversation between the local user (uid) and one peer (tid) as a row of the
 * MessageGroupDb table, keyed by id. It carries a copy of the latest message's content, id, style,
 * state, time and avatar, set by MessageGroupDbFactory. It exposes these through IConversation, so
 * a conversation list can show it without reading the message table. The unread count is not
 * stored, so a caller must set it after loading. The constants repeat MessageDb's numbers so that
 * recentMsgStyle and recentMsgState can be compared with either set.
 */
package com.prilavex.peiyin.justalk.chat.database.msg;

import com.prilavex.peiyin.space.message.data.IConversation;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NotNull;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.db.annotation.Unique;

import java.io.Serializable;

/**
 * 与某个对方的消息组,记录最近一条消息的内容、时间、状态等
 */
@Table(name = "MessageGroupDb")
public class MessageGroupDb  implements IConversation, Serializable {
    private static final long serialVersionUID = 21L;
    /**
     * Same values as MessageDb's constants; changing one set without the other breaks comparisons
     * of the copied type, style and state.
     */
    public static final int TYPE_ONLINE_NOTICE = 0;
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_USER = 2;
    public static final int STYLE_TXT = 1;
    public static final int STYLE_PIC = 2;
    public static final int STYLE_VIDEO_CALL = 3;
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
    @Column(column = "uid")
    private int uid;

    @Column(column = "tid")
    private int tid;

    /**
     * Primary key, built by MessageGroupDbFactory from uid, the letter t and the peer uid; for
     * example, uid 5 and peer 9 give "5t9", so each pair has one row.
     */
    @Column(column = "id")
    @Id
    @NotNull
    @Unique
    private String id;

    /**
     * {@link #TYPE_ONLINE_NOTICE},{@link #TYPE_USER}
     * 不同的种类走不同的逻辑
     */
    @Column(column = "type")
    private int type;

    /**
     * native title
     */
    @Column(column = "title")
    private String title;

    /**
     * The recentMsg fields mirror the MessageDb last copied in: its createTime, content, id,
     * style, state and the peer's avatar as img.
     */
    @Column(column = "recentMsgTime")
    private long recentMsgTime;

    @Column(column = "recentMsgContent")
    private String recentMsgContent;

    @Column(column = "recentMsgId")
    private String recentMsgId;

    @Column(column = "recentMsgStyle")
    private int recentMsgStyle;

    @Column(column = "recentMsgImg")
    private String recentMsgImg;

    @Transient
    private int unReadCount;

    /**
     * 1 when JustTalkIdCreater.getUserType is true for the peer's id, otherwise 0; MessageDb keeps
     * the same flag as a boolean.
     */
    @Column(column = "isForeigner")
    private int isForeigner;

    @Column(column = "recentMsgState")
    private int recentMsgState;

    /**
     * The peer's id from the last message copied in: toId if the local user sent it, fromId if it
     * was received.
     */
    @Column(column = "peerJustalkid")
    private String peerJustalkId;//对方的JusTalk ID

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getIsForeigner() {
        return isForeigner;
    }

    public void setIsForeigner(int isForeigner) {
        this.isForeigner = isForeigner;
    }

    public String getPeerJustalkId() {
        return peerJustalkId;
    }

    public void setPeerJustalkId(String peerJustalkId) {
        this.peerJustalkId = peerJustalkId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRecentMsgTime() {
        return recentMsgTime;
    }

    public void setRecentMsgTime(long recentMsgTime) {
        this.recentMsgTime = recentMsgTime;
    }

    public String getRecentMsgContent() {
        return recentMsgContent;
    }

    public void setRecentMsgContent(String recentMsgContent) {
        this.recentMsgContent = recentMsgContent;
    }

    public String getRecentMsgId() {
        return recentMsgId;
    }

    public void setRecentMsgId(String recentMsgId) {
        this.recentMsgId = recentMsgId;
    }

    public int getRecentMsgStyle() {
        return recentMsgStyle;
    }

    public void setRecentMsgStyle(int recentMsgStyle) {
        this.recentMsgStyle = recentMsgStyle;
    }

    public String getRecentMsgImg() {
        return recentMsgImg;
    }

    public void setRecentMsgImg(String recentMsgImg) {
        this.recentMsgImg = recentMsgImg;
    }

    public int getRecentMsgState() {
        return recentMsgState;
    }

    public void setRecentMsgState(int recentMsgState) {
        this.recentMsgState = recentMsgState;
    }

    @Override
    public String toString() {
        // Leaves out isForeigner, peerJustalkId and unReadCount.
        return "MessageGroupDb{" +
                "id='" + id + '\'' +
                ", uid=" + uid +
                ", tid=" + tid +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", recentMsgTime=" + recentMsgTime +
                ", recentMsgContent='" + recentMsgContent + '\'' +
                ", recentMsgId='" + recentMsgId + '\'' +
                ", recentMsgStyle=" + recentMsgStyle +
                ", recentMsgImg='" + recentMsgImg + '\'' +
                ", recentMsgState='" + recentMsgState + '\'' +
                '}';
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    /**
     * For IConversation, the name is the title, which the factory copies from the message, where
     * it is the peer's nickname.
     */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public String getContent() {
        return recentMsgContent;
    }

    @Override
    public long getTime() {
        return recentMsgTime;
    }

    /**
     * The head image is recentMsgImg, the peer's avatar from the last message.
     */
    @Override
    public String getHeadUrl() {
        return recentMsgImg;
    }

    @Override
    public int getStatus() {
        return recentMsgState;
    }

    @Override
    public int getMsgType() {
        return recentMsgStyle;
    }

    /**
     * Always 0; no medal is kept for a conversation.
     */
    @Override
    public int getMedal() {
        return 0;
    }
}
