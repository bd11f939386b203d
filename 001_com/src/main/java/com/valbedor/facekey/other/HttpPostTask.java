/*
 * Sends one HTTP POST of a preset body and hands the outcome back through shared AsyGlobalInfo
 * fields rather than its return value. The response text goes to netResult, and a failed or empty
 * reply clears currentHttpTask. The JSESSIONID cookie is saved to cookie for later requests.
 * BaseTask.call wraps runTask with the listener callbacks.
 */
package com.valbedor.facekey.other;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import org.apache.http.HttpVersion;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentProducer;
import org.apache.http.entity.EntityTemplate;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpPostTask extends BaseTask {
    private String url;
    private String body;

    public HttpPostTask(TaskListener listener, String urlStr, String bodyStr) {
        super(listener);
        url = urlStr;
        body = bodyStr;
        resultFlag = false;
    }

    @Override
    public Integer runTask() throws KeyStoreException, NoSuchAlgorithmException,
            CertificateException, IOException, KeyManagementException,
            UnrecoverableKeyException {
        // Cleared first so a caller that polls netResult for non-null only sees this request's
        // response.
        AsyGlobalInfo.netResult = null;

        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

        BasicHttpParams params = new BasicHttpParams();
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(params, "UTF-8");

        // Plain sockets on port 80 for http and the default SSL factory on 443 for https.
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory
                .getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", sf, 443));

        ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params,
                schemeRegistry);

        DefaultHttpClient httpClient = new DefaultHttpClient(ccm, params);

        // Values are milliseconds: 90000 is a 90 second connect timeout, 1000000 about 16.7
        // minutes of read silence, and 4 * 1024 a 4096 byte socket buffer.
        httpClient.getParams().setIntParameter(
                "http.connection.timeout", 90000);
        httpClient.getParams().setIntParameter("http.socket.timeout",
                1000000);
        httpClient.getParams().setIntParameter(
                "http.socket.buffer-size", 4 * 1024);

        HttpPost request = new HttpPost(url.trim());

        // Session id and cookie come from globals; a cookie set from JSESSIONID by an earlier call
        // is sent here.
        request.setHeader("sessionId", AsyGlobalInfo.sessionID);
        request.setHeader("cookie", AsyGlobalInfo.cookie);

        PostBodyProducer bodyProducer = new PostBodyProducer();
        bodyProducer.content = body;

        EntityTemplate entity = new EntityTemplate(bodyProducer);
        request.setEntity(entity);

        // BasicResponseHandler returns the body as a String and throws for status codes of 300 and
        // above, which lands in the catch below.
        ResponseHandler<String> responseHandler = new BasicResponseHandler();


        try {
            String respContent = httpClient.execute(request,
                    responseHandler);
            LogUtils.i("HttpTask respContent=[" + respContent + "]");

            // Clearing currentHttpTask tells the polling caller to stop waiting at once instead of
            // timing out.
            if (respContent == null || respContent.equals("")) {
                AsyGlobalInfo.netResult = null;
                AsyGlobalInfo.currentHttpTask = null;

            } else
                AsyGlobalInfo.netResult = respContent;
        } catch (Exception e) {
            AsyGlobalInfo.netResult = null;
            // 置昨次的任务为空
            AsyGlobalInfo.currentHttpTask = null;
            e.printStackTrace();
        }

        // 确保拿到sessionId
        List<Cookie> cookies = httpClient.getCookieStore().getCookies();
        // Runs after success or failure, taking the first cookie named JSESSIONID, if any, from
        // the client's store.
        for (int i = 0; i < cookies.size(); i++) {
            if ("JSESSIONID".equals(cookies.get(i).getName())) {
                AsyGlobalInfo.cookie = "JSESSIONID=" + cookies.get(i).getValue();
                break;
            }
        }
        // Releases the pooled connections; each runTask builds its own manager, so nothing is
        // reused across calls.
        ccm.shutdown();
        // Always 0; callers read the outcome from AsyGlobalInfo.netResult.
        return 0;
    }

    public class PostBodyProducer implements ContentProducer {
        public String content;

        PostBodyProducer() {
        }

        @Override
        public void writeTo(OutputStream outstream) throws IOException {
            DataOutputStream bodyOut = new DataOutputStream(outstream);
            // getBytes uses the platform default charset, UTF-8 on Android, matching the content
            // charset set on the params.
            bodyOut.write(this.content.getBytes());
            bodyOut.flush();
        }
    }
}
