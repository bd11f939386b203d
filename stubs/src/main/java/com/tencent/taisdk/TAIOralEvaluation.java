// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluation). Tencent's evaluation server
// can't be had here: each chunk of a session is taken as sent (callback code 0) and kept; on the session's end chunk the
// listener gets, on the SDK's own thread, the session's result in the SDK's form (TAIOralEvaluationRet: accuracy,
// fluency and completion, suggested score, words with their times), measured from the session's audio (16 kHz mono
// 16-bit PCM) against its reference text (speech.SpeechMeasure).
package com.tencent.taisdk;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import speech.SpeechMeasure;

public class TAIOralEvaluation {
    private static final int SAMPLE_RATE = 16000;
    private final Map<String, ByteArrayOutputStream> sessions = new ConcurrentHashMap<>();
    private TAIOralEvaluationListener listener;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void oralEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationData data, TAIOralEvaluationCallback callback) {
        ByteArrayOutputStream audio = sessions.computeIfAbsent(String.valueOf(param.sessionId), id -> new ByteArrayOutputStream());
        if (data.audio != null) {
            audio.write(data.audio, 0, data.audio.length);
        }
        TAIError sent = new TAIError();
        sent.code = 0;
        sent.desc = "";
        if (callback != null) {
            callback.onResult(sent);
        }
        if (!data.bEnd) {
            return;
        }
        sessions.remove(String.valueOf(param.sessionId));
        TAIOralEvaluationListener target = listener;
        new Thread(() -> {
            byte[] pcm = audio.toByteArray();
            SpeechMeasure m = SpeechMeasure.measure(pcm, pcm.length, SAMPLE_RATE, 1, param.refText);
            TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
            ret.sessionId = param.sessionId;
            ret.pronAccuracy = m.accuracy;
            ret.pronFluency = m.fluency / 100.0;
            ret.pronCompletion = m.integrity / 100.0;
            // the SDK's suggested score: accuracy weighed by completion
            ret.suggestedScore = ret.pronAccuracy * ret.pronCompletion * (2 - ret.pronCompletion);
            ret.words = new ArrayList<>();
            for (SpeechMeasure.Word w : m.words) {
                TAIOralEvaluationWord word = new TAIOralEvaluationWord();
                word.word = w.text;
                word.beginTime = w.start;
                word.endTime = w.end;
                word.pronAccuracy = w.score;
                word.pronFluency = m.fluency / 100.0;
                word.phoneInfos = new ArrayList<>();
                ret.words.add(word);
            }
            if (target != null) {
                target.onEvaluationData(data, ret, sent);
            }
        }, "taisdk").start();
    }
}
