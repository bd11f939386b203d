/*
 * Wraps the Weibo SDK's single sign-on flow behind ILogin. init needs an Activity: it registers
 * the app key and redirect URL with the SDK and builds the SsoHandler that both login and
 * onActivityResult use. login starts authorization. On a valid token it saves the token and fills
 * a LoginResult from the uid and token. It then fetches the user profile with Retrofit and reports
 * success whether or not that fetch works. The hosting Activity must pass its results to
 * onActivityResult so the handler can finish authorization.
 */
package com.fz.lib.loginshare.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.api.ApiInstance;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeiboLogin implements ILogin {
    private static final String logTag = "WeiboLogin";

    /**
     * Replaced on every successful authorization, so it holds the latest token only.
     */
    private Oauth2AccessToken accessToken;
    private Activity activity;
    /**
     * Application context, used for SDK setup and token storage so those do not hold on to the
     * Activity.
     */
    private Context context;
    /**
     * Null until init runs: login would throw before then, while onActivityResult checks for null.
     */
    private SsoHandler ssoHandler;

    @Keep
    public static class WeiboUserInfo {
        public String id; // 用户UID
        public String name; //用户昵称
        public String screen_name; //用户昵称
        public String gender; //性别
        public String profile_image_url; //用户头像地址
    }
    @Override
    public void init(Context context, LoginConfig loginConfig) {
        // SsoHandler is built from an Activity, so any other kind of context is rejected here.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("WechatLogin init need Activity");
        }
        this.activity = (Activity) context;
        this.context = activity.getApplicationContext();

        // The SDK must be installed with AuthInfo before the SsoHandler is created below.
        AuthInfo authInfo = new AuthInfo(this.context, loginConfig.appKey,
            loginConfig.redirectUrl, "all");
        WbSdk.install(this.context, authInfo);
        ssoHandler = new SsoHandler(this.activity);
    }

    @Override
    public void login(LoginCallback callback) {
        // Each SDK outcome maps to one LoginCallback method: cancel to onCancel, failure to
        // onError with the SDK's message and code.
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void cancel() {
                callback.onCancel();
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                callback.onError(errorMessage.getErrorMessage(), errorMessage.getErrorCode());
            }

            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                accessToken = oauth2AccessToken;
                // An invalid session reports onError with an empty code and sends no profile
                // request.
                if (accessToken.isSessionValid()) {
                    AccessTokenKeeper.writeAccessToken(WeiboLogin.this.context, accessToken);
                    String uid = accessToken.getUid();
                    String access_token = accessToken.getToken();
                    String url = "https://api.weibo.com/2/users/show.json?uid=" + uid + "&access_token=" + access_token;
                    // The result is filled with uid, token and URL before the request, so it can
                    // still be delivered if the request fails.
                    LoginResult result = new LoginResult();
                    result.userInfoUrl = url;
                    result.openId = uid;
                    result.accessToken = access_token;
                    String url1 = "https://api.weibo.com/2/users/show.json?access_token=" + access_token + "&uid=" + uid;

                    // The request is asynchronous, so callback.onSuccess runs later from
                    // Retrofit's callback, not inside this SDK callback.
                    ApiInstance.getInstance().createApi().getWeiboUserInfo(url1).enqueue(new Callback<WeiboUserInfo>() {
                        @Override
                        public void onResponse(Call<WeiboUserInfo> call, Response<WeiboUserInfo> response) {
                            WeiboUserInfo weiboInfo = response.body();
                            // A null body leaves platform, nickname, avatar and sex unset, but
                            // success is still reported.
                            if (weiboInfo != null) {
                                result.platform = 3;
                                result.nickname = weiboInfo.screen_name;
                                result.avatarUrl = weiboInfo.profile_image_url;
                                if (weiboInfo.gender  != null) {
                                    // Case-insensitive: "M" or "m" gives 1, "f" or any other
                                    // non-null value gives 2, and a null gender gives 1 below.
                                    result.sex = "m".equalsIgnoreCase(weiboInfo.gender) ? 1 : 2;
                                } else {
                                    result.sex = 1;
                                }
                            } else {
                                FZLogger.log(logTag, "WeiboInfo is null");
                            }
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onFailure(Call<WeiboUserInfo> call, Throwable t) {
                            callback.onSuccess(result);
                        }
                    });

                } else {
                    callback.onError("token invalid", "");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Guards against results that arrive before init created the handler.
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Nothing to release: the handler and the stored token stay in place.
     */
    @Override
    public void detach() {

    }
}
