// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.listener.OnRecordListener): recording and its result JSON.
package com.stkouyu.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecording(int vadStatus, int soundIntensity);

    void onRecordEnd(String result);
}
