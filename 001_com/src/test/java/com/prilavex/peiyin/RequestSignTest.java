package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;

/**
 * Request signing: the app's client adds the signed-in user's uid and token, a timestamp and a sign to a request; the
 * sign covers the request's own parameters (same parameters, same sign; another value, another sign).
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSignTest {

    private HttpUrl sent;

    @Test
    public void requestsCarryUserTimestampAndASignOverTheirParameters() throws Exception {
        FZUser user = new FZUser();
        user.uid = 1003;
        user.type = "12";
        user.auth_token = "tok";
        FZLoginManager.getInstance().getUser();
        FZLoginManager.getInstance().setUser(user);
        // The last interceptor answers in place of the server and keeps the request as the app's interceptors left it.
        OkHttpClient client = FZNetManager.getInstance().createClientBuilder().addInterceptor(chain -> {
            sent = chain.request().url();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
        }).build();
        HttpUrl[] urls = new HttpUrl[3];
        do {
            urls[0] = call(client, "1");
            urls[1] = call(client, "2");
            urls[2] = call(client, "1");
        } while (!urls[0].queryParameter("timestamp").equals(urls[2].queryParameter("timestamp")));
        assertEquals("1003", urls[0].queryParameter("uid"));
        assertEquals("tok", urls[0].queryParameter("auth_token"));
        assertEquals(32, urls[0].queryParameter("sign").length());
        assertEquals(urls[0].queryParameter("sign"), urls[2].queryParameter("sign"));
        assertNotEquals(urls[0].queryParameter("sign"), urls[1].queryParameter("sign"));
    }

    private HttpUrl call(OkHttpClient client, String page) throws Exception {
        client.newCall(new Request.Builder().url("http://localhost/course/list?page=" + page).build()).execute().close();
        return sent;
    }
}
