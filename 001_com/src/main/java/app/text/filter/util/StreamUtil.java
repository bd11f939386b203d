/*
 * Closes any Closeable quietly: null is skipped, and an IOException thrown by close is printed,
 * not rethrown.
 */
package app.text.filter.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtil {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
