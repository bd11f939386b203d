package com.fz.module.dub.common;

import android.content.Context;

/**
 * Subclass that only passes the context on to the library's ToastShareCallback.
 */
public class ToastShareCallback extends com.fz.lib.loginshare.share.ToastShareCallback {

    public ToastShareCallback(Context context) {
        super(context);
    }
}
