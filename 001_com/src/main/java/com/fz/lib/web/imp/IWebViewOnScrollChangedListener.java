/*
 * Reports scroll position changes and when scrolling starts and ends.
 */
package com.fz.lib.web.imp;

public interface IWebViewOnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);

    void onScrollStart();

    void onScrollEnd();
}
