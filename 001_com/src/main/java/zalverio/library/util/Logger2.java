/*
 * Sends each tag and message to Android's debug log through Log.d.
 */
package zalverio.library.util;

import android.util.Log;

public class Logger2 {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
