// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk.listener.InitListener): init result (1022 ok).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
