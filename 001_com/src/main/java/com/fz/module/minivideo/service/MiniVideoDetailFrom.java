/*
 * Names the places a mini-video detail screen can be opened from, as five constants.
 */
package com.fz.module.minivideo.service;

import com.meituan.robust.ChangeQuickRedirect;

public enum MiniVideoDetailFrom {
    ALL, MY_LIST, HOME, COLLECT, SINGLE;
    public static ChangeQuickRedirect changeQuickRedirect;
}
