package com.fz.lib.lib_grade;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the table from engine phones to phonetic symbols (asset phonogram.json, keyed by phone).
 */
public class GradeUtils {
    private static Map<String, GradePhonogram> sPhonograms;

    public static synchronized Map<String, GradePhonogram> getGradePhonograms(Context context) {
        if (sPhonograms == null) {
            Map<String, GradePhonogram> map = null;
            try (Reader reader = new InputStreamReader(context.getAssets().open("phonogram.json"), "UTF-8")) {
                map = new Gson().fromJson(reader, new TypeToken<Map<String, GradePhonogram>>() {
                }.getType());
            } catch (Exception e) {
                // no table: phones are shown as the engine names them
            }
            sPhonograms = map != null ? map : new HashMap<String, GradePhonogram>();
        }
        return sPhonograms;
    }
}
