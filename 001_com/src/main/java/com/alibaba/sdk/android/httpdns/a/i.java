package com.alibaba.sdk.android.httpdns.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the supplied Looper, so h.d executes on that Looper's thread.
 */
public class i extends Handler {

    final h b;

    i(h settings, Looper looper){
        super(looper);
        this.b = settings;
    }

    // message 0 carries a Context in obj, which is passed on to h.d
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Other message codes are ignored; obj must be a Context or the cast throws.
        if (msg.what == 0){
            Context context = (Context)msg.obj;
            b.d(context);
        }
    }

}
