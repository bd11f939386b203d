// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluationRet): a session's scores.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationRet {
    public String sessionId;
    public String audioUrl;
    public double pronAccuracy;
    public double pronFluency;
    public double pronCompletion;
    public double suggestedScore;
    public List<TAIOralEvaluationWord> words;
}
