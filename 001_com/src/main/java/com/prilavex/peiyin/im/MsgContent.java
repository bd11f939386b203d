/*
 * Message payload bean carrying sender and receiver details, content text and data fields, which
 * GroupMsg reads through its getters. Most strings start empty, while senderAvatarFrame starts
 * null.
 */
package com.prilavex.peiyin.im;

import refactor.common.base.FZBean;

public class MsgContent implements FZBean {
    public String senderUserName = "";
    public String senderUserId = "";
    public String senderAvatar = "";
    public String senderAvatarFrame;
    public int type;
    public String receiveUserName = "";
    public String receiveUserId = "";
    public String receiveAvatar = "";
    public String content = "";
    public String dataName = "";
    public String dataUrl = "";
    public String dataId = "";
    public String extraType = "";
    public int level;
    public String levelName = "";

    public String withUsers = "";
    public String timeString = "";
    /**
     * Stored as 1 or 0 and exposed as booleans through the getter and setter; any stored value
     * other than 1 reads as false.
     */
    private int isAlbumVisible;
    private int isSecondStudy;
    public int dvType;

    public int dataSize;

    public int senderPeiyinRank;
    public int receivePeiyinRank;


    public boolean getIsSecondStudy() {
        return isSecondStudy == 1;
    }
    public boolean isAlbumVisible() { return isAlbumVisible == 1; }

    public void setIsAlbumVisible(boolean visibility){
        isAlbumVisible = visibility ? 1 : 0;
    }

    public void setIsSecondStudy(boolean isSecondStudy) {
        this.isSecondStudy = isSecondStudy ? 1 : 0;
    }
}
