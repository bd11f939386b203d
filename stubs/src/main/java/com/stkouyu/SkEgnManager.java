// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.SkEgnManager).
// The native engine is not here: starting it fails through OnInitEngineListener, and grading an audio file
// ends with an engine error JSON ({"errId":..,"error":..}) through OnRecordListener.onRecordEnd, on the main thread.
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

public class SkEgnManager {
    private static final int ERROR_ENGINE = 60000;
    private static SkEgnManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener listener = setting.getOnInitEngineListener();
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            listener.onStartInitEngine();
            listener.onInitEngineFailed();
        });
    }

    public void existsAudioTrans(RecordSetting setting, OnRecordListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(() -> listener.onRecordEnd("{\"errId\":" + ERROR_ENGINE + ",\"error\":\"engine not available\"}"));
    }

    public void recycle() {
    }
}
