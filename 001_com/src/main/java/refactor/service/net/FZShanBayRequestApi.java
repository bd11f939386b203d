/*
 * Retrofit interface for the word search endpoint, reached through the client from
 * getShanBayRequestApi; the map becomes query parameters.
 */
package refactor.service.net;

import java.util.Map;

import refactor.business.word.model.bean.FZShanBayInfo;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface FZShanBayRequestApi {


    @GET("bdc/search/")
    Observable<FZShanBayResponse<FZShanBayInfo>> search(@QueryMap Map<String, String> opts);
}
