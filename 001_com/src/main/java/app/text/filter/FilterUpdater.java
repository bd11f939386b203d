/*
 * Keeps the moderation config and the keyword list up to date. The constructor reads the saved
 * keyword version, or defaultVersion when none is saved, so setDefaultVersion has to be called
 * before construction to take effect. It then gives the partner code to FilterConfig and reparses
 * the cached config. refresh queues two independent tasks on TaskExecutor. One fetches the config,
 * caches the raw response and reparses it. The other asks for keywords newer than the stored
 * version, saves the new version and content, and passes the content to KeywordStore. Both tasks
 * share the preference file that FilterConfig reads.
 */
package app.text.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.text.filter.util.HttpClient2;
import app.text.filter.util.TaskExecutor;

/**
 * 审核配置及关键词更新
 */
public class FilterUpdater {
    /**
     * 关键字文件默认版本
     */
    public static long defaultVersion;
    /**
     * 当前关键词版本号
     */
    public long version;
    /**
     * 合作方身份标识
     */
    public String partnerCode;

    public Context context;


    public FilterUpdater(String partnerCode, Context context) {
        SharedPreferences sp = context.getSharedPreferences("xd_text_filter_sp", Context.MODE_PRIVATE);
        // This key is written by saveFilter after a successful keyword fetch.
        version = sp.getLong("xd_filter_version", getDefaultVersion());
        this.partnerCode = partnerCode;
        this.context = context;
        FilterConfig.setPartnerCode(partnerCode);
        FilterConfig.loadConfig(context);
    }

    public static void setDefaultVersion(long defaultVersion) {
        FilterUpdater.defaultVersion = defaultVersion;
    }

    private void fetchConfig() {
        TaskExecutor.execute(new FetchConfigTask(partnerCode, context));
    }

    private void fetchKeywords() {
        // The version is converted to a string now. The task writes a newer version only to
        // preferences, so this field keeps the value read in the constructor.
        TaskExecutor.execute(new FetchKeywordsTask(partnerCode, String.valueOf(version), context));
    }

    public static long getDefaultVersion() {
        return defaultVersion;
    }

    /**
     * The two tasks run on a pool and may finish in either order.
     */
    public void refresh() {
        fetchConfig();
        fetchKeywords();
    }

    public static class FetchConfigTask implements Runnable {
        public String partnerCode;
        public Context context;

        public FetchConfigTask(String partnerCode, Context context) {
            this.partnerCode = partnerCode;
            this.context = context;
        }

        @Override
        public void run() {
            String res = HttpClient2.fetchConfig(partnerCode);
            SharedPreferences sp = context.getSharedPreferences("xd_text_filter_sp", Context.MODE_PRIVATE);
            // HttpClient2 returns an empty string on any failure, and in that case the cache and
            // current settings are kept. A non-empty but unsuccessful body is still cached, and
            // parseConfig leaves the fields unchanged for it.
            if (!TextUtils.isEmpty(res)) {
                sp.edit().putString("xd_filter_config", res).apply();
                FilterConfig.parseConfig(res);
            }
        }
    }

    public static class FetchKeywordsTask implements Runnable {
        public String partnerCode;
        public String version;
        public Context context;

        public FetchKeywordsTask(String partnerCode, String version, Context context) {
            this.version = version;
            this.partnerCode = partnerCode;
            this.context = context;
        }

        /**
         * The version and the content are saved in two separate apply calls.
         */
        private void saveFilter(long filterVersion, String filter) {
            SharedPreferences sp = context.getSharedPreferences("xd_text_filter_sp", Context.MODE_PRIVATE);
            sp.edit().putLong("xd_filter_version", filterVersion).apply();
            // 保存违禁词内容
            sp.edit().putString("xd_filter_content", filter).apply();
        }

        @Override
        public void run() {
            String res = HttpClient2.fetchKeywords(partnerCode, version);
            try {
                // An empty response makes the JSONObject constructor throw; the exception is
                // logged and nothing changes.
                JSONObject data = new JSONObject(res);
                if (data.optBoolean("success") && 200 == data.optInt("code")) {
                    JSONObject json = data.optJSONObject("data");
                    if (json != null) {
                        long filterVersion = json.optLong("filterVersion");
                        String filter = json.optString("filter");
                        // A reply with filterVersion 0, or with no filterVersion (optLong gives
                        // 0), or with empty content, is ignored.
                        if (filterVersion > 0 && !TextUtils.isEmpty(filter)) {
                            saveFilter(filterVersion, filter);
                            // The keywords are saved to preferences before the in-memory store is
                            // updated.
                            KeywordStore.update(filter);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
