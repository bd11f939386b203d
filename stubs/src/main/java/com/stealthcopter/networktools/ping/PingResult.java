// Stand-in for PingResult of AndroidNetworkTools (com.stealthcopter.networktools): the outcome of one ping.
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingResult {
    public final InetAddress ia;
    public boolean isReachable;
    public String error = null;
    public float timeTaken;

    public PingResult(InetAddress ia) {
        this.ia = ia;
    }
}
