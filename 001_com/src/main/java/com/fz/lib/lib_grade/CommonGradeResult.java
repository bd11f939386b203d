/*
 * Holds a speech-grading result in one fixed JSON shape: overall scores, plus a list of per-word
 * Detail entries, each with its per-phone Phone entries. Gson fills and writes the public fields
 * directly, using the field names as JSON keys. getOriginalResult writes the object as HEADER
 * followed by its JSON, and change(String) reads that form back. change(GradeResult, int) copies a
 * result of any other GradeResult kind into this shape and records the given supplier.
 */
package com.fz.lib.lib_grade;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonGradeResult extends StringGradeResult implements IKeep {


    /**
     * One graded word. Its duration is derived from the time span: with start 1340 and end 1728,
     * getDur returns 388.
     */
    public static class Detail implements Serializable, GradeResult.WordResult, IKeep {
        /**
         * score : 0
         * start : 1340
         * phone : [{"score":0,"char":"ch"},{"score":0,"char":"ang"}]
         * end : 1728
         * word : chang
         */

        public int score;
        public int start;
        public int end;
        public String word;
        public List<Phone> phone;


        @Override
        public int getScore() {
            return score;
        }

        @Override
        public int getStart() {
            return start;
        }

        @Override
        public int getEnd() {
            return end;
        }

        @Override
        public int getDur() {
            return end - start;
        }

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public List<GradeResult.WordPhoneResult> getPhoneResults() {
            // Builds a new list on each call, so a caller that changes the returned list leaves
            // phone alone. A null phone list gives an empty list, not null.
            List<GradeResult.WordPhoneResult> rs = new ArrayList<>();
            if (phone != null){
                rs.addAll(phone);
            }
            return rs;
        }

        @Override
        public float getFluency() {
            return 0;
        }

        @Override
        public void setScore(int score) {
            this.score = score;
        }

        @Override
        public void setPhoneResults(List<GradeResult.WordPhoneResult> phoneResults) {

        }

        @Override
        public String getAudioUrl() {
            return null;
        }
    }

    public static class Phone implements Serializable, GradeResult.WordPhoneResult, IKeep {

        public int score;
        /**
         * The JSON key "char" is a Java keyword, so it is mapped onto the field text.
         */
        @SerializedName("char")
        public String text;

        @Override
        public String getPhone() {
            return text;
        }

        @Override
        public String getPhid() {
            return null;
        }

        @Override
        public float getScore() {
            // The stored int score is widened to the float that the interface asks for.
            return score;
        }
    }

    /**
     * Prefix that tags strings made by getOriginalResult; change(String) accepts only strings that
     * start with it.
     */
    private static final String HEADER = "common:";


    public int accuracy;
    public int fluency;
    public int integrity;
    public int overall;
    /**
     * Set by change(GradeResult, int) and carried along in the serialized JSON.
     */
    public int supplier;
    public String tokenId;
    public String text;
    public String audioUrl;
    public List<CommonGradeResult.Detail> details;


    @Override
    public int getAccuracyScore() {
        return accuracy;
    }

    @Override
    public int getFluencyScore() {
        return fluency;
    }

    @Override
    public int getIntegrityScore() {
        return integrity;
    }

    @Override
    public int getTotalScore() {
        return overall;
    }

    @Override
    public String getTokenId() {
        return tokenId;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public List<GradeResult.WordResult> getWordResultList() {
        // A new list on each call; null details gives an empty list.
        List<WordResult> wrs = new ArrayList<>();
        if (details != null){
            wrs.addAll(details);
        }
        return wrs;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTotalScore(int totalScore) {
        this.overall = totalScore;
    }

    public void setFluencyScore(int fluencyScore) {
        this.fluency = fluencyScore;
    }

    public void setIntegrityScore(int integrityScore) {
        this.integrity = integrityScore;
    }

    public void setAccuracyScore(int accuracyScore) {
        this.accuracy = accuracyScore;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public int getRhythmScore() {
        return 0;
    }

    @Override
    public List<GradeResult.PhoneResult> getPhoneResults() {
        return null;
    }

    @Override
    public void setRhythmScore(int rhythmScore) {

    }

    @Override
    public void setPhoneResults(List<GradeResult.PhoneResult> phoneResults) {

    }

    @Override
    public void setWordResultList(List<WordResult> wordResultList) {

    }

    @Override
    public String getOriginalResult() {
        // Gson writes every non-static field, details and supplier included, but not the static
        // HEADER. The output looks like common:{"accuracy":..}, the form that change(String)
        // parses back.
        return HEADER +new Gson().toJson(this);
    }

    @Override
    public void setOriginalResult(String originalResult) {

    }

    /**
     * Copies scores, words, phones, text, token id and audio URL from any GradeResult and tags the
     * copy with supplier.
     */
    public static CommonGradeResult change(GradeResult sr, int supplier){
        // A null word list gives an empty details list, and a word with null phone results gets an
        // empty phone list, so the copy never holds null lists. Rhythm and sentence-level phone
        // results are not copied.
        CommonGradeResult gg = new CommonGradeResult();
        gg.overall = sr.getTotalScore();
        gg.accuracy = sr.getAccuracyScore();

        gg.integrity = sr.getIntegrityScore();
        gg.fluency = sr.getFluencyScore();
        List<Detail> details = new ArrayList<>();
        if (sr.getWordResultList() != null){

            for (WordResult wr : sr.getWordResultList()) {


                Detail d = new Detail();
                d.word = wr.getWord();
                d.score = wr.getScore();
                d.start = wr.getStart();
                d.end = wr.getEnd();
                List<Phone> ps = new ArrayList<>();
                if (wr.getPhoneResults() != null){

                    for (WordPhoneResult wp : wr.getPhoneResults()) {
                        Phone p = new Phone();
                        // The cast truncates toward zero, so a phone score of 87.9 is stored as
                        // 87.
                        p.score = (int) wp.getScore();
                        p.text = wp.getPhone();
                        ps.add(p);
                    }
                }
                d.phone = ps;
                details.add(d);


            }
        }
        gg.details = details;
        gg.supplier = supplier;
        gg.text = sr.getText();
        gg.tokenId = sr.getTokenId();
        gg.audioUrl = sr.getAudioUrl();


        return gg;


    }

    /**
     * Returns null when the string lacks HEADER; a null argument throws NullPointerException.
     * Only the leading HEADER is removed; the JSON body is kept as it is.
     */
    public static CommonGradeResult change(String original){
        // For "common:{\"overall\":80}" the prefix is removed and Gson returns a result with
        // overall 80. The same JSON without the prefix returns null.
        if (original.startsWith(HEADER)){
            String str = original.substring(HEADER.length());
            return new Gson().fromJson(str, CommonGradeResult.class);
        }
        return null;
    }


}
