package com.galnerex.mrouter.callback;

/**
 * Told when the host's session times out.
 */
public interface TimeOutCallBack {

    void onTimeOut();
}
