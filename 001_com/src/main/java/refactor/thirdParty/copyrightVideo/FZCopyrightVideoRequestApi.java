/*
 * A Retrofit service that declares two GET endpoints. Each takes arbitrary query parameters from a
 * map and returns an RxJava Observable of its source's response type.
 */
package refactor.thirdParty.copyrightVideo;

import java.util.Map;

import refactor.thirdParty.copyrightVideo.waiyanshe.FZWaiyansheResponse;
import refactor.thirdParty.copyrightVideo.waiyanshe.bean.FZWaiyanshe;
import refactor.thirdParty.copyrightVideo.wawayaya.FZWawayayaResponse;
import refactor.thirdParty.copyrightVideo.wawayaya.bean.FZWawayaya;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FZCopyrightVideoRequestApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path part
     * of the base URL.
     */
    @GET("/qupeiyin/media")
    Observable<FZWaiyansheResponse<FZWaiyanshe>> getMedia(@QueryMap Map<String, String> options);

    @GET("/qupeiyin/course")
    Observable<FZWawayayaResponse<FZWawayaya>> getCourse(@QueryMap Map<String, String> options);

}
