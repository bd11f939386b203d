/*
 * Detects rapid repeated taps from timestamps in static state shared by all callers.
 */
package com.sylanix.lib_common.utils;

public class TapDetector {
    private static int tapCount;
    private static long lastTapTime;

    private static long lastTripleTapTime;

    public synchronized static boolean isDoubleTap() {
        long current = System.currentTimeMillis();
        // Each call moves the reference time, so calls at 0, 400 and 800 ms return false, true,
        // true.
        boolean is = (current - lastTapTime) <= 500;
        lastTapTime = current;
        return is;
    }


    public synchronized static boolean isTripleTap() {
        long current = System.currentTimeMillis();
        // The window starts at the first tap: calls at 0, 300 and 600 ms count 1, 2, 3, so the
        // third returns true.
        if (current - lastTripleTapTime > 1000) {
            tapCount = 1;
            lastTripleTapTime = current;
        } else {
            tapCount++;
        }
        return tapCount == 3;
    }
}
