// Stand-in for com.qiniu.rs.CallBackEvolution of the app's qiniu 6.x SDK (not served): a CallBack that also hands
// back the index of the upload in its batch.
package com.qiniu.rs;

public abstract class CallBackEvolution extends CallBack {
    private final int index;

    public CallBackEvolution(int index) {
        this.index = index;
    }

    public abstract void onSuccess(int index, UploadCallRet ret);

    public abstract void onFailure(int index, CallRet ret);

    @Override
    public void onSuccess(UploadCallRet ret) {
        onSuccess(index, ret);
    }

    @Override
    public void onFailure(CallRet ret) {
        onFailure(index, ret);
    }
}
