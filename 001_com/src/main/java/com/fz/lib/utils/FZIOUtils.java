package com.fz.lib.utils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Close and flush without throwing.
 */
class FZIOUtils {

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    static void flushQuietly(Flushable flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
