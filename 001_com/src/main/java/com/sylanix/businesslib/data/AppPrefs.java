/*
 * Static store for app state, split across two backends. PreferenceStore holds small values such
 * as uid, token, the silent flag and the library version. CacheManager holds objects and large
 * strings such as the user, config, id maps and library data. Saving the user also saves its
 * token, and saving the config also writes the library version, so each pair stays in step.
 */
package com.sylanix.businesslib.data;

import android.content.Context;

import com.sylanix.lib_common.data.PreferenceStore;
import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.lib_common.utils.AssetUtils;
import com.sylanix.lib_common.utils.CacheManager;

import java.io.Serializable;
import java.util.Map;

public class AppPrefs {

  public static void saveUid(String uid) {
    PreferenceStore.put(AppContext.get(), "abc_uid", uid);
  }

  /**
   * 清除用户
   */
  public static void clearUser() {
    CacheManager.getInstance(AppContext.get()).remove("abc_usermodel");
    CacheManager.getInstance(AppContext.get()).remove("abc_uid");
    // The uid and token are reset to "" rather than removed, which matches what getUid returns
    // when nothing was ever saved.
    PreferenceStore.put(AppContext.get(), "abc_uid", "");
    PreferenceStore.put(AppContext.get(), "abc_token", "");
  }

  public static UserEntity getUserEntity() {
    return (UserEntity) CacheManager.getInstance(AppContext.get()).getObject("abc_usermodel");
  }

  public static Map<String, String> getThemeIdMap() {
    // Unchecked cast: whatever saveThemeIdMap stored under this key is returned as a string map.
    return (Map<String, String>) CacheManager.getInstance(AppContext.get())
        .getObject("abc_theme_id_map");
  }

  public static Map<String, String> getLevelIdMap() {
    return (Map<String, String>) CacheManager.getInstance(AppContext.get()).getObject("abc_level_id_map");
  }

  public static ConfigResponse getConfig() {
    return loadConfig(AppContext.get());
  }

  public static String getLibraryVersion() {
    // Uses the same key as saveLibraryVersion; returns "0" when no version has been saved.
    String version = (String) PreferenceStore.get(AppContext.get(),"abc_library_bersion" ,"0");
    return version;
  }

  public static String getLibraryData() {
    return CacheManager.getInstance(AppContext.get()).getString("abc_library_data");
  }

  public static boolean isSilent() {
    return (boolean) PreferenceStore.get(AppContext.get(), "abc_slient", false);
  }

  /**
   * 获取 uid
   */
  public static String getUid() {
    return (String) PreferenceStore.get(AppContext.get(), "abc_uid", "");
  }

  public static void saveLibraryData(String content) {
    CacheManager.getInstance(AppContext.get()).put("abc_library_data", content);
  }

  /**
   * 保存用户信息
   */
  public static void saveUser(UserEntity entity) {
    CacheManager.getInstance(AppContext.get()).put("abc_usermodel", entity);
    // entity must be non-null, because its token is read here.
    PreferenceStore.put(AppContext.get(), "abc_token", entity.token);
  }

  public static void saveLevelIdMap(Map<String, String> levelIdMap) {
    // The cast throws ClassCastException at runtime if the map's class is not Serializable.
    CacheManager.getInstance(AppContext.get()).put("abc_level_id_map", (Serializable) levelIdMap);
  }

  public static ConfigResponse loadConfig(Context context) {
    ConfigResponse response = (ConfigResponse) CacheManager.getInstance(context).getObject("abc_config_data");
    // With nothing cached, an empty ConfigResponse is returned but not saved, so getConfig and
    // loadConfig never return null.
    if (response == null) {
      response = new ConfigResponse();
    }
    return response;
  }

  public static void saveThemeIdMap(Map<String, String> themeIdMap) {
    CacheManager.getInstance(AppContext.get()).put("abc_theme_id_map", (Serializable) themeIdMap);
  }

  //获取书籍资源文件
  public static String loadBookData(Context context) {
    return AssetUtils.readAsset(context, "book.data");
  }

  public static void saveLibraryVersion(String version) {
    PreferenceStore.put(AppContext.get(), "abc_library_bersion", version);
  }

  public static void saveConfig(ConfigResponse response) {
    CacheManager.getInstance(AppContext.get()).put("abc_config_data", response);
    // Concatenating with "" stores the field's value as a string, which getLibraryVersion later
    // returns.
    saveLibraryVersion(response.library_all_book_index_list_version + "");
  }

}
