// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluationCallback): whether a chunk was sent.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
