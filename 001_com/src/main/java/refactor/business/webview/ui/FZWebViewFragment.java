/*
 * Hosts a web page in a FZWebView and connects it to native screens. onCreateView inflates and
 * binds the view, sets up a loading overlay, a photo picker, request headers, a loading listener
 * and two JS bridge objects. onViewCreated then loads the presenter's URL and registers the
 * presenter's native intercepts. URLs that the presenter intercepts, or that start with
 * englishtalk, are handed to native code and the fragment closes; when the page was opened from a
 * push, a flag makes the next resume open the main screen instead. A page's file chooser request
 * waits in filePathCallback until the picker, a cancel, an error or a failed activity result
 * answers it through deliverUploadResult. Most methods first ask PatchProxy whether to skip their
 * own body.
 */
package refactor.business.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.SystemUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.web.imp.INativeIntercept;
import com.fz.lib.web.imp.IWebViewLoadingListener;
import com.fz.lib.web.widget.FZWebView;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebNativeModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.webview.contract.FZWebViewContract;
import refactor.business.webview.js.ClientInterfaceJS;
import refactor.business.webview.js.FZJSExportObjectJS;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;

public class FZWebViewFragment extends FZBaseFragment<FZWebViewContract.Presenter> implements
        FZWebViewContract.View, FZPhotoPickerDialog.OnPhotoPickListener {

    /**
     * Passed to every PatchProxy.proxy guard in this class, including those in the anonymous
     * listeners. When a guard reports isSupported, the method returns at once, using the guard's
     * result where it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by the binding's unbind, so
     * callers outside the view's lifetime check it for null.
     */
    @BindView(R.id.web_view) protected FZWebView mFZWebView;

    /**
     * Both bridge objects are created in initJsInterfaces, refreshed in resumeWebView and released
     * in onDestroy; jsExportObject also carries the pendingContent read by getCallbackData and
     * runJsCallback.
     */
    private ClientInterfaceJS clientInterfaceJs;
    private FZJSExportObjectJS jsExportObject;
    private FZIEmptyView emptyView;//加载状态视图
    /**
     * Only read by deliverUploadResult, and only when filePathCallback is null.
     */
    private ValueCallback<Uri> fileCallback;//单个地址回调传值
    /**
     * Holds the chooser request from onShowFileChooser until deliverUploadResult or onCancel
     * answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> filePathCallback;//多个地址回调传值
    private FZPhotoPickerDialog photoPickerDialog; //相机相册弹窗

    /**
     * Set by loadInitialUrl for push launches and acted on by resumeWebView.
     */
    private boolean returnToMain; //是否返回到主界面

    /**
     * Runs from onCreateView after the view is bound. It needs mPresenter and getBaseActivity() to
     * be ready, because both bridges are built from the activity's right-hand image view and the
     * presenter's URL.
     */
    private void initJsInterfaces() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46171, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        clientInterfaceJs = new ClientInterfaceJS(mActivity, mFZWebView, getBaseActivity().mImgRight, mPresenter.getUrl());
        mFZWebView.registerJsInterface(clientInterfaceJs);

        jsExportObject = new FZJSExportObjectJS(mActivity, mFZWebView, getBaseActivity().mImgRight, mPresenter.getUrl());
        mFZWebView.registerJsInterface(jsExportObject);
    }

    /**
     * Reached through initWebView from onViewCreated, so the view is already bound. The page load
     * is started before the native intercepts are added, and before the scheme checks that may
     * close the fragment.
     */
    private void loadInitialUrl() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46168, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (mFZWebView == null) {
            return;
        }

        mFZWebView.setActivity(mActivity);
        FZLogger.log(FZLogger.tag(TAG), "加载网址:" + mPresenter.getUrl());
        mFZWebView.loadUrl(mPresenter.getUrl());
        addNativeIntercepts();
        // The conditions short-circuit, so interceptScheme is only called for a non-empty URL that
        // isEnglishTalkScheme accepts. If it returns true, the fragment finishes, unless from is
        // "push"; in that case the fragment stays open until onResume sees returnToMain.
        if (!TextUtils.isEmpty(mPresenter.getUrl()) && mPresenter.isEnglishTalkScheme(mPresenter.getUrl())
                && mPresenter.interceptScheme(getActivity(), mPresenter.getUrl())) {
            if (!"push".equals(mPresenter.getFrom())) {
                finish();
            } else {
                // 从推送点击进来的，跳回 app 首页
                returnToMain = true;
            }
        } else if (!TextUtils.isEmpty(mPresenter.getUrl()) && mPresenter.getUrl().startsWith("englishtalk")) {
            Intent intent = new WebNativeModule().getActionIntent(getActivity(), mPresenter.getUrl());
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    }

    public static FZWebViewFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 46159, new Class[]{}, FZWebViewFragment.class);
        if (result.isSupported) {
            return (FZWebViewFragment) result.result;
        }

        return new FZWebViewFragment();
    }

    /**
     * Besides showing the message, it answers any pending chooser request with null, so the page
     * is not left waiting for a file.
     */
    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 46174, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        FZToast.show(mActivity, msg);
        deliverUploadResult(null);
    }

    public void addNativeIntercepts() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46170, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        for (INativeIntercept nativeIntercept : mPresenter.getNativeIntercepts()) {
            mFZWebView.addNativeIntercept(nativeIntercept);
        }
    }

    /**
     * 页面恢复时刷新 JS 对象，需要时返回主界面
     */
    public void resumeWebView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46164, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Each bridge is asked to refresh itself every time the fragment resumes, not only the
        // first time.
        if (clientInterfaceJs != null) {
            clientInterfaceJs.reloadIfNeeded();
        }
        if (jsExportObject != null) {
            jsExportObject.reloadIfNeeded();
        }

        if (returnToMain) {
            // The main screen is started in a new task and this screen finishes, so a page opened
            // from a push leads back to the main screen.
            Intent intent = FZMainActivity.createIntent(mActivity, 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the JSON text stored on the export bridge; it is null again after runJsCallback has
     * run.
     */
    public String getCallbackData() {

        return jsExportObject.pendingContent;
    }

    public void initWebView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46169, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        loadInitialUrl();
    }

    /**
     * Reads pendingContent as JSON, takes its "callback" string and runs it as a function in the
     * page. For example, {"callback":"onDone"} loads "javascript:onDone()". A JSONException, such
     * as a missing key, is only printed, and pendingContent is cleared in every case where the try
     * completes or is caught.
     */
    public void runJsCallback() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46177, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        try {
            JSONObject jObject = new JSONObject(jsExportObject.pendingContent);
            String callback = jObject.getString("callback");

            mFZWebView.loadUrl("javascript:" + callback + "()");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsExportObject.pendingContent = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 46166, new Class[]{int.class, int.class,
                Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);

        // The picker sees every result first, so its own camera and album requests are handled
        // whatever the codes are.
        if (photoPickerDialog != null) {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // After a successful return for request 10, the page reloads.
                case 10://返回刷新
                    mFZWebView.reload();
                    break;
            }
        } else {
            // A result other than RESULT_OK for request 1 or 44 answers the pending chooser with
            // null.
            if (requestCode == 1
                    || requestCode == 44) {
                deliverUploadResult(null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46167, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Walks the WebView history before falling back to closing the activity.
        if(mFZWebView != null && mFZWebView.canGoBack()) {
            WebBackForwardList copyHistoryList = mFZWebView.copyBackForwardList();
            // 是否是第三方添加来的历史记录，如果是，就跳过
            String url = copyHistoryList.getItemAtIndex(copyHistoryList.getCurrentIndex() - 1).getUrl();
            if (url.contains("http://mp.weixinbridge.com")) {
                mFZWebView.goBackOrForward(-2);
            } else {
                try {
                    url = copyHistoryList.getItemAtIndex(copyHistoryList.getSize() - 1).getUrl();
                    if (!url.startsWith("http") && !url.startsWith("englishtalk")) {
                        mActivity.finish();
                        return;
                    }
                } catch (Exception e) {

                }
                mFZWebView.goBack();
            }
        } else {
            mActivity.finish();
        }
    }

    /**
     * Only the multi-file callback is answered, with null; fileCallback is left as it is.
     */
    @Override
    public void onCancel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46175, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * The order matters: binding must come first because every later step uses mFZWebView, and the
     * picker must exist before the loading listener's chooser can use it. The loading overlay is
     * attached to the root view, which is cast to ViewGroup, so the inflated root must be a
     * ViewGroup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 46160, new Class[]{LayoutInflater.class,
                ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = inflater.inflate(2131493453, container, false);
        ButterKnife.bind(this, view);

        emptyView = new FZEmptyView(getContext());
        // Retry shows the loading state again and reloads the current page.
        emptyView.setOnRetryListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46179, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to SensorsData on both paths, whether or not the patch
                    // guard returns early.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                emptyView.showLoading();
                mFZWebView.reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        emptyView.attachToContainer((ViewGroup)view);
        emptyView.showLoading();

        photoPickerDialog = new FZPhotoPickerDialog(mActivity, this);
        // The picker is set with a file name tag, no cropping, and no cancel on outside touch; a
        // dismissal reaches onCancel through OnPhotoPickListener.
        photoPickerDialog.setFileNameTag("uploadwebview");
        photoPickerDialog.setCropEnabled(false);
        photoPickerDialog.setCanceledOnTouchOutside(false);

        // These two headers carry the app's version name and version code, and are added to
        // requests the WebView makes.
        mFZWebView.addHeader("APP-VERSION", SystemUtils.getVersionName(getContext()));
        mFZWebView.addHeader("APP-VERSION-CODE", String.valueOf(SystemUtils.getVersionCode(getContext())));

        // Text zoom is fixed at 100 percent, so page text keeps its own size.
        mFZWebView.getSettings().setTextZoom(100);

        // Lets pages start audio or video without a user tap.
        mFZWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mFZWebView.setLoadingListener(new IWebViewLoadingListener() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean success, boolean isReloading) {
                if (PatchProxy.proxy(new Object[]{view, url, new Byte(success ? (byte) 1 : (byte) 0), new Byte(isReloading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46180, new Class[]{WebView.class,
                        String.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Returns when the fragment is no longer attached, because the branches below need
                // a Context for the network check and getString.
                if (getContext() == null) {
                    return;
                }

                if (success && !isReloading) {
                    if (FZNetManager.isNetworkAvailable(getContext())) {
                        emptyView.showNetworkError();
                    } else {
                        emptyView.showToast(getString(2131823012));
                    }

                } else {
                    emptyView.hideLoading();
                }
            }

            @Override
            public void onLoadingStart() {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (PatchProxy.proxy(new Object[]{view, title}, this, changeQuickRedirect, false, 46181, new Class[]{WebView.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Copies non-empty page titles into the host activity's title view, and skips this
                // while the fragment is detached.
                if (!TextUtils.isEmpty(title) && getBaseActivity() != null) {
                    getBaseActivity().mTvTitle.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                PatchProxyResult chooserResult = PatchProxy.proxy(new Object[]{webView, valueCallback, fileChooserParams}, this, changeQuickRedirect, false, 46182, new Class[]{WebView.class,
                        ValueCallback.class, WebChromeClient.FileChooserParams.class}, Boolean.TYPE);
                if (chooserResult.isSupported) {
                    return (Boolean) chooserResult.result;
                }

                // Ensure that we don't keep an old request pending.
                if (filePathCallback != null) {
                    deliverUploadResult(null);
                }

                filePathCallback = valueCallback;
                FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46183, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }

                        photoPickerDialog.show();
                    }

                    @Override
                    public void onDenied() {
                    }
                });

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        // Runs after the listener is set, and before onViewCreated loads the URL, so the bridges
        // are registered before the page loads.
        initJsInterfaces();

        mFZWebView.setIWebViewInitializer(new WebViewInitializer());

        return view;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46165, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // The WebView is destroyed before the bridges are released; each step checks for null
        // because the view may be unbound.
        super.onDestroy();
        if (mFZWebView != null) {
            mFZWebView.destroy();
        }
        if (clientInterfaceJs != null) {
            clientInterfaceJs.release();
        }
        if (jsExportObject != null) {
            jsExportObject.release();
        }

    }

    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46176, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        super.onLoginSuccess();

        // After the base class handles login, the current page reloads.
        mFZWebView.reload();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 46163, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        resumeWebView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 46161, new Class[]{View.class,
                Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        initWebView();
    }

    /**
     * Keeps WebView activity in step with fragment visibility, pausing it when hidden and resuming
     * it when shown. The null checks cover calls that come before onCreateView binds the view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 46162, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mFZWebView != null) {
                mFZWebView.onResume();
            }
        } else {
            if (mFZWebView != null) {
                mFZWebView.onPause();
            }

        }
    }

    /**
     * The multi-file callback takes priority: a URI is wrapped in a one-element array, and null is
     * passed as is. Only when filePathCallback is null is fileCallback used. Each callback is
     * cleared after use, so a second call with nothing pending does nothing. Exceptions from
     * either callback are caught here.
     */
    private void deliverUploadResult(Uri uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 46172, new Class[]{Uri.class}, Void.TYPE).isSupported) {
            return;
        }

        try {
            FZLog.logError(getClass().getSimpleName(), "uploadPicToWebview: " + (uri == null ? null : uri.toString()));
            if (filePathCallback != null) {
                if (uri != null) {
                    filePathCallback.onReceiveValue(new Uri[]{uri});
                } else {
                    filePathCallback.onReceiveValue(null);
                }

                filePathCallback = null;
            } else if (fileCallback != null) {
                fileCallback.onReceiveValue(uri);
                fileCallback = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPhotoPicked(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 46173, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }

        Uri uri = Uri.fromFile(file);
        deliverUploadResult(uri);
    }
}
