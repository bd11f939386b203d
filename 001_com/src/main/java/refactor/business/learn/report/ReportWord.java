/*
 * Holds one word entry of a report: its dictionary word and meaning, the learner's recorded audio
 * span, and per-phoneme scores. getPhonetic builds and caches two results from the phoneme list on
 * its first call: a plain standard phonetic string, and a "你的" string in which phonemes scored
 * below 60 are colored. getErrorPhoneticSpan triggers that build when needed. The standard
 * pronunciation URL is built from the word through the Youdao dictionary voice service.
 */
package refactor.business.learn.report;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.google.gson.annotations.SerializedName;
import com.prilavex.peiyin.IShowDubbingApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.common.base.FZBean;

/**
 * 单词报告
 */
public class ReportWord implements FZBean {
    /**
     * start and end bound the learner's clip in audio_key; getYourAudioDuration returns end minus
     * start.
     */
    private int start;
    private int end;
    private String audio_key;

    private Translate youdao_trans;
    private List<Phone> phone;

    private String phonetic;
    /**
     * Cached together with phonetic; both stay null until getPhonetic runs with a non-empty phone
     * list.
     */
    private SpannableString errorPhoneticSpan;

    public String getWord() {
        return youdao_trans.word;
    }
    public void setWord(Translate translate){
        this.youdao_trans = translate;
    }
    public String getPhonetic() {
        try {
            // phonetic doubles as the cache flag, so the build runs once; with a null or empty
            // phone list nothing is built and null is returned.
            if(phonetic == null && FZUtils.isNotEmpty(phone)){
                Map<String, GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(IShowDubbingApplication.getInstance());
                String rightPhonetic = "[";
                SpannableString spanPhonetic;

                List<String> errorEn = new ArrayList<>();

                for (Phone p : phone) {
                    // Phoneme codes missing from the GradePhonogram map are skipped, both in the
                    // text and in the error list.
                    GradePhonogram phonogram = gradePhonograms.get(p.value);
                    if(phonogram != null){
                        rightPhonetic += phonogram.en;
                        // A score under 60 marks a phoneme as wrong; for scores 80 and 45, only
                        // the second symbol is added to errorEn.
                        if(p.score < 60){
                            errorEn.add(phonogram.en);
                        }
                    }
                }
                rightPhonetic += "]";
                this.phonetic = "标准 "+rightPhonetic;

                // The learner's line reuses the standard symbols; only the coloring differs.
                String your = "你的 "+rightPhonetic;

                spanPhonetic = new SpannableString(your);
                int yourStart;
                int yourEnd;
                for (String error : errorEn) {
                    // indexOf finds the first match, so a repeated symbol is colored only there.
                    // The check rejects a miss (-1) and an empty symbol, and keeps the span before
                    // the closing bracket. For example, "b" in "你的 [abc]" gives the span 5 to 6.
                    yourStart  = your.indexOf(error) ;
                    yourEnd = error.length() + yourStart;
                    if(yourStart > 0 && yourStart < yourEnd && yourEnd < your.length()){
                        spanPhonetic.setSpan(new ForegroundColorSpan(IShowDubbingApplication.getInstance().getResources().getColor(R.color.c10)),
                                yourStart,yourEnd ,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                this.errorPhoneticSpan = spanPhonetic;
            }
        }catch (Exception e){

        }
        // Exceptions are swallowed; if one occurs after phonetic is set, the span stays null and
        // later calls will not rebuild it.
        return phonetic;
    }
    public SpannableString getErrorPhoneticSpan() {
        // Retries the build only when phonetic is still null; otherwise the span may remain null.
        if(errorPhoneticSpan == null){
            getPhonetic();
        }
        return errorPhoneticSpan;
    }

    public String getTranslate() {
        return youdao_trans.meaning;
    }

    /**
     * The word is URI-encoded into the query; type=1 is passed unchanged.
     */
    public String getStandardAudio() {
        return "http://dict.youdao.com/dictvoice?audio="+Uri.encode(youdao_trans.word)+"&type=1";
    }

    public String getYourAudio() {
        return audio_key;
    }

    public int getYourAudioStart() {
        return start;
    }

    public int getYourAudioDuration() {
        return end - start;
    }
    public static class Translate implements FZBean{
        public String word;
        public String usphonetic;
        public String meaning;
    }
    /**
     * A non-static inner class; value takes the JSON key "char".
     */
    public class Phone implements FZBean{

        public int score;
        @SerializedName("char")
        public String value;
    }
}
