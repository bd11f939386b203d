/*
 * Shares a ShareEntity to QQ or Qzone through the Tencent SDK and passes the SDK's results on to a
 * ShareCallback. init must run first with an Activity, because it builds the Tencent instance and
 * keeps the Activity that share and the result handling use. share checks that QQ is installed,
 * then builds the SDK Bundle on a background thread, where choosing an image may download a URL or
 * write a bitmap to a file. It then posts either the SDK call or an error back to the UI thread.
 * The SDK reports back through this object's IUiListener methods, and onActivityResult feeds those
 * methods through Tencent.onActivityResultData.
 */
package com.fz.lib.loginshare.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.R;
import com.fz.lib.loginshare.Util;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * <p>QQ分享平台实现
 *
 */
public class QQShare implements IShare, IUiListener {
    /**
     * When this field is set and a patch handles a call, the first check in each method returns
     * without running the rest of that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Activity comes from init and is used for the UI-thread posts, the app label fallback,
     * the not-installed message and as the host for the SDK calls. detach clears it.
     */
    private Activity activity;
    /**
     * Built in init from config.qqAppId, so share, onActivityResult and detach all need init to
     * have run first.
     */
    private Tencent tencent;
    /**
     * Set on every share call and read by the listener methods, so each SDK result goes to the
     * callback of the latest share.
     */
    private ShareCallback callback;

