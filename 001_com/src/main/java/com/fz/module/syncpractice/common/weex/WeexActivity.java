/*
 * Builds a vertical layout holding a title TextView, lets subclasses read their input in
 * initViews, and then renders a Weex page whose script is loaded from an asset. The subclass
 * supplies the title, asset path, page name and bundle URL through the abstract getters, and these
 * are read only after initViews returns. When Weex reports its root view, onViewCreated appends it
 * below the title. The lifecycle overrides pass resume, pause, stop and destroy on to the Weex
 * instance once it exists.
 */
package com.fz.module.syncpractice.common.weex;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.base.activity.BaseActivity;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity showing a title bar above one Weex page rendered from an asset file; activity lifecycle
 * events are forwarded to the Weex instance.
 */
public abstract class WeexActivity extends BaseActivity implements IWXRenderListener {
    protected WXSDKInstance wxSdkInstance;
    protected TextView titleView;
    private LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built in code, so the title is its first child and the Weex view is added
        // after it.
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        rootLayout.addView(titleView);
        setContentView(rootLayout);
        // Subclasses read their extras here; the bundle URL and title are built from them.
        initViews();
        titleView.setText(getTitleText());
        wxSdkInstance = new WXSDKInstance(this);
        // The listener is registered before render so that the onViewCreated callback from this
        // render reaches the activity.
        wxSdkInstance.registerRenderListener(this);
        Map<String, Object> options = new HashMap<>();
        options.put("os", "android");
        options.put("bundleUrl", getBundleUrl());
        // The empty string is the initial JSON data passed to render, so the page gets none; the
        // rendering strategy is APPEND_ASYNC.
        wxSdkInstance.render(getPageName(), WXFileUtils.loadAsset(getAssetPath(), this), options, "", WXRenderStrategy.APPEND_ASYNC);
    }

    public void initViews() {
    }

    public abstract String getTitleText();

    public abstract String getAssetPath();

    public abstract String getPageName();

    public abstract String getBundleUrl();

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        // In a vertical LinearLayout, a MATCH_PARENT height after the title gives the page all the
        // height left below the title.
        rootLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // wxSdkInstance is set only late in onCreate, so each forwarder checks it before use.
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityDestroy();
        }
    }
}
