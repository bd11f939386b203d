/*
 * Converts an English paragraph scoring response (en.pred.score) into a GradeResult with overall,
 * pronunciation, integrity and fluency scores and one word entry per detail. It parses the same
 * Response<ParagraphResult> shape that the QA and LM parsers read, but uses more of its fields.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.ParagraphResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ParagraphResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        Response<ParagraphResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<ParagraphResult>>() {
        }.getType());
        ParagraphResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        gradeResult.setTotalScore((int) result.overall);
        // The accuracy score is filled from pron.
        gradeResult.setAccuracyScore((int) result.pron);
        gradeResult.setIntegrityScore((int) result.integrity);
        gradeResult.setFluencyScore((int) result.fluency);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);

        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        // details and each detail's fluency object must be present; a missing one throws
        // NullPointerException. Words here carry no timing, audio URL or phone list.
        for (ParagraphResult.Details detail : result.details) {
            GradeResultImpl.Word word = new GradeResultImpl.Word();
            word.score = (int) detail.score;
            word.word = detail.value;
            word.fluency = detail.fluency.overall;
            wordResultList.add(word);
        }
        gradeResult.setWordResultList(wordResultList);
        return gradeResult;
    }
}
