// Stand-in for the Chivox speech grading engine (com.chivox.AIEngine, a JNI binding). The native engine is not
// here: creating one fails with handle 0, and every call on a handle fails with -1, as the native library does.
package com.chivox;

import android.content.Context;

public class AIEngine {
    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;

    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    public static long aiengine_new(String cfg, Context context) {
        return 0;
    }

    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        return -1;
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        return -1;
    }

    public static int aiengine_stop(long engine) {
        return -1;
    }

    public static int aiengine_delete(long engine) {
        return -1;
    }
}
