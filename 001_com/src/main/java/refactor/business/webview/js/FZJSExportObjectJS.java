/*
 * Exposes a JavaScript bridge that lets a page in an FZWebView drive native screens, sharing and
 * analytics. Each call arrives in jsCallback as a JSON string. It is parsed into an FZJsAction on
 * the UI thread and dispatched by its numeric action code. Some codes act inline, such as starting
 * an activity, finishing the host or opening a service. Others build an ActionHandler, which is
 * executed and kept so that release() can free it later. Action 5 stores share state (shareAction,
 * sharePic, shareBitmap, url) that showShareDialog reads later, and action 101 arms pendingReload,
 * which reloadIfNeeded consumes.
 */
package refactor.business.webview.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.web.imp.IJavaScriptInterface;
import com.fz.lib.web.simple.JavaScriptJump;
import com.fz.lib.web.widget.FZWebView;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.fz.module.dub.service.DubService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.ugc.manager.UGCJoinActivity;
import com.google.gson.Gson;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.prilavex.peiyin.login.SignActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.FZAppConstants;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.event.FZEventGoOCourse;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.webview.js.action.ActionHandler;
import refactor.business.webview.js.action.FullScreenActionHandler;
import refactor.business.webview.js.action.GetCustomUnReadCountHandler;
import refactor.business.webview.js.action.GetSensorsPresetPropertiesHandler;
import refactor.business.webview.js.action.GoWebViewActionHandler;
import refactor.business.webview.js.action.LogoutActionHandler;
import refactor.business.webview.js.action.PrivateMsgHandler;
import refactor.business.webview.js.action.RecordActionHandler;
import refactor.business.webview.js.action.SavePhotoActionHandler;
import refactor.business.webview.js.action.SensitiveWordFilterActionHandler;
import refactor.business.webview.js.action.SingleShareActionHandler;
import refactor.business.webview.js.action.StatusBarHeightActionHandler;
import refactor.business.webview.js.action.UpdateUserInfoActionHandler;
import refactor.business.webview.js.action.UserInfoActionHandler;
import refactor.business.webview.js.action.WechatBindActionHandler;
import refactor.business.webview.js.action.WechatMiniActionHandler;
import refactor.common.ToastShareCallback;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.service.FZDownloadService;
import refactor.service.net.FZDownloadManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Created per web page with the host activity, the web view, an ImageView used as the toolbar
 * share button and the page URL that is shared by default.
 */
public class FZJSExportObjectJS implements IJavaScriptInterface {
    private FZWebView webView;
    private ImageView shareIconView;
    private FZJsAction shareAction;
    private FZJsAction currentAction;
    /**
     * Either an image URL from the page, or the marker "data" when the image arrived inline as
     * Base64 and already sits decoded in shareBitmap.
     */
    private String sharePic;
    /**
     * Filled by Base64 decoding in action 5 or later by downloadShareImage; stays null when
     * neither has produced an image, and showShareDialog then falls back to a bundled drawable.
     */
    private Bitmap shareBitmap;
    /**
     * Starts as the constructor URL and is replaced by the url field of a share action that
     * carries one and has type other than 2.
     */
    private String url;
    public Activity activity;
    /**
     * Set once by release(); jsCallback checks it first so calls arriving after teardown do
     * nothing.
     */
    private boolean destroyed;
    /**
     * Holds the raw content of action 43 as given; this class never reads it back.
     */
    public String pendingContent;
    /**
     * Armed only by action 101 (when backRefresh is 1) and cleared by reloadIfNeeded.
     */
    public boolean pendingReload;
    /**
     * Every handler produced by jsCallback is appended here and never removed, so release()
     * reaches all of them.
     */
    private List<ActionHandler> handlers = new ArrayList<>();

    public FZJSExportObjectJS(Activity activity, FZWebView webView, ImageView shareIconView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.shareIconView = shareIconView;
        this.url = url;
    }

