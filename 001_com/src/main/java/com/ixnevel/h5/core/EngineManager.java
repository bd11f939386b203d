package com.ixnevel.h5.core;

import android.content.Context;

import com.constraint.ResultBody;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The speech-grading engine behind the H5 pages' recordings. No grading engine is available
 * here: the engine never becomes ready, and every recording asked for ends in a failed
 * evaluation that the listeners are told about.
 */
public class EngineManager {

    public interface SingCallBack {
        void onRecordStatus(String audioURL, String recordId);

        void onRecordCancelled();

        void onRecordFinished();

        void onEvaluateResponse(ResultBody entity);

        void onEvaluationResult(JSONObject response);

        void onRecordError(String errorReason, int errorType);

        void notifyConfigChanged();
    }

    /** Code of the failed evaluation when no engine is available. */
    public static final int CODE_NO_ENGINE = -1;

    private final Context context;
    private final List<SingCallBack> callBacks = new ArrayList<>();
    private boolean ready;

    public EngineManager(Context context) {
        this.context = context;
    }

    public void addSingCallBack(SingCallBack callBack) {
        if (!callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void removeSingCallBack(SingCallBack callBack) {
        callBacks.remove(callBack);
    }

    /** Stays not ready: there is no engine to start. */
    public void initEngine() {
        ready = false;
    }

    public void startRecord(String refText, String coreType) {
        if (!ready) {
            ResultBody result = new ResultBody(CODE_NO_ENGINE, "speech engine not available");
            for (SingCallBack callBack : new ArrayList<>(callBacks)) {
                callBack.onEvaluateResponse(result);
            }
        }
    }

    public void stopRecord() {
    }

    public void cancelRecord() {
        for (SingCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onRecordCancelled();
        }
    }
}
