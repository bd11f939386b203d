// Stand-in for the JusTalk Cloud SDK (com.justalk.cloud.lemon.MtcIm): instant messages.
// The JusTalk client is not here and never signed in, so every request fails.
package com.justalk.cloud.lemon;

public class MtcIm {
    public static int Mtc_ImRefresh(long cookie, String info) {
        return MtcConstants.ZFAILED;
    }

    public static int Mtc_ImSendText(long cookie, String userUri, String text, String info) {
        return MtcConstants.ZFAILED;
    }
}
