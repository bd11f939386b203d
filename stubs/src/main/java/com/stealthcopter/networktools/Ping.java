// Stand-in for Ping of AndroidNetworkTools (com.stealthcopter.networktools): pings an address on a background
// thread (InetAddress.isReachable), reporting each result and then the totals.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.net.InetAddress;

public class Ping {

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String addressString;
    private int timeOutMillis = 1000;
    private int times = 1;

    private Ping(String address) {
        this.addressString = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        if (timeOutMillis < 0) {
            throw new IllegalArgumentException("Times cannot be less than 0");
        }
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int noTimes) {
        if (noTimes < 0) {
            throw new IllegalArgumentException("Times cannot be less than 0");
        }
        this.times = noTimes;
        return this;
    }

    public Ping doPing(final PingListener pingListener) {
        new Thread(() -> {
            InetAddress address;
            try {
                address = InetAddress.getByName(addressString);
            } catch (Exception e) {
                pingListener.onError(e);
                return;
            }
            long pingsCompleted = 0;
            long noLostPackets = 0;
            float totalPingTime = 0;
            float minPingTime = -1;
            float maxPingTime = -1;
            int pingsLeft = times;
            while (pingsLeft > 0 || times == 0) {
                PingResult result = new PingResult(address);
                long start = System.nanoTime();
                try {
                    // The library's ping first runs the system ping command and falls back to
                    // InetAddress.isReachable only when it can't; this stub uses isReachable
                    // alone, so reachability and times follow Java's probe.
                    result.isReachable = address.isReachable(timeOutMillis);
                } catch (Exception e) {
                    result.isReachable = false;
                    result.error = e.toString();
                }
                result.timeTaken = (System.nanoTime() - start) / 1e6f;
                if (!result.isReachable && result.error == null) {
                    result.error = "Timed Out";
                }
                pingsCompleted++;
                if (result.isReachable) {
                    totalPingTime += result.timeTaken;
                    if (maxPingTime == -1 || result.timeTaken > maxPingTime) {
                        maxPingTime = result.timeTaken;
                    }
                    if (minPingTime == -1 || result.timeTaken < minPingTime) {
                        minPingTime = result.timeTaken;
                    }
                } else {
                    noLostPackets++;
                }
                pingListener.onResult(result);
                // Unlike the library, which waits a set delay between pings, this stub starts the
                // next ping at once.
                pingsLeft--;
            }
            pingListener.onFinished(new PingStats(address, pingsCompleted, noLostPackets, totalPingTime, minPingTime, maxPingTime));
        }).start();
        return this;
    }
}
