/*
 * Starts, in a fixed order, the SDKs that need no runtime permission: the web view tool,
 * FZSylaNixSDK, Glide as the library image loader, then the share and login proxies with QQ,
 * WeChat, Weibo and DingTalk ids. onTerminate stops FZSylaNixSDK. Both methods are
 * package-private, so callers sit in refactor.sdkinit.
 */
package refactor.sdkinit;

import android.app.Application;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.glide.GlideV3ImageLoader;
import com.fz.lib.loginshare.login.LoginConfig;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.share.ShareConfig;
import com.fz.lib.loginshare.share.ShareProxy;

import refactor.thirdParty.FZTool;
import refactor.thirdParty.sylaNix.FZSylaNixSDK;

/**
 * The SDKs that need no runtime permission.
 */
public class CommonNormalSdk {

    public static boolean isEnabled;

    public static boolean isDebug;

    static void init(Application app) {
        FZTool.initWebView();
        FZSylaNixSDK.init(app);
        ImageLoader.getInstance().setLoader(new GlideV3ImageLoader());
        ShareConfig shareConfig = new ShareConfig();
        shareConfig.qqAppId = "YOUR_QQ_APP_ID";
        shareConfig.wechatAppId = "YOUR_WECHAT_APP_ID";
        shareConfig.weiboAppKey = "YOUR_WEIBO_APP_KEY";
        shareConfig.dingTalkAppId = "YOUR_DINGTALK_APP_ID";
        // Share is set up before login, each proxy with its own config object holding its own copy
        // of the shared ids.
        ShareProxy.getInstance().init(app, shareConfig);
        LoginConfig loginConfig = new LoginConfig();
        loginConfig.qqAppId = "YOUR_QQ_APP_ID";
        loginConfig.wechatAppId = "YOUR_WECHAT_APP_ID";
        loginConfig.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";
        // The login config's appKey holds the Weibo key, and the redirect URL is Weibo's default
        // OAuth page.
        loginConfig.appKey = "YOUR_WEIBO_APP_KEY";
        loginConfig.redirectUrl = "https://api.weibo.com/oauth2/default.html";
        LoginProxy.getInstance().init(app, loginConfig);
    }

    /**
     * FZSylaNixSDK is the only SDK here that gets a terminate call.
     */
    static void onTerminate() {
        FZSylaNixSDK.terminate();
    }
}
