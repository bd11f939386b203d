/*
 * Base network model whose methods turn arguments into string form parameters and return the
 * request API's Rx Observable without subscribing to it. Callers therefore own the subscription
 * and the threading. The API object sits in a static field that every constructor call refreshes
 * from the net manager singleton, so getApi and all instances share it. Word lists are sent as one
 * JSON string under the "word" key.
 */
package refactor.common.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prilavex.peiyin.database.word.Word;
import com.prilavex.peiyin.space.message.data.SystemMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.nwords.model.bean.FZNewSearchWordsBean;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;

/**
 * 网络请求 Model 基类
 */
public class FZBaseModel {

    /**
     * Static, so constructing any model replaces the value that every instance reads.
     */
    protected static FZRequestApi api;

    public FZBaseModel() {
        api = FZNetManager.getInstance().getRequestApi();
    }

    public Observable<FZResponse<FZNewSearchWordsBean>> searchWords(List<Word> wordList) {
        // HTML escaping is off, so characters such as < > & and ' in words go into the JSON
        // literally rather than as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Map<String, String> params = new HashMap<>();
        params.put("word", gson.toJson(wordList));
        return api.wordsAddSearch(params);
    }

    public FZRequestApi getApi() {
        return api;
    }

    public Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> getTaskStatus() {
        return api.integralGetUserIntegral();
    }

    public Observable<FZResponse<FZHtml5UrlBean>> getHtml5Urls() {
        return api.getHtml5Urls();
    }

    /**
     * Sends uid as fans_uid to the fans-add request; removeFans below sends the same key to
     * fans-delete.
     */
    public Observable<FZResponse> getFansInfo(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", uid);
        return api.fansAdd(params);
    }

    public Observable<FZResponse> removeFans(String uid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", uid);
        return api.fansDelete(params);
    }

    /**
     * 系统消息
     */
    public Observable<FZResponse<List<SystemMessage>>> getSystemMessages(int start, int rows) {
        Map<String, String> params = new HashMap<>();
        // Both ints are sent as decimal strings because the API takes a String map; start 20 and
        // rows 10 become "20" and "10".
        params.put("start", String.valueOf(start));
        params.put("rows", String.valueOf(rows));
        return api.getSystemMessages(params);
    }

    public Observable<FZResponse> saveWords(List<Word> wordList) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Map<String, String> params = new HashMap<>();
        params.put("word", gson.toJson(wordList));
        return api.wordsAdd(params);
    }

}
