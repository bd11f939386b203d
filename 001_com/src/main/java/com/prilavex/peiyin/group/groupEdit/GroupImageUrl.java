/*
 * A serializable bean holding one image field, typed as an FZBean.
 */
package com.prilavex.peiyin.group.groupEdit;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class GroupImageUrl implements Serializable, FZBean{

    private static final long serialVersionUID = 1L;

    public String image;

}
