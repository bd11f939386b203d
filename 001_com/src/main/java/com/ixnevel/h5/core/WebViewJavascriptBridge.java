/*
 * Exposes the app's methods to page JavaScript and passes each call, with its arguments unchanged,
 * to every JsNativeCallBack registered at that moment. Registration and the dispatch copy share
 * one lock, because pages register from the main thread while WebView invokes these methods on its
 * own JavaScript thread. With nothing registered a call does nothing. Every method returns void,
 * so any answer to the page, such as for queryRamState or queryWifiState, has to come from the
 * callbacks.
 */
package com.ixnevel.h5.core;

import android.webkit.JavascriptInterface;

import com.ixnevel.h5.callback.JsNativeCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The object H5 pages reach as "WebNativeBridge": each call of the page is passed on to every
 * registered JsNativeCallBack (the open browser pages).
 */
public class WebViewJavascriptBridge {
    private static final WebViewJavascriptBridge instance = new WebViewJavascriptBridge();
    private final List<JsNativeCallBack> callBacks = new ArrayList<>();

    public static WebViewJavascriptBridge getInstance() {
        return instance;
    }

    public synchronized void addJsNativeCallBack(JsNativeCallBack callBack) {
        // The contains check keeps a page registered at most once, so it never receives the same
        // call twice.
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public synchronized void removeJsNativeCallBack(JsNativeCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Dispatch loops over a copy taken under the lock, so a callback may add or remove itself
     * mid-loop without a ConcurrentModificationException, and the lock is not held while callbacks
     * run.
     */
    private synchronized List<JsNativeCallBack> callBacks() {
        return new ArrayList<>(callBacks);
    }

    @JavascriptInterface
    public void startRecording(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.startRecording(info);
        }
    }

    @JavascriptInterface
    public void stopRecording() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.stopRecording();
        }
    }

    @JavascriptInterface
    public void cancelRecording() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.cancelRecording();
        }
    }

    @JavascriptInterface
    public void refreshPage(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.refreshPage(info);
        }
    }

    @JavascriptInterface
    public void onAudioEventF(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onAudioEventF(info);
        }
    }

    @JavascriptInterface
    public void onAudioEventG(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onAudioEventG(info);
        }
    }

    @JavascriptInterface
    public void onAudioEventH(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onAudioEventH(info);
        }
    }

    @JavascriptInterface
    public void exitActivity() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.exitActivity();
        }
    }

    /**
     * The three arguments reach each callback in the order the page passed them.
     */
    @JavascriptInterface
    public void onAudioEventTriple(String first, String second, String third) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onAudioEventTriple(first, second, third);
        }
    }

    @JavascriptInterface
    public void onAudioEventPair(String first, String second) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onAudioEventPair(first, second);
        }
    }

    @JavascriptInterface
    public void onDownloadRequest(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onDownloadRequest(info);
        }
    }

    @JavascriptInterface
    public void onPlayRequest(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onPlayRequest(info);
        }
    }

    @JavascriptInterface
    public void stopPlayback() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.stopPlayback();
        }
    }

    @JavascriptInterface
    public void queryRamState() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.queryRamState();
        }
    }

    @JavascriptInterface
    public void onDownloadStatusQuery(String info) {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.onDownloadStatusQuery(info);
        }
    }

    @JavascriptInterface
    public void queryWifiState() {
        for (JsNativeCallBack callBack : callBacks()) {
            callBack.queryWifiState();
        }
    }
}
