/*
 * A process-wide wrapper that reads and writes three string settings, the basic URL list, a usable
 * IP and a uid, through SharedPreferencesManager, all in one preferences file. The first context
 * passed to getInstance creates the instance, and later calls reuse it and ignore their argument.
 */
package com.core.sp;

import android.content.Context;

public class PreferencesManager {

    private static PreferencesManager instance;

    private SharedPreferencesManager spManager;


    private PreferencesManager(Context paramContext) {
        if (spManager == null)
            spManager = SharedPreferencesManager.getInstance(paramContext.getApplicationContext(), "galnerex_sdk_ps");
    }


    public static PreferencesManager getInstance(Context context) {

        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    public String getBasicUrls() {
        return (String) spManager.getValue("galnerex_sdk", "basic_urls", "");
    }

    public void setUsableIp(String usableIp) {
        spManager.putValue("galnerex_sdk", "usable_ip", usableIp);
    }

    public String getUsableIp() {
        return (String) spManager.getValue("galnerex_sdk", "usable_ip", "");
    }

    public void setUid(String uid) {
        spManager.putValue("galnerex_sdk", "uid", uid);
    }

    public String getUid() {
        return (String) spManager.getValue("galnerex_sdk", "uid", "");
    }



    public void setBasicUrls(String basicUrls) {
        spManager.putValue("galnerex_sdk", "basic_urls", basicUrls);
    }

    /**
     * Clearing stores an empty string instead of removing the key, so getUsableIp then returns "",
     * just as it does for a key that was never set.
     */
    public void clearUsableIp() {
        spManager.putValue("galnerex_sdk", "usable_ip", "");
    }

}
