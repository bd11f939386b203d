// Stand-in for Apache Weex (com.taobao.weex.common.WXModule): a native module that page scripts call,
// bound to the page's instance and told of the page's activity lifecycle.
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityCreate() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }
}
