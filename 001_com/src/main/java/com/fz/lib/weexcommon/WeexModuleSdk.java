/*
 * A process-wide store of values the Weex modules read. It holds the raw resource ids of the
 * correct and wrong sound effects used by WeexAudioPlayModule, plus a user id, an access token and
 * a grade engine helper. getInstance creates the single instance lazily without locking. Each
 * getter returns whatever its setter last stored, or the default null or 0 if nothing was stored.
 */
package com.fz.lib.weexcommon;

public class WeexModuleSdk {

    private static WeexModuleSdk instance;

    /**
     * Raw resource ids that playAudioIsCorrect turns into a rawresource uri; both are 0 until set.
     */
    private int correctResId;
    private int wrongResId;
    private String userId;

    private String accessToken;
    private IGradeEngineHelper gradeEngineHelper;

    private WeexModuleSdk() {

    }

    public static WeexModuleSdk getInstance() {
        if (instance == null) {
            instance = new WeexModuleSdk();
        }
        return instance;
    }

    public int getCorrectResId() {
        return correctResId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCorrectResId(int correctResId) {
        this.correctResId = correctResId;
    }

    public void setSessionId(String sessionId) {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getWrongResId() {
        return wrongResId;
    }

    public String getUserId() {
        return userId;
    }

    public void setLocale(String locale) {
    }

    public void setWrongResId(int wrongResId) {
        this.wrongResId = wrongResId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public IGradeEngineHelper getGradeEngineHelper() {
        return gradeEngineHelper;
    }

    public void setGradeEngineHelper(IGradeEngineHelper gradeEngineHelper) {
        this.gradeEngineHelper = gradeEngineHelper;
    }
}
