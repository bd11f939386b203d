/*
 * Maps a JSON scoring response for a Chinese sentence (cn.sent.score) into a GradeResult in three
 * passes. The first copies sentence-level scores and metadata. The second builds a per-character
 * word list with nested phone scores. The third builds a list of aggregate phone statistics. Gson
 * reads the same Response<SentenceResult> shape as the English sentence parser, but characters
 * come from chn_char and a missing phone list is tolerated.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.fz.lib.lib_grade.xiansheng.response.SentenceResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 中文句子评测
 */
public class ChineseSentenceResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        Response<SentenceResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<SentenceResult>>() {
        }.getType());
        SentenceResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAccuracyScore((int) result.accuracy);
        gradeResult.setIntegrityScore((int) result.integrity);
        // Fluency is an object here, and its overall field is used. A missing fluency object
        // throws NullPointerException.
        gradeResult.setFluencyScore((int) result.fluency.overall);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<SentenceResult.Details> details = result.details;
        if (details != null) {
            for (SentenceResult.Details detail : details) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = (int) detail.score;
                // The character text is read from chn_char; the value field of the same Details
                // type is not used.
                word.word = detail.chn_char;
                word.dur = detail.dur;
                word.end = detail.end;
                word.start = detail.start;
                word.fluency = detail.fluency;
                word.audioUrl = response.audioUrl;
                List<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                List<SentenceResult.Phone> phones = detail.phone;
                // A null or empty phone list leaves the word with an empty, non-null phone list
                // instead of failing.
                if (phones != null && !phones.isEmpty()) {
                    for (SentenceResult.Phone phone : detail.phone) {
                        GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                        wordPhone.phid = phone.phid;
                        wordPhone.phone = phone.value;
                        wordPhone.score = phone.score;
                        wordPhoneResults.add(wordPhone);
                    }
                }
                word.setPhoneResults(wordPhoneResults);
                wordResultList.add(word);
            }
        }
        gradeResult.setWordResultList(wordResultList);

        // statics holds per-phone aggregates (value, count, score). A missing list yields an empty
        // phone result list rather than null, so both lists are set whenever parsing gets this
        // far.
        List<GradeResult.PhoneResult> phoneResults = new ArrayList<>();
        List<SentenceResult.Statics> statics = result.statics;
        if (statics != null) {
            for (SentenceResult.Statics aStatic : statics) {
                GradeResultImpl.Phone phone = new GradeResultImpl.Phone();
                phone.count = aStatic.count;
                phone.score = aStatic.score;
                phone.phone = aStatic.value;
                phoneResults.add(phone);
            }
        }
        gradeResult.setPhoneResults(phoneResults);

        return gradeResult;
    }
}
