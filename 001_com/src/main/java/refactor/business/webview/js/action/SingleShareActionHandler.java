/*
 * Handles a share request sent by a web page's JavaScript. It parses the action content into
 * SingleShareContent, builds a ShareEntity, and picks its image on an IO thread: a decoded base64
 * bitmap, a remote pic URL, or the app icon. Back on the main thread it sets the target link.
 * Then, by app_share, it either shares at once (through a picker dialog or one named channel),
 * hides the toolbar share button, or shows that button wired to the dialog. Share outcomes reach
 * the page as JSON FZResponse objects through invokeCallback with the parsed content, and every Rx
 * subscription joins one CompositeDisposable that release() disposes.
 */
package refactor.business.webview.js.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import refactor.business.FZAppConstants;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.ToastShareCallback;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.net.FZDownloadManager;
import refactor.service.net.FZResponse;

/**
 * One handler serves one action. Its callbacks and helpers read the shareContent field, so they
 * only work after execute has parsed it.
 */
public class SingleShareActionHandler extends ActionHandler {
    /**
     * Hook field used by the Robust hot-patch library; whenever PatchProxy.proxy reports
     * isSupported, the patch has run and the method returns without its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every platform share path; it turns each outcome into a response with status 1 for
     * success or 0 for cancel and error.
     */
    private ToastShareCallback shareCallback;
    /**
     * Null until execute parses the content; every later response and choice reads it.
     */
    private SingleShareContent shareContent;
    /**
     * Holds the subscriptions from execute and from the group-picture save so release can cancel
     * them; once disposed, anything later added is disposed at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Optional toolbar button that may be null; the show and hide branches check for that.
     */
    private ImageView shareButton;
    /**
     * Fallback target link used when the page sends no url.
     */
    private String shareUrl;

    public SingleShareActionHandler(FZJsAction action, WebView webView, Activity activity, ImageView shareBtn, String url) {
        super(action, webView, activity);
        this.shareButton = shareBtn;
        this.shareUrl = url;
        // Built once and reused by every share, so each outcome reports against whatever
        // shareContent holds at that moment.
        shareCallback = new ToastShareCallback(activity) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46103, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZResponse response = new FZResponse();
                response.status = 0;
                response.msg = "分享取消";
                // A cancel also gets status 0, the same as an error, so the page can tell them
                // apart only by msg.
                invokeCallback(shareContent, serializationService.object2Json(response));
            }

