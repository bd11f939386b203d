/*
 * Logs in through the WeChat OpenSDK in three stages: login sends an auth request to the WeChat
 * app, a broadcast with action action_wechat carries the outcome back, and on success two HTTP
 * calls exchange the code for a token and then fetch the profile. init registers the receiver on
 * the application context and must run before login; detach unregisters it. Every stage reports to
 * the callback field set by login.
 */
package com.fz.lib.loginshare.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.api.ApiInstance;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*微信登录*/
public class WechatLogin implements ILogin {
    private static final String TAG = WechatLogin.class.getSimpleName();
    private LoginConfig config;
    private LoginCallback callback;
    private IWXAPI api;
    private Context context;
    private BroadcastReceiver receiver;

    @Override
    public void init(Context context, LoginConfig config) {
       this.context = context.getApplicationContext();
       this.config = config;
       api = WXAPIFactory.createWXAPI(this.context, config.wechatAppId, true);
       receiver = new BroadcastReceiver() {
           @Override
           public void onReceive(Context context, Intent intent) {
               // A missing code extra defaults to 3, which falls to the error branch; 1 carries
               // the authorization code in wechat_code and 2 means the user cancelled.
               int code = intent.getIntExtra("code", 3);
               String msg = intent.getStringExtra("msg");
               // The receiver is live from init, so a broadcast arriving before login has set a
               // callback is only logged.
               if (callback != null) {
                   switch (code) {
                       case 1:
                           requestAccessToken(intent.getStringExtra("wechat_code"));
                           break;
                       case 2:
                           callback.onCancel();
                           break;
                       default:
                           callback.onError(msg, "");
                           break;
                   }
               } else {
                   FZLogger.error(TAG, "LoginCallback is null");
               }
           }
       };
       IntentFilter filter = new IntentFilter();
       filter.addAction("action_wechat");
       // From Android 13 a receiver can be flagged not exported so only broadcasts from this app
       // reach it; the flag does not exist on older versions.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
           this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
       } else {
           this.context.registerReceiver(receiver, filter);
       }
    }

    @Override
    public void login(LoginCallback callback) {
        // The callback is stored before the install check so the receiver and HTTP callbacks can
        // reach it.
        this.callback = callback;
        if(api.isWXAppInstalled()){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state is the current time in milliseconds, giving each request its own value.
            req.state = String.valueOf(System.currentTimeMillis());
            api.sendReq(req);
        }else {
            callback.onError(context.getString(R.string.lib_loginshare_wechat_not_install), "");
        }
    }

    private void requestAccessToken(String code){
        final LoginResult loginResult = new LoginResult();
        // The URL is absolute and carries the app secret and the authorization code; the logging
        // interceptor masks the secret.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?qupeiyin=1&appid=" + config.wechatAppId + "&secret=" + config.wechatAppSecret + "&code=" + code + "&grant_type=authorization_code";
        ApiInstance.getInstance().createApi().getWechatAuthInfo(url).enqueue(new Callback<WechatAuthInfo>() {

            @Override
            public void onFailure(Call<WechatAuthInfo> call, Throwable e) {
                callback.onError(e.getMessage(), "");
            }

            @Override
            public void onResponse(Call<WechatAuthInfo> call, Response<WechatAuthInfo> response) {
                WechatAuthInfo authInfo = response.body();
                // A null body, which Retrofit gives for non-2xx responses, ends the login with
                // onError.
                if (authInfo != null) {
                    loginResult.platform = 2;
                    loginResult.accessToken = authInfo.access_token;
                    loginResult.openId = authInfo.openid;
                    String url = "https://api.weixin.qq.com/sns/userinfo?qupeiyin=1&access_token=" + authInfo.access_token + "&openid=" + authInfo.openid;
                    loginResult.userInfoUrl = url;
                    // Profile lookup failure still reports success with platform 2, token, openId
                    // and userInfoUrl set; nickname, avatar and sex are added only when a body
                    // arrives.
                    ApiInstance.getInstance().createApi().getWechatUserInfo(url).enqueue(new Callback<WechatUserInfo>() {
                        @Override
                        public void onFailure(Call<WechatUserInfo> call, Throwable e) {
                            callback.onSuccess(loginResult);
                        }

                        @Override
                        public void onResponse(Call<WechatUserInfo> call, Response<WechatUserInfo> response) {
                            WechatUserInfo userInfo = response.body();
                            if (userInfo != null) {
                                loginResult.nickname = userInfo.nickname;
                                loginResult.avatarUrl = userInfo.headimgurl;
                                loginResult.sex = userInfo.sex;
                            }
                            callback.onSuccess(loginResult);
                        }
                    });
                } else {
                    callback.onError("WechatAuthInfo is null", "");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void detach() {
        // Pairs with the registration in init; Android throws IllegalArgumentException if the same
        // receiver is unregistered twice.
        api.detach();
        context.unregisterReceiver(receiver);
    }
}
