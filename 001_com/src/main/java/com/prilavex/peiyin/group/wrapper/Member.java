/*
 * Serializable user id and nickname, read by the adapter's nickname clicks.
 */
package com.prilavex.peiyin.group.wrapper;

import java.io.Serializable;

public class Member implements Serializable {

    private static final long serialVersionUID = 1L;
    public int uid;
    public String nickname;
}
