// Stand-in for the JusTalk Cloud SDK (com.justalk.cloud.lemon.MtcConstants): result codes.
package com.justalk.cloud.lemon;

public class MtcConstants {
    public static final int ZOK = 0;
    public static final int ZFAILED = 1;
}
