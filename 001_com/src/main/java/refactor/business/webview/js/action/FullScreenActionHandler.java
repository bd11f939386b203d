package refactor.business.webview.js.action;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.WebView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.webView.FZJsAction;
import refactor.common.utils.FZSystemBarHelper;

public class FullScreenActionHandler extends ActionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FullScreenActionHandler(FZJsAction action, WebView webView, Activity activity) {
        super(action, webView, activity);
    }

    @Override
    public void release() {
    }

    @Override
    public void execute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46067, new Class[0], Void.TYPE).isSupported || FZUtils.isNullOrEmpty(action.content)) return;
        FullScreenContent content = serializationService.parseObject(action.content, FullScreenContent.class);
        if (content.isOpen == 1) {// 全屏
            // 状态栏透明，内容沉浸式

            if (activity instanceof FZWebViewActivity) {
                FZSystemBarHelper.applyStatusBarAlpha(activity, 0f);
                ((FZWebViewActivity) activity).enterFullScreen();
                FZSystemBarHelper.applyStatusBarColor(activity, Color.TRANSPARENT, 0f);
            }

        } else {// 半屏

            // 状态栏实体白色

            if (activity instanceof FZWebViewActivity) {
                FZSystemBarHelper.clearTranslucentStatusBar(activity);
                ((FZWebViewActivity) activity).exitFullScreen();
                FZSystemBarHelper.applyStatusBarColor(activity, 0xffffffff, 0f);

            }

        }

    }

    public static class FullScreenContent extends ActionContent {
        public int isOpen;

        private FullScreenContent() {
        }
    }
}
