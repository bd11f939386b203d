// Stand-in for the JusTalk Cloud SDK (com.justalk.cloud.lemon.MtcCli): the client's sign-in state.
// The JusTalk client is not here, so it is never signed in (state 0; 2 would be signed in).
package com.justalk.cloud.lemon;

public class MtcCli {
    public static int Mtc_CliGetState() {
        return 0;
    }
}
