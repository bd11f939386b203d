/*
 * Base activity that renders one Weex page from an app asset and shows the result as its content.
 * onCreate calls the subclass hook setupBeforeRender, creates a WXSDKInstance with this activity
 * as render listener, and starts an asynchronous render. When the SDK reports the root view,
 * onViewCreated installs it with setContentView. The lifecycle overrides forward resume, pause,
 * stop and destroy to the same instance, and subclasses supply the asset path, page name and
 * bundle URL.
 */
package com.fz.module.maincourse.common.weex;

import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class WeexActivity extends BaseActivity implements IWXRenderListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected WXSDKInstance wxSdkInstance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11164, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs before the instance exists, so any subclass setup done here is in place before
        // rendering starts.
        setupBeforeRender();
        wxSdkInstance = new WXSDKInstance(this);
        wxSdkInstance.registerRenderListener(this);
        // Options passed to the page are a fixed "os" of android and the subclass's bundle URL.
        Map<String, Object> options = new HashMap<>();
        options.put("os", "android");
        options.put("bundleUrl", getBundleUrl());
        // The page source is read from the asset at getAssetPath and rendered with APPEND_ASYNC,
        // so the view arrives later through onViewCreated.
        wxSdkInstance.render(getPageName(), WXFileUtils.loadAsset(getAssetPath(), this), options, "", WXRenderStrategy.APPEND_ASYNC);
    }

    public abstract void setupBeforeRender();

    public abstract String getAssetPath();

    public abstract String getPageName();

    public abstract String getBundleUrl();

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (PatchProxy.proxy(new Object[]{instance, view}, this, changeQuickRedirect, false, 11165, new Class[]{WXSDKInstance.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The rendered root view replaces the activity's content, so the page shows nothing until
        // this callback fires.
        setContentView(view);
    }

    /**
     * Render success, refresh and exception callbacks take no action here; subclasses can override
     * them.
     */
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // The null check covers a call made before wxSdkInstance was created, such as after
        // onCreate returned early through the PatchProxy path.
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11167, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11169, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onDestroy runs before the instance is told, the same order the other lifecycle
        // methods use.
        super.onDestroy();
        if (wxSdkInstance != null) {
            wxSdkInstance.onActivityDestroy();
        }
    }
}
