package com.garrora.abctimesdk.utils;

import android.net.TrafficStats;

public class NetworkUtils {
    private static final NetworkUtils instance = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return instance;
    }

    /** Bytes this device has received so far. */
    public static long getNetworkRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /** KB per second for bytes received in the given seconds. */
    public double getNetSpeed(long bytes, int seconds) {
        if (seconds <= 0) {
            return 0;
        }
        return bytes / 1024.0 / seconds;
    }
}
