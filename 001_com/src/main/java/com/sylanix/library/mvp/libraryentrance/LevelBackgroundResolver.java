/*
 * Maps a level string to a background image resource id, and lets a nonzero id from
 * ResConfigManager, looked up by a per-level key, replace the built-in image.
 */
package com.sylanix.library.mvp.libraryentrance;

import com.sylanix.businesslib.counter.ResConfigManager;
import com.sylanix.library.R;

public class LevelBackgroundResolver {
    public static int getLevelBackground(String level) {
        int levelImgResId;
        if (level != null) {
            String key;
            // Levels "4" to "10" each pick their own config key and default image, while "3" and
            // any unrecognised string, such as "11", fall to the nature image with key level_aa.
            switch (level) {
                case "10": {
                    key = "level_G";
                    levelImgResId = R.mipmap.abc_reading_bg_cake;
                    break;
                }
                case "9": {
                    key = "level_F";
                    levelImgResId = R.mipmap.abc_reading_bg_advanced;
                    break;
                }
                case "8": {
                    key = "level_E";
                    levelImgResId = R.mipmap.abc_reading_bg_stories;
                    break;
                }
                case "7": {
                    key = "level_D";
                    levelImgResId = R.mipmap.abc_reading_bg_food;
                    break;
                }
                case "6": {
                    key = "level_C";
                    levelImgResId = R.mipmap.abc_reading_bg_sports;
                    break;
                }
                case "5": {
                    key = "level_B";
                    levelImgResId = R.mipmap.abc_reading_bg_holidays;
                    break;
                }
                case "4": {
                    key = "level_A";
                    levelImgResId = R.mipmap.abc_reading_bg_science;
                    break;
                }
                case "3":
                default: {
                    key = "level_aa";
                    levelImgResId = R.mipmap.abc_reading_bg_nature;
                    break;
                }
            }
            // A zero id from the config manager means no override, so the default chosen by the
            // switch stays. For example, level "9" returns abc_reading_bg_advanced unless level_F
            // maps to a nonzero id.
            int resId = ResConfigManager.getInstance().get(key);
            //如果动态配置了阅读关背景图，则使用背景图
            if (resId != 0) {
                levelImgResId = resId;
            }
        } else {
            levelImgResId = R.mipmap.abc_reading_bg_nature;
        }
        return levelImgResId;
    }
}
