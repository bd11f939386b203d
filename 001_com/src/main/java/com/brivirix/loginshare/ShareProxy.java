/*
 * Routes a share request to a third-party provider. share asks ThirdPartyBase for the provider
 * registered under the given share-type code and hands the request to it unchanged. The proxy
 * itself is a lazily created singleton.
 */
package com.brivirix.loginshare;

import android.app.Activity;

import com.brivirix.loginshare.entity.ShareEntity;
import com.brivirix.loginshare.interf.IShare;
import com.brivirix.loginshare.interf.IShareCallBack;

public class ShareProxy implements IShare {

    private static ShareProxy instance;
    private ShareProxy(){}

    /**
     * These int codes are what callers pass as shareType; the code is forwarded as-is both to
     * provider lookup and to the provider's own share.
     */
    public static final int SHARE_TYPE_QQ           = 0;              //QQ分享
    public static final int SHARE_TYPE_QZONE        = 1;              //QQ空间分享
    public static final int SHARE_TYPE_WECHAT       = 2;              //微信好友分享
    public static final int SHARE_TYPE_WECHAT_FRIEND= 3;              //微信朋友圈分享
    public static final int SHARE_TYPE_WEIBO        = 4;              //微博分享

    /**
     * The second null check inside the lock stops two threads that both saw null outside it from
     * each creating an instance.
     */
    public static ShareProxy getInstance(){
        if (instance == null){
            synchronized (ShareProxy.class){
                if (instance == null){
                    instance = new ShareProxy();
                }
            }
        }
        return instance;
    }
    @Override
    public void share(int shareType, Activity context, ShareEntity entity, IShareCallBack callBack) {
        ShareAndAuthorProvider provider = ThirdPartyBase.getInstance().getProviderByShareType(shareType);
        // An unknown type yields no provider, so the request is dropped without calling callBack.
        if (provider !=null){
            provider.share(shareType,context,entity,callBack);
        }
    }
}
