package com.prilavex.peiyin.justalk.mtc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Floating window of a running call. The call service is not in this build, so no call connects
 * and the window is never shown.
 */
public class FloatWindowService extends Service {
    public static boolean isShowing;
    private static int callId;

    public static int getCallId() {
        return callId;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