    @Override
    public void detach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Releases the SDK's resources and drops the Activity, so this instance needs a new init
        // before any further share.
        tencent.releaseResource();
        activity = null;
    }

    @Override
    public void onComplete(Object response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 456, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response object is ignored, and unlike onError the callback is called directly
        // without posting to the UI thread.
        callback.onSuccess();
    }

    @Override
    public void onError(final UiError error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 457, new Class[]{UiError.class}, Void.TYPE).isSupported) {
            return;
        }
        // Posted to the UI thread, with the SDK's numeric errorCode passed on as a string, for
        // example 5 becomes "5".
        activity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 466, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                callback.onError(error.errorMessage, String.valueOf(error.errorCode));
            }
        });
    }

    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Forwarded directly, like onComplete.
        callback.onCancel();
    }

    @Override
    public void init(Context context, ShareConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 452, new Class[]{Context.class, ShareConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // The SDK share calls need an Activity, so any other Context is rejected with
        // IllegalArgumentException before the Tencent instance is created.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            throw new IllegalArgumentException("QQLogin init need Activity");
        }
        tencent = Tencent.createInstance(config.qqAppId, context);
    }

    @Override
    public void share(final Context context, final int type, final ShareEntity entity, final ShareCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), entity, callback}, this, changeQuickRedirect, false, 453, new Class[]{Context.class, Integer.TYPE, ShareEntity.class, ShareCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before the install check so that the listener methods report to this share's
        // callback.
        this.callback = callback;
        // If QQ is missing, no thread starts and the not-installed string is reported at once on
        // the caller's thread.
        if (tencent.isQQInstalled(context)) {
            // The Bundle is built off the UI thread because the image steps may fetch a URL or
            // write a bitmap to storage; every branch ends by posting a runnable to the UI thread.
            new Thread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // Stays false unless a branch finds a usable image source; for entity types 1
                    // and 2 having no image source at all also sets it true.
                    boolean canShare = false;
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 461, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    final Bundle bundle = new Bundle();
                    bundle.putString("title", entity.title);
                    bundle.putString("summary", entity.summary);
                    bundle.putString("targetUrl", entity.targetUrl);
                    // entity.type 2 maps to req_type 2 and entity.type 1 to req_type 5; any other
                    // entity type sets no req_type here, though the Qzone branch below sets it to
                    // 1.
                    if (entity.type == 2) {
                        bundle.putInt("req_type", 2);
                    } else if (entity.type == 1) {
                        bundle.putInt("req_type", 5);
                    }
                    // An empty appName falls back to the application's label.
                    if (TextUtils.isEmpty(entity.appName)) {
                        bundle.putString("appName", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
                    } else {
                        bundle.putString("appName", entity.appName);
                    }
                    // type selects the target; 1 and 2 are the values ShareProxy routes here, and
                    // any other value ends in an "invalid type" error.
                    switch (type) {
                        case 1:
                            // Entity types other than 1 and 2 need an image, tried in this order:
                            // local path, then the remote URL passed as it is, then the bitmap
                            // saved to a file; with none of these the share fails with "no image".
                            // For example, an empty imageLocalUrl and a set imageUrl put only
                            // imageUrl into the bundle.
                            if (entity.type != 1 && entity.type != 2) {
                                if (!TextUtils.isEmpty(entity.imageLocalUrl)) {
                                    bundle.putString("imageLocalUrl", entity.imageLocalUrl);
                                    canShare = true;
                                } else if (!TextUtils.isEmpty(entity.imageUrl)) {
                                    bundle.putString("imageUrl", entity.imageUrl);
                                    canShare = true;
                                } else if (entity.bitmap != null) {
                                    try {
                                        String msg = Util.saveBitmapToFile(context, entity.bitmap);
                                        FZLogger.d(msg);
                                        bundle.putString("imageLocalUrl", msg);
                                        canShare = true;
                                    } catch (Exception e) {
                                        FZLogger.error(e.getMessage());
                                        canShare = false;
                                    }
                                } else {
                                    canShare = false;
                                }
                            } else {
                                // For entity types 1 and 2 a remote image is never passed as a
                                // URL: the bitmap is preferred over the URL, and the URL is
                                // downloaded and saved so the bundle only ever holds a local path.
                                // With no image source at all the share still goes ahead.
                                if (entity.type == 2) {
                                    bundle.putString("audio_url", entity.audioUrl);
                                }
                                if (!TextUtils.isEmpty(entity.imageLocalUrl)) {
                                    bundle.putString("imageLocalUrl", entity.imageLocalUrl);
                                    canShare = true;
                                } else if (entity.bitmap != null) {
                                    try {
                                        String msg = Util.saveBitmapToFile(context, entity.bitmap);
                                        FZLogger.d(msg);
                                        bundle.putString("imageLocalUrl", msg);
                                        canShare = true;
                                    } catch (Exception e2) {
                                        FZLogger.error(e2.getMessage());
                                        canShare = false;
                                    }
                                } else if (!TextUtils.isEmpty(entity.imageUrl)) {
                                    // If the download throws, decodes to null, or the save fails,
                                    // canShare stays false and the share ends in "no image".
                                    Bitmap bitmap = null;
                                    try {
                                        bitmap = decodeUrl(entity.imageUrl);
                                    } catch (IOException e3) {
                                        FZLogger.error(e3.getMessage());
                                        canShare = false;
                                    }
                                    if (bitmap != null) {
                                        try {
                                            bundle.putString("imageLocalUrl", Util.saveBitmapToFile(context, bitmap));
                                            canShare = true;
                                        } catch (Exception e4) {
                                            FZLogger.error(e4.getMessage());
                                        }
                                    }
                                } else {
                                    canShare = true;
                                }
                            }
                            // Copied to a final local so the UI-thread runnable can read it; the
                            // bundle is also handed to that runnable and is not changed after this
                            // point.
                            final boolean qqShareReady = canShare;
                            activity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 462, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (qqShareReady) {
                                        tencent.shareToQQ(activity, bundle, QQShare.this);
                                    } else {
                                        callback.onError("no image", "0");
                                    }
                                }
                            });
                            // Every case returns right after posting, so exactly one UI-thread
                            // runnable is queued per share.
                            return;
                        case 2:
                            // Entities other than types 1 and 2 go to Qzone, with req_type
                            // overwritten to 1 and images stored as string lists. The order is the
                            // same as in case 1, and the list always holds one entry.
                            if (entity.type != 1 && entity.type != 2) {
                                bundle.putInt("req_type", 1);
                                ArrayList<String> imageUrls = new ArrayList<>();
                                if (!TextUtils.isEmpty(entity.imageLocalUrl)) {
                                    imageUrls.add(entity.imageLocalUrl);
                                    bundle.putStringArrayList("imageLocalUrl", imageUrls);
                                    canShare = true;
                                } else if (!TextUtils.isEmpty(entity.imageUrl)) {
                                    imageUrls.add(entity.imageUrl);
                                    bundle.putStringArrayList("imageUrl", imageUrls);
                                    canShare = true;
                                } else if (entity.bitmap != null) {
                                    try {
                                        String msg2 = Util.saveBitmapToFile(context, entity.bitmap);
                                        FZLogger.d(msg2);
                                        // The saved bitmap path is put as a list, like the two
                                        // branches above.
                                        imageUrls.add(msg2);
                                        bundle.putStringArrayList("imageLocalUrl", imageUrls);
                                        canShare = true;
                                    } catch (Exception e5) {
                                        // This error is logged here. The runnable below then
                                        // reports "no image".
                                        FZLogger.error(e5.getMessage());
                                        canShare = false;
                                    }
                                } else {
                                    canShare = false;
                                }
                                final boolean qzoneShareReady = canShare;
                                activity.runOnUiThread(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 464, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        if (qzoneShareReady) {
                                            tencent.shareToQzone(activity, bundle, QQShare.this);
                                        } else {
                                            callback.onError("no image", "0");
                                        }
                                    }
                                });
                                return;
                            }
                            // Entity types 1 and 2 on type 2 are sent through shareToQQ rather
                            // than Qzone, with cflag 1 added; the image order matches the type 1
                            // and 2 branch of case 1.
                            if (entity.type == 2) {
                                bundle.putString("audio_url", entity.audioUrl);
                            }
                            bundle.putInt("cflag", 1);
                            if (!TextUtils.isEmpty(entity.imageLocalUrl)) {
                                bundle.putString("imageLocalUrl", entity.imageLocalUrl);
                                canShare = true;
                            } else if (entity.bitmap != null) {
                                try {
                                    bundle.putString("imageLocalUrl", Util.saveBitmapToFile(context, entity.bitmap));
                                    canShare = true;
                                } catch (Exception e6) {
                                    FZLogger.error(e6.getMessage());
                                    canShare = false;
                                }
                            } else if (!TextUtils.isEmpty(entity.imageUrl)) {
                                Bitmap bitmap2 = null;
                                try {
                                    bitmap2 = decodeUrl(entity.imageUrl);
                                } catch (IOException e7) {
                                    FZLogger.error(e7.getMessage());
                                    canShare = false;
                                }
                                if (bitmap2 != null) {
                                    try {
                                        bundle.putString("imageLocalUrl", Util.saveBitmapToFile(context, bitmap2));
                                        canShare = true;
                                    } catch (Exception e8) {
                                        FZLogger.error(e8.getMessage());
                                    }
                                }
                            } else {
                                canShare = true;
                            }
                            final boolean qzoneToQqShareReady = canShare;
                            activity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 463, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    if (qzoneToQqShareReady) {
                                        tencent.shareToQQ(activity, bundle, QQShare.this);
                                    } else {
                                        callback.onError("no image", "0");
                                    }
                                }
                            });
                            return;
                        default:
                            // An unrecognised type still reports on the UI thread, with an empty
                            // code.
                            activity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 465, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    callback.onError("invalid type", "");
                                }
                            });
                            return;
                    }
                }
            }).start();
            return;
        }
        // Reached only when QQ is not installed.
        callback.onError(activity.getString(R.string.lib_loginshare_qq_not_install), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 454, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only these two request codes are passed to the SDK and all other results are ignored, so
        // a caller can pass every activity result through.
        if (requestCode == 10103 || requestCode == 10104) {
            // The SDK reads the result and calls back into onComplete, onError or onCancel on this
            // object.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
    }

    /**
     * Opens the URL on the calling thread, so it belongs on the background thread. BitmapFactory
     * returns null for data it cannot decode, and callers treat that as no image. The stream is
     * closed whether decoding succeeds or throws.
     */
    private static Bitmap decodeUrl(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            FZUtils.closeQuietly(in);
        }
    }
}