    /**
     * Requires shareAction to be set, which only happens in action 5, so it must not run before
     * such a call. It builds the share payload from the current share state and shows a dialog
     * with seven platform icons.
     */
    final void showShareDialog() {
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(activity.getResources(), 2131232189);

        final ShareEntity shareEntity = new ShareEntity();
        shareEntity.targetUrl = url;
        shareEntity.summary = shareAction.desc;
        shareEntity.title = shareAction.title;

        // Example: sharePic "data" leaves imageUrl unset and uses the decoded shareBitmap. A plain
        // image URL sets imageUrl and uses the downloaded bitmap if the download has finished,
        // otherwise the default one. An empty sharePic always uses the default bitmap.
        if (!TextUtils.isEmpty(sharePic)) {
            if (!sharePic.equals("data")) {
                shareEntity.imageUrl = sharePic;
            }
            if (shareBitmap != null) {
                shareEntity.bitmap = shareBitmap;
            } else {
                shareEntity.bitmap = defaultBitmap;
            }
        } else {
            shareEntity.bitmap = defaultBitmap;
        }

        // A second payload with the same title, text, picture and link, used only when the GROUP
        // icon is picked.
        final FZGroupShareInfo groupShareInfo = new FZGroupShareInfo();
        groupShareInfo.type = 15;
        groupShareInfo.title = shareAction.title;
        groupShareInfo.content = shareAction.desc;
        groupShareInfo.picture = sharePic;
        groupShareInfo.url = url;

        ShareDialog.Builder builder = new ShareDialog.Builder()
                .addIcon(ShareIcon.WECHAT)
                .addIcon(ShareIcon.CIRCLE)
                .addIcon(ShareIcon.DING)
                .addIcon(ShareIcon.QQ)
                .addIcon(ShareIcon.QZONE)
                .addIcon(ShareIcon.WEIBO)
                .addIcon(ShareIcon.GROUP);

        // Maps the picked icon to a platform code for ShareProxy and to a label for analytics;
        // icons that set no label report the default "QQ".
        builder.setListener(new ShareListener() {
            @Override
            public void onIconSelected(IShareIcon icon) {
                String sensors_share_manner = "QQ";
                int sharePlatform = 0;
                switch ((ShareIcon) icon) {
                    case WECHAT:
                        sharePlatform = 3;
                        sensors_share_manner = "微信";
                        break;
                    case CIRCLE:
                        sharePlatform = 4;
                        sensors_share_manner = "朋友圈";
                        break;
                    case QQ:
                        sharePlatform = 1;
                        break;
                    case QZONE:
                        sharePlatform = 2;
                        sensors_share_manner = "QQ空间";
                        break;
                    case WEIBO:
                        sharePlatform = 5;
                        sensors_share_manner = "新浪";
                        break;
                    case DING:
                        sharePlatform = 7;
                        break;
                    case GROUP:
                        // GROUP leaves sharePlatform at 0, so the ShareProxy call below is skipped
                        // and the in-app group list screen opens instead, with fromType=group
                        // appended to the link.
                        groupShareInfo.url = appendFromType(url, "group");
                        activity.startActivity(GroupListShareActivity.newIntent(activity, groupShareInfo));
                        break;
                }
                if (sharePlatform > 0) {
                    ShareProxy.getInstance().share(activity, sharePlatform, shareEntity, new ToastShareCallback(activity));
                }

                // Runs for every icon, including GROUP. The share is classed as an image share
                // exactly when sharePic holds the "data" marker, and as H5 otherwise.
                FZSensorsTrack.trackEventWithPriceFields("share",
                        "share_manner", sensors_share_manner,
                        "share_classify", !TextUtils.isEmpty(sharePic) && sharePic.equals("data") ? "图片分享" : "H5",
                        "share_title", shareEntity.title + "");
            }
        });

        builder.create(activity).show();
    }

    /**
     * Marks the bridge dead, drops the activity reference and releases every handler created so
     * far; later jsCallback calls and pending reloads see the null activity and stop.
     */
    public void release() {
        destroyed = true;
        activity = null;
        for (ActionHandler handler : handlers) {
            handler.release();
        }
    }

