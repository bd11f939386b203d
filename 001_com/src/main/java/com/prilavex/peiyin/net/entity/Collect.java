/*
 * Single-field result holding an int collect flag.
 */
package com.prilavex.peiyin.net.entity;

import refactor.common.base.FZBean;

public class Collect implements FZBean {

    public int is_collect;//是否已经收藏
}
