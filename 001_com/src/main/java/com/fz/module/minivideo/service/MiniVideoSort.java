/*
 * Lists the two sort orders for mini videos, each pairing a display title with the param string
 * sent in requests.
 */
package com.fz.module.minivideo.service;

import com.meituan.robust.ChangeQuickRedirect;

public enum MiniVideoSort {
    NEW("最新", "new"), HOT("最热", "hot");
    public static ChangeQuickRedirect changeQuickRedirect;
    String param;
    String title;

    /**
     * The constructor takes the title first and the param second, so NEW has the title 最新 and the
     * param "new".
     */
    MiniVideoSort(String title, String param) {
        this.title = title;
        this.param = param;
    }

    public String getTitle() {
        return this.title;
    }

    public String getParam() {
        return this.param;
    }
}
