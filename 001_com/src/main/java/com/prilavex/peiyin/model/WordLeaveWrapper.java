/*
 * Holds one message together with its reply list. getWordLeave builds a new WordLeave from the
 * scalar fields, so the top message can be handled like one of its replies. The reply list starts
 * out as an empty list when the object is constructed.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 留言及其回复列表，{@link #getWordLeave()} 取出不含回复的 {@link WordLeave}
 */
public class WordLeaveWrapper implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public long pid;
    public int uid;
    public int msgtype;
    public String content;
    public String create_time;
    public String avatar;
    public String nickname;
    public int from_uid;
    public int is_following;
    public int is_follow;

    /**
     * Initialised empty so that code walking the list after a plain construction finds no null.
     */
    public List<WordLeave> reply = new ArrayList<WordLeave>();
    /**
     * Copies the shared fields one by one; to_uid stays 0 and reply is not carried over. Any new
     * shared field needs its own copy line here.
     */
    public WordLeave getWordLeave() {
        WordLeave item = new WordLeave();
        item.id = id;
        item.avatar = avatar;
        item.pid = pid;
        item.uid = uid;
        item.msgtype = msgtype;
        item.content = content;
        item.create_time = create_time;
        item.nickname = nickname;
        item.from_uid = from_uid;
        item.is_following = is_following;
        item.is_follow = is_follow;
        return item;
    }
}
