/*
 * Adapts a grading result to the GradeResult interface. It keeps the audio URL, token id, the
 * total, accuracy, fluency, integrity and rhythm scores, the text, the raw result string and a
 * list of per-word results. Words are held as concrete Word objects, each with its own WordPhone
 * list. The setters convert incoming WordResult and WordPhoneResult objects into these classes,
 * and the list getters hand them back in new lists typed as the interfaces. Several methods first
 * call PatchProxy, and when a patch handles the call its result is returned and the body is
 * skipped.
 */
package refactor.business.dub.model.bean;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZGradeResult implements GradeResult, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String audioUrl;
    public String tokenId;
    public int totalScore;
    public int accuracyScore;
    public int fluencyScore;
    public int integrityScore;
    public String text;
    /**
     * Raw result string, shared by getOriginalResult and setOriginalResult.
     */
    public String gradeResult;
    public int rhythmScore;
    /**
     * Declared with the concrete Word type; setWordResultList is the only method here that assigns
     * it.
     */
    public List<Word> wordResultList;

    @Override
    public String getAudioUrl() {
        return audioUrl;
    }

    @Override
    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public String getTokenId() {
        return tokenId;
    }

    @Override
    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    @Override
    public int getTotalScore() {
        return totalScore;
    }

    @Override
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public int getAccuracyScore() {
        return accuracyScore;
    }

    @Override
    public void setAccuracyScore(int accuracyScore) {
        this.accuracyScore = accuracyScore;
    }

    @Override
    public int getFluencyScore() {
        return fluencyScore;
    }

    @Override
    public void setFluencyScore(int fluencyScore) {
        this.fluencyScore = fluencyScore;
    }

    @Override
    public int getIntegrityScore() {
        return integrityScore;
    }

    @Override
    public void setIntegrityScore(int integrityScore) {
        this.integrityScore = integrityScore;
    }

    @Override
    public int getRhythmScore() {
        return rhythmScore;
    }

    @Override
    public void setRhythmScore(int rhythmScore) {
        this.rhythmScore = rhythmScore;
    }

    /**
     * Returns a new list on each call, so adding to it or removing from it leaves wordResultList
     * unchanged, but the Word objects are shared with this result; a null field gives an empty
     * list.
     */
    @Override
    public List<WordResult> getWordResultList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31340, new Class[0], List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        List<WordResult> list = new ArrayList<>();
        if (wordResultList != null) {
            list.addAll(wordResultList);
        }
        return list;
    }

    /**
     * Replaces wordResultList with a newly built list, so an input that FZUtils.isEmpty treats as
     * empty keeps whatever list was there before.
     */
    @Override
    public void setWordResultList(List<WordResult> wordResultList) {
        if (PatchProxy.proxy(new Object[]{wordResultList}, this, changeQuickRedirect, false, 31341, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // This body runs only when the input is not empty, and then it loops over that input.
        // Keep the copy in Word form, because the field holds Word and not the interface type.
        if (!FZUtils.isEmpty(wordResultList)) {
            this.wordResultList = new ArrayList<>();
            for (WordResult r : wordResultList) {
                // Only the word text and score go through the constructor, and the phones go
                // through setPhoneResults; the other WordResult values of r, such as start, end
                // and audio URL, are not copied.
                Word word = new Word(r.getWord(), r.getScore());
                // When FZUtils.isEmpty reports r's phones as empty, this Word's wordPhoneList
                // stays null.
                word.setPhoneResults(r.getPhoneResults());
                this.wordResultList.add(word);
            }
        }
    }

    @Override
    public String getOriginalResult() {
        return gradeResult;
    }

    @Override
    public void setOriginalResult(String result) {
        this.gradeResult = result;
    }

    @Override
    public List<PhoneResult> getPhoneResults() {
        return null;
    }

    @Override
    public void setPhoneResults(List<PhoneResult> phoneResults) {

    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public void setText(String text) {
    }

    /**
     * Concrete per-word entry kept in wordResultList: the constructor fixes the word and score,
     * and phones are added afterwards through setPhoneResults.
     */
    public static class Word implements WordResult, FZBean {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String word;
        public int score;
        public List<WordPhone> wordPhoneList;

        public Word(String word, int score) {
            this.word = word;
            this.score = score;
        }

        @Override
        public String getWord() {
            return word;
        }

        @Override
        public int getScore() {
            return score;
        }

        @Override
        public void setScore(int score) {

        }

        @Override
        public int getStart() {
            return 0;
        }

        @Override
        public int getEnd() {
            return 0;
        }

        @Override
        public int getDur() {
            return 0;
        }

        @Override
        public float getFluency() {
            return 0;
        }

        /**
         * Returns a new list holding the same WordPhone objects, so changes to the list itself do
         * not reach wordPhoneList.
         */
        @Override
        public List<WordPhoneResult> getPhoneResults() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31343, new Class[0], List.class);
            if (proxy.isSupported) {
                return (List) proxy.result;
            }
            List<WordPhoneResult> list = new ArrayList<>();
            // Copies only when wordPhoneList is not empty; otherwise an empty list is returned.
            if (!FZUtils.isEmpty(wordPhoneList)) {
                list.addAll(this.wordPhoneList);
            }
            return list;
        }

        /**
         * Reads phone, phid and score from each input into new WordPhone objects, so the stored
         * list holds no reference to the caller's objects; a later non-empty call replaces the
         * whole list.
         */
        @Override
        public void setPhoneResults(List<WordPhoneResult> phoneResults) {
            if (PatchProxy.proxy(new Object[]{phoneResults}, this, changeQuickRedirect, false, 31344, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Rebuilds wordPhoneList only when the input is not empty. Each phone is copied into a
            // WordPhone.
            if (!FZUtils.isEmpty(phoneResults)) {
                wordPhoneList = new ArrayList<>();
                for (WordPhoneResult poneResult : phoneResults) {
                    wordPhoneList.add(new WordPhone(poneResult.getPhone(), poneResult.getPhid(), poneResult.getScore()));
                }
            }
        }

        @Override
        public String getAudioUrl() {
            return null;
        }

        /**
         * Formats as word, " = ", score, so the word "cat" with score 72 gives "cat = 72".
         */
        @Override
        public String toString() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31342, new Class[0], String.class);
            if (proxy.isSupported) {
                return (String) proxy.result;
            }
            return word + " = " + score;
        }

    }

    /**
     * Phone entry built by Word.setPhoneResults from each WordPhoneResult input, with phone, phid
     * and score passed to the constructor.
     */
    public static class WordPhone implements WordPhoneResult, FZBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String phone;
        public String phid;
        public float score;

        public WordPhone(String phone, String phid, float score) {
            this.phone = phone;
            this.phid = phid;
            this.score = score;
        }

        @Override
        public float getScore() {
            return score;
        }

        @Override
        public String getPhone() {
            return phone;
        }

        @Override
        public String getPhid() {
            return phid;
        }
    }

}
