package com.prilavex.peiyin.callTeacher.callHelper;

import java.io.Serializable;

/**
 * Talk permission of a call with a foreign teacher: whether the call is free, whether the user
 * attends the teacher's course, the teacher's online state, the available seconds, the remaining
 * seconds at which the user is warned, and the remaining minutes of the user's package.
 */
public class ForeignerTalkPermission implements Serializable {
    private static final long serialVersionUID = 1L;
    public int is_free;
    public int is_attend;
    public int is_online;
    public int seconds;
    public int limit;
    public int minutes;
}
