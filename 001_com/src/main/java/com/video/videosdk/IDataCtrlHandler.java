package com.video.videosdk;

/**
 * Receives the events a DataCtrlSDK instance reports.
 */
public interface IDataCtrlHandler {

    void handleDataCtrlEvent(DataCtrlSDK dc, int what, int arg1, int arg2, Object obj);
}
