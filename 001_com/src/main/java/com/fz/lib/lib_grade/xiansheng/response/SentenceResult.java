/*
 * Gson target for a sentence grading result shared by English and Chinese: float scores, fluency
 * in its own object, per word its score, timing, fluency and phones, and per-phone statistics.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Sentence result (English and Chinese): scores, words with phones, and phone statistics.
 */
public class SentenceResult implements IKeep {
    public float overall;
    public float accuracy;
    public float integrity;
    public Fluency fluency;
    public List<Details> details;
    public List<Statics> statics;

    public static class Fluency implements IKeep {
        public float overall;
    }

    public static class Details implements IKeep {
        public float score;
        public String value;
        /**
         * Holds the Chinese character when the engine sends one; Gson leaves a field absent from
         * the JSON null, so either this or value may be null.
         */
        public String chn_char;
        public int dur;
        public int start;
        public int end;
        public float fluency;
        public List<Phone> phone;
    }

    public static class Phone implements IKeep {
        public String phid;
        public String value;
        public float score;
    }

    /**
     * One entry per phone value, carrying a score and a count.
     */
    public static class Statics implements IKeep {
        public String value;
        public float score;
        public int count;
    }
}
