/*
 * Requests a verification code for a phone number by overriding ProgressTask's requestData and
 * notifyListener hooks, with the request_verify_code dialog message set up front. requestData
 * fetches a VerifyCode through NetInterface, and notifyListener passes it to the listener under
 * the tag "GetVoiceCodeTask".
 */
package com.prilavex.peiyin.login;

import android.content.Context;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.VerifyCode;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;

public class GetVoiceCodeTask extends ProgressTask {

    private String phone;
    private int codeType;
    private OnLoadFinishListener listener;

    public GetVoiceCodeTask(Context context, String phone, int codeType, OnLoadFinishListener listener) {
        super(context);
        this.phone = phone;
        this.codeType = codeType;
        this.listener=listener;
        setDialogMessageRes(R.string.request_verify_code);
    }

    @Override
    public Object requestData() throws Exception {
        return fetchVerifyCode();
    }

    @Override
    public void notifyListener(Object o) {
        VerifyCode verifyCode = (VerifyCode) o;
        deliver(verifyCode);
    }



    public VerifyCode fetchVerifyCode() throws Exception {
        // codeType sets two of the arguments: 1 gives (1, 2), 0 gives (0, 1), and any other value,
        // such as 2, gives (0, 2); the last argument is always 1.
        return NetInterface.getInstance().getVerifyCode(phone, codeType==1?1:0, codeType==0?1:2, 1);
    }

    public void deliver(VerifyCode verifyCode) {
        // A null result is dropped without notice, so the listener is only called with a real
        // VerifyCode.
        if (verifyCode != null) {
            if (listener != null) {
                listener.onLoadFinished("GetVoiceCodeTask", verifyCode);
            }
        }
    }
}
