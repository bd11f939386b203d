/*
 * Fetches a URL over HTTP and returns its body as text.
 */
package com.video.videosdk;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class Utils {
        /**
         * Returns "" for 204 and the body with "\n" after every line for 200. It returns null for
         * any other status or exception, because the RuntimeException thrown for other codes is
         * caught by the same handler. Example: a body "a\r\nb" comes back as "a\nb\n".
         */
        public static String sendRequest(String path) { // 返回文本类型的Http请求
        String str = "";
        HttpURLConnection httpURLConnection = null;

        try {
            // 统一资源
            URL url = new URL(path);
            // 连接类的父类，抽象类
            URLConnection urlConnection = url.openConnection();
            // http的连接类
            httpURLConnection = (HttpURLConnection) urlConnection; //此处的urlConnection对象实际上是根据URL的请求协议(此处是http)生成的URLConnection类的子类HttpURLConnection,故此处最好将其转化
            // Only the wait for connecting is bounded, at 1000 ms.
            httpURLConnection.setConnectTimeout(1000);
            // The first getResponseCode call sends the request; the second reuses the same
            // response.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                return "";
            }
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                String strRead = null;
                while ((strRead = bufferedReader.readLine()) != null) {
                    str += strRead + "\n";
                }
                // The streams are closed here on success; the connection is disconnected in the
                // finally block in every case.
                inputStream.close();
                bufferedReader.close();
            } else {
                throw new RuntimeException("请求url失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return str;
    }
}
