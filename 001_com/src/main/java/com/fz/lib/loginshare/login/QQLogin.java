/*
 * Logs in through the Tencent QQ SDK and builds a LoginResult from the returned token and, when
 * available, the user's profile. init must receive an Activity and run before login; login creates
 * the listener that onActivityResult hands SDK results to, and detach releases the SDK instance.
 * Once the token is parsed, success is reported even if the profile lookup fails or is cancelled.
 */
package com.fz.lib.loginshare.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLogin implements ILogin {
    private static final String TAG = QQLogin.class.getSimpleName();
    private Activity activity;
    private Context context;
    private Tencent tencent;
    private IUiListener uiListener;

    @Override
    public void init(Context context, LoginConfig config) {
        // An Activity is required because tencent.login launches from it and the not-installed
        // message is read from it.
        if (! (context instanceof Activity)){
            throw new IllegalArgumentException("QQLogin init need Activity");
        }
        activity = (Activity) context;
        this.context = context.getApplicationContext();
        tencent = Tencent.createInstance(config.qqAppId, this.context);
    }

    @Override
    public void login(final LoginCallback callback) {
        // Without the QQ app the callback gets onError with a localised message and an empty code.
        if(tencent.isQQInstalled(context)){
            uiListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    // A missing expires_in, access_token or openid throws JSONException, which
                    // reports onError with an empty code instead of a partial result.
                    try {
                        String expire = ((JSONObject)o).getString("expires_in");
                        String token = ((JSONObject)o).getString("access_token");
                        String openId = ((JSONObject)o).getString("openid");
                        tencent.setAccessToken(token, expire);
                        tencent.setOpenId(openId);

                        QQToken qqToken = tencent.getQQToken();

                        // The user-info URL built from the app id, token and openid is kept in the
                        // result; the profile itself is fetched below through UserInfo.
                        String url = "https://graph.qq.com/user/get_user_info?oauth_consumer_key=" + qqToken.getAppId() + "&access_token=" + token + "&openid=" + openId + "&format=json";
                        final LoginResult result = new LoginResult();
                        result.platform = 1;
                        result.accessToken = token;
                        result.openId = openId;
                        result.userInfoUrl = url;
                        UserInfo info = new UserInfo(context, qqToken);
                        info.getUserInfo(new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                                JSONObject json = (JSONObject) o;
                                // Fields are filled in order, so if figureurl_qq_2 is missing the
                                // nickname and sex stay unset but the result is still delivered.
                                // Sex is 1 only when gender equals 男, otherwise 2.
                                try {
                                    result.avatarUrl = json.getString("figureurl_qq_2");
                                    result.nickname = json.getString("nickname");
                                    result.sex = "男".equals(json.get("gender")) ? 1 : 2;
                                    callback.onSuccess(result);
                                } catch (JSONException e) {
                                    FZLogger.error(TAG, e.getMessage());
                                    callback.onSuccess(result);
                                }
                            }

                            @Override
                            public void onError(UiError uiError) {
                                // A failed or cancelled profile request still counts as a
                                // successful login with only platform, token, openId and URL set.
                                callback.onSuccess(result);
                            }

                            @Override
                            public void onCancel() {
                                callback.onSuccess(result);
                            }
                        });
                    } catch (JSONException e) {
                        FZLogger.error(TAG, e.getMessage());
                        callback.onError("token json parse fail", "");
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    // The SDK's numeric error code is passed on as a string.
                    callback.onError(uiError.errorMessage, String.valueOf(uiError.errorCode));
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }
            };
            tencent.login(activity, "all", uiListener);
        }else {
            callback.onError(activity.getString(R.string.lib_loginshare_qq_not_install), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are forwarded to the SDK, together with the listener that
        // login stored.
        if(requestCode == 11101 || requestCode == 10102){
            Tencent.onActivityResultData(requestCode,resultCode,data,uiListener);
        }
    }

    @Override
    public void detach() {
        tencent.releaseResource();
    }
}
