// Stand-in for the XS (xiansheng) SingEngine SDK (com.xs.SingEngine): records and grades speech.
// The native engine is not here: creating it and every start end, on the main thread, with an engine error
// through ResultListener.onEnd; nothing is recorded or graded.
package com.xs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.constraint.CoreProvideTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class SingEngine extends BaseSingEngine {
    private static final int ERROR_ENGINE = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultListener listener;

    private SingEngine() {
    }

    public static SingEngine newInstance(Context context) {
        return new SingEngine();
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("appKey", appKey);
        json.put("secretKey", secretKey);
        return json;
    }

    public void setNewCfg(JSONObject cfg) {
    }

    public void setServerType(CoreProvideTypeEnum type) {
    }

    public void setFrontVadTime(long time) {
    }

    public void setBackVadTime(long time) {
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void newEngine() throws JSONException {
        reportEngineError();
    }

    public void setWavPath(String path) {
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app", new JSONObject().put("userId", userId));
        json.put("request", request);
        return json;
    }

    public void setStartCfg(JSONObject cfg) {
    }

    public void start() {
        reportEngineError();
    }

    public void stop() {
    }

    public void cancel() {
    }

    public void delete() {
        listener = null;
    }

    private void reportEngineError() {
        handler.post(() -> {
            if (listener != null) {
                listener.onEnd(ERROR_ENGINE, "engine not available");
            }
        });
    }
}
