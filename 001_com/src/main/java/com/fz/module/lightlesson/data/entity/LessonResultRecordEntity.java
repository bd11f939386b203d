/*
 * Splits a lesson's practice records into sentence and word lists; each record carries a knowledge
 * point, a score, an audio and that audio's duration.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

public class LessonResultRecordEntity implements IKeep {

    public List<RecordEntity> sentences;
    public List<RecordEntity> words;

    public static class RecordEntity implements IKeep {
        public String knowledge_point;
        public int score;
        public String audio;
        public int audio_time;
    }
}
