package com.ixnevel.corelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * SharedPreferences 工具类
 * 增、删、改、查某个key值或是清空全部；以及对当前对象内存中的数据全部获取。
 */
public class SPUtils {
    /**
     * Lazily created singleton tied to the first Context passed in; later contexts are ignored.
     */
    private static SPUtils mSPUtils;                    // SPUtils 对象从而获取存储在 preference中的数据
    private SharedPreferences sp;                       // sharePrefences对象
    private SharedPreferences.Editor editor;            // editor对象，用于写入数据

    /**
     * 单例模式，用于得到 SPUtils 的实例
     *
     * @param context 安卓上下文对象
     * @return SPUtils的单例
     */
    public static SPUtils getInstance(Context context) {
        if (mSPUtils == null) {
            mSPUtils = new SPUtils(context);
        }
        return mSPUtils;
    }

    /**
     * 在创建单例的时候，就初始化 mSPUtils， sp， editor  防止NullPointException
     *
     * @param context 安卓上下文对象
     */
    private SPUtils(Context context) {
        // All values live in the private preferences file named "STUDENT".
        sp = context.getSharedPreferences("STUDENT", Context.MODE_PRIVATE);
        // A single editor is reused for every write, so each put is applied at once on its own.
        editor = sp.edit();
        editor.apply();
    }

    /**
     * 保存String值
     *
     * @param key   存储的Key值
     * @param value String类型键对应的值
     */
    public void putString(String key, String value) {
        // apply() writes asynchronously; the value can be read back from sp right away, but it may
        // not yet be on disk.
        editor.putString(key, value).apply();
    }

    /**
     * 获取对应Key值的String
     *
     * @param key 存储的Key值
     * @return 返回String类型对应的值
     */
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * 获取对应Key值的String
     *
     * @param key          存储的Key值
     * @param defaultValue 默认值
     * @return 返回String类型对应的值
     */
    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    /**
     * 保存int值
     *
     * @param key   存储的Key值
     * @param value int类型键对应的值
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value).apply();
    }

    /**
     * 获取对应Key值的int
     *
     * @param key 存储的Key值
     * @return 返回int类型对应的值
     */
    public int getInt(String key) {
        // A missing key returns -1, which cannot be told apart from a stored -1.
        return getInt(key, -1);
    }

    /**
     * 获取对应Key值的int
     *
     * @param key          存储的Key值
     * @param defaultValue 默认值
     * @return 返回int类型对应的值
     */
    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * 保存long值
     *
     * @param key   存储的Key值
     * @param value long类型键对应的值
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value).apply();
    }

    /**
     * 获取对应Key值的long
     *
     * @param key 存储的Key值
     * @return 返回long类型对应的值
     */
    public long getLong(String key) {
        // A missing key returns -1L.
        return getLong(key, -1L);
    }

    /**
     * 获取对应Key值的long
     *
     * @param key          存储的Key值
     * @param defaultValue 默认值
     * @return 返回long类型对应的值
     */
    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * 保存Float值
     *
     * @param key   存储的Key值
     * @param value Float类型键对应的值
     */
    public void putFloat(String key, float value) {
        editor.putFloat(key, value).apply();
    }

    /**
     * 获取对应Key值的Float
     *
     * @param key 存储的Key值
     * @return 返回Float类型对应的值
     */
    public float getFloat(String key) {
        // A missing key returns -1f.
        return getFloat(key, -1f);
    }

    /**
     * 获取对应Key值的Float
     *
     * @param key          存储的Key值
     * @param defaultValue 默认值
     * @return 返回Float类型对应的值
     */
    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /**
     * 保存boolean值
     *
     * @param key   存储的Key值
     * @param value boolean类型键对应的值
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    /**
     * 获取对应Key值的boolean
     *
     * @param key 存储的Key值
     * @return 返回boolean类型对应的值
     */
    public boolean getBoolean(String key) {
        // A missing key returns false.
        return getBoolean(key, false);
    }

    /**
     * 获取对应Key值的boolean
     *
     * @param key          存储的Key值
     * @param defaultValue 默认值
     * @return 返回Boolean类型对应的值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 获取SharePrefences中所有键值对
     *
     * @return 将键值对保存的文件全部取出
     */
    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * 移除对应key的值
     *
     * @param key 存储的Key值
     */
    public void remove(String key) {
        editor.remove(key).apply();
    }

    /**
     * 判断文件中是否存在某Key值
     *
     * @param key 存储的Key值
     * @return 存在返回true ，否则返回false
     */
    public boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 清除sp中的所有内容
     */
    public void clear() {
        // Removes every key in the "STUDENT" file, not only keys written through this class.
        editor.clear().apply();
    }
}
