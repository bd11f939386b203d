/*
 * Holds a list of AttentionUser records and an int num as public serializable fields.
 */
package com.prilavex.peiyin.net.entity;

import com.prilavex.peiyin.model.AttentionUser;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class AttentionUserEntity implements Serializable, FZBean {
    public List<AttentionUser> lists;
    public int num;

}
