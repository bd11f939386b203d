// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIOralEvaluationPhoneInfo): one phone's score.
package com.tencent.taisdk;

public class TAIOralEvaluationPhoneInfo {
    public String phone;
    public double pronAccuracy;
}
