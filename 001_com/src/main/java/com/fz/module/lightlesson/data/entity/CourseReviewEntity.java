/*
 * Holds one course review parsed from JSON. @SerializedName maps keys such as double_subtitle_file
 * onto camelCase fields. Besides scalar media and text fields, it carries a list of vocabulary
 * items and a list of sentence items, each a nested static class. Every accessor reads or writes
 * its field directly; nothing is derived, checked or converted.
 */
package com.fz.module.lightlesson.data.entity;

import com.fz.module.lightlesson.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CourseReviewEntity implements IKeep {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * cover and alias have no comment of their own; like every field here, they stay null when the
     * JSON lacks their key.
     */
    @SerializedName(value = "cover")
    private String cover;
    @SerializedName(value = "alias")
    private String alias;
    //音频
    @SerializedName(value = "audio")
    private String audio;
    //video
    @SerializedName(value = "video")
    private String video;
    //单词列表
    @SerializedName(value = "vocabularies")
    private List<VocabulariesEntity> vocabularies;
    //图文列表
    @SerializedName(value = "sentences")
    private List<SentencesEntity> sentences;
    //id
    @SerializedName(value = "id")
    private String id;
    //序号
    @SerializedName(value = "sort")
    private String sort;
    //标题
    @SerializedName(value = "title")
    private String title;
    //字幕
    @SerializedName(value = "double_subtitle_file")
    private String doubleSubtitleFile;

    @SerializedName(value = "target")
    private String target;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
    /**
     * summary is a list of strings, one per element of the JSON array. It is null rather than
     * empty when the key is absent.
     */
    @SerializedName(value = "summary")
    private List<String> summary;

    public List<String> getSummary() {
        return summary;
    }

    public void setSummary(List<String> summary) {
        this.summary = summary;
    }

    /**
     * The no-argument constructor leaves every field null until a setter or deserialization fills
     * it.
     */
    public CourseReviewEntity() {
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this entity. The
     * same holds for getSentences and getSummary.
     */
    public List<VocabulariesEntity> getVocabularies() {
        return vocabularies;
    }

    public void setVocabularies(List<VocabulariesEntity> vocabularies) {
        this.vocabularies = vocabularies;
    }

    public List<SentencesEntity> getSentences() {
        return sentences;
    }

    public void setSentences(List<SentencesEntity> sentences) {
        this.sentences = sentences;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The sequence number is kept as the String that was received; no numeric parsing or
     * validation happens here.
     */
    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the double-subtitle file reference exactly as received, with no check that it is
     * present.
     */
    public String getDoubleSubtitleFile() {
        return doubleSubtitleFile;
    }

    public void setDoubleSubtitleFile(String doubleSubtitleFile) {
        this.doubleSubtitleFile = doubleSubtitleFile;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public static class VocabulariesEntity{

        public static ChangeQuickRedirect changeQuickRedirect;
        //单词
        @SerializedName(value = "key_vocabulary")
        private String keyVocabulary;
        //图片
        @SerializedName(value = "pic")
        private String pic;
        //翻译
        @SerializedName(value = "translation")
        private String translation;
        //音频
        @SerializedName(value = "audio")
        private String audio;

        public VocabulariesEntity() {
        }

        public String getKeyVocabulary() {
            return keyVocabulary;
        }


        /**
         * getTranslation2 and getPic2 carry a "2" suffix while the fields they read keep their plain
         * names.
         */
        public String getTranslation2() {
            return translation;
        }


        public String getPic2() {
            return pic;
        }


        public String getAudio() {
            return audio;
        }

    }


    /**
     * One image-and-text sentence item: the sentence, its translation, an analysis, a picture and
     * an audio. Each is read from the JSON key named in its annotation and can be changed later
     * through its setter.
     */
    public static class SentencesEntity implements IKeep{

        public static ChangeQuickRedirect changeQuickRedirect;


        //音频
        @SerializedName(value = "audio")
        private String audio;
        //分析
        @SerializedName(value = "analysis")
        private String analysis;


        //句子翻译
        @SerializedName(value = "translation")
        private String translation;
        //图片
        @SerializedName(value = "pic")
        private String pic;
        //句子
        @SerializedName(value = "key_sentence")
        private String keySentence;

        public SentencesEntity() {
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getKeySentence() {
            return keySentence;
        }

        public void setKeySentence(String keySentence) {
            this.keySentence = keySentence;
        }
    }
}
