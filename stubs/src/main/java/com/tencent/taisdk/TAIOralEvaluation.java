// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluation).
// Tencent's evaluation server can't be reached from here: the first chunk of each session is answered with an
// error through the callback, and no result is ever delivered.
package com.tencent.taisdk;

public class TAIOralEvaluation {
    private static final int ERROR_NETWORK = 2;
    private TAIOralEvaluationListener listener;
    private String failedSessionId;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void oralEvaluation(TAIOralEvaluationParam param, TAIOralEvaluationData data, TAIOralEvaluationCallback callback) {
        if (param.sessionId != null && param.sessionId.equals(failedSessionId)) {
            return;
        }
        failedSessionId = param.sessionId;
        if (callback != null) {
            TAIError error = new TAIError();
            error.code = ERROR_NETWORK;
            error.desc = "evaluation server not reachable";
            callback.onResult(error);
        }
    }
}
