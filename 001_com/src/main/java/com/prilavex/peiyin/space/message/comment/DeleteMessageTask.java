/*
 * Sends a request through NetInterface.clearMessages with the conversation id, message type and
 * index given to the constructor, and hands the returned Result to an optional callback.
 * requestData delegates to requestDeleteMessage, and notifyListener casts the data it receives to
 * Result and passes it to notifyResult. notifyResult calls IResultSuccess.onSuccess only when a
 * callback was supplied. Every method first asks PatchProxy whether it handles the call, and if so
 * returns that result instead of running its own body.
 */
package com.prilavex.peiyin.space.message.comment;

import android.content.Context;

import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 删除消息的网络请求
 */
public class DeleteMessageTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    private IResultSuccess resultCallback;

    private String conversationId;
    private int messageType;
    private int messageIndex;

    public DeleteMessageTask(Context context, String conversationId, int messageType, int messageIndex, IResultSuccess resultCallback) {
        super(context);
        this.resultCallback = resultCallback;
        this.conversationId = conversationId;
        this.messageType = messageType;
        this.messageIndex = messageIndex;
        setShowDialog(false);
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26422, new Class[0], Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return requestDeleteMessage();
    }

    @Override
    public void notifyListener(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 26421, new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Any non-null data that is not a Result throws ClassCastException here.
        notifyResult((Result) data);
    }

    public Result requestDeleteMessage() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26419, new Class[0], Result.class);
        if (proxyResult.isSupported) {
            return (Result) proxyResult.result;
        }
        return NetInterface.getInstance().clearMessages(conversationId, messageType, messageIndex);
    }

    public void notifyResult(Result result){
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26420, new Class[]{Result.class}, void.class).isSupported) {
            return;
        }
        // A null callback is allowed, and the result is then dropped; onSuccess is called whatever
        // the Result holds, since no success check is made at this point.
        if (resultCallback!=null){
            resultCallback.onSuccess(result);
        }
    }

    public interface IResultSuccess{
        void onSuccess(Result result);
    }
}
