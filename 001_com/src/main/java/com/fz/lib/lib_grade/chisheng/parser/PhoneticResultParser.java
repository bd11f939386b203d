/*
 * Maps a phoneme-scoring JSON response to a GradeResult that holds just the overall score, the
 * audio URL and the token id. Gson decodes it into a Response typed by PhoneticResult, with
 * RequestDeserializer registered for the request parameters.
 */
package com.fz.lib.lib_grade.chisheng.parser;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.chisheng.response.PhoneticResult;
import com.fz.lib.lib_grade.chisheng.response.RequestDeserializer;
import com.fz.lib.lib_grade.chisheng.response.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * 音标类测评结果解析
 */
public class PhoneticResultParser implements IResultParser {
    @Override
    public GradeResult parseResult(String result) {
        Gson gson = new GsonBuilder().registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).create();
        // The TypeToken subclass keeps the generic argument, so result is built as a
        // PhoneticResult.
        Response<PhoneticResult> response = gson.fromJson(result, new TypeToken<Response<PhoneticResult>>() {}.getType());

        PhoneticResult phoneticResult = response.result;
        // Without a result body the method returns null.
        if (phoneticResult == null) {
            return null;
        }

        GradeResult gradeResult = new GradeResultImpl();
        gradeResult.setTotalScore(phoneticResult.overall);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.tokenId);
        return gradeResult;
    }
}
