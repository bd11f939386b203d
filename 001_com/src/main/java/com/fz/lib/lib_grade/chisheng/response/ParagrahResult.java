/*
 * Gson target for a paragraph grading result: integer scores for the whole text, then one Detail
 * per sentence holding that sentence's words, each with its own integer score and text.
 */
package com.fz.lib.lib_grade.chisheng.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Paragraph result: scores and, per sentence, its words.
 */
public class ParagrahResult implements IKeep {
    public int overall;
    public int pron;
    public int integrity;
    public int fluency;
    public List<Detail> details;

    public static class Detail implements IKeep {
        public List<Word> words;

        public static class Word implements IKeep {
            public int score;
            public String text;
        }
    }
}
