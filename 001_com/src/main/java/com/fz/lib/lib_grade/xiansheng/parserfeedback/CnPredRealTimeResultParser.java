/*
 * Turns the JSON of a real-time Chinese pronunciation scoring response into a GradeResult. Gson
 * reads the text into a Response wrapping a CnPredRealTimeResult. The four scores, reference text,
 * audio URL and record id are copied onto a GradeResultImpl, and each realtime detail becomes one
 * Word entry. The raw JSON is also kept as the original result.
 */
package com.fz.lib.lib_grade.xiansheng.parserfeedback;

import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.xiansheng.parser.IResultParser;
import com.fz.lib.lib_grade.xiansheng.response.Response;
import com.fz.lib.lib_grade.xiansheng.response.realtime.CnPredRealTimeResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CnPredRealTimeResultParser implements IResultParser{
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public GradeResult parseResult(String resultData) {
        // PatchProxy gets the call first; when it reports isSupported, its result is returned and
        // the parsing below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultData}, this, changeQuickRedirect, false, 322, new Class[]{String.class}, GradeResult.class);
        if (proxyResult.isSupported) {
            return (GradeResult) proxyResult.result;
        }
        GradeResult gradeResult = new GradeResultImpl();
        Response<CnPredRealTimeResult> response;
        CnPredRealTimeResult cnPredResult;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic parameter, so Gson fills result as a
        // CnPredRealTimeResult rather than a plain map. Neither response nor result is
        // null-checked, so the JSON must contain a result object.
        response = gson.fromJson(resultData, new TypeToken<Response<CnPredRealTimeResult>>() {
        }.getType());
        cnPredResult = response.result;
        //填充数据
        gradeResult.setOriginalResult(resultData);
        // Each score goes through an (int) cast, which drops any fractional part, so 87.9 would
        // become 87.
        gradeResult.setTotalScore((int) cnPredResult.overall);
        gradeResult.setAccuracyScore((int) cnPredResult.accuracy);
        gradeResult.setIntegrityScore((int) cnPredResult.integrity);
        gradeResult.setFluencyScore((int) cnPredResult.fluency);
        gradeResult.setText(response.refText);
        gradeResult.setAudioUrl(response.audioUrl);
        gradeResult.setTokenId(response.recordId);
        List<GradeResult.WordResult> word = new ArrayList<>();
        // A missing detail list leaves the word list empty rather than null, and every word
        // carries the response-level audio URL.
        if (cnPredResult.realtime_details != null) {
            for (int i = 0; i < cnPredResult.realtime_details.size(); i++) {
                GradeResultImpl.Word tmp = new GradeResultImpl.Word();
                CnPredRealTimeResult.SntDetail item = cnPredResult.realtime_details.get(i);
                tmp.score = (int) item.score;
                tmp.word = item.value;
                tmp.dur = item.dur;
                tmp.end = item.end;
                tmp.start = item.start;
                tmp.audioUrl = response.audioUrl;
                word.add(tmp);
            }
        }
        gradeResult.setWordResultList(word);
        return gradeResult;
    }
}
