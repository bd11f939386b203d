/*
 * Central network access point: a lazily created singleton builds Retrofit APIs on OkHttp clients,
 * downloads files with throttled progress, uploads files through the Qiniu upload manager and
 * checks connectivity. Clients from createClientBuilder run three interceptors in order: one adds
 * configured headers and an imei, one injects uid, auth_token, timestamp and a sign into POST
 * bodies or GET queries, and one logs full bodies. Because the logger runs last, it shows the
 * final signed request. The main request API comes from the router's net service when present,
 * else from a default HTTPS client, and is cached after the first call. Uploads share the
 * pendingUploads map between upload, its cancellation signal and cancelUpload.
 */
package refactor.service.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.NetService;
import com.google.gson.GsonBuilder;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.net.MySSLSocketFactory;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAndroidUtils;
import refactor.common.utils.FZStringUtils;
import refactor.thirdParty.FZLog;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class FZNetManager {

    /**
     * Null until the first getRequestApi call, then kept for every later call.
     */
    private FZRequestApi requestApi;
    /**
     * Built on the first getShanBayRequestApi call and reused afterward.
     */
    private FZShanBayRequestApi shanBayRequestApi;
    private UploadManager uploadManager;
    private static FZNetManager instance;

    static {
        new CopyOnWriteArraySet<>();
    }

    // fileKey -> cancel flag, polled by the upload's cancellation signal
    private Map<String, Boolean> pendingUploads = new HashMap<>();

    /**
     * Creates the instance on the first call and returns that same one afterward.
     */
    public static FZNetManager getInstance() {
        if (instance == null) {
            instance = new FZNetManager();
        }
        return instance;
    }

    private FZNetManager() {
        new HashMap<>();
        uploadManager = new UploadManager();

        new FZNetConfig();
    }

    /**
     * Each call returns a fresh builder, so callers can add settings such as an SSL factory before
     * building. Interceptors run in the order added: headers, then params and signing, then the
     * body logger. NO_PROXY makes requests ignore any system proxy.
     */
    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new FZHeaderInterceptor());
        clientBuilder.addInterceptor(new FZParamsInterceptor());
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor(new FZLog());
        logInterceptor.setLevel(HttpLogInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logInterceptor);
        clientBuilder.proxy(Proxy.NO_PROXY);
        return clientBuilder;
    }

    /**
     * Uses a bare client with only the body logger, so requests to this host carry none of the
     * headers, uid, auth_token or sign that the main API adds.
     */
    public FZShanBayRequestApi getShanBayRequestApi() {
        if (shanBayRequestApi == null) {
            Retrofit.Builder builder = new Retrofit.Builder();

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLogInterceptor logInterceptor = new HttpLogInterceptor(new FZLog());
            logInterceptor.setLevel(HttpLogInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logInterceptor);
            OkHttpClient client = clientBuilder.build();
            builder.client(client);
            Retrofit retrofit = builder
                    .baseUrl("https://api.shanbay.com")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            shanBayRequestApi = retrofit.create(FZShanBayRequestApi.class);
        }
        return shanBayRequestApi;
    }

    private boolean isNonEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Prefers the API from the net service registered at /serviceNet/net. When the router finds
     * none, it falls back to an HTTPS client on the default base URL. Whichever is chosen is kept
     * for every later call.
     */
    public FZRequestApi getRequestApi() {
        if (requestApi == null) {
            NetService netService = (NetService) Router.getInstance().findService("/serviceNet/net");
            if (netService != null) {
                requestApi = netService.getService(FZRequestApi.class);
            } else {
                requestApi = createDefaultRequestApi("https://api.service.example/");
            }
        }
        return requestApi;
    }

    /**
     * getApi and getApiService are both aliases that return the same cached instance as
     * getRequestApi.
     */
    public FZRequestApi getApi() {
        return getRequestApi();
    }

    public FZRequestApi getApiService() {
        return getRequestApi();
    }

    public FZRequestApi createDefaultRequestApi(String url) {
        return createRequestApi(url, true);
    }

    /**
     * With isHttps true, the client gets the socket factory and trust manager from
     * MySSLSocketFactory; otherwise it keeps OkHttp's defaults. Unlike getRequestApi, every call
     * builds a new client and API without caching.
     */
    public FZRequestApi createRequestApi(String url, boolean isHttps) {
        OkHttpClient client = null;
        if (isHttps) {
            OkHttpClient.Builder clientBuilder = createClientBuilder();
            clientBuilder.sslSocketFactory(MySSLSocketFactory.getSocketFactory().getSslContext().getSocketFactory(), MySSLSocketFactory.getSocketFactory().getTrustManager());
            client = clientBuilder.build();
        } else {
            OkHttpClient.Builder clientBuilder = createClientBuilder();
            client = clientBuilder.build();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(FZRequestApi.class);
    }

    /**
     * Downloads url to path on subscription and emits percent progress. The raw stream is buffered
     * into one-second windows and only the last value of each window passes on, so a fast download
     * emits about one value per second. A window with no values emits 0.
     */
    public Observable<Float> downloadFile(final String url, final String path) {
        return Observable.create(new Observable.OnSubscribe<Float>() {

            @Override
            public void call(Subscriber<? super Float> sub) {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                Call call = client.newCall(request);
                InputStream inputStream = null;
                FileOutputStream fos = null;
                try {
                    // Executes synchronously on the subscribing thread. A non-successful response
                    // writes nothing and goes straight to completion without emitting progress.
                    Response response = call.execute();
                    if (response.isSuccessful()) {
                        inputStream = response.body().byteStream();
                        long total = response.body().contentLength();
                        long length = 0;
                        fos = new FileOutputStream(new File(path));
                        byte[] buffer = new byte[1024];
                        // Emits 0 before the first chunk so subscribers see the download start.
                        sub.onNext(0f);
                        while (true) {
                            int restlen = inputStream.read(buffer);
                            if (restlen == -1)
                                break;
                            length += restlen;
                            // Percent of the declared length read so far; for example, 512 of 2048
                            // bytes gives 25.0.
                            float fProgress = length * 100.0F / total;
                            sub.onNext(fProgress);
                            fos.write(buffer, 0, restlen);
                        }
                        fos.flush();
                        fos.close();
                        inputStream.close();
                        response.close();
                    }
                } catch (IOException e) {
                    sub.onError(e);
                } finally {
                    // Streams are closed again here so they are released when an IOException
                    // interrupts the loop.
                    try {
                        if (inputStream != null)
                            inputStream.close();
                    } catch (IOException e) {
                        sub.onError(e);
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        sub.onError(e);
                    }
                }
                sub.onCompleted();
            }
        }).buffer(1000, TimeUnit.MILLISECONDS).map(new Func1<List<Float>, Float>() {
            @Override
            public Float call(List<Float> floatList) {
                if (floatList.isEmpty()) {
                    return 0f;
                }
                return floatList.get(floatList.size() - 1);
            }
        });
    }

    /**
     * Validates all three arguments first and reports the first missing one through onError
     * without starting anything. The key is registered as not cancelled before the upload starts,
     * so the cancellation signal and cancelUpload share its entry.
     */
    public void upload(String filepath, String token, final String fileKey, final UploadCallback cb) {
        if (filepath == null || filepath.isEmpty()) {
            cb.onError("filepath is null");
            return;
        }
        if (token == null || token.isEmpty()) {
            cb.onError("token is null");
            return;
        }
        if (fileKey == null || fileKey.isEmpty()) {
            cb.onError("fileKey is null");
            return;
        }

        pendingUploads.put(fileKey, false);
        UploadOptions options = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                cb.onProgress(percent);
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Each poll consumes the entry and returns its flag. A false flag lets the upload
                // go on and clears the entry; a true flag, set by cancelUpload, cancels the upload
                // once. After removal the key reads as not cancelled until cancelUpload puts it
                // back.
                if (pendingUploads.containsKey(fileKey)) {
                    return pendingUploads.remove(fileKey);
                }
                return false;
            }
        });
        uploadManager.put(filepath, fileKey, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Drops the key's entry on completion, whether the upload succeeded or failed, so
                // no flag is left behind.
                pendingUploads.remove(key);
                if (info.isOK()) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(info.error);
                }
            }
        }, options);
    }

    public void uploadFile(String filepath, String token, String fileKey, UploadCallback cb) {
        upload(filepath, token, fileKey, cb);
    }

    /**
     * Only marks the key; the upload stops when the upload manager next asks the cancellation
     * signal. Null or empty keys are ignored.
     */
    public void cancelUpload(String fileKey) {
        if (fileKey != null && !fileKey.isEmpty()) {
            pendingUploads.put(fileKey, true);
        }
    }

    // Adds a timestamp and a sign computed over the key-sorted params plus the security key.
    private void signParams(Map<String, String> params) {
        StringBuilder signSource = new StringBuilder();
        if (params != null) {
            // Seconds since the epoch, shifted by the time marker stored in preferences.
            long nowTime = System.currentTimeMillis() / 1000 + FZPreferenceHelper.getInstance().getTimeMarker();
            params.put("timestamp", nowTime + "");
            // The security key goes only into this copy, so it takes part in the sign but is never
            // sent with the params.
            Map<String, String> tmp = new HashMap<>(params);
            tmp.put("security_key", "YOUR_SECURITY_KEY");
            List<Map.Entry<String, String>> entryList = new ArrayList<Map.Entry<String, String>>(tmp.entrySet());
            // Sorting by key makes the sign independent of map order. For example, keys uid,
            // timestamp and security_key concatenate as security_key and its value, then timestamp
            // and its value, then uid and its value.
            Collections.sort(entryList, new Comparator<Map.Entry<String, String>>() {
                @Override
                public int compare(Map.Entry<String, String> obj1, Map.Entry<String, String> obj2) {
                    return obj1.getKey().compareTo(obj2.getKey());
                }
            });
            for (Map.Entry<String, String> entry : entryList) {
                signSource.append(entry.getKey());
                signSource.append(entry.getValue());
            }
            // The sign is added after it is computed, so it never covers itself. A null map is
            // left untouched.
            params.put("sign", FZStringUtils.sign(signSource.toString()));
        }
    }

    /**
     * Adds uid, plus auth_token when non-empty, to every request with a non-empty path, then signs
     * the merged parameters.
     */
    public class FZParamsInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Map<String, String> params = new HashMap<>();
            params.put("uid", FZLoginManager.getInstance().getUser().uid + "");

            String token = FZLoginManager.getInstance().getUser().auth_token;
            if (token != null && !token.isEmpty()) {
                params.put("auth_token", FZLoginManager.getInstance().getUser().auth_token);
            }

            Request request = chain.request();
            // Requests with an empty path pass through unchanged. Methods other than POST and GET
            // are rebuilt but keep their original body and URL.
            if (isNonEmpty(request.url().uri().getPath())) {
                Request.Builder newRequestBuilder = chain.request().newBuilder();
                if (request.method().equalsIgnoreCase("POST")) {
                    RequestBody requestBody = chain.request().body();
                    if (requestBody != null) {
                        // Copies the body into a buffer so it can be read as text before the
                        // request is rebuilt.
                        Buffer buffer = new Buffer();
                        requestBody.writeTo(buffer);
                        // a body that is not JSON but a form is re-sent as a form
                        boolean isJson = true;
                        // Starts from uid and auth_token, so values the caller sends under the
                        // same keys replace them.
                        Map<String, String> jsonParams = new HashMap<>(params);
                        try {
                            String jsonStr = buffer.readString(Charset.forName("UTF-8"));
                            JSONObject extraParams = new JSONObject(jsonStr);
                            for (Iterator<String> iterator = extraParams.keys(); iterator.hasNext(); ) {
                                String key = iterator.next();
                                String value = extraParams.optString(key);
                                // Keys whose optString value is empty are dropped; non-string JSON
                                // values are carried as their string form.
                                if (null != value && !value.isEmpty())
                                    jsonParams.put(key, value);
                            }
                        } catch (JSONException e) {
                            // A body that is neither JSON nor a form keeps isJson true and is
                            // replaced by a JSON body holding only the injected and signing
                            // fields.
                            if (requestBody instanceof FormBody) {
                                isJson = false;
                                FormBody formBody = (FormBody) requestBody;
                                int fieldNum = formBody.size();
                                for (int i = 0; i < fieldNum; i++) {
                                    jsonParams.put(formBody.name(i), formBody.value(i));
                                }
                            }
                        }
                        signParams(jsonParams);

                        if (isJson) {
                            // Serialises the merged map as one flat JSON object of string values,
                            // so nested objects from the original body travel as their text.
                            String newJsonParams = new GsonBuilder().create().toJson(jsonParams);
                            newRequestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), newJsonParams));
                        } else {
                            FormBody.Builder body = new FormBody.Builder();
                            for (Map.Entry<String, String> entry : jsonParams.entrySet()) {
                                // Null values are skipped rather than added as form fields.
                                if (null != entry.getValue()) {
                                    body.add(entry.getKey(), entry.getValue());
                                }
                            }
                            newRequestBuilder.post(body.build());
                        }
                    }
                } else if (request.method().equalsIgnoreCase("GET")) {
                    // Adds uid and auth_token to the query, then reads every query name back so
                    // the caller's own parameters join the signed set. For a repeated name,
                    // queryParameter gives its first value.
                    HttpUrl.Builder newUrlBuilder = request.url().newBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        newUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                    HttpUrl httpUrl = newUrlBuilder.build();
                    for (Iterator<String> iterator = httpUrl.queryParameterNames().iterator(); iterator.hasNext(); ) {
                        String key = iterator.next();
                        String value = httpUrl.queryParameter(key);
                        params.put(key, value);
                    }
                    signParams(params);
                    // setQueryParameter replaces all values of a name, so each key ends with one
                    // trimmed value, and timestamp and sign are added to the URL.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (null != entry.getValue()) {
                            newUrlBuilder.setQueryParameter(entry.getKey(), entry.getValue().trim());
                        }
                    }
                    newRequestBuilder.url(newUrlBuilder.build());
                }
                return chain.proceed(newRequestBuilder.build());
            }
            return chain.proceed(chain.request());
        }
    }

    /**
     * Runs first in the chain. It appends every header from FZNetConfig, read anew for each
     * request, plus an imei header when the device id is non-empty.
     */
    public class FZHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder newRequestBuilder = chain.request().newBuilder();

            Map<String, String> headers = new FZNetConfig().getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // addHeader appends rather than replaces, so a name the request already
                    // carries is sent with both values.
                    newRequestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            if (!FZUtils.isNullOrEmpty(FZAndroidUtils.getImei(IShowDubbingApplication.getInstance().getAppContext()))) {
                newRequestBuilder.addHeader("imei", FZAndroidUtils.getImei(IShowDubbingApplication.getInstance().getAppContext()));
            }

            return chain.proceed(newRequestBuilder.build());
        }
    }

    /**
     * Receives upload's progress as reported by the upload manager, the server's JSON on success,
     * and a message for argument errors or a failed upload.
     */
    public interface UploadCallback {
        void onProgress(double percent);

        void onSuccess(JSONObject response);

        void onError(String error);
    }

    /**
     * True only when an active network exists and reports both isConnected and state CONNECTED. A
     * missing service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected()
                        && networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return false;
    }

}
