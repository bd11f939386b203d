/*
 * Stores word book values per exam or per book in the private "module_word_book" SharedPreferences
 * file, scoping every key by an id through buildKey. Callers take the single instance, call init
 * with a Context once, and only then use the getters and setters, since preferences stays null
 * until init runs. Test settings are kept as JSON strings, written and parsed by the serialization
 * service that ARouter injects while the constructor runs.
 */
package com.fz.module.wordbook.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.test.WordTestSetting;

public class WordBookSp {
    private static WordBookSp instance;
    @Autowired(name = "/serviceJson/json")
    SerializationService mSerializationService;
    private SharedPreferences preferences;

    private WordBookSp() {
        Router.getInstance().inject(this);
    }

    public static WordBookSp getInstance() {
        if (instance == null) {
            instance = new WordBookSp();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("module_word_book", Context.MODE_PRIVATE);
    }

    public void setFreeGradeRecordTime(String lastExamId, long time) {
        preferences.edit().putLong(buildKey("free_grade_record_time", lastExamId), time).apply();
    }

    public long getFreeGradeRecordTime(String lastExamId) {
        return preferences.getLong(buildKey("free_grade_record_time", lastExamId), 0);
    }

    public void setFreeGradeCount(String lastExamId, int freeGradeCount) {
        preferences.edit().putInt(buildKey("free_grade_count", lastExamId), freeGradeCount).apply();
    }

    public int getFreeGradeCount(String lastExamId) {
        return preferences.getInt(buildKey("free_grade_count", lastExamId), 0);
    }

    public void setTestSetting(WordTestSetting setting, String bookId) {
        preferences.edit().putString(buildKey("test_setting", bookId), mSerializationService.object2Json(setting)).apply();
    }

    public WordTestSetting getTestSetting(String bookId) {
        String json = preferences.getString(buildKey("test_setting", bookId), null);
        // A key that was never written reads back as null. In that case a default setting is built
        // and returned without being saved, so an unsaved book gets defaults instead of the stored
        // value.
        if (FZUtils.isEmpty(json)) {
            return new WordTestSetting(true, null, 5, null, 0, 0);
        }
        return mSerializationService.parseObject(json, WordTestSetting.class);
    }

    // Preference keys are scoped per id as "<key>_<id>"
    private String buildKey(String key, String id) {
        // Java string concatenation turns a null id into the text "null", so all null ids share
        // one entry, e.g. "test_setting_null".
        return key + "_" + id;
    }
}
