/*
 * Gson target for a word grading result: the overall score and, per letter or word, its score,
 * text and phones.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.fz.lib.lib_grade.IKeep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Word result: overall score and the letters or words with their phones.
 */
public class WordResult implements IKeep {
    public int overall;
    public List<Detail> details;

    public static class Detail implements IKeep {
        public int score;
        /**
         * Here and in Phone the JSON key "char" cannot be a Java field name, so the annotation
         * maps it to text.
         */
        @SerializedName("char")
        public String text;
        public List<Phone> phone;

        public static class Phone implements IKeep {
            @SerializedName("char")
            public String text;
            public int score;
        }
    }
}
