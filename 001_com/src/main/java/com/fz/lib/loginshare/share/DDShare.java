/*
 * Sends shares to DingTalk through IDDShareApi and learns each outcome from a broadcast. init
 * creates the API and registers a receiver for the "action_dd" action. share stores the callback,
 * checks that the app is installed and supports the API, and then builds an image or webpage
 * message from shareEntity.type. The result arrives later as a broadcast whose "code" extra is
 * mapped onto the current callback. detach unregisters the receiver. share always passes isDing as
 * false, so every request goes through sendReq.
 */
package com.fz.lib.loginshare.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDImageMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;

import java.io.File;

public class DDShare implements IShare {
    /**
     * Created once in init. It reads the callback field when a broadcast arrives, so each result
     * goes to the most recent callback given to share.
     */
    private BroadcastReceiver receiver;
    private Context context;
    private IDDShareApi api;
    /**
     * Overwritten by every share call, so a late result from an earlier share reaches whichever
     * callback is current.
     */
    private ShareCallback callback;
    /**
     * Set only after registration, so detach does nothing if init never ran.
     */
    private boolean registered;

    @Override
    public void init(Context context, ShareConfig config) {
        this.context = context;
        api = DDShareApiFactory.createDDShareApi(context, config.dingTalkAppId, config.debug);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing "code" extra defaults to 3 and falls to the default branch, giving
                // onError(msg, "3"); msg may then be null.
                int errCode = intent.getIntExtra("code", 3);
                String msg = intent.getStringExtra("msg");

                if (callback != null) {
                    // 0 is success and -2 is cancel; any other code is passed on as a string, for
                    // example -1 becomes "-1".
                    switch (errCode) {
                        case 0:
                            callback.onSuccess();
                            break;
                        case -2:
                            callback.onCancel();
                            break;
                        default:
                            callback.onError(msg, "" + errCode);
                            break;
                    }
                } else {
                    FZLogger.log(FZLogger.createTag("DDShare"), "ShareCallback is null");
                }
            }
        };
        // 监听分享结果广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_dd");
        // Registered on the context given to init; detach unregisters it from that same context.
        context.registerReceiver(receiver, intentFilter);
        registered = true;
    }

    @Override
    public void share(Context activity, int shareMedia, ShareEntity shareEntity, ShareCallback shareCallback) {
        // Stored before the checks because every error path below reports through it, so it must
        // not be null.
        this.callback = shareCallback;
        // Checks run in order: installed, then API support, then message type, and each failure
        // reports its own error string.
        if (api.isDDAppInstalled()) {
            if (api.isDDSupportAPI()) {
                // Type 1 shares an image and type 0 a webpage; any other type gets the
                // not-supported error.
                switch (shareEntity.type) {
                    case 1:
                        dispatchImage(shareEntity, false);
                        break;
                    case 0:
                        sendWebpage(shareEntity, false);
                        break;
                    default:
                        this.callback.onError(this.context.getString(R.string.lib_loginshare_dd_not_support), "");
                        break;
                }
            } else {
                this.callback.onError(this.context.getString(R.string.lib_loginshare_dd_not_support), "");
            }
        } else {
            this.callback.onError(this.context.getString(R.string.lib_loginshare_dd_not_install), "");
        }
    }

    /**
     * Image sources are tried in priority order: bitmap, then imageUrl, then imageLocalUrl. For
     * example, an entity with both a bitmap and an imageUrl sends the bitmap.
     */
    private void dispatchImage(ShareEntity shareEntity, boolean isDing) {
        if (shareEntity.bitmap != null) {
            sendBitmapImage(shareEntity.bitmap, isDing);
        } else if (shareEntity.imageUrl != null) {
            sendImageByUrl(shareEntity.imageUrl, isDing);
        } else if (shareEntity.imageLocalUrl != null) {
            sendImageByPath(shareEntity.imageLocalUrl, isDing);
        } else {
            callback.onError(context.getString(R.string.lib_loginshare_no_picture), "");
        }
    }

    private void sendBitmapImage(Bitmap bitmap, boolean isDing) {
        DDImageMessage imgObj = new DDImageMessage(bitmap);
        // After this call the caller's bitmap is recycled and must not be drawn or reused.
        bitmap.recycle();

        // 初始化多媒体消息对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        // 设置多媒体消息对象中的媒体对象
        mediaMessage.mMediaObject = imgObj;

        // 初始化SendMessageToDD.Req对象
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        // isDing chooses sendReqToDing over sendReq; share always passes false.
        if (isDing) {
            api.sendReqToDing(req);
        } else {
            api.sendReq(req);
        }
    }

    private void sendImageByPath(String path, boolean isDing) {
        File file = new File(path);
        // A missing file is reported through onError, and no request is sent.
        if (!file.exists()) {
            callback.onError(context.getString(R.string.lib_loginshare_no_picture), "");
            return;
        }

        DDImageMessage imgObj = new DDImageMessage();
        // 设置图片本地路径
        imgObj.mImagePath = path;

        // 初始化多媒体消息对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        // 设置多媒体消息对象中的媒体对象
        mediaMessage.mMediaObject = imgObj;

        // 初始化SendMessageToDD.Req对象
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        if (isDing) {
            api.sendReqToDing(req);
        } else {
            api.sendReq(req);
        }
    }

    private void sendImageByUrl(String url, boolean isDing) {
        DDImageMessage imgObj = new DDImageMessage();
        // The URL is not checked here and goes straight to the SDK.
        imgObj.mImageUrl = url;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = imgObj;

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        if (isDing) {
            api.sendReqToDing(req);
        } else {
            api.sendReq(req);
        }
    }

    private void sendWebpage(ShareEntity shareEntity, boolean isDing) {
        DDWebpageMessage webpageObject = new DDWebpageMessage();
        // targetUrl, title and summary go into the message unchecked.
        webpageObject.mUrl = shareEntity.targetUrl;

        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webpageObject;

        // 设置消息体的标题
        mediaMessage.mTitle = shareEntity.title;
        // 设置消息体的内容摘要
        mediaMessage.mContent = shareEntity.summary;
        // 设置消息体的缩略图
        if (shareEntity.imageUrl  != null) {
            // The thumbnail prefers imageUrl over bitmap; if neither is set, no thumbnail is
            // attached, and the bitmap is not recycled on this path.
            mediaMessage.mThumbUrl = shareEntity.imageUrl;
        } else if (shareEntity.bitmap != null) {
            mediaMessage.setThumbImage(shareEntity.bitmap);
        }

        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        if (isDing) {
            api.sendReqToDing(req);
        } else {
            api.sendReq(req);
        }
    }

    /**
     * Nothing to handle here because results come by broadcast, not by activity result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void detach() {
        // Skips unregistering when init never registered the receiver.
        if (registered) {
            context.unregisterReceiver(receiver);
        }
    }
}
