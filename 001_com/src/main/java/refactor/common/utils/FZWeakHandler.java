package refactor.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler whose callback is held weakly, so pending messages do not keep the
 * callback's owner alive.
 */
public class FZWeakHandler {
    private final Handler handler;
    // Strong reference so the callback lives as long as this wrapper; the handler itself holds it weakly.
    private final Handler.Callback callback;

    public FZWeakHandler(Handler.Callback callback) {
        this.callback = callback;
        final WeakReference<Handler.Callback> callbackRef = new WeakReference<>(callback);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Handler.Callback c = callbackRef.get();
                if (c != null) {
                    c.handleMessage(msg);
                }
            }
        };
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean sendDelayedMessage(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }
}
