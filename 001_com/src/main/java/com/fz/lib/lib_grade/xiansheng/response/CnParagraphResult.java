/*
 * Gson target for a Chinese paragraph grading result: float scores for the whole text, and per
 * sentence a list of characters, each with its score, duration and start and end positions.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Chinese paragraph result: scores and, per sentence, the characters with their positions.
 */
public class CnParagraphResult implements IKeep {
    public float overall;
    public float accuracy;
    public float integrity;
    public float fluency;
    public List<Details> details;

    public static class Details implements IKeep {
        public List<SntDetail> snt_details;
    }

    public static class SntDetail implements IKeep {
        public float score;
        public String chn_char;
        public int dur;
        public int start;
        public int end;
    }
}
