/*
 * Holds grading feedback split into good words and bad words. Each good word carries its text and
 * a Youdao translation with US phonetic, meaning and word. Each bad word adds an index, an audio
 * URL, a token id, its own translation and a DetailsBean with scores, timing and phones.
 * DetailsBean implements GradeResult.WordResult and its PhoneBean implements
 * GradeResult.WordPhoneResult, so both can be passed to code written against those interfaces.
 */
package refactor.business.dub.model.bean;

import com.fz.lib.lib_grade.GradeResult;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;

public class FZShowResult implements FZBean, Serializable {
    public List<GoodWordsBean> goodWords;
    public List<BadWordsBean> badWords;

    public static class GoodWordsBean implements FZBean, Serializable {
        /**
         * The JSON key is "char", a Java keyword, so it is bound to charX.
         */
        @SerializedName("char")
        public String charX;
        public YoudaoTransBean youdao_trans;

        public static class YoudaoTransBean implements FZBean, Serializable {
            public String usphonetic;
            public String meaning;
            public String word;
        }
    }

    public static class BadWordsBean implements FZBean, Serializable {
        public int index;
        public String audioUrl;
        public String tokenId;
        public YoudaoTransBeanX youdao_trans;
        public DetailsBean details;

        /**
         * Bad-word counterpart of YoudaoTransBean, with the same three fields.
         */
        public static class YoudaoTransBeanX implements FZBean, Serializable {
            public String usphonetic;
            public String meaning;
            public String word;
        }

        /**
         * Per-word details exposed through WordResult: getWord returns the JSON "char" value held
         * in charX, and the other getters read score, start, end, fluency and audioUrl.
         */
        public static class DetailsBean implements FZBean, Serializable, GradeResult.WordResult {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int index;
            public int fluency;
            @SerializedName("char")
            public String charX;
            public int score;
            public int start;
            public int end;
            public int stressref;
            public List<PhoneBean> phone;
            public int stressscore;
            public int toneref;
            public int tonescore;
            public int liaisonref;
            public int liaisonscore;
            public int senseref;
            public int sensescore;
            public int dp_type;
            public String audioUrl;
            public int dur;

            @Override
            public String getWord() {
                return charX;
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
                return start;
            }

            @Override
            public int getEnd() {
                return end;
            }

            /**
             * Derived from the timing fields, so start 1200 and end 1650 give 450.
             */
            @Override
            public int getDur() {
                return end - start;
            }

            /**
             * Widens the int fluency to float, so 80 becomes 80.0.
             */
            @Override
            public float getFluency() {
                return fluency;
            }

            @Override
            public String getAudioUrl() {
                return audioUrl;
            }

            /**
             * Builds a new list of the same PhoneBean objects typed as WordPhoneResult; a null
             * phone field gives an empty list.
             */
            @Override
            public List<GradeResult.WordPhoneResult> getPhoneResults() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31349, new Class[0], List.class);
                if (proxy.isSupported) {
                    return (List) proxy.result;
                }
                List<GradeResult.WordPhoneResult> list = new ArrayList<>();
                if (phone != null) {
                    list.addAll(phone);
                }
                return list;
            }

            @Override
            public void setPhoneResults(List<GradeResult.WordPhoneResult> phoneResults) {

            }

            /**
             * One phone of the word: getPhone returns the JSON "char" value held in charX, and
             * getScore widens the int score to float, so 65 becomes 65.0.
             */
            public static class PhoneBean implements FZBean, Serializable, GradeResult.WordPhoneResult {

                public static ChangeQuickRedirect changeQuickRedirect;
                @SerializedName("char")
                public String charX;
                public int score;
                public int start;
                public int end;
                public String phid;
                public int pherr;

                @Override
                public float getScore() {
                    return score;
                }

                @Override
                public String getPhone() {
                    return charX;
                }

                @Override
                public String getPhid() {
                    return phid;
                }
            }
        }
    }
}
