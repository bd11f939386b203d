/*
 * Holds a keyed on/off switch with optional link data in ActionData, and KEY_SHOP is the only key
 * constant defined here.
 */
package com.prilavex.peiyin.model;

import refactor.common.base.FZBean;

public class ActionHide implements FZBean {

    /**
     * key : shop
     * isopen : true
     */

    public String key;
    public static String KEY_SHOP = "shop";
    public ActionData data;
    public boolean isopen;

    /**
     * Non-static inner class, so creating one needs an enclosing ActionHide instance.
     */
    public class ActionData {
        public String url;
    }
}
