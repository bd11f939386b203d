package com.prilavex.peiyin.justalk.mtc.sdk;

/**
 * Call layer over the JusTalk SDK.
 */
public class MtcCallDelegate {

    /**
     * Reasons given in the description of a call-ended notification.
     */
    public enum TEARM_REASON_KEY {
        /** the user's available talk time ran out */
        MY_CALL_TIME_OUT
    }
}
