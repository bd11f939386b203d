package com.prilavex.peiyin.me;

import java.io.Serializable;

/**
 * Talk time of a call with a Chinese teacher, in seconds: what is available, the remaining time at
 * which the user is warned, and the remaining minutes of the user's package.
 */
public class TalkPermission implements Serializable {
    private static final long serialVersionUID = 1L;
    public int available_time;
    public int limit_time;
    public int minutes;
}
