package com.fz.lib.lib_grade.xiansheng.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Paragraph (and open question) result: scores and the sentences with their fluency.
 */
public class ParagraphResult implements IKeep {
    public float overall;
    public float pron;
    public float integrity;
    public float fluency;
    public List<Details> details;

    public static class Details implements IKeep {
        public float score;
        public String value;
        public Fluency fluency;
    }

    public static class Fluency implements IKeep {
        public float overall;
    }
}
