/*
 * Maps a word scoring response into a GradeResult and is shared by en.word.score and
 * en.word_kid.score. Gson reads Response<WordResult>. The overall score and pron, stored as
 * accuracy, are truncated to int, and the text, audio URL and record id are copied. Each detail
 * then becomes a word entry holding its phone-level scores.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.fz.lib.lib_grade.xiansheng.response.WordResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * en.word.score 和 en.word_kid.score 两种类型
 */
public class WordResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        Response<WordResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<WordResult>>() {
        }.getType());
        WordResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAccuracyScore((int) result.pron);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        // With null details no word list is set at all, unlike the sentence parsers, which set an
        // empty one.
        if (result.details != null) {
            List<GradeResult.WordResult> wordRsults = new ArrayList<>();
            for (WordResult.Details detail : result.details) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                // The cast drops the fraction, so a score of 72.6 is stored as 72.
                word.score = (int) detail.score;
                word.word = detail.value;
                List<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                // Each detail must carry a phone list; a null one throws NullPointerException.
                for (WordResult.Phone phone : detail.phone) {
                    GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                    wordPhone.phid = phone.phid;
                    wordPhone.phone = phone.value;
                    wordPhone.score = phone.score;
                    wordPhoneResults.add(wordPhone);
                }
                word.setPhoneResults(wordPhoneResults);
                wordRsults.add(word);
            }
            gradeResult.setWordResultList(wordRsults);
        }
        return gradeResult;
    }
}
