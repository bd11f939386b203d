// Stand-in for com.qiniu.rs.CallBack of the qiniu Android SDK 6.x (Central serves 7.x only): what an upload reports
// its progress, success or failure to.
package com.qiniu.rs;

public abstract class CallBack {
    public abstract void onProcess(long current, long total);

    public abstract void onSuccess(UploadCallRet ret);

    public abstract void onFailure(CallRet ret);
}
