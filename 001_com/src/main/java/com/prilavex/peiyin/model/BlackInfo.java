/*
 * Pairs a blocked user's uid with the nickname to show for that user.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class BlackInfo implements Serializable, FZBean {
    public int black_uid;
    public String nickname;
}
