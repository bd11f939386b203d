/*
 * Serializable bean for a system notification that maps INotifyMessage onto its fields: content is
 * message, the id is tyid and the title is title.
 */
package com.prilavex.peiyin.im;

import com.prilavex.peiyin.R;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * notify msg content
 */
public class NotifyContent implements INotifyMessage, FZBean, Serializable {
    public String message;
    public String pic;
    public String title;
    public String audio_id;
    public int latest_id;
    public String type;
    public String url;
    public int tyid;
    public String group_name;
    public int subscribe_type;
    public String medal_id;
    public int is_apply;
    public int is_quit;

    @Override
    public String getContent() {
        return message;
    }

    /**
     * Returns the stored field, whereas ImConversation always reports 0.
     */
    public int getIsQuit() {
        return is_quit;
    }

    @Override
    public int getNotifyId() {
        return tyid;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setContent(String s) {
        this.message = s;
    }

    public void setTitle(String s) {
        this.title = s;
    }

    /**
     * Returns the same default group avatar drawable as ImConversation, whatever the fields hold.
     */
    public int getIcon() {
        return R.drawable.msg_default_group_avatar;
    }
}
