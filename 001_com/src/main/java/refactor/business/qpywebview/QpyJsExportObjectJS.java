/*
 * Connects a page running in a web view to native screens. The page calls jsCallback with a JSON
 * string, which is parsed into an FZJsAction and dispatched on the UI thread by its numeric action
 * code. Some codes act directly: they start or finish activities, drive the recording presenter or
 * route to services. Others create an ActionHandler that is kept in a shared set and executed.
 * Code 5 stores a picture, URL and bitmap in fields that share() later reads to build the share
 * dialog, and downloadImage fills that bitmap asynchronously. release() stops further dispatch and
 * releases every kept handler.
 */
package refactor.business.qpywebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import androidx.collection.ArraySet;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.webview.CommonWebView;
import com.fz.module.dub.service.DubService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.google.gson.Gson;
import com.prilavex.peiyin.login.SignActivity;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.FileInputStream;
import java.util.Iterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZAppConstants;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dubGrade.DubGradeContract;
import refactor.business.dubGrade.DubGradePresenter;
import refactor.business.dubGrade.DubGradeWebViewHost;
import refactor.business.event.FZEventGoOCourse;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.webview.js.action.ActionHandler;
import refactor.business.webview.js.action.GoWebViewActionHandler;
import refactor.business.webview.js.action.LogoutActionHandler;
import refactor.business.webview.js.action.PrivateMsgHandler;
import refactor.business.webview.js.action.RecordActionHandler;
import refactor.business.webview.js.action.SavePhotoActionHandler;
import refactor.business.webview.js.action.SingleShareActionHandler;
import refactor.business.webview.js.action.StatusBarHeightActionHandler;
import refactor.business.webview.js.action.UpdateUserInfoActionHandler;
import refactor.business.webview.js.action.UserInfoActionHandler;
import refactor.business.webview.js.action.WechatBindActionHandler;
import refactor.business.webview.js.action.WechatMiniActionHandler;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.FZDownloadService;
import refactor.service.net.FZDownloadManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class QpyJsExportObjectJS  {

    /**
     * Consulted by every PatchProxy.proxy call in this class; when the proxy reports isSupported,
     * the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by release(); once true, jsCallback returns immediately, so no further page calls
     * reach native code.
     */
    private boolean destroyed;

    /**
     * Builds a share entity and a group share record from shareAction, sharePic, shareUrl and
     * shareBitmap, then shows the share dialog. shareAction must already be set, because its title
     * and desc are read without a null check; only action code 5 sets it, before calling this
     * method or wiring the share button to it.
     */
    final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fallback image used when there is no picture, or when a picture was named but no bitmap
        // has been decoded yet.
        Bitmap defaultBitmap = BitmapFactory.decodeResource(this.activity.getResources(), 2131232189);

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.targetUrl = this.shareUrl;
        FZJsAction jsAction = this.shareAction;
        shareEntity.summary = jsAction.desc;
        shareEntity.title = jsAction.title;

        if (TextUtils.isEmpty(this.sharePic)) {
            shareEntity.bitmap = defaultBitmap;
        } else {
            // "data" marks a picture that arrived inline as base64 and is already decoded into
            // shareBitmap, so it is not passed on as a URL.
            if (!this.sharePic.equals("data")) {
                shareEntity.imageUrl = this.sharePic;
            }
            Bitmap bitmap = this.shareBitmap;
            shareEntity.bitmap = bitmap != null ? bitmap : defaultBitmap;
        }

        // The same title, description, picture and URL are copied into the group share record that
        // ShareUtils receives alongside the entity.
        FZGroupShareInfo shareInfo = new FZGroupShareInfo();
        shareInfo.type = 15;
        shareInfo.title = jsAction.title;
        shareInfo.content = jsAction.desc;
        shareInfo.picture = this.sharePic;
        shareInfo.url = this.shareUrl;

        ShareUtils shareUtils = new ShareUtils(this.activity, shareEntity, shareInfo);
        // A successful share is only logged; no state changes.
        shareUtils.setShareListener(new ShareUtils.ShareListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43439, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLog.logInfo("FZJSExportObjectJS", "分享成功");
            }
        });
        shareUtils.setShareClickListener(new ShareUtils.OnShareClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(int i) {
                String str;
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43440, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps the clicked channel index to a tracking label. For example, 4 gives the
                // Moments label, and any index outside 1 to 5 falls back to "QQ".
                if (i == 1) {
                    str = "QQ";
                } else if (i == 2) {
                    str = "QQ空间";
                } else if (i == 3) {
                    str = "微信";
                } else if (i == 4) {
                    str = "朋友圈";
                } else {
                    str = i == 5 ? "新浪" : "QQ";
                }
                try {
                    // The classification is "H5" for an empty or URL picture and the image-share
                    // label only for the "data" marker. Any tracking exception is swallowed so
                    // that the share click still proceeds.
                    FZSensorsTrack.trackEventWithPriceFields("share", "share_manner", str, "share_classify",
                            TextUtils.isEmpty(QpyJsExportObjectJS.this.sharePic) ? "H5" : !QpyJsExportObjectJS.this.sharePic.equals("data") ? "H5" : "图片分享",
                            "share_title", shareEntity != null ? shareEntity.title + "" : "");
                } catch (Exception ignored) {
                }
            }
        });
        shareUtils.showShareDialog();
    }

    /**
     * Downloads the picture at the given URL into the app download directory and decodes it into
     * shareBitmap when the download completes. A null or empty URL does nothing. Progress, error
     * and pause callbacks are ignored, so a failed download leaves shareBitmap as it was.
     */
    public void downloadImage(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 43434, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (FZUtils.isNullOrEmpty(str)) {
            return;
        }
        FZDownloadManager.startDownload(str, FZAppConstants.DOWNLOAD_DIR, false, new FZDownloadManager.DownloadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProcess(long progress, long total) {
            }

            @Override
            public void onError(Throwable th) {
            }

            @Override
            public void onComplete(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 43441, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The stream is closed by try-with-resources. If the file cannot be decoded,
                // BitmapFactory returns null, which then replaces any earlier bitmap.
                try (FileInputStream inputStream = new FileInputStream(str)) {
                    FZLogger.log("FZJSExportObjectJS", "图片下载成功" + str);
                    QpyJsExportObjectJS.this.shareBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {
            }
        });
    }

    /**
     * Entry point that the page calls through the JavaScript bridge. The bridge invokes it off the
     * UI thread, so all work is posted to the activity's UI thread.
     */
    @JavascriptInterface
    public void jsCallback(final String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 43429, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final Activity currentActivity = this.activity;
        // Drops the call after release() or when built with the no-argument constructor, where no
        // activity exists.
        if (this.destroyed || currentActivity == null) {
            return;
        }
        currentActivity.runOnUiThread(
                new Runnable() {

                    public void run() {
                        ActionHandler actionHandler;
                        if (PatchProxy.proxy(new Object[]{str}, QpyJsExportObjectJS.this, QpyJsExportObjectJS.changeQuickRedirect, false, 43435, new Class[]{String.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackTabHost(str);
                            return;
                        }

                            // Checked again because release() may null the activity between
                            // posting this runnable and its running.
                            if (QpyJsExportObjectJS.this.activity == null) {
                                SensorsDataAutoTrackHelper.trackTabHost(str);
                                return;
                            }
                            // SensorsDataAutoTrackHelper.trackTabHost(str) is called on each exit
                            // path of this runnable, early returns included.
                            if (TextUtils.isEmpty(str)) {
                                SensorsDataAutoTrackHelper.trackTabHost(str);
                                return;
                            }
                            FZLog.logDebug("FZJSExportObjectJS", str);

                            // The parsed action is kept in a field; several handlers and the share
                            // flow read it after this point.
                            QpyJsExportObjectJS.this.action = new Gson().fromJson(str, FZJsAction.class);
                            if (QpyJsExportObjectJS.this.action == null) {
                                SensorsDataAutoTrackHelper.trackTabHost(str);
                                return;
                            }

                            if (QpyJsExportObjectJS.this.action.action == 101) {
                                int i = QpyJsExportObjectJS.this.action.backRefresh;
                            }

                            // Reset first so that a code that creates no handler does not re-add
                            // and re-execute the handler from the previous call.
                            QpyJsExportObjectJS.this.handler = null;
                            switch (QpyJsExportObjectJS.this.action.action) {
                                case 1:
                                    QpyJsExportObjectJS.this.handler = new UserInfoActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 2:
                                    QpyJsExportObjectJS.this.activity.startActivityForResult(SignActivity.newIntent(1, true), 10);
                                    break;
                                case 3:
                                    FZOriginJump jump = FZCourseAlbumActivity.createJump(QpyJsExportObjectJS.this.activity);
                                    jump.putString("album_id", QpyJsExportObjectJS.this.action.albumId);
                                    jump.putInt("key_match_type", QpyJsExportObjectJS.this.action.match_type);
                                    jump.start();
                                    break;
                                case 4:
                                    // A missing dubbingId does nothing; a present one must parse
                                    // as an int to open the dub screen.
                                    String dubbingId = QpyJsExportObjectJS.this.action.dubbingId;
                                    if (dubbingId != null) {
                                        QpyJsExportObjectJS.this.activity.startActivity(FZShowDubActivity.newIntent(Integer.parseInt(dubbingId)));
                                        break;
                                    }
                                    break;
                                case 5:
                                    // Code 5 keeps this action as the share source. app_share 1
                                    // shows the share button, 0 hides it and shares at once, and
                                    // any other value only hides it.
                                    QpyJsExportObjectJS.this.shareAction = QpyJsExportObjectJS.this.action;
                                    if (QpyJsExportObjectJS.this.action.app_share != 1) {
                                        if (QpyJsExportObjectJS.this.action.app_share == 0) {
                                            QpyJsExportObjectJS.this.shareImage.setVisibility(View.GONE);
                                            QpyJsExportObjectJS.this.sharePic = QpyJsExportObjectJS.this.shareAction.pic;
                                            if (QpyJsExportObjectJS.this.shareAction.type == 2) {
                                                // Type 2 means pic carries base64 image data. It is
                                                // decoded straight into shareBitmap, and sharePic is
                                                // replaced by the "data" marker.
                                                byte[] decode = Base64.decode(QpyJsExportObjectJS.this.sharePic.getBytes(), Base64.DEFAULT);
                                                QpyJsExportObjectJS.this.shareBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                                QpyJsExportObjectJS.this.sharePic = "data";
                                            } else if (QpyJsExportObjectJS.this.shareAction.url != null) {
                                                QpyJsExportObjectJS.this.shareUrl = QpyJsExportObjectJS.this.shareAction.url;
                                                QpyJsExportObjectJS.this.downloadImage(QpyJsExportObjectJS.this.sharePic);
                                            }
                                            // Shares immediately. Because the download above
                                            // completes asynchronously, share() uses whatever
                                            // shareBitmap holds now, or the default image.
                                            QpyJsExportObjectJS.this.share();
                                            break;
                                        } else {
                                            QpyJsExportObjectJS.this.shareImage.setVisibility(View.GONE);
                                            break;
                                        }
                                    } else {
                                        QpyJsExportObjectJS.this.sharePic = QpyJsExportObjectJS.this.action.pic;
                                        if (QpyJsExportObjectJS.this.action.type == 2) {
                                            byte[] decodedPic = Base64.decode(QpyJsExportObjectJS.this.sharePic.getBytes(), Base64.DEFAULT);
                                            QpyJsExportObjectJS.this.shareBitmap = BitmapFactory.decodeByteArray(decodedPic, 0, decodedPic.length);
                                            QpyJsExportObjectJS.this.sharePic = "data";
                                        } else if (QpyJsExportObjectJS.this.action.url != null) {
                                            QpyJsExportObjectJS.this.shareUrl = QpyJsExportObjectJS.this.action.url;
                                            QpyJsExportObjectJS.this.downloadImage(QpyJsExportObjectJS.this.sharePic);
                                        }
                                        // The share button stays visible, and each tap calls
                                        // share() with the fields stored here, so a finished
                                        // download is picked up on later taps.
                                        QpyJsExportObjectJS.this.shareImage.setVisibility(View.VISIBLE);
                                        QpyJsExportObjectJS.this.shareImage.setBackgroundResource(2131232084);
                                        QpyJsExportObjectJS.this.shareImage.setOnClickListener(new View.OnClickListener() {
                                            public static ChangeQuickRedirect changeQuickRedirect;

                                            @Override
                                            @SensorsDataInstrumented
                                            public void onClick(View view) {
                                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43437, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                                    return;
                                                }
                                                QpyJsExportObjectJS.this.share();
                                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                            }
                                        });
                                        break;
                                    }
                                case 6:
                                    QpyJsExportObjectJS.this.activity.startActivity(
                                            NoPasswordLoginActivity.createIntent(QpyJsExportObjectJS.this.activity));
                                    break;
                                case 7:
                                    QpyJsExportObjectJS.this.activity.finish();
                                    break;
                                // Posts the course event first, then routes to the dub service. An
                                // empty matchId opens the course's dub category. Otherwise it
                                // opens the dub share with title and steps the web view back one
                                // page.
                                case 9:
                                    EventBus.getDefault().post(new FZEventGoOCourse());
                                    DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                                    if (dubService != null) {
                                        if (TextUtils.isEmpty(QpyJsExportObjectJS.this.action.matchId)) {
                                            dubService.openDubCategory(QpyJsExportObjectJS.this.action.courseId);
                                            break;
                                        } else {
                                            dubService.openDubShareWithTitle(QpyJsExportObjectJS.this.action.courseId, QpyJsExportObjectJS.this.action.matchId, QpyJsExportObjectJS.this.action.groupId);
                                            QpyJsExportObjectJS.this.webView.goBack();
                                            break;
                                        }
                                    }
                                    break;
                                case 10:
                                    FZVipPayActivity.createJumpIntent(QpyJsExportObjectJS.this.activity, "H5页面", null, null).start();
                                    break;
                                case 12:
                                case 13:
                                    // -1 is Activity.RESULT_OK, so the caller sees a successful
                                    // result before this screen closes.
                                    QpyJsExportObjectJS.this.activity.setResult(-1);
                                    QpyJsExportObjectJS.this.activity.finish();
                                    break;
                                case 15:
                                    QpyJsExportObjectJS.this.handler = new WechatMiniActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 16:
                                    // Codes 16 to 21 forward recording and playback commands to
                                    // the grade presenter, which reports back to the page through
                                    // the web view host built in the constructor.
                                    QpyJsExportObjectJS.this.presenter.startRecord(QpyJsExportObjectJS.this.action.gradeContent, QpyJsExportObjectJS.this.action.gradeType);
                                    break;
                                case 17:
                                    QpyJsExportObjectJS.this.presenter.stopRecord();
                                    break;
                                case 18:
                                    QpyJsExportObjectJS.this.presenter.playRecord(QpyJsExportObjectJS.this.action.localId);
                                    break;
                                case 19:
                                    QpyJsExportObjectJS.this.presenter.stopPlayback(QpyJsExportObjectJS.this.action.localId);
                                    break;
                                case 20:
                                    QpyJsExportObjectJS.this.presenter.startPlayback(QpyJsExportObjectJS.this.action.localId);
                                    break;
                                case 21:
                                    QpyJsExportObjectJS.this.presenter.convertToAac(QpyJsExportObjectJS.this.action.localId);
                                    break;
                                case 22:
                                    MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                                    if (mainCourseService != null) {
                                        mainCourseService.openStudyCenter();
                                        break;
                                    }
                                    break;
                                case 23:
                                    QpyJsExportObjectJS.this.handler = new LogoutActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 24:
                                    QpyJsExportObjectJS.this.handler = new PrivateMsgHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 25:
                                    QpyJsExportObjectJS.this.handler = new UpdateUserInfoActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 26:
                                    QpyJsExportObjectJS.this.handler = new SavePhotoActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 27:
                                    QpyJsExportObjectJS.this.handler = new SingleShareActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity, QpyJsExportObjectJS.this.shareImage, "");
                                    break;
                                case 29:
                                    // reuse an existing record handler if one was created before
                                    Iterator it = QpyJsExportObjectJS.this.handlers.iterator();
                                    // Returns the first RecordActionHandler kept from earlier
                                    // calls, so successive code-29 calls go through one instance
                                    // that receives each new action via setAction.
                                    while (true) {
                                        if (!it.hasNext()) {
                                            actionHandler = null;
                                            break;
                                        } else {
                                            ActionHandler existingHandler = (ActionHandler) it.next();
                                            if (existingHandler instanceof RecordActionHandler) {
                                                actionHandler = existingHandler;
                                                break;
                                            }
                                        }
                                    }
                                    if (actionHandler != null) {
                                        QpyJsExportObjectJS.this.handler = actionHandler;
                                        QpyJsExportObjectJS.this.handler.setAction(QpyJsExportObjectJS.this.action);
                                    } else {
                                        QpyJsExportObjectJS.this.handler = new RecordActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    }
                                    break;
                                case 30:
                                    QpyJsExportObjectJS.this.handler = new WechatBindActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 31:
                                    QpyJsExportObjectJS.this.handler = new GoWebViewActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 44:
                                    QpyJsExportObjectJS.this.handler = new StatusBarHeightActionHandler(QpyJsExportObjectJS.this.action, QpyJsExportObjectJS.this.webView, QpyJsExportObjectJS.this.activity);
                                    break;
                                case 99:
                                    QpyJsExportObjectJS.this.activity.startService(FZDownloadService.createIntent(QpyJsExportObjectJS.this.activity, QpyJsExportObjectJS.this.action.url, QpyJsExportObjectJS.this.action.title));
                                    break;
                                // Unlisted codes, such as 8, 11 or 14, leave handler null, so
                                // nothing is executed for them.
                                default:
                                    QpyJsExportObjectJS.this.handler = null;
                                    break;
                            }
                            // Handler-based codes are recorded in the set before running so that
                            // release() can reach them. A reused record handler is already in the
                            // set and is not added twice.
                            ActionHandler currentHandler = QpyJsExportObjectJS.this.handler;
                        if (currentHandler != null) {
                            QpyJsExportObjectJS.this.handlers.add(currentHandler);
                            QpyJsExportObjectJS.this.handler.execute();
                        }
                        SensorsDataAutoTrackHelper.trackTabHost(str);

                    }
                });
    }

    /**
     * Marks the object destroyed and drops the activity so that later jsCallback calls return
     * early, then calls release() on every handler kept by jsCallback.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.destroyed = true;
        this.activity = null;
        for (ActionHandler actionHandler : this.handlers) {
            if (actionHandler != null) {
                actionHandler.release();
            }
        }
    }

    /**
     * The most recently parsed page action; it is overwritten on each jsCallback.
     */
    private FZJsAction action;

    /**
     * The handler chosen by the current dispatch, or null when the action code was handled
     * directly.
     */
    private ActionHandler handler;

    /**
     * Share button, shown or hidden by action code 5 and passed to the single-share handler.
     */
    private ImageView shareImage;

    /**
     * The action that last configured sharing; share() reads its title and desc.
     */
    private FZJsAction shareAction;

    /**
     * Picture URL from the share action, or the "data" marker after inline base64 decoding.
     */
    private String sharePic;

    private String shareUrl;

    /**
     * Decoded share image, set by base64 decoding or by a finished download; share() falls back to
     * the default image while it is null.
     */
    private Bitmap shareBitmap;

    private QpyCommonWebView webView;
    private DubGradeContract.Presenter presenter;

    /**
     * Every handler executed so far. Being a set, the same instance is held once; release() walks
     * it.
     */
    private Set<ActionHandler> handlers = new ArraySet<>();
    public Activity activity;

    /**
     * The web view must be a QpyCommonWebView because of the cast. The presenter is bound to this
     * activity and web view for the recording codes 16 to 21.
     */
    public QpyJsExportObjectJS(Activity activity, CommonWebView commonWebview, ImageView imageView) {
        this.activity = activity;
        this.webView = (QpyCommonWebView) commonWebview;
        this.shareImage = imageView;
        this.presenter = new DubGradePresenter(new DubGradeWebViewHost(activity, commonWebview));
    }

    /**
     * Leaves activity, web view, button and presenter null, so jsCallback returns without doing
     * anything.
     */
    public QpyJsExportObjectJS() {
    }
}
