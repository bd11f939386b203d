// Stand-in for the XS (xiansheng) SingEngine SDK (com.xs.SingEngine): records from the microphone and grades the
// speech on XS's cloud, which can't be had here. The engine records (16 kHz mono 16-bit) from start to stop, keeps the
// recording as <wav path>/<tokenId>.wav, and then answers, on the main thread, onRecordStop, onResult with a JSON result
// in the SDK's form (tokenId, the start parameters, result with overall, integrity, fluency, pronunciation and per-word
// details) measured from the recording against the request's reference text (speech.SpeechMeasure), and onEnd(0).
// A recorder that can't start ends with an error through onEnd; cancel drops the recording.
package com.xs;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.constraint.CoreProvideTypeEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import speech.SpeechMeasure;

public class SingEngine extends BaseSingEngine {
    private static final int SAMPLE_RATE = 16000;
    private static final int ERROR_RECORDER = 60001;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ResultListener listener;
    private String wavPath;
    private JSONObject startCfg;
    private volatile boolean stopped;
    private volatile boolean cancelled;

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

    /**
     * This is ignored here, as are setBackVadTime, setNewCfg and setServerType, so no VAD timeout
     * callback is ever sent; the SDK uses these times to end recording on silence.
     */
    public void setFrontVadTime(long time) {
    }

    public void setBackVadTime(long time) {
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Here onReady is posted at once, with no engine built and no key checked, whereas the SDK
     * first sets up its engine from the init config.
     */
    public void newEngine() throws JSONException {
        handler.post(() -> {
            if (listener != null) {
                listener.onReady();
            }
        });
    }

    public void setWavPath(String path) {
        wavPath = path;
    }

    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("app", new JSONObject().put("userId", userId));
        json.put("request", request);
        return json;
    }

    public void setStartCfg(JSONObject cfg) {
        startCfg = cfg;
    }

    public void start() {
        stopped = false;
        cancelled = false;
        String tokenId = UUID.randomUUID().toString().replace("-", "");
        JSONObject cfg = startCfg;
        String dir = wavPath;
        new Thread(() -> record(tokenId, cfg, dir), "singengine").start();
    }

    public void stop() {
        stopped = true;
    }

    public void cancel() {
        cancelled = true;
        stopped = true;
    }

    public void delete() {
        listener = null;
        cancel();
    }

    private void record(String tokenId, JSONObject cfg, String dir) {
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
        AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            recorder.startRecording();
        } catch (RuntimeException e) {
            post(l -> l.onEnd(ERROR_RECORDER, "recorder not available"));
            return;
        }
        post(ResultListener::onBegin);
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        // While recording, this stub sends no onUpdateVolume or onRecordingBuffer, whereas the SDK
        // reports the volume and the audio buffers as they come in.
        while (!stopped) {
            int read = recorder.read(buffer, 0, buffer.length);
            if (read < 0) {
                break;
            }
            pcm.write(buffer, 0, read);
        }
        recorder.stop();
        recorder.release();
        if (cancelled) {
            return;
        }
        byte[] audio = pcm.toByteArray();
        if (dir != null) {
            writeWav(new File(dir, tokenId + ".wav"), audio);
        }
        JSONObject result = result(tokenId, cfg, audio);
        post(ResultListener::onRecordStop);
        post(l -> l.onResult(result));
        post(l -> l.onEnd(0, ""));
    }

    private void post(java.util.function.Consumer<ResultListener> call) {
        handler.post(() -> {
            if (listener != null) {
                call.accept(listener);
            }
        });
    }

    private static JSONObject result(String tokenId, JSONObject cfg, byte[] audio) {
        JSONObject request = cfg == null ? null : cfg.optJSONObject("request");
        SpeechMeasure m = SpeechMeasure.measure(audio, audio.length, SAMPLE_RATE, 1, request == null ? "" : request.optString("refText"));
        JSONObject message = new JSONObject();
        try {
            JSONArray details = new JSONArray();
            for (SpeechMeasure.Word w : m.words) {
                details.put(new JSONObject().put("char", w.text).put("score", w.score).put("start", w.start).put("end", w.end));
            }
            message.put("tokenId", tokenId);
            message.put("params", cfg);
            message.put("result", new JSONObject()
                    .put("overall", m.overall)
                    .put("integrity", m.integrity)
                    .put("fluency", m.fluency)
                    .put("pronunciation", m.accuracy)
                    .put("wavetime", m.duration)
                    .put("details", details));
            message.put("eof", 1);
        } catch (JSONException e) {
            // the values put are plain numbers and texts
        }
        return message;
    }

    private static void writeWav(File file, byte[] pcm) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            int byteRate = SAMPLE_RATE * 2;
            byte[] header = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, 1, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 16, 0, 'd', 'a', 't', 'a', 0, 0, 0, 0};
            putInt(header, 4, 36 + pcm.length);
            putInt(header, 24, SAMPLE_RATE);
            putInt(header, 28, byteRate);
            putInt(header, 40, pcm.length);
            out.write(header);
            out.write(pcm);
        } catch (IOException e) {
            // the result is still given; only the kept recording is missing
        }
    }

    private static void putInt(byte[] b, int at, int value) {
        b[at] = (byte) value;
        b[at + 1] = (byte) (value >> 8);
        b[at + 2] = (byte) (value >> 16);
        b[at + 3] = (byte) (value >> 24);
    }
}
