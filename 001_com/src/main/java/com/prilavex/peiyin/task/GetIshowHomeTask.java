/*
 * Requests the home page data on a background thread and leaves delivery entirely to ProgressTask.
 * The constructor passes the tag "GetIshowHomeTask" and the listener, and notifyListener is not
 * overridden. The base class therefore calls onLoadFinished with that tag and the
 * IshowHomePageData, or with null on failure.
 */
package com.prilavex.peiyin.task;

import android.app.Activity;

import com.prilavex.peiyin.model.IshowHomePageData;
import com.prilavex.peiyin.net.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetIshowHomeTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetIshowHomeTask(Activity context, OnLoadFinishListener listener) {
        // This constructor chain keeps showDialog true, so the wait dialog appears while the
        // request runs.
        super(context, "GetIshowHomeTask", listener);
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26652, new Class[0], Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        return requestHomePage();
    }

    public IshowHomePageData requestHomePage() throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26651, new Class[0], IshowHomePageData.class);
        if (patchProxyResult.isSupported) {
            return (IshowHomePageData) patchProxyResult.result;
        }
        return NetInterface.getInstance().getHomePageData();
    }
}
