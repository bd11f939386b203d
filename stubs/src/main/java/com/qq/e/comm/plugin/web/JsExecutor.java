// Stand-in for the Tencent GDT ads SDK (com.qq.e.comm.plugin.web.JsExecutor): runs script in an ad's web view.
package com.qq.e.comm.plugin.web;

public interface JsExecutor {
    void evaluateJs(String js);
}
