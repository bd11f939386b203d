/*
 * Plain data bean for one conversation entry, exposing its public fields through the IConversation
 * and INotifyMessage getters. Strings start empty and numbers start at zero, so a fresh instance
 * returns no nulls from its string getters.
 */
package com.prilavex.peiyin.im;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.message.data.IConversation;

import refactor.common.base.FZBean;

public class ImConversation implements IConversation, INotifyMessage, FZBean {
    /**
     * Returned by getTitle; setTitle writes the name field instead.
     */
    public String notiName = "";

    public String id = "";
    public String name = "";
    public String headUrl = "";
    public String content = "";
    public int unReadCount;
    public int msgType;
    public long time;
    public int status;
    public int medal;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getMedal() {
        return medal;
    }

    @Override
    public int getMsgType() {
        return msgType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getNotifyId() {
        // Parses id on every call, throwing NumberFormatException when id is not a decimal
        // integer.
        return Integer.parseInt(id);
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getTitle() {
        return notiName;
    }

    @Override
    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public void setContent(String s) {
        this.content = s;
    }

    public void setTitle(String s) {
        this.name = s;
    }

    /**
     * Returns the same default group avatar drawable whatever the fields hold.
     */
    public int getIcon() {
        return R.drawable.msg_default_group_avatar;
    }

    /**
     * Always 0 here, unlike NotifyContent, which returns its is_quit field.
     */
    public int getIsQuit() {
        return 0;
    }
}
