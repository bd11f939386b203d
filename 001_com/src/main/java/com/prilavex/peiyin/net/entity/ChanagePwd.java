/*
 * Carries an int uid and a mobile string as public serializable fields.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class ChanagePwd implements Serializable, FZBean {
    public int uid;
    public String mobile;

}
