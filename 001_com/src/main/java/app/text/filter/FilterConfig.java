/*
 * Holds the process-wide text moderation settings in static fields and uploads a random sample of
 * moderation results. parseConfig fills the on/off switch and two sample rates from a JSON
 * response, which comes either from the SharedPreferences cache through loadConfig or from
 * FetchConfigTask after a fetch. report sends a text down the review or the reject path. Each path
 * rolls shouldSample against its own rate and, on a hit, queues a SubmitTask on TaskExecutor that
 * posts the text, the partner code and a decision code (3 for review, 1 for reject) through
 * HttpClient2.
 */
package app.text.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.text.filter.util.HttpClient2;
import app.text.filter.util.TaskExecutor;

/**
 * 文本审核配置数据
 */
public class FilterConfig {
    /**
     * 检测到拒绝类型数据的上报比率
     */
    public static double rejectRate;
    /**
     * 待人工审核类型数据的上报比率
     */
    public static double reviewRate;

    /**
     * 合作方身份标识
     */
    public static String partnerCode;

    /**
     * 文本审核开关，配置加载前为关闭
     */
    public static boolean enabled;

    /**
     * Stays false until parseConfig reads a successful response whose data.status is 0.
     */
    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * 上报待人工审核的文本数据
     *
     * @param text 待审核文本
     */
    public static void reportReview(final String text) {
        // partnerCode is read here, so the queued task carries the code that was current at call
        // time.
        if (shouldSample(reviewRate)) {
            TaskExecutor.execute(new SubmitTask(partnerCode, text, 3));
        }
    }

    /**
     * 修改合作方身份标识，修改后的标识将用于审核结果上报
     *
     * @param code 合作方身份码
     */
    public static void setPartnerCode(String code) {
        // Only tasks created after this call use the new code, because SubmitTask copies the code
        // in its constructor.
        partnerCode = code;
    }

    /**
     * 更新文本审核配置数据
     */
    public static void parseConfig(String configData) {
        // Fields change only when success is true and code is 200. A malformed string, or a
        // missing data or inspection field, throws JSONException, which is logged. enabled is
        // assigned before inspection is read, so it can change even when the rates do not.
        try {
            JSONObject config = new JSONObject(configData);
            if (config.optBoolean("success") && config.optInt("code") == 200) {
                // 获取数据
                JSONObject data = config.getJSONObject("data");
                // 解析审核开关
                enabled = data.optInt("status") == 0;

                // 解析inspection，修改上报比率
                JSONArray inspection = data.getJSONArray("inspection");
                for (int i = 0; i < inspection.length(); i++) {
                    JSONObject item = inspection.getJSONObject(i);
                    // A missing decision reads as 0 and matches neither branch. A missing percent
                    // reads as NaN, and Math.round(NaN * 100) is 0, so that rate never samples.
                    int decision = item.optInt("decision");
                    double percent = item.optDouble("percent");

                    // These are the same codes that SubmitTask sends. When two items share a code,
                    // the later one overwrites the earlier.
                    if (1 == decision) {
                        rejectRate = percent;
                    } else if (3 == decision) {
                        reviewRate = percent;
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载配置文件
     */
    public static void loadConfig(Context context) {
        // This is the same file and key that FetchConfigTask writes, so after a restart the last
        // fetched response is parsed again.
        SharedPreferences sp = context.getSharedPreferences("xd_text_filter_sp", Context.MODE_PRIVATE);
        String configData = sp.getString("xd_filter_config", "");
        if (!TextUtils.isEmpty(configData)) {
            parseConfig(configData);
        }
    }

    /**
     * 上报审核结果数据
     *
     * @param review 待审核标识
     * @param text   待上报的文本内容
     */
    public static void report(boolean review, String text) {
        if (review) {
            reportReview(text);
        } else {
            reportReject(text);
        }
    }

    /**
     * 上报审核结果数据
     *
     * @param text 待审核文本
     */
    public static void reportReject(final String text) {
        if (shouldSample(rejectRate)) {
            TaskExecutor.execute(new SubmitTask(partnerCode, text, 1));
        }
    }

    /**
     * 是否随机采样上报
     *
     * @param rate 采样比率
     *
     * @return true 可采样上报
     */
    public static boolean shouldSample(double rate) {
        // rate is a fraction and the draw is an integer from 0 to 99. For example, 0.25 becomes
        // 25, and only the draws 0..24 pass, which is 25 of 100. A rate of 0 never samples, and a
        // rate of 1.0 or more always does.
        long num = Math.round(rate * 100);
        long num1 = Math.round(Math.floor(Math.random() * 100));
        return num > num1;
    }

    public static class SubmitTask implements Runnable {
        public String partnerCode;
        public String text;
        public int decision;

        public SubmitTask(String partnerCode, String text, int decision) {
            this.partnerCode = partnerCode;
            this.text = text;
            this.decision = decision;
        }

        @Override
        public void run() {
            // The post result is discarded, so a failure shows only as a stack trace logged inside
            // HttpClient2.
            HttpClient2.submitInspection(partnerCode, text, decision);
        }
    }
}
