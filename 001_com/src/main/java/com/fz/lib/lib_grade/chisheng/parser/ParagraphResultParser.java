/*
 * Converts a paragraph-scoring JSON response into a GradeResultImpl with overall, pronunciation,
 * integrity and fluency scores, the reference text, and a flat list of word scores. Gson decodes
 * the JSON into a Response typed by ParagrahResult, with RequestDeserializer used for the request
 * parameters. The word entries of every detail are then copied in order into one list.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.ParagrahResult;
import com.fz.lib.lib_grade.chisheng.response.RequestDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 段落类测评结果解析
 */
public class ParagraphResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).create();
        Response<ParagrahResult> response = gson.fromJson(result, new TypeToken<Response<ParagrahResult>>() {}.getType());

        ParagrahResult paragraphResult = response.result;
        // A missing result body yields null instead of a partly filled grade.
        if (paragraphResult == null) {
            return null;
        }

        GradeResultImpl gradeResult = new GradeResultImpl();
        // The raw JSON string is kept alongside the extracted fields.
        gradeResult.setOriginalResult(result);
        gradeResult.setTotalScore(paragraphResult.overall);
        // The accuracy score is taken from the pron field.
        gradeResult.setAccuracyScore(paragraphResult.pron);
        gradeResult.setIntegrityScore(paragraphResult.integrity);
        gradeResult.setFluencyScore(paragraphResult.fluency);
        gradeResult.setText(response.params.request.refText.toString());
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.tokenId);

        // Words from all details are joined into one list, so two details with three and two words
        // give five entries. Null details or null word lists are skipped, which leaves the list
        // empty but still set.
        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<ParagrahResult.Detail> details = paragraphResult.details;
        if (details != null) {
            for (ParagrahResult.Detail detail : details) {
                List<ParagrahResult.Detail.Word> words = detail.words;
                if (words != null) {
                    for (ParagrahResult.Detail.Word word : words) {
                        GradeResultImpl.Word wd = new GradeResultImpl.Word();
                        wd.score = word.score;
                        wd.word = word.text;
                        wordResultList.add(wd);
                    }
                }
            }
        }
        gradeResult.setWordResultList(wordResultList);
        return gradeResult;
    }
}
