/*
 * Creates two APIService proxies that share one OkHttpClient setup, with 10-second read and
 * connect timeouts and OkHttp's own logging interceptor, but use the two native base URLs from
 * BuildConfigs. Both Retrofit instances use the String converter and the RxJava2 call adapter.
 */
package com.ixnevel.corelib.core.oldnetwork;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ixnevel.corelib.core.network.covert.StringConverterFactory;
import com.ixnevel.corelib.utils.LogUtils;
import com.galnerex.mrouter.core.BuildConfigs;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * APIService 获取类
 */

public class RetrofitClient {

	private APIService service;
	private APIService service2;

	/**
	 * Each call runs the constructor, so every caller gets newly built clients and services.
	 */
	public static RetrofitClient getInstance() {
		return new RetrofitClient();
	}

	static class ApiHolder {
		private static RetrofitClient client = new RetrofitClient();
	}

	private RetrofitClient() {

		OkHttpClient okHttp = new OkHttpClient();
		OkHttpClient.Builder builder = okHttp.newBuilder();    //获取Builder
		builder.addInterceptor(buildHttpLoggingInterceptor());
		builder.readTimeout(10, TimeUnit.SECONDS);   // 超时时间
		builder.connectTimeout(10, TimeUnit.SECONDS);   // 超时时间

		builder.addInterceptor(buildHttpLoggingInterceptor());

		// Base URLs are read once, at construction, so later BuildConfigs changes reach only new
		// instances.
		Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
				.baseUrl(BuildConfigs.getInstance().getNativeUrl())
				.client(builder.build())
				.addConverterFactory(StringConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create()); //rx适配器
		Retrofit.Builder retrofitBuilder2 = new Retrofit.Builder()
				.baseUrl(BuildConfigs.getInstance().getNativeUrl2())
				.client(builder.build())
				.addConverterFactory(StringConverterFactory.create())
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create()); //rx适配器
		Retrofit retrofit = retrofitBuilder.build();
		Retrofit retrofit2 = retrofitBuilder2.build();


		service = retrofit.create(APIService.class);
		service2 = retrofit2.create(APIService.class);
	}

	/**
	 * 定义okHttp日志拦截器
	 */
	private Interceptor buildHttpLoggingInterceptor() {
		// In debug builds the BODY level logs request and response lines, headers and bodies;
		// release builds log nothing.
		return new HttpLoggingInterceptor(log -> {
			LogUtils.debug("RetrofitClient", log);
		}).setLevel(BuildConfigs.getInstance().isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
	}

	public APIService getAPIService() {
		return service;
	}

	/**
	 * Service bound to the second base URL.
	 */
	public APIService getAPIService2() {
		return service2;
	}
}
