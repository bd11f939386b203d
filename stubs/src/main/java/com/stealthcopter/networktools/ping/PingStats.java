// Stand-in for PingStats of AndroidNetworkTools (com.stealthcopter.networktools): the totals of a run of pings.
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingStats {
    private final InetAddress ia;
    private final long noPings;
    private final long packetsLost;
    private final float averageTimeTaken;
    private final float minTimeTaken;
    private final float maxTimeTaken;

    public PingStats(InetAddress ia, long noPings, long packetsLost, float totalTimeTaken, float minTimeTaken, float maxTimeTaken) {
        this.ia = ia;
        this.noPings = noPings;
        this.packetsLost = packetsLost;
        // Averages over answered pings, 0 if none; the library divides by all pings.
        this.averageTimeTaken = noPings - packetsLost > 0 ? totalTimeTaken / (noPings - packetsLost) : 0;
        this.minTimeTaken = minTimeTaken;
        this.maxTimeTaken = maxTimeTaken;
    }
}
