/*
 * Builds Retrofit clients whose OkHttp stack logs full request and response bodies through
 * FZLogger, with secret and access_token values masked. One lazily created ApiInstance is shared,
 * and createApi builds a fresh client on every call.
 */
package com.fz.lib.loginshare.api;

import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInstance {
    private static final String TAG = ApiInstance.class.getSimpleName();
    private static ApiInstance instance;
    private ApiInstance(){}

    public static ApiInstance getInstance(){
        if (instance == null){
            instance = new ApiInstance();
        }
        return instance;
    }

    private OkHttpClient.Builder createHttpClientBuilder(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Empty lines are dropped; masking example: secret=abc&code=x becomes
                // secret=***&code=x, and "access_token":"xyz" becomes "access_token":"***".
                if (!TextUtils.isEmpty(message)) {
                    // 隐藏日志中的密钥和令牌
                    String safeMessage = message.replaceAll("(secret|access_token)(=|\"\\s*:\\s*\")[^&\"\\s]*", "$1$2***");
                    // Text that starts like a JSON object or array goes to the JSON logger,
                    // everything else to the plain one.
                    if (safeMessage.startsWith("{") || safeMessage.startsWith("[")) {
                        FZLogger.json(TAG, safeMessage);
                    } else {
                        FZLogger.log(TAG, safeMessage);
                    }
                }
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        return builder;
    }

    //创建可以调用第三方登陆接口的
    public Api createApi(){
        OkHttpClient okHttpClient = createHttpClientBuilder().build();
        // Retrofit.Builder requires a base URL; WechatLogin passes complete URLs into the Api
        // methods it calls.
        return new Retrofit.Builder().client(okHttpClient).baseUrl("http://base").addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
    }
}
