/*
 * Shares to Weibo through its SDK. init needs an Activity, which is kept and used to send every
 * request, and registers the app; share builds one multi-message of text plus an optional image
 * and maps the SDK listener's outcomes onto the ShareCallback; detach clears the stored activity.
 */
package com.fz.lib.loginshare.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Shares text (title, summary and link) and the entity's picture to Weibo.
 */
public class WeiboShare implements IShare {
    private Activity activity;
    private IWeiboShareAPI api;

    @Override
    public void init(Context context, ShareConfig config) {
        // Any context that is not an Activity is refused with IllegalArgumentException before the
        // API is created.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new IllegalArgumentException("WeiboShare init need Activity");
        }
        api = WeiboShareSDK.createWeiboAPI(context, config.weiboAppKey);
        api.registerApp();
    }

    @Override
    public void share(Context context, int shareMedia, ShareEntity shareEntity, final ShareCallback shareCallback) {
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject text = new TextObject();
        // A null summary or link becomes an empty string, but a null title is printed as "null";
        // parts are joined by single spaces, e.g. title "A", no summary, link "u" gives "A  u".
        text.text = shareEntity.title + " " + (shareEntity.summary == null ? "" : shareEntity.summary) + " " + (shareEntity.targetUrl == null ? "" : shareEntity.targetUrl);
        message.textObject = text;
        // Only a ready bitmap is attached; imageLocalUrl is not read here.
        if (shareEntity.bitmap != null) {
            ImageObject image = new ImageObject();
            image.setImageObject(shareEntity.bitmap);
            message.imageObject = image;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        // Sent through the Activity stored by init, not the context passed to share.
        api.sendRequest(activity, request, null, null, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                shareCallback.onSuccess();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                shareCallback.onError(e.getMessage(), "");
            }

            @Override
            public void onCancel() {
                shareCallback.onCancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void detach() {
        // Only the activity reference is cleared, so the Activity can be collected; api is kept.
        activity = null;
    }
}
