/*
 * Wraps one process-wide speech grading engine behind a lazily created singleton. init must run
 * before any other call: it injects the constants service, loads phonograms, creates the engine,
 * builds a config from the service's app credentials plus the given core type and user id, and
 * initialises the engine with that config. Grading, audio-writing, listener and stop calls then go
 * straight to that engine.
 */
package com.fz.module.lightlesson.common;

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

    private static GradeHelper instance;

    private GradeEngine gradeEngine;

    private GradeConfig gradeConfig;

    private Map<String, GradePhonogram> gradePhonograms;

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    public static GradeHelper getInstance() {
        if (instance == null) {
            instance = new GradeHelper();
        }
        return instance;
    }

    /**
     * Router injection has to come first, because the config builder below reads credentials from
     * mAppConstantsService, which stays null until injected.
     */
    public void init(Context context, int coreType, String mem) {
        Router.getInstance().inject(this);

        gradePhonograms = GradeUtils.getGradePhonograms(context);
        gradeEngine = GradeEngineFactory.createGradeEngine(2);
        gradeConfig = new GradeConfig.Builder()
                .setAppId(mAppConstantsService.getGradeAppId())
                .setAppKey(mAppConstantsService.getGradeAppKey())
                .setSecretKey(mAppConstantsService.getGradeSecretKey())
                .setDebug(false)
                .setCoreType(coreType)
                .setUserId(mem)
                .build();
        gradeEngine.init(context, gradeConfig);
    }

    /**
     * Passes the core type stored in gradeConfig on every call, so a prior setCoreType changes
     * what this call grades with.
     */
    public int startGrading(String content, String audioFilePath) {
        return gradeEngine.start(gradeConfig.coreType, content, 0, "", audioFilePath);
    }

    public int startGradingList(List<String> contentList, List<String> audioFilePathList) {
        return gradeEngine.start(contentList, audioFilePathList);
    }

    public void stop() {
        gradeEngine.stop();
    }

    public void writeAudioBytes(byte[] audioData, int audioDataSize) {
        gradeEngine.writeAudio(audioData, audioDataSize);
    }

    public void writeAudioText(String audioText) {
        gradeEngine.writeAudio(audioText);
    }

    public void setResultListener(GradeEngine.ResultListener listener) {
        gradeEngine.setResultListener(listener);
    }

    /**
     * Only changes the stored config; the new value reaches the engine through later startGrading
     * calls.
     */
    public void setCoreType(int coreType) {
        gradeConfig.coreType = coreType;
    }

    /**
     * Skips everything when init never created an engine; otherwise the listener is detached
     * before the engine is destroyed.
     */
    public void release() {
        if (gradeEngine != null) {
            gradeEngine.setResultListener(null);
            gradeEngine.destroy();
        }
    }
}
