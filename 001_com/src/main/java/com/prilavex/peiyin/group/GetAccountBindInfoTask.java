/*
 * Gets the account-binding info for this device. It first tries a JSON copy cached in shared
 * preferences and falls back to a server lookup by device id. A non-null server answer is cached,
 * and the result, possibly null, goes to the listener tagged with this task's name.
 */
package com.prilavex.peiyin.group;

import android.content.Context;

import com.welvonor.publicutils.SystemUtils;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.model.AccountBindInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.util.OtherUtils;

public class GetAccountBindInfoTask extends ProgressTask<AccountBindInfo> {
    private OnLoadFinishListener finishListener;

    protected GetAccountBindInfoTask(Context context, OnLoadFinishListener finishListener) {
        super(context, "GetAccountBindInfoTask");
        this.finishListener = finishListener;
    }

    @Override
    protected AccountBindInfo getData() throws Exception {
        AccountBindInfo accountBindInfo = (AccountBindInfo) OtherUtils.getObjectFromJsonSharePrefs(context, "file_json_cache", "key_account_bind_info", new TypeToken<AccountBindInfo>(){}.getType());
        // Once a copy is cached, this task no longer asks the server.
        if(accountBindInfo == null) {
            accountBindInfo = NetInterface.getInstance().getUserTypeByDeviceid(SystemUtils.getDeviceId(context));
            // A null server answer is not cached, so the next run asks again.
            if(accountBindInfo != null) {
                OtherUtils.switchObjectToJsonAndSaveToSharePrefs(context, "file_json_cache", "key_account_bind_info", accountBindInfo);
            }
        }
        return accountBindInfo;
    }

    @Override
    protected void onLoadFinished(AccountBindInfo accountBindInfo) {
        // The listener receives null when both the cache and the server return nothing.
        if(finishListener != null) {
            finishListener.OnLoadFinished(taskName, accountBindInfo);
        }
    }
}
