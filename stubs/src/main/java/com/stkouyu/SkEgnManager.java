// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.SkEgnManager), whose cloud grader can't be had here.
// Starting the cloud engine succeeds (OnInitEngineListener, on the main thread). Grading a recorded WAV file answers
// OnRecordListener.onRecordEnd, on the SDK's own thread, with a JSON result in the SDK's form (tokenId, refText, the
// request echoed with its custom params where asked, result with overall, fluency, integrity, pronunciation, rhythm
// and words with scores and spans in ms), measured from the file against the reference text (speech.SpeechMeasure);
// a setting with no file ends with an error JSON ({"errId":..,"error":..}).
package com.stkouyu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stkouyu.listener.OnInitEngineListener;
import com.stkouyu.listener.OnRecordListener;
import com.stkouyu.setting.EngineSetting;
import com.stkouyu.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.UUID;

import speech.SpeechMeasure;

public class SkEgnManager {
    private static final int ERROR_NO_AUDIO = 60010;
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
            listener.onInitEngineSuccess();
        });
    }

    public void existsAudioTrans(RecordSetting setting, OnRecordListener listener) {
        if (listener == null) {
            return;
        }
        new Thread(() -> listener.onRecordEnd(result(setting)), "skegn").start();
    }

    public void recycle() {
    }

    private static String result(RecordSetting setting) {
        String path = setting == null ? null : setting.getRecordFilePath();
        if (path == null || !new File(path).isFile()) {
            return "{\"errId\":" + ERROR_NO_AUDIO + ",\"error\":\"no audio file\"}";
        }
        try {
            SpeechMeasure m = SpeechMeasure.measureFile(path, setting.getRefText());
            JSONObject request = new JSONObject().put("coreType", setting.getCoreType()).put("refText", setting.getRefText());
            if (setting.getNewParams() != null) {
                for (CustomParam param : setting.getNewParams()) {
                    request.put(param.getKey(), param.getValue());
                }
            }
            JSONArray words = new JSONArray();
            for (SpeechMeasure.Word w : m.words) {
                words.put(new JSONObject()
                        .put("word", w.text)
                        .put("scores", new JSONObject().put("overall", w.score).put("pronunciation", w.score))
                        .put("span", new JSONObject().put("start", w.start).put("end", w.end))
                        .put("phonemes", new JSONArray()));
            }
            JSONObject result = new JSONObject()
                    .put("overall", m.overall)
                    .put("fluency", m.fluency)
                    .put("integrity", m.integrity)
                    .put("pronunciation", m.accuracy)
                    .put("rhythm", m.fluency)
                    .put("duration", m.duration)
                    .put("words", words);
            JSONObject message = new JSONObject()
                    .put("tokenId", UUID.randomUUID().toString().replace("-", ""))
                    .put("refText", setting.getRefText())
                    .put("result", result)
                    .put("eof", 1);
            if (setting.isNeedRequestParamsInResult()) {
                message.put("params", new JSONObject().put("request", request));
            }
            return message.toString();
        } catch (JSONException e) {
            return "{\"errId\":" + ERROR_NO_AUDIO + ",\"error\":\"" + e.getMessage() + "\"}";
        }
    }
}
