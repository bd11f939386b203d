/*
 * Converts a sentence-scoring JSON response into a GradeResultImpl with overall, accuracy,
 * integrity and fluency scores, the reference text, and per-word results that include timing and
 * phone scores. Gson decodes it into a Response typed by SentenceResult, with DetailDeserializer
 * registered for each detail entry. The details are then walked in order, and those whose type is
 * 1 are skipped.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.DetailDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.fz.lib.lib_grade.chisheng.response.SentenceResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 句子类测评结果解析
 */
public class SentenceResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        // Only SentenceResult.Detail gets a custom adapter here, so the request parameters use
        // Gson's default mapping.
        Gson gson = new GsonBuilder().registerTypeAdapter(SentenceResult.Detail.class, new DetailDeserializer()).create();
        Response<SentenceResult> response = gson.fromJson(result, new TypeToken<Response<SentenceResult>>() {}.getType());
        SentenceResult sentenceResult = response.result;
        if (sentenceResult == null) {
            return null;
        }

        GradeResultImpl gradeResult = new GradeResultImpl();
        // The raw JSON is kept together with the extracted scores.
        gradeResult.setOriginalResult(result);
        gradeResult.setTotalScore(sentenceResult.overall);
        gradeResult.setAccuracyScore(sentenceResult.accuracy);
        gradeResult.setIntegrityScore(sentenceResult.integrity);
        // Fluency is a nested object, and its overall sub-score becomes the fluency score.
        gradeResult.setFluencyScore(sentenceResult.fluency.overall);
        gradeResult.setText(response.params.request.refText.toString());
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.tokenId);

        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        List<SentenceResult.Detail> details = sentenceResult.details;
        if (details != null) {
            for (SentenceResult.Detail detail : details) {
                // Entries with type 1 are left out of the word list, so four details where one has
                // type 1 give three words.
                if (detail.type == 1) {
                    continue;
                }
                GradeResultImpl.Word word = new GradeResultImpl.Word();
                word.score = detail.score;
                word.word = detail.text;
                // Duration, start, end and per-word fluency are copied unchanged from the detail.
                word.dur = detail.dur;
                word.end = detail.end;
                word.start = detail.start;
                word.fluency = detail.fluency;

                // Each word gets a fresh phone list, which stays empty but is still attached when
                // the detail has no phones.
                List<GradeResult.WordPhoneResult> phoneResultList = new ArrayList<>();
                List<SentenceResult.Detail.Phone> phones = detail.phone;
                if (phones != null) {
                    for (SentenceResult.Detail.Phone phone : phones) {
                        GradeResultImpl.WordPhone phoneResult = new GradeResultImpl.WordPhone();
                        phoneResult.phone = phone.text;
                        phoneResult.score = phone.score;
                        phoneResultList.add(phoneResult);
                    }
                }
                word.setPhoneResults(phoneResultList);
                wordResultList.add(word);
            }
        }
        gradeResult.setWordResultList(wordResultList);
        return gradeResult;
    }
}
