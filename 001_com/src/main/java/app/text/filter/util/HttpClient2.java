/*
 * Sends form-encoded POST requests to three endpoints of the filter service and returns the
 * response body as text. Each public call builds a map with device 1, version "1.0", the partner
 * code and a token, plus its own fields. post URL-encodes the values and joins them into a body,
 * and send writes the body over HttpURLConnection and reads the reply. Every failure yields an
 * empty string instead of an exception, which is how callers detect it.
 */
package app.text.filter.util;

import android.text.TextUtils;

import com.google.common.base.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 简易请求发送类
 */
public class HttpClient2 {

    private static final String fetchConfigUrl = "https://filter-service.example/config/query/v1";
    private static final String fetchKeywordsUrl = "https://filter-service.example/keywords/query/v1";
    private static final String submitInspectionUrl = "https://filter-service.example/inspection/submit/v1";

    /**
     * 拉取文本审核配置数据
     *
     * @param partnerCode 合作方身份标识
     *
     * @return 返回文本审核配置数据
     */
    public static String fetchConfig(String partnerCode) {
        // Parameter order in the body follows HashMap iteration, not the order of insertion.
        Map<String, Object> map = new HashMap<>(4);
        map.put("device", 1);
        map.put("version", "1.0");
        map.put("partnerCode", partnerCode);
        map.put("token", createToken());
        return post(fetchConfigUrl, map);
    }

    /**
     * 拉取最新的违禁词
     *
     * @param partnerCode   合作方身份标识
     * @param filterVersion 违禁词版本号
     *
     * @return 返回违禁词数据
     */
    public static String fetchKeywords(String partnerCode, String filterVersion) {
        Map<String, Object> map = new HashMap<>(5);
        map.put("device", 1);
        map.put("version", "1.0");
        map.put("partnerCode", partnerCode);
        // The version is sent in the string form produced by the caller.
        map.put("filterVersion", filterVersion);
        map.put("token", createToken());
        return post(fetchKeywordsUrl, map);
    }

    /**
     * 提交文本及SDK的审核结果
     *
     * @param partnerCode 合作方身份标识
     * @param text        待上报的文本
     * @param decision    审核结果
     */
    public static void submitInspection(String partnerCode, String text, int decision) {
        Map<String, Object> map = new HashMap<>(6);
        map.put("device", 1);
        map.put("version", "1.0");
        map.put("partnerCode", partnerCode);
        map.put("text", text);
        map.put("decision", decision);
        map.put("token", createToken());
        // The response is read but ignored.
        post(submitInspectionUrl, map);
    }


    /**
     * 始终返回字符串而非null
     */
    public static String post(String url, Map<String, Object> params) {
        StringBuilder buffer = new StringBuilder();

        for (Map.Entry entry : params.entrySet()) {
            // Every value must be non-null. A null partner code or text throws
            // NullPointerException here, before any request is made.
            String valueStr = entry.getValue().toString();
            // An empty value is appended unencoded, giving a pair such as "text=".
            if (!TextUtils.isEmpty(valueStr)) {
                try {
                    // Only values are encoded; keys are appended as given. For example, "a b&c"
                    // becomes "a+b%26c".
                    String encodeStr = URLEncoder.encode(valueStr, Charsets.UTF_8.name());
                    valueStr = encodeStr;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            buffer.append(entry.getKey())
                    .append("=")
                    .append(valueStr)
                    .append("&");
        }

        // Drops the trailing '&', so "device=1&version=1.0&" ends with "1.0".
        if (buffer.length() > 0) {
            buffer.deleteCharAt(buffer.length() - 1);
        }
        String result = "";
        try {
            URL requestUrl = new URL(url);
            result = send(requestUrl, "POST", buffer.toString().getBytes(Charsets.UTF_8.name()));
        } catch (MalformedURLException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String send(URL url, String method, byte[] params) {
        StringBuilder token = new StringBuilder();
        HttpURLConnection connection = null;
        InputStream in = null;
        InputStreamReader reader = null;
        BufferedReader bufferedReader = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            // Each timeout is 5 seconds. A timeout is caught below, and send returns whatever was
            // appended before it, possibly nothing.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestMethod(method);
            out = connection.getOutputStream();

            out.write(params);
            out.flush();
            // Any status other than 200 returns an empty string without reading the body.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = connection.getInputStream();
                reader = new InputStreamReader(in, Charsets.UTF_8.name());
                bufferedReader = new BufferedReader(reader);
                String line;
                // readLine strips line terminators, so the lines of a multi-line body are joined
                // with no separator.
                while ((line = bufferedReader.readLine()) != null) {
                    token.append(line);
                }
            }
        } catch (Throwable ex) {
            // Catching Throwable keeps network errors from propagating to the executor thread that
            // runs the task.
            ex.printStackTrace();
        } finally {
            StreamUtil.close(out);
            StreamUtil.close(in);
            StreamUtil.close(reader);
            StreamUtil.close(bufferedReader);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return token.toString();
    }

    /**
     * The token depends only on the day of the month (1–31) in the default calendar. It is
     * therefore the same all day and repeats each month. On the 5th, for example, it is the MD5 of
     * "5" followed by the fixed suffix.
     */
    public static String createToken() {
        String day = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        return Md5Util.md5(day + "TOKEN_SALT");
    }
}
