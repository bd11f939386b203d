package com.brivirix.loginshare.interf;

/**
 * Outcome of a third-party sign-in: the user's open id and profile, or the failure.
 */
public interface IAuthCallBack<T> {
    void onAuthSuccess(String openId, T userInfo);

    void onAuthFailed(int code, String msg);
}
