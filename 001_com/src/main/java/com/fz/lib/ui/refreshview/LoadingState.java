/*
 * Loading phases a list screen can report; each constant also carries an optional message, and
 * setMsg returns the constant so it can be chained.
 */
package com.fz.lib.ui.refreshview;

import com.meituan.robust.ChangeQuickRedirect;

public enum LoadingState {
    LOADING,
    RELOADING,
    MODAL_LOADING,
    MODAL_DISMISS,
    ERROR,
    EMPTY,
    NO_MORE,
    HAVE_MORE,
    SHOW_CONTENT;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Enum constants are single shared instances, so a message set on one is seen by every holder
     * of that constant until it is replaced.
     */
    private String msg;

    public String getMsg() {
        return this.msg;
    }

    public LoadingState setMsg(String str) {
        this.msg = str;
        return this;
    }
}
