/*
 * Declares the web view screen's two sides. The view can be told to handle back. The presenter
 * supplies the url, where the page was opened from, the native intercepts, and the scheme checks
 * for a given url.
 */
package refactor.business.webview.contract;

import android.app.Activity;

import com.fz.lib.web.imp.INativeIntercept;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Web view screen: the presenter holds the url and the native scheme interceptors.
 */
public interface FZWebViewContract {

    interface View extends FZIBaseView<Presenter> {

        void onBackPressed();
    }

    interface Presenter extends FZIBasePresenter {

        String getUrl();

        String getFrom();

        List<INativeIntercept> getNativeIntercepts();

        boolean interceptScheme(Activity activity, String scheme);

        boolean isEnglishTalkScheme(String url);
    }
}
