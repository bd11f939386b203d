/*
 * Describes the evaluation report of a dub show: a pass flag, a score and word lists. For display,
 * the score becomes a color resource and a text string. Word is a read-only holder for one word's
 * text, tone, translation and phonetic. fromEntity is the factory that starts from a
 * ShowDetailEntity.
 */
package com.fz.module.dub.showDetail.bean;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.dub.data.entity.ShowDetailEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ShowReport {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean passed;
    private int score;
    private List<Word> words;
    private List<Word> otherWords;
    private List<Object> objectList;
    private List<Object> extraObjectList;

    public List<Object> getExtraObjectList() {
        return extraObjectList;
    }

    public List<Object> getObjectList() {
        return objectList;
    }

    public List<Word> getWords() {
        return words;
    }

    public List<Word> getOtherWords() {
        return otherWords;
    }

    /**
     * Maps the score to one of three colors. Scores up to 70 use good, 71 to 84 use great, and 85
     * or more use excellent. For example, 70 gives good, 71 gives great and 85 gives excellent.
     * This method has no patch check, unlike getScoreText.
     */
    public int getScoreColor() {
        return score <= 70 ? R.color.module_dub_dub_score_good
                : score <= 84 ? R.color.module_dub_dub_score_great
                : R.color.module_dub_dub_score_excellent;
    }

    /**
     * Scores under 60 are shown as an empty string rather than a number, so 59 gives "" and 60
     * gives "60".
     */
    public String getScoreText() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5672, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return score < 60 ? "" : String.valueOf(score);
    }

    public boolean isPassed() {
        return passed;
    }

    public static class Word {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String word;
        private String tone;
        private String translation;
        private String phonetic;

        public String getTranslation() {
            return translation;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public String getTone() {
            return tone;
        }

        public String getWord() {
            return word;
        }
    }

    /**
     * Gson only parses the entity's JSON when FZUtils.isNullOrEmpty rejects it. The report's
     * fields are not assigned here, so they keep their Java defaults: score 0, passed false and
     * null lists.
     */
    public static ShowReport fromEntity(ShowDetailEntity entity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 5673, new Class[]{ShowDetailEntity.class}, ShowReport.class);
        if (proxyResult.isSupported) {
            return (ShowReport) proxyResult.result;
        }
        ShowReport report = new ShowReport();
        if (!FZUtils.isNullOrEmpty(entity.evalue_original_json)) {
            Gson gson = new Gson();
            List<ShowDetailEntity.GradeResultEntity> result = gson.fromJson(entity.evalue_original_json, new TypeToken<List<ShowDetailEntity.GradeResultEntity>>() {}.getType());
        }
        return report;
    }
}
