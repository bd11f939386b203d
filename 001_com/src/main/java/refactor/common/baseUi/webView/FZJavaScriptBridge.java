/*
 * Receives calls from JavaScript in an FZWebView page and turns them into native actions. The page
 * sends a JSON string to jsCallback, which Gson maps onto FZJsAction and then dispatches on its
 * action code. back finishes the current activity. The bridge holds the web view it was built for
 * and an optional finish listener that FZWebView passes in through setFinishListener.
 */
package refactor.common.baseUi.webView;

import android.webkit.JavascriptInterface;

import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.WechatShare;
import com.google.gson.Gson;
import com.prilavex.peiyin.IShowDubbingApplication;

import refactor.common.base.FZBean;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.FZLog;

public class FZJavaScriptBridge implements FZBean {
    private FZWebView mWebView;
    private FZWebView.FinishListener mFinishListener;

    public FZJavaScriptBridge(FZWebView webView) {
        mWebView = webView;
    }

    public void setFinishListener(FZWebView.FinishListener finishListener) {
        mFinishListener = finishListener;
    }

    @JavascriptInterface
    public void back() {
        // This acts on the activity the application reports as current, not on one found through
        // mWebView.
        IShowDubbingApplication.getInstance().getCurrentActivity().finish();
    }

    @JavascriptInterface
    public void jsCallback(String text) {
        FZLog.logError(FZJavaScriptBridge.class.getSimpleName(), "text: " + text);
        try {
            final FZJsAction jsAction = new Gson().fromJson(text, FZJsAction.class);
            // Only two action codes are handled below, and any other code does nothing. Empty
            // input that Gson maps to null also does nothing. Malformed JSON or a null current
            // activity ends up in the catch block and is only logged.
            if (jsAction == null) return;
            switch (jsAction.action) {
                case FZJsAction.ACTION_HTML_HEIGHT:
                    // Methods called from JavaScript run off the main thread, so the height change
                    // is posted to the UI thread. For example, htmlHeight 500 at density 3 gives
                    // 1500 pixels, plus the 10 dp margin converted to pixels.
                    IShowDubbingApplication.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            float screenRate = FZScreenUtils.getDensity(mWebView.getContext());//获取屏幕密度,用户像素单位转像素单位
                            mWebView.setContentHeight(jsAction.htmlHeight*screenRate + FZScreenUtils.dp2px(mWebView.getContext(), 10));
                        }
                    });
                    break;
                case FZJsAction.ACTION_JUMP_MINI: //跳转小程序
                    WechatShare wc = new WechatShare();
                    wc.init(mWebView.getContext(), ShareProxy.getInstance().getConfig());
                    WechatShare.LaunchMiniProgramParams params = new WechatShare.LaunchMiniProgramParams();
                    params.path = jsAction.path;
                    params.userName = jsAction.mini_id;
                    params.miniProgramType = 0;
                    wc.launchMiniProgram(params);
                    // This runs after the launch call returns. It is the same listener FZWebView
                    // calls after handing a non-web URL to another screen.
                    if (mFinishListener != null) mFinishListener.onFinish();
                    break;
            }
        } catch (Exception e) {
            FZLog.logError(FZJavaScriptBridge.class.getSimpleName(), "error: " + e.getMessage());
        }
    }
}
