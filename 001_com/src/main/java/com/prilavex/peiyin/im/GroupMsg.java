/*
 * Group-chat message: the constructor fixes imType to IM_TYPE_GROUP, and the getters read
 * msgContent fields.
 */
package com.prilavex.peiyin.im;

public class GroupMsg extends ImMessage {

    public GroupMsg() {
        imType = IM_TYPE_GROUP;
    }

    public String getAlbumFlag() {
        return msgContent.extraType;
    }

    public String getTaskCovers() {
        return msgContent.dataUrl;
    }

    public int getTaskId() {
        // Throws NumberFormatException when dataId is not a decimal integer.
        return Integer.parseInt(msgContent.dataId);
    }
}
