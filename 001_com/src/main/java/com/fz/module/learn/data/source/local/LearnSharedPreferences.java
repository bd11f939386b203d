/*
 * Wraps a private preferences file named "module_learn" that holds cached home-data JSON and
 * advert display times, each under a prefixed key. One lazily created instance is shared. init
 * must receive a Context before any read or write, since the preferences field is only set there.
 */
package com.fz.module.learn.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

public class LearnSharedPreferences {
    private static volatile LearnSharedPreferences instance;
    private SharedPreferences preferences;
    private LearnSharedPreferences() {
    }

    public void init(Context context){
        preferences = context.getSharedPreferences("module_learn", Context.MODE_PRIVATE);
    }

    public static LearnSharedPreferences getInstance() {
        if(instance == null) {
            synchronized (LearnSharedPreferences.class) {
                if(instance == null) {
                    instance = new LearnSharedPreferences();
                }
            }
        }
        return instance;
    }

    public void putHomeData(String key, String value) {
        preferences.edit().putString(buildKey("learn_home_data", key), value).apply();
    }

    public String getHomeData(String key) {
        return preferences.getString(buildKey("learn_home_data", key), null);
    }

    public long getAdvertShowTime(String key) {
        // Yields 0 when no time was ever stored for the key.
        return preferences.getLong(buildKey("dialog_advert_show_time", key), 0);
    }

    public void setAdvertShowTime(String key, long time) {
        preferences.edit().putLong(buildKey("dialog_advert_show_time", key), time).apply();
    }

    /**
     * Joins the parts with an underscore, so key "a" under "learn_home_data" becomes
     * "learn_home_data_a".
     */
    private String buildKey(String rootKey, String key) {
        return rootKey + "_" + key;
    }
}
