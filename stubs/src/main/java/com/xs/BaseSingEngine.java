// Stand-in for the XS (xiansheng) SingEngine SDK (com.xs.BaseSingEngine): the engine's result callbacks.
package com.xs;

import org.json.JSONObject;

public abstract class BaseSingEngine {

    public interface ResultListener {
        void onReady();

        void onBegin();

        void onUpdateVolume(int volume);

        void onResult(JSONObject result);

        void onEnd(int errorCode, String errorMsg);

        void onRecordingBuffer(byte[] buffer, int size);

        void onFrontVadTimeOut();

        void onBackVadTimeOut();

        void onRecordLengthOut();

        void onRecordStop();

        void onPlayCompeleted();
    }
}
