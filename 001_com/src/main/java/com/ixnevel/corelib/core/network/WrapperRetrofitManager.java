/*
 * Builds Retrofit instances for a given base URL, each on a fresh OkHttpClient whose chain is the
 * local HttpLoggingInterceptor followed by whatever setBuilder adds. getRetrofit registers the
 * Gson and String converters and getRetrofitForString registers only the String one; both add the
 * RxJava2 call adapter. Each build call replaces the client and Retrofit kept in the fields.
 * transformation sets the threads for observables made by these services.
 */
package com.ixnevel.corelib.core.network;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ixnevel.corelib.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WrapperRetrofitManager {

    public static final String TAG = "WrapperRetrofitManager";

    protected Retrofit createRetrofitWelcome(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    protected Retrofit createRetrofit(String baseUrl) {
        return getRetrofit(baseUrl);
    }

    protected Retrofit createRetrofitForString(String baseUrl) {
        return getRetrofitForString(baseUrl);
    }

    /**
     * Only the String converter factory is registered here, unlike getRetrofit.
     */
    private Retrofit getRetrofitForString(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(buildHttpLoggingInterceptor());
        setBuilder(okHttpBuilder);
        mOkHttpClient = okHttpBuilder.build();
        mRetrofit = retrofitBuilder.client(mOkHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(com.ixnevel.corelib.core.network.covert.StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return mRetrofit;
    }

    private Retrofit getRetrofit(String baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.addInterceptor(buildHttpLoggingInterceptor());
        // OkHttp runs application interceptors in the order added, so the logging interceptor sees
        // each request before the ones setBuilder adds.
        setBuilder(okHttpBuilder);
        mOkHttpClient = okHttpBuilder.build();
        // Retrofit asks converter factories in the order they are added, so Gson is offered every
        // type before the String factory.
        mRetrofit = retrofitBuilder.client(mOkHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(com.ixnevel.corelib.core.network.covert.StringConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return mRetrofit;
    }

    /**
     * 定义okHttp日志拦截器，日志输出到 LogUtils.
     */
    private Interceptor buildHttpLoggingInterceptor() {

        // The interceptor's level is never raised here, so it stays NONE: it adds its platform and
        // version headers but logs nothing.
        return new com.ixnevel.corelib.core.network.interceptor.HttpLoggingInterceptor(log -> {
            LogUtils.debug(TAG, log);
        });
    }


    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private Retrofit mRetrofitForString;


    /**
     * Public, so a subclass can override it to add its own interceptors to every client this class
     * builds.
     */
    public void setBuilder(OkHttpClient.Builder builder) {
        builder.addInterceptor(buildGeneralHeader());
    }

    /**
     * 定义全局http请求head拦截器,并设置OkHttp里
     */
    private Interceptor buildGeneralHeader() {
        return chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            request = builder.build();
            return chain.proceed(request);
        };
    }

    /**
     * The network call runs on the IO scheduler, and onNext and onError arrive on the Android main
     * thread, where the observer shows its toasts.
     */
    protected <T> Observable<T> transformation(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