    /**
     * Consumes the flag at most once per arming, so a second call does nothing until action 101
     * arms it again. The reload is posted 800 ms later and skipped if release() has run in the
     * meantime.
     */
    public void reloadIfNeeded() {
        if (pendingReload) {
            pendingReload = false;
            if (webView != null) {
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            webView.reload();
                        }
                    }
                }, 800);
            }
        }
    }

    @Override
    public JavaScriptJump getJavaScriptJump() {
        // A new jump object is made on each call and is bound to whatever activity is current at
        // that moment, which is null after release().
        return new ClientInterfaceJSJump(activity);
    }

    @Override
    public String getName() {
        // Fixed name returned to the web library for this bridge object.
        return "fZJSExportObject";
    }

    /**
     * Inner, non-static class, so it reads and writes the outer bridge's activity, share fields
     * and handler list directly.
     */
    public class ClientInterfaceJSJump extends JavaScriptJump {

        ClientInterfaceJSJump(Context context) {
            super(context);
        }

        @JavascriptInterface
        @Override
        public void jsCallback(final String json) {
            // The activity is copied to a local so that a release() racing with this check cannot
            // null it before runOnUiThread is called.
            Activity currentActivity = activity;
            if (destroyed || currentActivity == null) return;

            currentActivity.runOnUiThread(() -> {
                // Checked again because release() may run between posting and execution. Every
                // early exit still reports the raw JSON to the analytics helper, as the normal
                // path does at the end.
                if (activity == null) {
                    SensorsDataAutoTrackHelper.trackTabHost(json);
                    return;
                }
                if (TextUtils.isEmpty(json)) {
                    SensorsDataAutoTrackHelper.trackTabHost(json);
                    return;
                }

                try {
                    // Malformed JSON is logged and yields a null action, which ends the call. The
                    // shared currentAction field is overwritten by every call, parsed or not.
                    currentAction = new Gson().fromJson(json, FZJsAction.class);
                } catch (Exception e) {
                    FZLog.logError(e.getMessage());
                    currentAction = null;
                }
                if (currentAction == null) {
                    SensorsDataAutoTrackHelper.trackTabHost(json);
                    return;
                }
                FZLog.logJson("FZJSExportObjectJS", json);

                // Action 101 has no case in the switch below; its only effect is to arm or disarm
                // the delayed reload.
                if (currentAction.action == 101) {
                    pendingReload = currentAction.backRefresh == 1;
                }

                // Stays null for the codes handled inline and for unknown codes, which are
                // silently ignored apart from the analytics report.
                ActionHandler handler = null;
                switch (currentAction.action) {
                    case 7:
                        activity.finish();
                        break;
                    case 1:
                        handler = new UserInfoActionHandler(currentAction, webView, activity);
                        break;
                    case 2:
                        activity.startActivityForResult(SignActivity.newIntent(1, true), 10);
                        break;
                    case 4:
                        // dubbingId must be a decimal integer string; Integer.parseInt throws
                        // NumberFormatException otherwise.
                        activity.startActivity(FZShowDubActivity.newIntent(Integer.parseInt(currentAction.dubbingId)));
                        break;
                    case 3:
                        FZOriginJump jump = FZCourseAlbumActivity.createJump(activity);
                        jump.putString("album_id", currentAction.albumId);
                        jump.putInt("key_match_type", currentAction.match_type);
                        jump.start();
                        break;
                    case 9:
                        // The event is always posted. If the dub service is found, a matchId
                        // decides between opening the course category or the match share screen;
                        // only the match path also steps the web view back one page.
                        EventBus.getDefault().post(new FZEventGoOCourse());
                        DubService service = (DubService) Router.getInstance().getService("/serviceDub/dub");
                        if (null != service) {
                            if (TextUtils.isEmpty(currentAction.matchId)) {
                                service.openDubCategory(currentAction.courseId);
                            } else {
                                service.openDubShareWithTitle(currentAction.courseId, currentAction.matchId,
                                        currentAction.groupId);
                                webView.goBack();
                            }
                        }
                        break;
                    case 10:
                        FZVipPayActivity.createJumpIntent(activity, "H5页面", null, null).start();
                        break;
                    case 6:
                        activity.startActivity(NoPasswordLoginActivity.createIntent(activity));
                        break;
                    case 5:
                        // app_share 1 shows the share button and opens the dialog only when it is
                        // tapped. app_share 0 hides the button and opens the dialog at once. Any
                        // other value just hides the button and leaves the image and URL
                        // untouched.
                        shareAction = currentAction;
                        if (shareAction.app_share == 1) { //自定义
                            sharePic = shareAction.pic;
                            if (shareAction.type == 2) {
                                // With type 2, pic is Base64 image data. If the bytes are not a
                                // decodable image, decodeByteArray yields null and the dialog
                                // falls back to the default bitmap.
                                byte[] bytes = Base64.decode(shareAction.pic.getBytes(), Base64.DEFAULT);
                                shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                sharePic = "data";
                            } else {
                                // For other types, both the share link and the image download
                                // change only when the action carries a url. The download is
                                // asynchronous, so a dialog opened right away may still show the
                                // previous or default bitmap.
                                if (shareAction.url != null) {
                                    url = shareAction.url;
                                    downloadShareImage(sharePic);
                                }
                            }
                            shareIconView.setVisibility(View.VISIBLE);
                            shareIconView.setBackgroundResource(2131232084);
                            shareIconView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    showShareDialog();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                        } else if (shareAction.app_share == 0) {
                            shareIconView.setVisibility(View.GONE);
                            sharePic = shareAction.pic;
                            if (shareAction.type == 2) {
                                // Same Base64 path as the app_share 1 branch.
                                byte[] bytes = Base64.decode(shareAction.pic.getBytes(), Base64.DEFAULT);
                                shareBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                sharePic = "data";
                            } else {
                                if (shareAction.url != null) {
                                    url = shareAction.url;
                                    downloadShareImage(sharePic);
                                }
                            }
                            showShareDialog();
                        } else {
                            shareIconView.setVisibility(View.GONE);
                        }
                        break;
                    case 42:
                        Intent intent = new Intent(activity, UGCJoinActivity.class);
                        try {
                            // content must be a JSON object string holding an int "type". On a
                            // JSONException the stack trace is printed and the activity still
                            // starts, without the extra.
                            intent.putExtra("type", new JSONObject(currentAction.content).getInt("type"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                        break;
                    case 43:
                        // Only stored; nothing else happens for this code.
                        pendingContent = currentAction.content;
                        break;
                    case 30:
                        handler = new WechatBindActionHandler(currentAction, webView, activity);
                        break;
                    // Codes 12 and 13 both close the page and report RESULT_OK to the caller.
                    case 12:
                    case 13:
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                    case 99:
                        // Hands the action's url and title to the download service, which runs
                        // outside this activity.
                        activity.startService(FZDownloadService.createIntent(activity, currentAction.url, currentAction.title));
                        break;
                    case 22:
                        // Looks the service up through the router by path; if none is registered,
                        // the action does nothing.
                        MainCourseService mainService = (MainCourseService) Router.getInstance().getService("/serviceMainCourse/mainCourse");
                        if (mainService != null) {
                            mainService.openStudyCenter();
                        }
                        break;
                    case 38:
                        handler = new GetSensorsPresetPropertiesHandler(currentAction, webView, activity);
                        break;
                    case 40:
                        handler = new FullScreenActionHandler(currentAction, webView, activity);
                        break;
                    case 15:
                        handler = new WechatMiniActionHandler(currentAction, webView, activity);
                        break;
                    case 29:
                        handler = new RecordActionHandler(currentAction, webView, activity);
                        break;
                    case 24:
                        handler = new PrivateMsgHandler(currentAction, webView, activity);
                        break;
                    case 25:
                        handler = new UpdateUserInfoActionHandler(currentAction, webView, activity);
                        break;
                    case 26:
                        handler = new SavePhotoActionHandler(currentAction, webView, activity);
                        break;
                    case 23:
                        handler = new LogoutActionHandler(currentAction, webView, activity);
                        break;
                    case 31:
                        handler = new GoWebViewActionHandler(currentAction, webView, activity);
                        break;
                    case 27:
                        // Unlike the other handlers, this one also receives the share button and
                        // the current share URL.
                        handler = new SingleShareActionHandler(currentAction, webView, activity, shareIconView, url);
                        break;
                    case 44:
                        handler = new StatusBarHeightActionHandler(currentAction, webView, activity);
                        break;
                    case 45:
                        handler = new SensitiveWordFilterActionHandler(currentAction, webView, activity);
                        break;
                    case 46:
                        handler = new GetCustomUnReadCountHandler(currentAction, webView, activity);
                        break;
                }
                // Executed first and then stored, so that release() can later release it.
                if (handler != null) {
                    handler.execute();
                    handlers.add(handler);
                }
                SensorsDataAutoTrackHelper.trackTabHost(json);
            });
        }
    }

    /**
     * 给 url 追加 fromType 参数
     */
    private String appendFromType(String url, String fromType) {
        if (url.contains("?")) {
            url += "&fromType=" + fromType;
        } else {
            url += "?fromType=" + fromType;
        }
        return url;
    }

    /**
     * 下载分享图片
     */
    public void downloadShareImage(String url) {
        // A null or empty image URL starts no download, so shareBitmap keeps its previous value.
        if (FZUtils.isNullOrEmpty(url)) return;

        // Saves the image under the app's share-picture path. Progress, pause and error callbacks
        // are ignored, so a failed download leaves shareBitmap unchanged.
        FZDownloadManager.startDownload(url, FZAppConstants.SHARE_PICTURE_PATH, false, new FZDownloadManager.DownloadCallback() {
            @Override
            public void onProcess(long process, long total) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onComplete(String finalPath) {
                try {
                    FZLogger.log("FZJSExportObjectJS", "图片下载成功" + finalPath);
                    // Decodes the saved file into shareBitmap, which later shares pick up. Any
                    // exception while opening or decoding is printed and leaves the previous
                    // bitmap in place.
                    FileInputStream isBitmap = new FileInputStream(finalPath);
                    shareBitmap = BitmapFactory.decodeStream(isBitmap);
                    isBitmap.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}
