package com.garrora.abctimesdk.SpeechEvaluation;

import com.garrora.abctimesdk.utils.SDcardUtils;
import com.garrora.abctimesdk.utils.SpeechCallbackUtil;

import java.io.File;

/**
 * Stand-in for the live-room SDK's speech grading of reading questions. No grading engine is
 * available here: an evaluation that is asked for fails at once through the listening screen's
 * onError.
 */
public class SpeechManager {
    private static final SpeechManager instance = new SpeechManager();
    private WCRSpeechEvaluator evaluator;
    private boolean inRoom;

    public static SpeechManager getInstance() {
        return instance;
    }

    public void setWCRSpeechEvaluator(WCRSpeechEvaluator evaluator) {
        this.evaluator = evaluator;
    }

    public void joinRoom() {
        inRoom = true;
    }

    public void leaveRoom() {
        inRoom = false;
    }

    /** Asks for grading of content read aloud; the callers pass null for the other two values. */
    public void startEvaluating(Object audioSource, String content, String readType, Object extra) {
        SpeechCallbackUtil.setSpeechError(-1, inRoom ? "speech evaluation not available" : "not in a room");
    }

    public void stopEvaluating() {
    }

    /** Deletes a folder below the SDK's cache folder with everything in it. */
    public void deleteDir(String subDir) {
        delete(new File(SDcardUtils.getCachePath(subDir)));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
