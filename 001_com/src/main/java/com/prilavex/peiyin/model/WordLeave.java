/*
 * Holds one message or reply: its id, parent pid, the uid of the user plus the sender and receiver
 * uids, the type, text, time, profile and two follow flags.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

public class WordLeave implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    /**
     * WordLeaveWrapper copies its own pid into this field when it builds a WordLeave.
     */
    public long pid;
    //用户id
    public int uid;
    public int from_uid;
    /**
     * WordLeaveWrapper.getWordLeave has no matching field for this one, so it stays 0 on WordLeave
     * objects built there.
     */
    public int to_uid;

    public int msgtype;
    public String content;
    public String create_time;
    public String avatar;
    public String nickname;

    public int is_following;
    public int is_follow;



}
