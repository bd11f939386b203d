/*
 * Pairs a title with a URL, and both stay null until they are set.
 */
package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

public class ForeignCall implements FZBean {

    public String title;
    public String url;
}
