/*
 * Reduces an en.pqan.score response to the overall score, raw JSON, audio URL and record id. It
 * reads the text as Response<ParagraphResult>, exactly as the LM parser does.
 */
package com.fz.lib.lib_grade.xiansheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.response.ParagraphResult;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QaResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String originalResult) {
        GradeResult gradeResult = new GradeResultImpl();
        Response<ParagraphResult> response = new Gson().fromJson(originalResult, new TypeToken<Response<ParagraphResult>>() {
        }.getType());
        ParagraphResult result = response.result;

        gradeResult.setOriginalResult(originalResult);
        // Other scores, text and the word list are not filled in; a missing result object throws
        // NullPointerException here.
        gradeResult.setTotalScore((int) result.overall);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);
        return gradeResult;
    }
}
