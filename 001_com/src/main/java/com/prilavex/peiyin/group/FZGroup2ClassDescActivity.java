/*
 * Shows a page describing a class feature inside an FZWebView. On creation it fetches a set of
 * HTML5 URLs through FZSchoolClassModel and loads the class_url field of the response into the web
 * view. All subscriptions live in one CompositeSubscription, which is released in onDestroy. When
 * a page finishes loading and the web view still has zero height, it is given a fixed height for
 * one second and then set to wrap its content.
 */
package com.prilavex.peiyin.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.baseUi.webView.FZWebView;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZGroup2ClassDescActivity extends BaseActivity {
    private FZWebView webView;
    private FZSchoolClassModel classModel;
    /**
     * Collects the network subscriptions so that onDestroy can cancel them together.
     */
    protected CompositeSubscription subscriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_to_class);
        initView();
        initDataHolders();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing here stops a late response from reaching a web view that has already been
        // destroyed.
        if (subscriptions != null) subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void initDataHolders() {
        // Creates the model and the subscription holder only when they are missing, so an existing
        // instance is reused.
        if (classModel == null) classModel = new FZSchoolClassModel();
        if (subscriptions == null) subscriptions = new CompositeSubscription();
        subscriptions.add(FZNetBaseSubscription.subscribe(classModel.getHtml5Urls(),
                new FZNetBaseSubscriber<FZResponse<FZHtml5UrlBean>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZHtml5UrlBean> response) {
                        super.showMiniToastDialog(response);
                        // The reset-height flag is set before loadUrl, so it is already in place
                        // for the page that this call loads.
                        webView.setNeedResetHeight(true);
                        webView.loadUrl(response.data.class_url);
                    }

                    @Override
                    public void showToast(String errorBody) {
                        super.showToast(errorBody);
                    }
                }));
    }

    private void initView() {
        titleView.setText("班级功能介绍");
        webView = (FZWebView) findViewById(R.id.fz_web_view);
        webView.setListener(new FZWebView.WebViewListener() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                // give an unmeasured page a temporary height, then let it wrap its content
                if (view != null && view.getHeight() == 0) {
                    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The height is given as 500 dp and converted to pixels for the screen, so the
                    // visible size stays the same across screen densities.
                    layoutParams.height = FZScreenUtils.dp2px(FZGroup2ClassDescActivity.this, 500);
                    view.setLayoutParams(layoutParams);
                    // The delay is 1 * 1000 = 1000 ms. After that the web view switches to
                    // WRAP_CONTENT and takes the height of its content.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                view.setLayoutParams(layoutParams);
                            }
                        }
                    }, 1 * 1000);
                }
            }
        });
    }

    /**
     * Launches the screen with no extras, since everything it shows comes from the network
     * request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FZGroup2ClassDescActivity.class);
        context.startActivity(intent);
    }
}
