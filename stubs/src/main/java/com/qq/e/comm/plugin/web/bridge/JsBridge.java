// Stand-in for the Tencent GDT ads SDK (com.qq.e.comm.plugin.web.bridge.JsBridge): the bridge between an ad page's
// script and the ads SDK. The ads SDK is not here, so the bridge has no native handlers.
package com.qq.e.comm.plugin.web.bridge;

import com.qq.e.comm.plugin.web.JsExecutor;

public class JsBridge {
    private final JsExecutor executor;

    public JsBridge(JsExecutor executor) {
        this.executor = executor;
    }
}
