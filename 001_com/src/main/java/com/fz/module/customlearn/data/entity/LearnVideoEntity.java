/*
 * Holds one lesson video: its media and subtitle fields, the words it teaches, its course status
 * and a route summary. CourseStatusEntity turns its int flags into booleans for callers.
 */
package com.fz.module.customlearn.data.entity;

import com.fz.module.common.data.IKeep;

import java.util.List;

public class LearnVideoEntity implements IKeep{
    public String id;
    public String title;
    public String pic;
    public String video;
    public String video_srt;
    public String subtitle_en;
    /**
     * Held as a String, unlike the int counters in RouteInfoEntity.
     */
    public String subtitle_num;
    public CourseStatusEntity courseStatus;
    public RouteInfoEntity route_info;
    /**
     * Not initialised here, so it stays null until assigned; check it before iterating.
     */
    public List<WordEntity> word_list;

    /**
     * Beyond the plain word fields, carries a video link and an example sentence in English and
     * Chinese with its own audio.
     */
    public static class WordEntity implements IKeep{
        public String id;
        public String mixture_id;
        public String word;
        public String route_id;
        public String phonetic;
        public String audio;
        public String translate;
        public String video;
        public String word_id;
        public String example_audio;
        public String example_en;
        public String example_cn;
    }

    public static class CourseStatusEntity implements IKeep{
        public int canNext;
        public int canPrev;
        public int exerciseStatus;
        public int studyOver;
        public String msg;

        /**
         * Only the value 1 counts as true; for example studyOver 2 or the default 0 both give
         * false, and canNext and canPrev follow the same rule.
         */
        public boolean isStudyOver(){return studyOver == 1;}
        public boolean isCanNext(){return canNext == 1;}
        public boolean isCanPrev(){return canPrev == 1;}
    }

    public static class RouteInfoEntity implements IKeep{
        public String title;
        public int purpose;
        public int wordsNum;
        public int courseNum;
        public int sentenceNum;
        public int learnNum;
        public int knowledge_num;
    }
}
