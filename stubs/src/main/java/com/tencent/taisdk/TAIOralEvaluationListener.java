// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluationListener): evaluation results.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

    void onVolumeChanged(int volume);

    void onEndOfSpeech();
}
