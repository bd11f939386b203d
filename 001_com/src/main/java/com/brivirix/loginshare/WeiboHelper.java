/*
 * Weibo login and sharing provider on the Sina Weibo SDK, held as a lazily created singleton. init
 * must run first; the SDK objects are built from its values on the first auth or share call. Login
 * runs SSO authorisation, with the host activity forwarding its result through authorizeCallBack.
 * The returned uid and token then drive a background profile request, whose result is mapped into
 * ThirdPartyUserInfo for the auth callback. Share outcomes reach the stored share callback through
 * the share listener or a response intent given to handleWeiboResponse, and each path clears it
 * after reporting.
 */
package com.brivirix.loginshare;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.brivirix.loginshare.entity.ShareEntity;
import com.brivirix.loginshare.entity.ThirdPartyUserInfo;
import com.brivirix.loginshare.entity.WeiboUserInfo;
import com.brivirix.loginshare.interf.IAuthCallBack;
import com.brivirix.loginshare.interf.IShareCallBack;
import com.brivirix.loginshare.net.HttpUtil;
import com.brivirix.loginshare.net.JsonUtil;

import java.lang.reflect.Type;

public class WeiboHelper extends ShareAndAuthorProvider {

    private static WeiboHelper mWeiboHelper;
    private IWeiboShareAPI mWeiboShareAPI;
    private SsoHandler mSsoHandler;
    private AuthInfo mAuthInfo;
    private Application mApplication;
    /**
     * Prefixed to the uid before hashing in onPostExecute, so uid 123 is hashed as Weibo123.
     */
    private String OPENID_HEAD="Weibo";
    /**
     * Held from sendAuthRequest until the async profile fetch finishes; a newer request replaces
     * it, so only the latest caller is answered.
     */
    private IAuthCallBack<ThirdPartyUserInfo> mCallback;
    private IShareCallBack mShareCallback;



    private String mSinaAppKey;
    private String mSinaRedirectUrl;
    private String mSinaScope;

    private WeiboHelper(){}

    public static WeiboHelper getInstance() {
        if (mWeiboHelper == null) {
            synchronized (WechatHelper.class) {
                if (mWeiboHelper == null) {
                    mWeiboHelper = new WeiboHelper();
                }
            }
        }
        return mWeiboHelper;
    }

    /**
     * Only stores values. Because initWeibo runs only while mAuthInfo is null, calling init again
     * after the first auth or share does not rebuild the SDK objects.
     */
    public void init(Application application,String sinaAppKey,String sinaScope,String sinaRedirectUrl){
        mApplication = application;
        mSinaAppKey = sinaAppKey;
        mSinaScope = sinaScope;
        mSinaRedirectUrl = sinaRedirectUrl;
    }
    @Override
    public void share(int shareType, Activity activity, ShareEntity shareEntity, IShareCallBack shareCallBack) {
       // shareType is ignored; every request becomes a Weibo text-and-image share.
       share(activity,shareEntity,shareCallBack);
    }

    @Override
    public void getAuthorInfo(Activity activity, IAuthCallBack authCallBack) {
        sendAuthRequest(activity,authCallBack);
    }


    public void sendAuthRequest(Activity activity, IAuthCallBack<ThirdPartyUserInfo> callback) {
        if (mAuthInfo==null){
            initWeibo();
        }
        mCallback = callback;
        // A fresh SsoHandler per request is the one authorizeCallBack later forwards results to.
        mSsoHandler = new SsoHandler(activity,mAuthInfo);
        mSsoHandler.authorize(mWeiboAuthListener);
    }

