package com.brivirix.loginshare.interf;

/**
 * Outcome of a share.
 */
public interface IShareCallBack {
    void onShareSuccess();

    void onShareFailed(int code, String msg);

    void onShareCancel();
}
