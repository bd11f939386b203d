/*
 * Converts a word-scoring JSON response into a GradeResultImpl with the overall score, the
 * reference text, and one word result per detail, each carrying its phone scores. Plain Gson with
 * no custom adapters decodes it into a Response typed by WordResult.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.fz.lib.lib_grade.chisheng.response.WordResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词测评结果解析
 */
public class WordResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new Gson();
        Response<WordResult> response = gson.fromJson(result, new TypeToken<Response<WordResult>>() {}.getType());
        WordResult wordResult = response.result;
        // A missing result body yields null.
        if (wordResult == null) {
            return null;
        }
        GradeResultImpl gradeResult = new GradeResultImpl();
        gradeResult.setTotalScore(wordResult.overall);
        // The reference text is whatever refText's toString returns.
        gradeResult.setText(response.params.request.refText.toString());
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.tokenId);

        List<WordResult.Detail> details = wordResult.details;
        // With no details the grade is returned with its score and text, but no word list is set.
        if (details == null) {
            return gradeResult;
        }
        List<GradeResult.WordResult> wordResultList = new ArrayList<>();
        // Each detail becomes one word entry in order, and no detail is filtered out.
        for (WordResult.Detail detail : details) {

            GradeResultImpl.Word word = new GradeResultImpl.Word();
            word.score = detail.score;
            word.word = detail.text;

            // Phones are collected per word, and a null phone list leaves an empty list attached.
            List<GradeResult.WordPhoneResult> phoneResultList = new ArrayList<>();
            List<WordResult.Detail.Phone> phones = detail.phone;
            if (phones != null) {
                for (WordResult.Detail.Phone phone : phones) {

                    GradeResultImpl.WordPhone phoneResult = new GradeResultImpl.WordPhone();
                    phoneResult.phone = phone.text;
                    phoneResult.score = phone.score;
                    phoneResultList.add(phoneResult);
                }
            }
            word.setPhoneResults(phoneResultList);
            wordResultList.add(word);
        }
        gradeResult.setWordResultList(wordResultList);
        return gradeResult;
    }
}
