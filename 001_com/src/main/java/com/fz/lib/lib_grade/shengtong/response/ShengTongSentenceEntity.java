/*
 * Gson target for one ShengTong sentence result. The envelope carries token id, audio URL,
 * reference text and the echoed request; the result holds sentence scores and, per word, its
 * overall score, time span and per-phoneme pronunciation scores.
 */
package com.fz.lib.lib_grade.shengtong.response;

import com.fz.lib.lib_grade.IKeep;

import java.util.List;

/**
 * Sentence result of the ShengTong engine: envelope, echoed request index, scores and words with
 * their spans and phonemes.
 */
public class ShengTongSentenceEntity implements IKeep {
    public String tokenId;
    public String audioUrl;
    public String refText;
    public Params params;
    public ShengTongResult result;

    public static class Params implements IKeep {
        public Request request;

        public static class Request implements IKeep {
            /**
             * Comes back with the result, so a result that arrives later can still be matched to
             * the item it grades.
             */
            public int index;
        }
    }

    public static class ShengTongResult implements IKeep {
        public int overall;
        public int fluency;
        public int integrity;
        public int pronunciation;
        public int rhythm;
        public List<Word> words;

        public static class Word implements IKeep {
            public String word;
            public Scores scores;
            public Span span;
            public List<Phonemes> phonemes;
        }

        public static class Scores implements IKeep {
            public int overall;
        }

        public static class Span implements IKeep {
            public int start;
            public int end;
        }

        public static class Phonemes implements IKeep {
            public String phoneme;
            public int pronunciation;
        }
    }
}
