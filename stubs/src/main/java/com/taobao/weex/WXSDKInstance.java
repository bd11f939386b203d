// Stand-in for Apache Weex (com.taobao.weex.WXSDKInstance): one rendered Weex page.
// There is no Weex JS engine here, so rendering reports an exception to the render listener and no view is made.
package com.taobao.weex;

import android.content.Context;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.Map;

public class WXSDKInstance {
    private final Context context;
    private IWXRenderListener renderListener;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Context getUIContext() {
        return context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.renderListener = listener;
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData,
                       WXRenderStrategy flag) {
        if (renderListener != null) {
            renderListener.onException(this, "wx_create_instance_error", "Weex engine not available");
        }
    }

    public void fireModuleEvent(String eventName, WXModule module, Map<String, Object> params) {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        renderListener = null;
    }
}
