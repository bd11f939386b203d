/*
 * Pay page fragment for the common purchase flow. After a successful payment it opens the redirect
 * URL, if there is one, in a web view, runs the base pay page step, refreshes user info and asks
 * the dub service to show its entry. The redirect URL arrives through the arguments that
 * newInstance sets.
 */
package refactor.business.payDetail.common;

import android.os.Bundle;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.service.router.Router;

import refactor.business.payDetail.base.QpyBasePayFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.service.FZUpdateUserInfoService;

/**
 * 通用支付页UI
 *
 */
public class CommonPayFragment extends QpyBasePayFragment {

    private String redirectUrl;

    public static CommonPayFragment newInstance(String redirectUrl) {
        Bundle args = new Bundle();
        args.putString("redirectUrl", redirectUrl);
        CommonPayFragment commonPayFragment = new CommonPayFragment();
        commonPayFragment.setArguments(args);
        return commonPayFragment;
    }

    @Override
    public void showPayPage() {
        // A null or empty redirect URL skips the web view, and the rest of the method still runs.
        if (!FZUtils.isTextEmpty(redirectUrl)) {
            FZWebViewActivity
                    .intentForUrl(activity, redirectUrl)
                    .start();
        }
        super.showPayPage();

        FZUpdateUserInfoService.startServiceRefresh(activity, true);
        DubService service = (DubService) Router.getInstance()
                .navigateByPath("/serviceDub/dub");
        // The router may resolve nothing for this path. In that case the dub entry step is
        // skipped.
        if (service != null) {
            service.showDubEntry();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments redirectUrl stays null, so showPayPage opens no web view.
        if (args != null) {
            redirectUrl = args.getString("redirectUrl");
        }
    }

    @Override
    public String onQuestionClick() {
        // Label this page returns when its question action is used.
        return "通用支付";
    }
}
