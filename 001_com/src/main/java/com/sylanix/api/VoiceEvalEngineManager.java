/*
 * Process-wide holder for the single VoiceEvalEngine that the host registers; getInstance creates
 * the manager lazily under a class lock.
 */
package com.sylanix.api;

public class VoiceEvalEngineManager {

    private static VoiceEvalEngineManager mInstance;

    private VoiceEvalEngine mVoiceEvalEngine;

    public static VoiceEvalEngineManager getInstance() {
        if(mInstance==null){
            synchronized (VoiceEvalEngineManager.class){
                if(mInstance==null){
                    mInstance = new VoiceEvalEngineManager();
                }
            }
        }
        return mInstance;
    }

    public VoiceEvalEngine getVoiceEvalEngine() {
        return mVoiceEvalEngine;
    }

    /**
     * Package-private, so ABCLibraryApi.setupSpeechEngine is the public way in; getVoiceEvalEngine
     * returns null until it is called.
     */
    void setupVoiceEvalEngine(VoiceEvalEngine engine){
        mVoiceEvalEngine = engine;
    }
}
