/*
 * Uploads changed user details and checks the reply. On a non-null reply it makes the returned
 * FZUser the current user in FZLoginManager, shows a toast from a string resource and calls the
 * optional IOnSuccess callback. Because the class is typed ProgressTask<FZUser>, requestData and
 * notifyListener carry FZUser without the casts the raw-typed tasks need. The dialog is disabled
 * in the constructor, and each method yields to a Robust patch when PatchProxy reports one.
 */
package com.prilavex.peiyin.task;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.net.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;

public class ModifyUserInfoTask extends ProgressTask<FZUser> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZUser user;
    private IOnSuccess successCallback;

    public interface IOnSuccess {
        void onSuccess();
    }

    public ModifyUserInfoTask(Context context, FZUser user, IOnSuccess successCallback) {
        super(context);
        setShowDialog(false);
        this.user = user;
        this.successCallback = successCallback;
    }

    @Override
    public FZUser requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26658, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return (FZUser) patchProxyResult.result;
        }
        return requestUpdate();
    }

    @Override
    public void notifyListener(FZUser result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26657, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        handleUserUpdated(result);
    }

    public FZUser requestUpdate() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26655, new Class[0], FZUser.class);
        if (patchProxyResult.isSupported) {
            return (FZUser) patchProxyResult.result;
        }
        // The third argument is passed as null. The reply, not the local user object, becomes the
        // stored user.
        return NetInterface.getInstance().updateUserInfo(this.context, this.user, null);
    }

    public void handleUserUpdated(FZUser result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 26656, new Class[]{FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result from a failed or thrown request skips the update, toast and callback. Any
        // error toast then comes only from ProgressTask.onPostExecute.
        if (result != null) {
            FZLoginManager.getInstance().setUser(result);
            ToastUtils.show(this.context, 2131824096);
            if (this.successCallback != null) {
                this.successCallback.onSuccess();
            }
        }
    }
}
