/*
 * Holds a class's warm-up material: summary lines, guide audio, target, music video and cover. It
 * also has lists of key sentences, paragraphs and vocabularies, and each item pairs its text and
 * translation with its own picture and audio.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;

import java.util.List;

public class WarmDataEntity implements IKeep {
    /**
     * Kept as a list of separate lines rather than one string.
     */
    public List<String> summary;
    public String class_id;
    public String guide_audio;
    public String target;
    public List<SentencesEntity> sentences;
    public List<ParagraphsEntity> paragraphs;
    public List<VocabulariesEntity> vocabularies;
    public String music_video;
    public String video_cover;

    public static class SentencesEntity implements IKeep{
        public String pic;
        public String key_sentence;
        public String translation;
        public String audio;
        public String analysis;
    }

    /**
     * Paragraph items hold full text and carry a video field besides their picture and audio.
     */
    public static class ParagraphsEntity implements IKeep{
        public String pic;
        public String video;
        public String text;
        public String translation;
        public String audio;
    }

    public static class VocabulariesEntity implements IKeep{
        public String pic;
        public String key_vocabulary;
        public String translation;
        public String audio;
        public String soundmask;
    }
}
