// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluationWord): one word's scores.
package com.tencent.taisdk;

import java.util.List;

public class TAIOralEvaluationWord {
    public String word;
    public int beginTime;
    public int endTime;
    public double pronAccuracy;
    public double pronFluency;
    public List<TAIOralEvaluationPhoneInfo> phoneInfos;
}