            @Override
            public void onError(String str, String expection) {
                if (PatchProxy.proxy(new Object[]{str, expection}, this, changeQuickRedirect, false, 46104, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZResponse response = new FZResponse();
                response.status = 0;
                // The first argument becomes msg; the second is not sent.
                response.msg = str;
                invokeCallback(shareContent, serializationService.object2Json(response));
            }

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46105, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZResponse response = new FZResponse();
                // Only this outcome reports status 1.
                response.status = 1;
                response.msg = "分享成功";
                invokeCallback(shareContent, serializationService.object2Json(response));
            }
        };
    }

    @Override
    public void execute() {
        // Empty or missing content ends here silently, with no callback to the page.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46093, new Class[0], Void.TYPE).isSupported || FZUtils.isNullOrEmpty(action.content)) {
            return;
        }
        // Parsed before the async work so that the emitter and the observer both read this one
        // snapshot.
        this.shareContent = serializationService.parseObject(action.content, SingleShareContent.class);
        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = shareContent.title;
        shareEntity.summary = shareContent.desc;
        // Image selection runs on an IO thread because base64 and resource decoding can be slow;
        // the observer then runs on the main thread.
        Single.create(emitter -> {
            if (PatchProxy.proxy(new Object[]{shareEntity, emitter}, this, changeQuickRedirect, false, 46099, new Class[]{ShareEntity.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            Bitmap bitmap = null;
            // Base64 is used only when pic is empty, so a pic URL wins when both are given.
            if (FZUtils.isNullOrEmpty(shareContent.pic) && !FZUtils.isNullOrEmpty(shareContent.base64Url)) {
                byte[] decode = Base64.decode(shareContent.base64Url.getBytes(), Base64.DEFAULT);
                // decodeByteArray returns null for bytes that are not an image; with pic empty
                // this falls to the app icon. Malformed base64 makes Base64.decode throw instead,
                // which Single.create routes to onError.
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
            if (bitmap != null) {
                shareEntity.bitmap = bitmap;
            } else if (!FZUtils.isNullOrEmpty(shareContent.pic)) {
                shareEntity.imageUrl = shareContent.pic;
            } else {
                // With no usable image at all, the launcher icon is attached, so the entity always
                // carries a bitmap or an image URL.
                shareEntity.bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_app);
            }
            // The emitted true carries no data; it only signals that the entity is ready.
            emitter.onSuccess(true);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Runs on the main thread because it touches the button and opens dialogs.
                    public void handleResult(Boolean b) {
                        if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 46107, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (!FZUtils.isNullOrEmpty(shareContent.url)) {
                            shareEntity.targetUrl = shareContent.url;
                        } else {
                            shareEntity.targetUrl = shareUrl;
                        }
                        if (shareContent.type == SingleShareContent.TYPE_PIC) {
                            // Only picture pages change entity.type, to 1; shareWithChoose later
                            // branches on 1 versus 0.
                            shareEntity.type = 1;
                        }
                        // Three modes; any other app_share value does nothing and sends no
                        // response.
                        if (shareContent.app_share == SingleShareContent.TO_SHARE) {
                            // CHOOSE_ALL opens the picker; any other choose value goes straight to
                            // that one channel.
                            if (shareContent.choose == SingleShareContent.CHOOSE_ALL) {
                                showShareDialog(shareEntity);
                            } else {
                                shareWithChoose(shareEntity, shareContent.choose);
                            }
                        } else if (shareContent.app_share == SingleShareContent.HIDE_SHARE_ICON) {
                            if (shareButton != null) {
                                shareButton.setVisibility(View.GONE);
                            }
                        } else if (shareContent.app_share == SingleShareContent.SHOW_SHARE_ICON) {
                            // Picture shares cannot use the toolbar button, so the page gets a
                            // status 0 response instead.
                            if (shareContent.type == SingleShareContent.TYPE_PIC) {
                                FZResponse response = new FZResponse();
                                response.status = 0;
                                response.msg = "右上角按钮不支持图片分享";
                                invokeCallback(shareContent, serializationService.object2Json(response));
                            } else if (shareButton != null) {
                                shareButton.setVisibility(View.VISIBLE);
                                shareButton.setBackgroundResource(R.drawable.icon_share_black);
                                // A tap opens the same picker for the entity captured here; a
                                // later execute replaces this listener.
                                shareButton.setOnClickListener(v -> {
                                    if (PatchProxy.proxy(new Object[]{shareEntity, v}, this, changeQuickRedirect, false, 46110, new Class[]{ShareEntity.class, View.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    showShareDialog(shareEntity);
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 46108, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZResponse response = new FZResponse();
                        response.status = 0;
                        // Failures from the IO step, such as bad base64, reach the page with the
                        // exception message.
                        response.msg = throwable.getMessage();
                        invokeCallback(shareContent, serializationService.object2Json(response));
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 46106, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering here lets release cancel the work before handleResult
                        // touches a closed page.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46109, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The emitted Boolean is unboxed and handed to handleResult, which does
                        // the real work.
                        handleResult(((Boolean) o));
                    }
                });
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46094, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels pending image work and group-picture saves; shares already handed to ShareProxy
        // are not affected.
        disposables.dispose();
    }

    /**
     * Lists five channels; picking one forwards to shareWithIcon with the same entity.
     */
    private void showShareDialog(final ShareEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 46095, new Class[]{ShareEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Weibo and the mini program are not offered here, so from this dialog those branches in
        // shareWithIcon are not reached.
        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT).addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING).addIcon(ShareIcon.QQ).addIcon(ShareIcon.QZONE);
        builder.setListener(new ShareListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIconSelected(IShareIcon iShareIcon) {
                if (PatchProxy.proxy(new Object[]{iShareIcon}, this, changeQuickRedirect, false, 46111, new Class[]{IShareIcon.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast holds because only ShareIcon values were added to the builder.
                shareWithIcon(entity, (ShareIcon) iShareIcon);
            }
        });
        ShareDialog shareDialog = builder.create(activity);
        shareDialog.show();
    }

    /**
     * qq holds the ShareProxy platform code, using the same codes that toPlatform returns. It
     * stays 0 for unlisted icons, and then no share is made.
     */
    private void shareWithIcon(ShareEntity entity, ShareIcon icon) {
        int qq = 0;
        if (PatchProxy.proxy(new Object[]{entity, icon}, this, changeQuickRedirect, false, 46096, new Class[]{ShareEntity.class, ShareIcon.class}, Void.TYPE).isSupported) {
            return;
        }

        switch (icon) {
            case WECHAT:
            case MINIPROGRAM:
                // WeChat and the mini program share code 3. When miniPath is set, even a plain
                // WeChat pick from the dialog sends a mini-program card.
                qq = 3;
                //小程序逻辑
                if (!FZUtils.isNullOrEmpty(shareContent.miniPath)) {
                    WXMiniProgramObject mini = new WXMiniProgramObject();
                    // Both the link and the path come from this request. webpageUrl reuses the
                    // entity's target link, set earlier in handleResult.
                    mini.webpageUrl = entity.targetUrl;          // 兼容低版本的网页链接
                    mini.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                    mini.userName = shareContent.miniId;     // 小程序原始id
                    mini.path = shareContent.miniPath;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                    entity.miniProgramObject = mini;
                    // Type 3 overwrites any earlier type, including 1 for pictures, and stays on
                    // the entity for later taps of the same button.
                    entity.type = 3;
                }
                break;
            case QQ:
                qq = 1;
                break;
            case QZONE:
                qq = 2;
                break;
            case CIRCLE:
                qq = 4;
                break;
            case DING:
                qq = 7;
                break;
            case WEIBO:
                qq = 5;
                break;
            default:
                break;
        }
        // The result comes back only through shareCallback; an unlisted icon sends no response at
        // all.
        if (qq > 0) {
            ShareProxy.getInstance().share(activity, qq, entity, shareCallback);
        }
    }

    /**
     * Shares to the single channel the page named in choose, or hands the content to the
     * class-group picker.
     */
    private void shareWithChoose(ShareEntity entity, int choose) {
        if (PatchProxy.proxy(new Object[]{entity, new Integer(choose)}, this, changeQuickRedirect, false, 46097, new Class[]{ShareEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A zero result means choose names no platform. For example, CHOOSE_GROUP (6) maps to 0
        // and takes the group branch below.
        int platform = toPlatform(choose);
        if (platform > 0) {
            // The mini program goes through shareWithIcon so the mini-program object gets built;
            // it still ends on platform 3.
            if (shareContent.choose == SingleShareContent.CHOOSE_MINI) {
                //小程序逻辑
                shareWithIcon(entity, ShareIcon.MINIPROGRAM);
            } else {
                ShareProxy.getInstance().share(activity, platform, entity, shareCallback);
            }
        } else if (choose == SingleShareContent.CHOOSE_GROUP) {
            //发布至班群
            int type = entity.type;
            // A picture needs a local file for the group picker. A bitmap is saved on an IO
            // thread; a remote image is downloaded to the same path.
            if (type == 1) {
                if (entity.bitmap != null) {
                    Single.create(emitter -> {
                        if (PatchProxy.proxy(new Object[]{entity, emitter}, null, changeQuickRedirect, true, 46098, new Class[]{ShareEntity.class, SingleEmitter.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Uses one fixed path, so each save overwrites the previous shared
                        // picture; GroupListShareActivity is given that path.
                        FZUtils.saveBitmapToPath(entity.bitmap, FZAppConstants.SHARE_PICTURE_PATH);
                        emitter.onSuccess(true);
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SingleObserver() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                public void handleResult(Boolean b) {
                                    if (PatchProxy.proxy(new Object[]{b}, this, changeQuickRedirect, false, 46113, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                                    shareInfo.type = 1;
                                    shareInfo.picture = FZAppConstants.SHARE_PICTURE_PATH;
                                    // Opens the group picker; the page gets no success response on
                                    // this route.
                                    activity.startActivity(GroupListShareActivity.newIntent(activity, shareInfo));
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 46114, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZResponse response = new FZResponse();
                                    response.status = 0;
                                    response.msg = throwable.getMessage();
                                    invokeCallback(shareContent, serializationService.object2Json(response));
                                }

                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 46112, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    disposables.add(disposable);
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46115, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    handleResult(((Boolean) o));
                                }
                            });
                } else if (!FZUtils.isNullOrEmpty(entity.imageUrl)) {
                    // onComplete ignores the filePath it is given and passes the fixed constant
                    // path, so the download must land exactly there.
                    FZDownloadManager.startDownload(entity.imageUrl, FZAppConstants.SHARE_PICTURE_PATH, false,
                            new FZDownloadManager.DownloadCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onComplete(String filePath) {
                                    if (PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 46117, new Class[]{String.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                                    shareInfo.type = 1;
                                    shareInfo.picture = FZAppConstants.SHARE_PICTURE_PATH;
                                    activity.startActivity(GroupListShareActivity.newIntent(activity, shareInfo));
                                }

                                // Progress and pause events are ignored; only completion or error
                                // matters.
                                @Override
                                public void onProcess(long l, long l1) {

                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 46116, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZResponse response = new FZResponse();
                                    response.status = 0;
                                    response.msg = e.getMessage();
                                    invokeCallback(shareContent, serializationService.object2Json(response));
                                }
                            });
                }
            } else if (type == 0) {
                // Link share: title, summary, image URL and target link go to the group picker as
                // shareInfo type 15.
                FZGroupShareInfo shareInfo = new FZGroupShareInfo();
                shareInfo.type = 15;
                shareInfo.title = entity.title;
                shareInfo.content = entity.summary;
                shareInfo.picture = entity.imageUrl;
                shareInfo.url = entity.targetUrl;
                activity.startActivity(GroupListShareActivity.newIntent(activity, shareInfo));
            } else {
                // Any type other than 0 or 1 is reported to the page as an error instead of being
                // shared.
                FZResponse response = new FZResponse();
                response.status = 0;
                response.msg = "分享类型有误";
                invokeCallback(shareContent, serializationService.object2Json(response));
            }
        }
    }

    // maps a "choose" value from the page to a ShareProxy platform; 0 when it has none
    private int toPlatform(int channel) {
        // CHOOSE_ALL (0) and CHOOSE_GROUP (6) hit the default and return 0, so callers handle them
        // separately.
        switch (channel) {
            case SingleShareContent.CHOOSE_WECHAT:
            case SingleShareContent.CHOOSE_MINI:
                return 3;
            case SingleShareContent.CHOOSE_QQ:
                return 1;
            case SingleShareContent.CHOOSE_QZONE:
                return 2;
            case SingleShareContent.CHOOSE_CIRCLE:
                return 4;
            case SingleShareContent.CHOOSE_WEIBO:
                return 5;
            case SingleShareContent.CHOOSE_DINGDING:
                return 7;
            default:
                return 0;
        }
    }

    /**
     * Public fields take the page's JSON keys by name. The constants belong to separate fields, so
     * HIDE_SHARE_ICON and CHOOSE_CIRCLE sharing the value 2 do not clash.
     */
    public static class SingleShareContent extends ActionHandler.ActionContent {
        /**
         * Values for choose: 0 opens the picker, 6 goes to the class group, and the rest name a
         * channel through toPlatform.
         */
        public static final int         CHOOSE_ALL = 0;
        public static final int      CHOOSE_CIRCLE = 2;
        public static final int   CHOOSE_DINGDING = 7;//钉钉
        public static final int        CHOOSE_GROUP = 6;
        public static final int 	CHOOSE_MINI = 8;//微信小程序
        public static final int          CHOOSE_QQ = 3;
        public static final int        CHOOSE_QZONE = 4;
        public static final int      CHOOSE_WECHAT = 1;
        public static final int       CHOOSE_WEIBO = 5;
        /**
         * Values for app_share: 0 shares now, 1 shows the toolbar button and 2 hides it.
         */
        public static final int     HIDE_SHARE_ICON = 2;
        public static final int     SHOW_SHARE_ICON = 1;
        public static final int             TO_SHARE = 0;
        /**
         * Values for type; only TYPE_PIC is checked by this class.
         */
        public static final int             TYPE_PIC = 2;
        public static final int             TYPE_URL = 1;
        /**
         * Image data; it is decoded only when pic is empty.
         */
        public String base64Url;
        public int app_share;
        public int choose;
        public String desc;
        public String pic;
        public String title;
        public int type;
        public String url;
        /**
         * Mini-program id and page path; they are used only when miniPath is non-empty.
         */
        public String miniId;
        public String miniPath;
    }
}
