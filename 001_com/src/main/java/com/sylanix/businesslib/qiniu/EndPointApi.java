/*
 * Declares the Retrofit GET call that fetches the OSS endpoint as raw JSON, emitted through a
 * Flowable.
 */
package com.sylanix.businesslib.qiniu;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EndPointApi {

    /**
     * 获取OSS endpoint
     */
    @GET("/v2/api/api/ali-endpoint")
    Flowable<JsonObject> fetchEndPoint(@QueryMap Map<String, String> param);

}
