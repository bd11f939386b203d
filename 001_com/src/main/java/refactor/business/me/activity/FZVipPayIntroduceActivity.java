/*
 * Shows a VIP introduction web page and lets the user go on to the VIP purchase screen. onCreate
 * configures the WebView, then asks FZHtml5UrlRequest for its set of page URLs. The listener shows
 * a wait dialog on start and, on result, dismisses it and loads vip_score_url. Tapping the bound
 * view starts FZVipPayActivity for a result. onActivityResult closes this screen, passing
 * RESULT_OK on, when that activity reports -1 (RESULT_OK).
 */
package refactor.business.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;

public class FZVipPayIntroduceActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by FZVipPayIntroduceActivity_ViewBinding during ButterKnife.bind and set back to null by
     * its unbind.
     */
    @BindView(2131302941)
    WebView mWebView;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {

        // When PatchProxy reports the call as supported, a patch has already handled it and the
        // original body is skipped; the same guard opens each method in these files.
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 40016, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Any request code is accepted and only the result code -1 (Activity.RESULT_OK) is
        // checked, so a successful purchase also ends this page and returns RESULT_OK to its own
        // caller.
        if (i2 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {

        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 40014, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493295);
        // Must follow setContentView so the WebView and the click target exist in the layout;
        // before this call mWebView is null.
        ButterKnife.bind(this);
        mTvTitle.setText("评分介绍");
        WebSettings settings = this.mWebView.getSettings();
        settings.setSupportZoom(true);//支持缩放
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);//能够存储
        settings.setJavaScriptEnabled(true);//能够执行js代码
        // The page URL is not fixed here but arrives asynchronously in onResult, and until then
        // the WebView stays empty behind the wait dialog.
        FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(FZHtml5UrlBean urlBean, String str) {

                if (PatchProxy.proxy(new Object[]{urlBean, str}, this, changeQuickRedirect, false, 40018, new Class[]{FZHtml5UrlBean.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZVipPayIntroduceActivity.this.dismissWaitDialog();
                FZVipPayIntroduceActivity.this.mWebView.loadUrl(urlBean.vip_score_url);
            }

            @Override
            public void onStart() {

                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40017, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZVipPayIntroduceActivity.this.showWaitDialog();
            }
        });
    }

    @OnClick(2131301931)
    public void onViewClicked() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Request code 0 is what later comes back to onActivityResult; the analytics event is sent
        // after the jump has been started.
        FZVipPayActivity.createJumpIntent(this.activity, "vip介绍页", null, null).startForResult(this.activity, 0);
        YouMengEvent.trackSimpleEvent("dubbingDetail_appearParrot_joinvip");
    }
}
