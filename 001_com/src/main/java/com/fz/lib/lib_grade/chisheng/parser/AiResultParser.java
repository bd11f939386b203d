/*
 * Turns a JSON scoring response into a GradeResult that carries only the overall score, the audio
 * URL and the token id. Gson reads the JSON into a Response typed by PhoneticResult, with
 * RequestDeserializer handling the request parameters.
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

public class AiResultParser implements IResultParser {

    @Override
    public GradeResult parseResult(String result) {

        Gson gson = new GsonBuilder().registerTypeAdapter(Response.Params.Request.class, new RequestDeserializer()).create();
        // The anonymous TypeToken keeps the generic argument, so Gson builds result as a
        // PhoneticResult.
        Response<PhoneticResult> response = gson.fromJson(result, new TypeToken<Response<PhoneticResult>>() {}.getType());

        PhoneticResult phoneticResult = response.result;

        // With no result body the method returns null rather than an empty grade.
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
