/*
 * Base chat message bean: public fields hold media, timing, delivery status and target, with the
 * typed payload in msgContent. Integer constants name the delivery statuses, the private and group
 * chat kinds and the payload types. createMsg picks the subclass for a chat kind, and ordering
 * compares msgTime so that sorted lists run oldest first.
 */
package com.prilavex.peiyin.im;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class ImMessage implements Comparable, Serializable, FZBean {
    /**
     * Delivery states kept in status; a new message starts as STATUS_SENDING.
     */
    public static final int STATUS_SENDING = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 2;

    /**
     * Chat kinds kept in imType; subclasses set it in their constructors.
     */
    public static final int IM_TYPE_NONE = 0;
    public static final int IM_TYPE_PRIVATE = 1;
    public static final int IM_TYPE_GROUP = 2;

    /**
     * Payload kinds compared against msgContent.type, as PhotoDataLoader does with MSG_TYPE_PIC.
     */
    public static final int MSG_TYPE_PIC = 1;
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_AUDIO = 2;
    public static final int MSG_TYPE_WORK = 3;
    public static final int MSG_TYPE_TASK = 4;
    public static final int MSG_TYPE_DUB_ART = 5;
    public static final int MSG_TYPE_NOTIFY = 6;
    public static final int MSG_TYPE_COURSE = 7;
    public static final int MSG_TYPE_STRATEGY = 8;
    public static final int MSG_TYPE_ALBUM = 9;
    public static final int MSG_TYPE_CONTEST = 10;
    public static final int MSG_TYPE_SIGN_IN = 11;
    public static final int MSG_TYPE_FM = 12;
    public static final int MSG_TYPE_RCOURSE = 13;
    public static final int MSG_TYPE_SPECOL = 14;
    public static final int MSG_TYPE_WEB = 15;
    public static final int MSG_TYPE_COOPERATION = 16;
    public static final int MSG_TYPE_MAIN_COURSE = 18;
    public static final int MSG_TYPE_DUB_FOLDER = 19;  // 配音文件夹
    public static final int MSG_TYPE_MINI_VIDEO = 20; // 配视频
    public static final int MSG_TYPE_MINI_VIDEO_ALBUM = 21; // 配视频相册

    public static final int NOTIFY_TYPE_NOTIFY = 1;
    public static final int NOTIFY_TYPE_DISTURB = 0;

    public static final int MSG_TYPE_TEXT_PIC = 98;
    public static final int MSG_TYPE_DRAFT = 99;

    public String imgSource = "";
    public String imgThumb = "";
    public String audio = "";
    public int audioLen;
    public long msgTime;
    public String targetId = "";
    public int status = STATUS_SENDING;
    public long msgId;
    public int imType = IM_TYPE_NONE;
    public String msgUid;
    public boolean isSend;
    public int userId;
    public boolean isListened;
    public boolean isPlaying;
    /**
     * Created with the message, so msgContent is non-null unless a caller replaces it.
     */
    public MsgContent msgContent = new MsgContent();
    public boolean isShowTime;
    public boolean isRead;

    /**
     * Returns null for any kind other than private or group, including IM_TYPE_NONE, so callers
     * must check the result.
     */
    public static ImMessage createMsg(int imType) {
        switch (imType) {
            case ImMessage.IM_TYPE_PRIVATE:
                return new PrivateMsg();
            case ImMessage.IM_TYPE_GROUP:
                return new GroupMsg();
            default:
                return null;
        }
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable bridge casts, so comparing with a non-ImMessage throws
        // ClassCastException.
        return compareTo((ImMessage) o);
    }

    public int compareTo(ImMessage msg) {
        // Long.compare avoids the overflow a subtraction could cause: msgTime 1000 against 2000
        // gives a negative result, so the earlier message sorts first.
        return Long.compare(msgTime, msg.msgTime);
    }
}
