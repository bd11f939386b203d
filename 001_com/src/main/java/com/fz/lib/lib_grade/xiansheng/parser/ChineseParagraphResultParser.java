/*
 * Turns a JSON scoring response for Chinese paragraph reading (cn.pred.score) into a GradeResult.
 * Gson reads the text as a Response wrapping a CnParagraphResult. The overall, accuracy, integrity
 * and fluency scores are truncated to int, and the reference text, audio URL and record id are
 * copied. Then every sentence's snt_details list is flattened into one word list.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.CnParagraphResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 中文段落
 */
public class ChineseParagraphResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
        // CnParagraphResult instead of a map. If Gson yields null, for example for null input, the
        // next line throws NullPointerException.
        Response<CnParagraphResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<CnParagraphResult>>() {
        }.getType());
        CnParagraphResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        // The casts truncate toward zero, so an overall of 87.9 is stored as 87.
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAccuracyScore((int) result.accuracy);
        gradeResult.setIntegrityScore((int) result.integrity);
        gradeResult.setFluencyScore((int) result.fluency);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        List<GradeResult.WordResult> wordRsults = new ArrayList<>();
        if (result.details != null) {
            for (int i = 0; i < result.details.size(); i++) {
                // Null sentence entries and sentences without snt_details are skipped, so the word
                // list may be empty but is never null.
                if (result.details.get(i) == null) {
                    continue;
                }
                if (result.details.get(i).snt_details == null) {
                    continue;
                }
                for (CnParagraphResult.SntDetail detail : result.details.get(i).snt_details) {
                    GradeResultImpl.Word word = new GradeResultImpl.Word();
                    word.score = (int) detail.score;
                    word.word = detail.chn_char;
                    word.dur = detail.dur;
                    word.end = detail.end;
                    word.start = detail.start;
                    // Each word repeats the audio URL of the whole recording, while start, end and
                    // dur come from the character's own detail.
                    word.audioUrl = response.audioUrl;
                    wordRsults.add(word);
                }
            }
        }
        gradeResult.setWordResultList(wordRsults);
        return gradeResult;
    }
}
