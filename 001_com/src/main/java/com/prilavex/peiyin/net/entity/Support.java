/*
 * Holds a single int is_support flag as a public field.
 */
package com.prilavex.peiyin.net.entity;

import refactor.common.base.FZBean;

public class Support implements FZBean {

    public int is_support;
}
