/*
 * Maps a free-phonetic (en.alpha.score) response into a GradeResult. Gson reads
 * Response<PhoneticResult>. The overall and pronunciation scores are truncated to int, and the
 * reference text, audio URL and record id are copied. Each detail then becomes a word entry with
 * its nested phone scores.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.PhoneticResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由音标
 */
public class PhoneticResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        Response<PhoneticResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<PhoneticResult>>() {
        }.getType());
        PhoneticResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAccuracyScore((int) result.pron);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        // When details is null the word list setter is never called, so the result keeps whatever
        // list GradeResultImpl starts with rather than an empty one.
        if (result.details != null) {
            List<GradeResult.WordResult> wordRsults = new ArrayList<>();
            for (PhoneticResult.Details detail : result.details) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = (int) detail.score;
                word.word = detail.value;

                List<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                // Each detail's phone list must be non-null; unlike the Chinese sentence parser
                // there is no guard here, so a missing list throws NullPointerException.
                for (PhoneticResult.Phone phone : detail.phone) {
                    GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                    // phid, value and score are copied without a cast, so phone scores keep their
                    // parsed form while the word score above is truncated.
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
