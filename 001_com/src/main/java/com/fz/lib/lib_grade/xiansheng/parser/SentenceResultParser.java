/*
 * Maps an English sentence scoring response (en.sent.score or en.sent_kid.score) into a
 * GradeResult. After Gson reads Response<SentenceResult>, it copies the sentence scores and
 * metadata. It then builds one word entry per detail with timing, fluency and nested phone scores.
 * Finally it builds a separate list of per-phone statistics from statics.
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

public class SentenceResultParser implements IResultParser {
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
        // fluency is a nested object whose overall field gives the sentence fluency; it must be
        // present or this line throws NullPointerException.
        gradeResult.setFluencyScore((int) result.fluency.overall);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        List<GradeResult.WordResult> wordRsults = new ArrayList<>();
        List<SentenceResult.Details> details = result.details;
        if (details != null) {
            for (SentenceResult.Details detail : details) {
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = (int) detail.score;
                // The word text comes from value, whereas the Chinese sentence parser reads
                // chn_char from the same Details type.
                word.word = detail.value;
                word.dur = detail.dur;
                word.end = detail.end;
                word.start = detail.start;
                word.fluency = detail.fluency;
                word.audioUrl = response.audioUrl;
                List<GradeResult.WordPhoneResult> wordPhoneResults = new ArrayList<>();
                // detail.phone is iterated without a null check, so every detail needs a phone
                // list, even an empty one.
                for (SentenceResult.Phone phone : detail.phone) {
                    GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                    wordPhone.phid = phone.phid;
                    wordPhone.phone = phone.value;
                    wordPhone.score = phone.score;
                    wordPhoneResults.add(wordPhone);
                }
                word.setPhoneResults(wordPhoneResults);
                wordRsults.add(word);
            }
        }
        // The word list is set whenever parsing gets this far, and is empty if details is null.
        gradeResult.setWordResultList(wordRsults);

        List<GradeResult.PhoneResult> phoneRsults = new ArrayList<>();
        List<SentenceResult.Statics> statics = result.statics;
        if (statics != null) {
            for (SentenceResult.Statics aStatic : statics) {
                GradeResultImpl.Phone phone = new GradeResultImpl.Phone();
                phone.count = aStatic.count;
                phone.score = aStatic.score;
                phone.phone = aStatic.value;
                phoneRsults.add(phone);
            }
        }
        // As with words, a null statics gives an empty list here rather than leaving the phone
        // results unset.
        gradeResult.setPhoneResults(phoneRsults);

        return gradeResult;
    }
}
