/*
 * Gson target for a word grading result: float overall and pronunciation scores, and per word its
 * score, text and phones, each phone with an id, text and score.
 */
package com.fz.lib.lib_grade.xiansheng.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Word result: scores and the phones of each word.
 */
public class WordResult implements IKeep {
    public float overall;
    public float pron;
    public List<Details> details;

    public static class Details implements IKeep {
        public float score;
        public String value;
        public List<Phone> phone;
    }

    public static class Phone implements IKeep {
        public String phid;
        public String value;
        public float score;
    }
}