    /**
     * 微博代码初始化方法
     */
    private void initWeibo(){

        // Reads the values stored by init, so init must come before the first auth or share.
        mAuthInfo = new AuthInfo(mApplication, mSinaAppKey, mSinaRedirectUrl, mSinaScope);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mApplication, mSinaAppKey);
        mWeiboShareAPI.registerApp();
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data){
        // Nothing happens before any auth request, since there is no handler yet; without this
        // forwarding, the SSO result never reaches mWeiboAuthListener.
        if (mSsoHandler!=null){
            mSsoHandler.authorizeCallBack(requestCode,resultCode,data);
        }
    }

    /**
     * 分享
     */
    public void share(Activity activity,ShareEntity entity,IShareCallBack shareCallBack){
        if (mAuthInfo==null){
            initWeibo();
        }
        // Replaces any earlier share callback, so an unfinished earlier share is no longer
        // reported.
        this.mShareCallback = shareCallBack;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        weiboMessage.textObject = getTextObj(entity);
        weiboMessage.imageObject = getImageObj(entity);

        // 发送请求消息到微博，唤起微博分享界面
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // Current time in milliseconds, as a string, labels this request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The result may come back through mWeiboShareAuthListener, or later through mResponse via
        // handleWeiboResponse.
        mWeiboShareAPI.sendRequest(activity,request,mAuthInfo,"",mWeiboShareAuthListener);
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    private TextObject getTextObj(ShareEntity entity) {
        TextObject textObject = new TextObject();
        // Title News, text Hi and URL u give "#News#\nHi\nu"; a null field is concatenated as the
        // text null.
        textObject.text = "#"+entity.title+"#\n"+entity.text+"\n"+entity.webUrl;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getImageObj(ShareEntity entity) {
        ImageObject imageObject = new ImageObject();
        // Without a bitmap, an empty ImageObject is still attached to the message.
        if (entity.avatarBitmap!=null){
            imageObject.setImageObject(entity.avatarBitmap);
        }
        return imageObject;
    }

    private WebpageObject getWebpageObj(ShareEntity entity) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        // Goes through bmpToByteArray, so the thumbnail is normally at most 32768 bytes, and null
        // when there is no bitmap.
        mediaObject.thumbData = ShareUtils.bmpToByteArray(entity.avatarBitmap);
        mediaObject.title = mediaObject.title;
        mediaObject.description = entity.text;
        mediaObject.actionUrl = entity.webUrl;
        mediaObject.defaultText = "Webpage 默认文案";
        return mediaObject;
    }

    private WeiboAuthListener mWeiboAuthListener = new WeiboAuthListener() {
        @Override
        public void onComplete(Bundle values) {
            // A null bundle is reported as failure code 0; otherwise the uid and access_token
            // values start the profile fetch.
            if (values==null){
                if (mCallback!=null){
                    mCallback.onAuthFailed(0,"验证失败，请检查网络后重试");
                }
            }else {
                String uid = values.getString("uid");
                String token = values.getString("access_token");
                GetWeiboUserInfoTask task = new GetWeiboUserInfoTask(uid,token);
                task.execute();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (mCallback!=null){
                mCallback.onAuthFailed(0,e.getMessage());
            }
        }

        @Override
        public void onCancel() {

        }
    };

    private WeiboAuthListener mWeiboShareAuthListener = new WeiboAuthListener() {

        @Override
        public void onComplete(Bundle bundle) {
            // Each outcome is delivered once, then the callback is cleared so a later response for
            // the same share is ignored.
            if (mShareCallback!=null){
                mShareCallback.onShareSuccess();
                mShareCallback = null;
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (mShareCallback!=null){
                mShareCallback.onShareFailed(0,e.getMessage());
                mShareCallback = null;
            }
        }

        @Override
        public void onCancel() {
            if (mShareCallback!=null){
                mShareCallback.onShareCancel();
                mShareCallback = null;
            }
        }
    };


    private IWeiboHandler.Response mResponse = new WeiboShareActivity() {

        @Override
        public void onResponse(BaseResponse baseResponse) {
            // 0 maps to success, 1 to cancel and 2 to failure; any other code leaves
            // mShareCallback set and unanswered.
            switch (baseResponse.errCode) {
                case 0:
                    if (mShareCallback!=null){
                        mShareCallback.onShareSuccess();
                        mShareCallback=null;
                    }
                    break;
                case 1:
                    if (mShareCallback!=null){
                        mShareCallback.onShareCancel();
                        mShareCallback=null;
                    }
                    break;
                case 2:
                    if (mShareCallback!=null){
                        mShareCallback.onShareFailed(0,baseResponse.errMsg);
                        mShareCallback=null;
                    }
                    break;
            }
        }
    };
    /**
     * 处理微博返回的回调
     */
    public void handleWeiboResponseOnNewIntent(Intent intent){
        // A null intent is ignored. mWeiboShareAPI exists only after initWeibo, so this needs a
        // prior auth or share call.
        if (intent!=null){
            mWeiboShareAPI.handleWeiboResponse(intent,mResponse);
        }
    }

    /**
     * 处理微博返回的回调
     */
    public void handleWeiboResponse(Intent intent){
        if (intent!=null){
            mWeiboShareAPI.handleWeiboResponse(intent,mResponse);
        }
    }

    /**
     * After this, results that arrive late are dropped instead of reaching an old caller.
     */
    public void clearCallback(){
        mShareCallback = null;
        mCallback = null;
    }
    /**
     * Fetches the profile off the main thread in doInBackground; onPostExecute then answers
     * mCallback on the main thread.
     */
    private class GetWeiboUserInfoTask extends AsyncTask<Void,Void,WeiboUserInfo>{

        private String mWeiboUid;

        private String mAuthToken;
        public GetWeiboUserInfoTask(String uid, String token) {
            mWeiboUid = uid;
            mAuthToken = token;
        }


        @Override
        protected WeiboUserInfo doInBackground(Void... params) {
            WeiboUserInfo info = null;
            try {
                String url = "https://api.weibo.com/2/users/show.json?uid="+mWeiboUid+"&access_token="+mAuthToken;
                String resultStr = HttpUtil.getInstace().httpGetRequestJson(url);
                Type type = new TypeToken<WeiboUserInfo>(){}.getType();
                // Any network or parse exception is printed and yields null, which onPostExecute
                // reports as failure code 0 with an empty message.
                info = JsonUtil.gson.fromJson(resultStr,type);
            }catch (Exception e){
                e.printStackTrace();
            }

            return info;
        }

        @Override
        protected void onPostExecute(WeiboUserInfo weiboUserInfo) {
            super.onPostExecute(weiboUserInfo);
            if (weiboUserInfo!=null){
                if (mCallback!=null){
                    // The same uid always gives the same openID, since it comes from OPENID_HEAD
                    // plus uid through Md5EncodeUtil.getMD5Str.
                    String openID = Md5EncodeUtil.getMD5Str(OPENID_HEAD + mWeiboUid);
                    ThirdPartyUserInfo userInfo = new ThirdPartyUserInfo();
                    userInfo.nickName = weiboUserInfo.screen_name;
                    userInfo.avatar = weiboUserInfo.profile_image_url;
                    // A gender of m in any case gives 1; every other value gives 2.
                    userInfo.gender = weiboUserInfo.gender.equalsIgnoreCase("m")?1:2;
                    mCallback.onAuthSuccess(openID, userInfo);
                }
            }else {
                if (mCallback!=null)
                    mCallback.onAuthFailed(0,"");
            }
        }
    }
}
