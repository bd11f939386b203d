/*
 * Holds four public web address strings in a serializable bean, whose toString prints every field
 * name and value in quotes.
 */
package com.prilavex.peiyin.me;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class Html5UrlBean implements Serializable, FZBean {
    public String help_url;
    public String bestshow_url;
    public String joinus_url;
    public String talent_help_url;

    @Override
    public String toString() {
        // A null field prints as null inside quotes, because Java string concatenation turns a
        // null reference into the text null.
        return "Html5UrlBean{" +
                "help_url='" + help_url + '\'' +
                ", bestshow_url='" + bestshow_url + '\'' +
                ", joinus_url='" + joinus_url + '\'' +
                ", talent_help_url='" + talent_help_url + '\'' +
                '}';
    }
}
