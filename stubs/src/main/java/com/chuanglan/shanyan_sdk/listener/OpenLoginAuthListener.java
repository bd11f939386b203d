// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener):
// whether the sign-in page opened (1000 ok).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
