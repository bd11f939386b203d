// Stand-in for Apache Weex (com.taobao.weex.bridge.JSCallback): hands a result back to the page script.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
