/*
 * Receives each page request that WebViewJavascriptBridge forwards, with the page's arguments
 * unchanged. These calls arrive on WebView's JavaScript thread rather than the main thread, so an
 * implementation must move view work to the main thread.
 */
package com.ixnevel.h5.callback;

/**
 * The requests an H5 page sends to the app through WebViewJavascriptBridge.
 */
public interface JsNativeCallBack {
    void startRecording(String info);

    void stopRecording();

    void cancelRecording();

    void refreshPage(String info);

    void onAudioEventF(String info);

    void onAudioEventG(String info);

    void onAudioEventH(String info);

    void exitActivity();

    void onAudioEventTriple(String first, String second, String third);

    void onAudioEventPair(String first, String second);

    void onDownloadRequest(String info);

    void onPlayRequest(String info);

    void stopPlayback();

    void queryRamState();

    void onDownloadStatusQuery(String info);

    void queryWifiState();
}
