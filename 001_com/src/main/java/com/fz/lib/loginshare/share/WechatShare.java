/*
 * Shares an entity to WeChat through the Open SDK and reports the outcome to a ShareCallback. init
 * must run first: it creates and registers the API and a receiver for the "action_wechat"
 * broadcast, which maps the code extra to success, cancel or error on whichever callback the
 * latest share stored. share picks a media object from the entity, attaches a 150x150 thumbnail
 * when a picture is available, and sends it to a chat or Moments; detach unregisters the receiver.
 */
package com.fz.lib.loginshare.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares to a WeChat chat (type 3) or to Moments (type 4), and opens WeChat mini programs. WeChat
 * answers through WechatCallbackActivity's "action_wechat" broadcast.
 */
public class WechatShare implements IShare {
    private Context context;
    private IWXAPI api;
    /**
     * Replaced on each share, so an answer broadcast reaches the callback of the most recent share
     * only.
     */
    private ShareCallback callback;
    private BroadcastReceiver receiver;

    @Override
    public void init(Context context, ShareConfig config) {
        // The application context outlives any activity, so the receiver registered on it does not
        // hold the caller's activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, config.wechatAppId, true);
        api.registerApp(config.wechatAppId);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (callback == null) {
                    return;
                }
                // Code 1 is success and 2 cancel; any other value, and a missing extra (default
                // 3), is reported as an error with the msg extra.
                switch (intent.getIntExtra("code", 3)) {
                    case 1:
                        callback.onSuccess();
                        break;
                    case 2:
                        callback.onCancel();
                        break;
                    default:
                        callback.onError(intent.getStringExtra("msg"), "");
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter("action_wechat");
        // From API 33 the export flag can be given; RECEIVER_NOT_EXPORTED accepts only broadcasts
        // sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void share(Context activity, int shareMedia, ShareEntity shareEntity, ShareCallback shareCallback) {
        // Stored first so the later answer broadcast reaches this call's callback.
        this.callback = shareCallback;
        if (!api.isWXAppInstalled()) {
            shareCallback.onError(context.getString(R.string.lib_loginshare_wechat_not_install), "");
            return;
        }
        WXMediaMessage message = new WXMediaMessage();
        message.title = shareEntity.title;
        message.description = shareEntity.summary;
        Bitmap thumb = shareEntity.bitmap;
        // A ready bitmap wins; otherwise the local file is decoded, and a failed decode leaves
        // thumb null.
        if (thumb == null && !TextUtils.isEmpty(shareEntity.imageLocalUrl)) {
            thumb = BitmapFactory.decodeFile(shareEntity.imageLocalUrl);
        }
        // Mini program content is used only for chat shares (3); for Moments the entity falls
        // through to its type.
        if (shareEntity.miniProgramObject != null && shareMedia == 3) {
            message.mediaObject = shareEntity.miniProgramObject;
        } else if (shareEntity.type == 1) {
            if (thumb == null) {
                shareCallback.onError(context.getString(R.string.lib_loginshare_no_picture), "");
                return;
            }
            message.mediaObject = new WXImageObject(thumb);
        } else if (shareEntity.type == 2) {
            WXMusicObject music = new WXMusicObject();
            music.musicUrl = shareEntity.targetUrl;
            music.musicDataUrl = shareEntity.audioUrl;
            message.mediaObject = music;
        } else {
            message.mediaObject = new WXWebpageObject(shareEntity.targetUrl);
        }
        if (thumb != null) {
            // Scaled to a fixed 150x150, ignoring the aspect ratio, before Util.compressBitmap
            // turns it into the thumbData bytes.
            message.thumbData = Util.compressBitmap(Bitmap.createScaledBitmap(thumb, 150, 150, true), true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Any media value other than 4, including 3, goes to a chat session.
        req.scene = shareMedia == 4 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // A false result means the request did not reach WeChat, so no broadcast will follow and
        // the error is reported here with a null message.
        if (!api.sendReq(req)) {
            shareCallback.onError(null, "");
        }
    }

    /**
     * Opens a mini program in WeChat; its answer comes to WechatCallbackActivity.
     */
    public void launchMiniProgram(LaunchMiniProgramParams params) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.userName;
        req.path = params.path;
        req.miniprogramType = params.miniProgramType;
        // The send result is not checked and no callback is involved.
        api.sendReq(req);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void detach() {
        // Undoes init: the API is detached and the receiver unregistered, so answers after this
        // reach no callback.
        api.detach();
        context.unregisterReceiver(receiver);
    }

    /**
     * Which mini program to open: its original id (userName), page path and build type (0 release).
     */
    public static class LaunchMiniProgramParams {
        public String userName;
        public String path;
        public int miniProgramType;
    }
}
