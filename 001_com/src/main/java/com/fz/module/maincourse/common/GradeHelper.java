/*
 * Holds one shared GradeEngine for speech grading. init injects the app constants service and
 * reads the phonograms. It then builds a GradeConfig from that service's grade app id, app key and
 * secret key plus the given core type and user id, and initializes the engine with it. Every other
 * method except destroy forwards to engine or reads config without a null check, so init must run
 * first.
 */
package com.fz.module.maincourse.common;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;

import java.util.List;
import java.util.Map;

public class GradeHelper {

    private GradeEngine engine;
    private GradeConfig config;
    private Map<String, GradePhonogram> phonograms;

    private static GradeHelper instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static GradeHelper getInstance() {
        if (instance == null) {
            instance = new GradeHelper();
        }
        return instance;
    }

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    public void init(Context context, int coreType, String userId) {
        // injects mAppConstantsService
        Router.getInstance().inject(this);
        phonograms = GradeUtils.getGradePhonograms(context);
        engine = GradeEngineFactory.createGradeEngine(2);
        config = new GradeConfig.Builder()
                .setAppId(mAppConstantsService.getGradeAppId())
                .setAppKey(mAppConstantsService.getGradeAppKey())
                .setSecretKey(mAppConstantsService.getGradeSecretKey())
                .setDebug(false)
                .setCoreType(coreType)
                .setUserId(userId)
                .build();
        engine.init(context, config);
    }

    public int startGrading(String text, String output) {
        // Reads coreType at call time, so a setCoreType call made after init takes effect on the
        // next start.
        int type = config.coreType;
        return engine.start(type, text, 0, "", output);
    }

    public int startGradingByLists(List<String> text, List<String> output) {
        return engine.start(text, output);
    }

    public void stop() {
        engine.stop();
    }

    public void writeAudioData(byte[] buffer, int length) {
        engine.writeAudio(buffer, length);
    }

    public void writeAudioPath(String path) {
       engine.writeAudio(path);
    }

    public void setResultListener(GradeEngine.ResultListener listener) {
        engine.setResultListener(listener);
    }

    public void setCoreType(int coreType) {
        this.config.coreType = coreType;
    }

    public void destroy() {
        // The null check lets destroy run even when init never ran.
        if (engine != null) {
            engine.destroy();
        }
    }

}
