package com.fz.lib.lib_grade.xiansheng.response.realtime;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Real-time Chinese text result: scores so far and the characters graded so far.
 */
public class CnPredRealTimeResult implements IKeep {
    public float overall;
    public float accuracy;
    public float integrity;
    public float fluency;
    public List<SntDetail> realtime_details;

    public static class SntDetail implements IKeep {
        public float score;
        public String value;
        public int dur;
        public int start;
        public int end;
    }
}
