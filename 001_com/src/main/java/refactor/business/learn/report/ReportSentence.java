/*
 * Holds one graded sentence of a learning report as read from JSON by Gson: the caption and its
 * subtitle translation, the original and recorded audio, a start/end pair, the subtitle time text,
 * and a list of graded words. Snake_case fields match the JSON keys, and getters expose them under
 * other names. Only start and end can be changed after loading.
 */
package refactor.business.learn.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import refactor.common.base.FZBean;

public class ReportSentence implements FZBean {
    private int start;
    private int end;
    private String caption;
    private String original_audio;
    private String audio_key;
    private String subtitle;
    private String subtitle_time;
    /**
     * Returned by getWordList; Gson leaves it null when the key is absent.
     */
    private List<Word> grade_result;

    public List<Word> getWordList() {
        return grade_result;
    }

    public String getSentence() {
        return caption;
    }

    public String getTranslate() {
        return subtitle;
    }

    public String getOriginalAudio() {
        return original_audio;
    }

    public String getMyAudio() {
        return audio_key;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getTime() {
        return subtitle_time;
    }

    public static class Word implements FZBean{

        private int score;
        /**
         * Maps the JSON key "char" onto word, because char is a Java keyword and cannot be a field
         * name.
         */
        @SerializedName("char")
        private String word;
        /**
         * beginindex and endindex are exposed as getStartIndex and getEndIndex.
         */
        private int beginindex;
        private int endindex;

        public String getWord() {
            return word;
        }

        public int getScore() {
            return score;
        }

        public int getStartIndex() {
            return beginindex;
        }

        public int getEndIndex() {
            return endindex;
        }
    }
}
