/*
 * Gson target for a sentence grading result: integer scores for the sentence, with fluency nested
 * in its own object, and per word its type, timing, fluency, score, text and the phones it was
 * split into.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.fz.lib.lib_grade.IKeep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Sentence result: scores and the words with their positions and phones (read by
 * DetailDeserializer).
 */
public class SentenceResult implements IKeep {
    public int overall;
    public int accuracy;
    public int integrity;
    public Fluency fluency;
    public List<Detail> details;

    public static class Fluency implements IKeep {
        public int overall;
    }

    public static class Detail implements IKeep {
        public int type;
        public int dur;
        public int start;
        public int end;
        public int fluency;
        public int score;
        public String text;
        public List<Phone> phone;

        public static class Phone implements IKeep {
            /**
             * The JSON key is "char", a Java keyword, so the field takes another name and the
             * annotation maps the key onto it.
             */
            @SerializedName("char")
            public String text;
            public int score;
        }
    }
}
