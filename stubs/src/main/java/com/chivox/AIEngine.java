// Stand-in for the Chivox speech grading engine (com.chivox.AIEngine, a JNI binding to the engine that grades on
// Chivox's cloud). The cloud can't be had here: the engine keeps the audio fed between start and stop, and on stop
// answers the callback, on the engine's own thread, with a JSON message in Chivox's result form (tokenId, the echoed
// params, result with overall, accuracy, integrity, fluency and per-word details, eof), its scores measured from the
// audio fed against the request's reference text (speech.SpeechMeasure). A call on an unknown handle fails with -1.
package com.chivox;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import speech.SpeechMeasure;

public class AIEngine {
    public static final int AIENGINE_MESSAGE_TYPE_JSON = 1;
    public static final int AIENGINE_MESSAGE_TYPE_BIN = 2;

    private static final AtomicLong HANDLES = new AtomicLong(1);
    private static final Map<Long, Engine> ENGINES = new ConcurrentHashMap<>();

    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    /** One engine: its configuration and the evaluation under way. */
    private static final class Engine {
        final JSONObject cfg;
        Session session;

        Engine(JSONObject cfg) {
            this.cfg = cfg;
        }
    }

    /** One evaluation: its start parameters, token and the audio fed so far. */
    private static final class Session {
        final JSONObject params;
        final String tokenId;
        final byte[] id;
        final aiengine_callback callback;
        final ByteArrayOutputStream audio = new ByteArrayOutputStream();

        Session(JSONObject params, String tokenId, byte[] id, aiengine_callback callback) {
            this.params = params;
            this.tokenId = tokenId;
            this.id = id;
            this.callback = callback;
        }
    }

    public static long aiengine_new(String cfg, Context context) {
        try {
            long handle = HANDLES.getAndIncrement();
            ENGINES.put(handle, new Engine(new JSONObject(cfg)));
            return handle;
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        Engine e = ENGINES.get(engine);
        if (e == null) {
            return -1;
        }
        try {
            String tokenId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            byte[] token = tokenId.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(token, 0, id, 0, Math.min(token.length, id.length));
            synchronized (e) {
                e.session = new Session(new JSONObject(param), tokenId, id, callback);
            }
            return 0;
        } catch (JSONException | NullPointerException ex) {
            return -1;
        }
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        Engine e = ENGINES.get(engine);
        if (e == null) {
            return -1;
        }
        synchronized (e) {
            if (e.session == null) {
                return -1;
            }
            e.session.audio.write(data, 0, size);
        }
        return 0;
    }

    public static int aiengine_stop(long engine) {
        Engine e = ENGINES.get(engine);
        if (e == null) {
            return -1;
        }
        Session session;
        synchronized (e) {
            session = e.session;
            e.session = null;
        }
        if (session == null) {
            return -1;
        }
        String appKey = e.cfg.optString("appKey");
        new Thread(() -> {
            byte[] message = result(session, appKey).getBytes(StandardCharsets.UTF_8);
            if (session.callback != null) {
                session.callback.run(session.id, AIENGINE_MESSAGE_TYPE_JSON, message, message.length);
            }
        }, "aiengine").start();
        return 0;
    }

    public static int aiengine_delete(long engine) {
        return ENGINES.remove(engine) == null ? -1 : 0;
    }

    /** The result message of a finished evaluation, in the form of the request's core type. */
    private static String result(Session session, String appKey) {
        try {
            JSONObject request = session.params.optJSONObject("request");
            JSONObject audio = session.params.optJSONObject("audio");
            int sampleRate = audio == null ? 16000 : audio.optInt("sampleRate", 16000);
            int channels = audio == null ? 1 : audio.optInt("channel", 1);
            String coreType = request == null ? "" : request.optString("coreType");
            byte[] pcm = session.audio.toByteArray();
            JSONObject result = new JSONObject();
            SpeechMeasure m;
            switch (coreType) {
                case "en.word.score": {
                    m = SpeechMeasure.measure(pcm, pcm.length, sampleRate, channels, refText(request));
                    result.put("overall", m.overall);
                    result.put("details", details(m, false));
                    break;
                }
                case "en.pred.exam": {
                    m = SpeechMeasure.measure(pcm, pcm.length, sampleRate, channels, refText(request));
                    result.put("overall", m.overall);
                    result.put("pron", m.accuracy);
                    result.put("integrity", m.integrity);
                    result.put("fluency", m.fluency);
                    JSONArray words = new JSONArray();
                    for (SpeechMeasure.Word w : m.words) {
                        words.put(new JSONObject().put("text", w.text).put("score", w.score));
                    }
                    result.put("details", new JSONArray().put(new JSONObject().put("words", words)));
                    break;
                }
                case "en.sent.rec":
                case "en.sent.recscore": {
                    // the answer is graded against the reference answer it comes closest to
                    m = null;
                    for (String answer : refText(request).split("[|#]")) {
                        SpeechMeasure candidate = SpeechMeasure.measure(pcm, pcm.length, sampleRate, channels, answer);
                        m = m == null || candidate.overall > m.overall ? candidate : m;
                    }
                    result.put("overall", m.overall);
                    result.put("accuracy", m.accuracy);
                    result.put("integrity", m.integrity);
                    result.put("fluency", new JSONObject().put("overall", m.fluency));
                    result.put("details", details(m, true));
                    break;
                }
                default: {
                    m = SpeechMeasure.measure(pcm, pcm.length, sampleRate, channels, refText(request));
                    result.put("overall", m.overall);
                    result.put("accuracy", m.accuracy);
                    result.put("integrity", m.integrity);
                    result.put("fluency", new JSONObject().put("overall", m.fluency));
                    result.put("details", details(m, true));
                }
            }
            result.put("rank", request == null ? 100 : request.optInt("rank", 100));
            result.put("info", new JSONObject().put("volume", m.volume).put("clip", 0));
            result.put("wavetime", m.duration);
            JSONObject message = new JSONObject();
            message.put("recordId", session.tokenId);
            message.put("tokenId", session.tokenId);
            message.put("applicationId", appKey);
            message.put("params", session.params);
            message.put("result", result);
            message.put("eof", 1);
            return message.toString();
        } catch (JSONException e) {
            return "{\"tokenId\":\"" + session.tokenId + "\",\"errId\":41030,\"error\":\"" + e.getMessage() + "\",\"eof\":1}";
        }
    }

    /** The reference text of a request: a plain string, or the text, lm or word list of an object. */
    private static String refText(JSONObject request) {
        if (request == null) {
            return "";
        }
        JSONObject object = request.optJSONObject("refText");
        if (object == null) {
            return request.optString("refText");
        }
        if (object.has("lm")) {
            return object.optString("lm");
        }
        if (object.has("text")) {
            return object.optString("text");
        }
        JSONArray list = object.optJSONArray("wordlist");
        StringBuilder words = new StringBuilder();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject word = list.optJSONObject(i);
            words.append(word == null ? "" : word.optString("word")).append(' ');
        }
        return words.toString();
    }

    private static JSONArray details(SpeechMeasure m, boolean timed) throws JSONException {
        JSONArray details = new JSONArray();
        for (SpeechMeasure.Word w : m.words) {
            JSONObject detail = new JSONObject().put("char", w.text).put("score", w.score).put("phone", new JSONArray());
            if (timed) {
                detail.put("start", w.start).put("end", w.end).put("dur", w.end - w.start).put("fluency", m.fluency);
            }
            details.put(detail);
        }
        return details;
    }
}
