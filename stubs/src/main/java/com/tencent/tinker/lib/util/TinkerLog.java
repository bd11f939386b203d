// Stand-in for Tinker's com.tencent.tinker.lib.util.TinkerLog (see entry.ApplicationLike): writes to android.util.Log.
package com.tencent.tinker.lib.util;

import android.util.Log;

public class TinkerLog {

    /** The log sink an app may install; not installed here, the messages go to android.util.Log. */
    public interface TinkerLogImp {
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
