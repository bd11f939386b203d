/*
 * Builds a grading engine of a numeric type from GradeEngineFactory and initialises it before
 * returning it. createEngine takes the type from the stored dubbing grade setting.
 * createEngineOfType copies the provision asset to storage, then builds the config in a fixed
 * order: app and secret keys for the type, a log file, and the logged-in user's uid.
 */
package refactor.common.utils;

import android.content.Context;

import com.fz.lib.lib_grade.GradeConfig;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeEngineFactory;

import java.io.File;
import java.util.Date;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;
import refactor.service.file.FZFileManager;

/**
 * Creates grading engines that are already initialised for the current user.
 */
public class GradeEngineHelper {

    /**
     * An engine of the type the user's dubbing grade setting names.
     */
    public static GradeEngine createEngine(Context context) {
        return createEngineOfType(context, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    public static GradeEngine createEngineOfType(Context context, int type) {
        GradeEngine engine = GradeEngineFactory.createGradeEngine(type);
        // When the copy returns null, the engine gets a null provision path.
        File provision = FZFileManager.copyAssetToStorage(context, "aiengine.provision");
        // The name carries the current epoch millis, so each engine created gets its own log file;
        // a time of 1234 gives sdk.1234.log in the storage dir.
        String logFilePath = FZFileManager.getStorageDir(context).getPath() + "/sdk." + new Date().getTime() + ".log";
        GradeConfig config = new GradeConfig.Builder()
                .setAppKey(type == 1 ? "YOUR_APP_KEY_1" : "YOUR_APP_KEY_2")
                .setSecretKey(type == 1 ? "YOUR_SECRET_KEY_1" : "YOUR_SECRET_KEY_2")
                .setDebug(false)
                .setProvisionPath(provision == null ? null : provision.getAbsolutePath())
                .setLogPath(logFilePath)
                .setUserId(FZLoginManager.getInstance().getUser().uid + "")
                .build();
        // init runs before the return, so every caller receives an engine that is already
        // configured.
        engine.init(context, config);
        return engine;
    }
}
