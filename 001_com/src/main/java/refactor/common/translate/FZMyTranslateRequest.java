/*
 * A lazily created singleton sharing one OkHttpClient and one main-thread Handler between two
 * lookup paths. translate queues one asynchronous call and reports through the registered
 * callback; translateBatch runs blocking calls one by one on a new thread and reports once to the
 * listener it is given. Both parse the reply alike: status 1 with a data object is an entry,
 * anything else a failure carrying the server's msg.
 */
package refactor.common.translate;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks words up in the dictionary service and hands the entry to the one registered callback, on
 * the main thread. A failed lookup passes a null bean and the reason.
 */
public class FZMyTranslateRequest {

    private static final String URL = "http://sdapi.dubapp.example/words/api?appid=APP_ID&word=";

    private static FZMyTranslateRequest instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced, not added to, by setCallBack; it is read when each result is delivered, so a
     * result goes to whichever callback is set then and is dropped when none is.
     */
    private FZTranslateRequestCallBack callBack;

    public static synchronized FZMyTranslateRequest getInstance() {
        if (instance == null) {
            instance = new FZMyTranslateRequest();
        }
        return instance;
    }

    public void setCallBack(FZTranslateRequestCallBack callBack) {
        this.callBack = callBack;
    }

    public void translate(final String word) {
        String url;
        try {
            // A failure to encode the word is reported through the callback like a failed lookup,
            // without sending a request.
            url = URL + URLEncoder.encode(word, "UTF-8");
        } catch (Exception e) {
            deliver(null, e.getMessage());
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONObject data = json.optJSONObject("data");
                    if (json.optInt("status") == 1 && data != null) {
                        // On success msg carries the looked-up word, which lets the callback match
                        // replies of overlapping translate calls, since queued calls may finish in
                        // any order.
                        deliver(new Gson().fromJson(data.toString(), FZMyTranslateBean.class), word);
                    } else {
                        // optString gives an empty string when the reply has no msg.
                        deliver(null, json.optString("msg"));
                    }
                } catch (Exception e) {
                    // Also catches unparsable JSON or a null body, so each reply ends in one
                    // delivery.
                    deliver(null, e.getMessage());
                }
            }
        });
    }

    private void deliver(final FZMyTranslateBean bean, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onResult(bean, msg);
                }
            }
        });
    }

    /**
     * Looks the words up one after another off the main thread and hands the entries to listener on
     * the main thread, in the order of words. A failed lookup ends the batch: the entries found
     * before it are passed with the reason.
     */
    public void translateBatch(final String[] words, final FZTranslateRequestsListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<FZMyTranslateBean> beans = new ArrayList<>();
                String error = null;
                // An empty array skips the loop and posts an empty list with a null error.
                for (String word : words) {
                    try {
                        // execute() blocks, which is why the batch runs on its own thread rather
                        // than the caller's.
                        Response response = client.newCall(new Request.Builder().url(URL + URLEncoder.encode(word, "UTF-8")).build()).execute();
                        JSONObject json = new JSONObject(response.body().string());
                        JSONObject data = json.optJSONObject("data");
                        if (json.optInt("status") == 1 && data != null) {
                            beans.add(new Gson().fromJson(data.toString(), FZMyTranslateBean.class));
                        } else {
                            error = json.optString("msg");
                            break;
                        }
                    } catch (Exception e) {
                        error = e.getMessage();
                        break;
                    }
                }
                final String errorStr = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // listener is called without a null check, so it must not be null.
                        listener.onBatchResult(beans, errorStr);
                    }
                });
            }
        }).start();
    }

    public interface FZTranslateRequestCallBack {
        void onResult(FZMyTranslateBean bean, String msg);
    }

    public interface FZTranslateRequestsListener {
        void onBatchResult(List<FZMyTranslateBean> beans, String errorStr);
    }
}
