/*
 * Fetches a media URL or a course URL from two remote sources and hands it to a listener as a
 * single string, or null on failure. Each request method first cancels whatever the shared static
 * CompositeSubscription holds. It then builds an Observable from the matching request singleton,
 * subscribes through FZNetBaseSubscription and keeps the Subscription so the next request can
 * cancel it. createApi and md5 are instance helpers that build the Retrofit client lazily and hash
 * strings.
 */
package refactor.thirdParty.copyrightVideo;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;

import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.HttpLogInterceptor;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.copyrightVideo.waiyanshe.FZWaiyansheRequest;
import refactor.thirdParty.copyrightVideo.waiyanshe.FZWaiyansheResponse;
import refactor.thirdParty.copyrightVideo.waiyanshe.bean.FZWaiyanshe;
import refactor.thirdParty.copyrightVideo.wawayaya.FZWawayayaRequest;
import refactor.thirdParty.copyrightVideo.wawayaya.FZWawayayaResponse;
import refactor.thirdParty.copyrightVideo.wawayaya.bean.FZWawayaya;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class FZCopyrightVideoRequest {

    public interface FZCopyrightVideoRequestListener {
        /**
         * Receives a non-empty URL, or null when the request fails or the response lacks one.
         */
        void onSuccess(String url);
    }

    /**
     * Shared by both request methods, so starting either one cancels any request from the other
     * that is still running.
     */
    public static CompositeSubscription subscriptions;

    FZCopyrightVideoRequestApi api;

    /**
     * Unsubscribes and drops the old container before creating a fresh one, because an
     * unsubscribed CompositeSubscription would at once unsubscribe anything added to it later.
     */
    public static CompositeSubscription resetSubscriptions() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        return subscriptions = new CompositeSubscription();
    }

    /**
     * Returns the lowercase hex MD5 of the string's UTF-8 bytes, 32 characters long, or an empty
     * string for null or empty input.
     */
    protected String md5(String string) {

        if (TextUtils.isEmpty(string)) {

            return "";
        }

        MessageDigest md5;

        try {

            md5 = MessageDigest.getInstance("MD5");

            byte[] bytes = md5.digest(string.getBytes("UTF-8"));

            StringBuilder sb = new StringBuilder(bytes.length * 2);

            for (byte b : bytes) {

                // Masking before the shift avoids sign extension of negative bytes: byte 0xAF is
                // int -81, (b & 0xf0) >> 4 gives 10 ('a') and b & 0xf gives 15 ('f').
                sb.append("0123456789abcdef".charAt((b & 0xf0) >> 4));

                sb.append("0123456789abcdef".charAt((b & 0xf)));
            }

            return sb.toString();

        } catch (NoSuchAlgorithmException e) {
            // Java requires both MD5 and UTF-8 on every platform, so these branches wrap the
            // checked exceptions as unchecked ones.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }

    public static void requestMediaUrl(String key1, String key2, final FZCopyrightVideoRequestListener listener) {
        CompositeSubscription subscriptions = resetSubscriptions();
        Observable<FZWaiyansheResponse<FZWaiyanshe>> mediaUrlObservable = FZWaiyansheRequest.getInstance().fetchCourse(key1, key2);
        Subscriber<FZWaiyansheResponse<FZWaiyanshe>> subscriber = new Subscriber<FZWaiyansheResponse<FZWaiyanshe>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Errors are reported through onSuccess with null, and any exception thrown by
                    // the listener is swallowed so it never reaches the Rx error path.
                    listener.onSuccess(null);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNext(FZWaiyansheResponse<FZWaiyanshe> fzWaiyansheResponse) {
                try {
                    // The URL is kept only when the response is non-null, its code is 0, data is
                    // present and media is non-empty; otherwise the listener gets null.
                    String mediaUrl = fzWaiyansheResponse != null && fzWaiyansheResponse.code == 0 && fzWaiyansheResponse.data != null && !TextUtils.isEmpty(fzWaiyansheResponse.data.media) ? fzWaiyansheResponse.data.media : null;
                    listener.onSuccess(mediaUrl);
                } catch (Exception ignored) {

                }
            }
        };
        Subscription subscribe = FZNetBaseSubscription.subscribe(mediaUrlObservable, subscriber);
        subscriptions.add(subscribe);
    }

    public static void requestCourseUrl(String user, String type, String msgId, final FZCopyrightVideoRequestListener listener) {
        CompositeSubscription subscriptions = resetSubscriptions();
        Observable<FZWawayayaResponse<FZWawayaya>> mediaUrlObservable = FZWawayayaRequest.getInstance().fetchBook(user, type, msgId);
        Subscriber<FZWawayayaResponse<FZWawayaya>> subscriber = new Subscriber<FZWawayayaResponse<FZWawayaya>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                try {
                    listener.onSuccess(null);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onNext(FZWawayayaResponse<FZWawayaya> fzWawayayaResponse) {
                try {
                    // Same rule as the media request, but success comes from isSuccess() and the
                    // URL from retInfo.courseUrl.
                    String mediaUrl = fzWawayayaResponse != null && fzWawayayaResponse.isSuccess() && fzWawayayaResponse.retInfo != null && !TextUtils.isEmpty(fzWawayayaResponse.retInfo.courseUrl) ? fzWawayayaResponse.retInfo.courseUrl : null;
                    listener.onSuccess(mediaUrl);
                } catch (Exception ignored) {

                }
            }
        };
        Subscription subscribe = FZNetBaseSubscription.subscribe(mediaUrlObservable, subscriber);
        // Stored so that the next call to either method can cancel this one through
        // resetSubscriptions.
        subscriptions.add(subscribe);
    }

    /**
     * Builds the Retrofit service once per instance, with full-body HTTP logging through FZLog.
     * The url is read only on the first call; later calls return the cached api whatever url they
     * pass.
     */
    protected FZCopyrightVideoRequestApi createApi(String url) {
        if (null == api) {
            OkHttpClient.Builder okhBuilder = new OkHttpClient.Builder();
            HttpLogInterceptor logInterceptor = new HttpLogInterceptor(new FZLog());
            logInterceptor.setLevel(HttpLogInterceptor.Level.BODY);
            okhBuilder.addInterceptor(logInterceptor);
            OkHttpClient okHttpClient = okhBuilder.build();
            api = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(FZCopyrightVideoRequestApi.class);
        }
        return api;
    }

}
