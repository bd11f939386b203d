/*
 * Shows a fixed web page inside FZWebView and installs APKs that the page offers for download.
 * onCreate binds the view, loads the page, adds version headers and routes every web download to
 * downloadApk. downloadApk saves the file to the cache, checks it with verifyFileMd5 and then
 * calls installApk. The page title drives the screen title, and two JavaScript objects are
 * registered so the page can call into the app. mWebView must be bound by ButterKnife before any
 * of this runs.
 */
package refactor.thirdParty.secondStudy;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.download.IDownloadTask;
import com.fz.lib.trans.download.MultiDownloadTask;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.io.File;

import refactor.business.webview.js.ClientInterfaceJS;
import refactor.business.webview.js.FZJSExportObjectJS;
import refactor.business.webview.ui.WebViewInitializer;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.file.FZFileUtilsCompat;
import refactor.thirdParty.FZLog;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SecondStudyDescActivity extends FZBaseActivity {

    /**
     * Filled by SecondStudyDescActivity_ViewBinding when onCreate calls ButterKnife.bind; null
     * before that and after unbind.
     */
    @BindView(R.id.web)
    FZWebView mWebView;


    /**
     * Starts the system package installer for the file at filePath through a content Uri from
     * FileProvider. It runs from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
     * needed; the URI grant flags let the installer read the file.
     */
    final void installApk(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Uri apkUri = FileProvider.getUriForFile(IShowDubbingApplication.getInstance(), "com.prilavex.peiyin.fileProvider", new File(filePath));
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        IShowDubbingApplication.getInstance().startActivity(intent);
    }

    /**
     * Builds the same install intent as installApk without starting it, so downloadApk can wrap it
     * in a PendingIntent for the download task.
     */
    private Intent buildInstallIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        Uri apkUri = FileProvider.getUriForFile(IShowDubbingApplication.getInstance(), "com.prilavex.peiyin.fileProvider", new File(filePath));
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * Both objects are created in setupWebViewJs and registered on mWebView.
     */
    private ClientInterfaceJS clientInterface;
    private FZJSExportObjectJS exportObject;

    /**
     * Exposes the two JavaScript bridges to the page. Both get the activity, the web view and the
     * base activity's mImgRight view, so this must run after the view is bound.
     */
    private void setupWebViewJs() {
        FZBaseActivity act = getBaseActivity();
        clientInterface = new ClientInterfaceJS(activity, mWebView, act.mImgRight, "");
        mWebView.registerJsInterface(clientInterface);

        exportObject = new FZJSExportObjectJS(activity, mWebView, act.mImgRight, "");
        mWebView.registerJsInterface(exportObject);
    }

    /**
     * Casts the inherited activity field; it throws ClassCastException if that field holds
     * something other than an FZBaseActivity.
     */
    public FZBaseActivity getBaseActivity(){
        return ((FZBaseActivity)activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout first, then binding: mWebView is null until ButterKnife.bind runs.
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        mWebView.setActivity(this);

        mWebView.loadUrl("https://wap.app-host.example/activity/view/from/1/id/60");
        // Every download the page starts is treated as an APK and sent to downloadApk, whatever
        // its MIME type.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                downloadApk(url);
            }
        });
        // Sends the app version name and code with requests from the web view.
        mWebView.addHeader("APP-VERSION", SystemUtils.getVersionName(activity)); // 增加 版本号 ？
        mWebView.addHeader("APP-VERSION-CODE", String.valueOf(SystemUtils.getVersionCode(activity)));
        // Fixes text zoom at 100 percent so the system font size does not rescale the page.
        mWebView.getSettings().setTextZoom(100);

        mWebView.setLoadingListener(new IWebViewLoadingListener() {
            @Override
            public void onLoadingStart() {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView webView, String url, boolean canGoBack, boolean canGoForward) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // A page title replaces the screen title; when the title is empty or no base
                // activity is available, a fixed title is shown instead.
                if (!TextUtils.isEmpty(title) && getBaseActivity() != null) {
                    getBaseActivity().mTvTitle.setText(title);
                } else {

                    setTitleText("秒学英语");
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }
        });
        setupWebViewJs();

        mWebView.setIWebViewInitializer(new WebViewInitializer());

    }


    /**
     * Downloads url to one fixed cache file, so every download uses the same path, and
     * setRestarting(true) is passed to the task. On success the file is hash-checked and installed
     * only if the check emits true; a check error deletes the file. The PendingIntent with request
     * code 100 and FLAG_UPDATE_CURRENT lets the download task open the installer for the same
     * file.
     */
    public void downloadApk(String url) {
        final String apkPath = Constants.cacheDir + "secondestudy.apk";
        FZToast.show(activity, "正在下载,请稍候...");
        MultiDownloadTask task = FZTransManager.getInstance().createDownloadTask(url, apkPath);
        task.setRestarting(true);
        IDownloadTask downloadTask = task.setListener(new IDownloadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long speed, int progress) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {

            }

            @Override
            public void onSuccess(String path) {
                // The check runs against apkPath, not the path passed to onSuccess.
                verifyFileMd5(new File(apkPath), url).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        FZFileUtilsCompat.getInstance().deleteWithPermission(apkPath, null);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            installApk(apkPath);
                        }
                    }
                });
            }

            @Override
            public void onFinish(boolean success, String error) {

            }

        });
        downloadTask.setPendingIntent(PendingIntent.getActivity(IShowDubbingApplication.getInstance(), 100, buildInstallIntent(apkPath), PendingIntent.FLAG_UPDATE_CURRENT));
        downloadTask.start();
    }

    /**
     * Fetches the expected MD5 for url, then computes the MD5 of the local file and emits a single
     * Boolean before completing. Hashing is subscribed on the io scheduler because it blocks. The
     * result is observed on the main thread so installApk can start the installer there.
     */
    final Observable<Boolean> verifyFileMd5(final File file, String url) {
        return FZFileUtilsCompat.getInstance().getMd5FromUrl(url)
                .subscribeOn(Schedulers.io()) //在子线程中操作，计算过程会阻塞
                .flatMap(new Func1<String, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(final String remoteMd5) {
                        return Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                String fileMd5 = FZFileUtilsCompat.getInstance().getMd5(file);
                                FZLog.logDebug("SecondStudyDescActivity", "fileMd5 == " + fileMd5 + ", remoteMd5 == " + remoteMd5);
                                if(fileMd5.equals(remoteMd5) || "".equals(fileMd5) || "".equals(remoteMd5)) {
                                    subscriber.onNext(true);
                                } else {
                                    subscriber.onNext(false);
                                }
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());  //回到主线程中
    }
}
