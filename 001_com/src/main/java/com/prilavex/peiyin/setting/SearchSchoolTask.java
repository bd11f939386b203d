/*
 * Searches schools and areas as a ProgressTask that shows a dialog while it works. The constructor
 * holds the keyword, stage, area code and listener. requestData runs the search through
 * NetInterface, and notifyListener takes that result, casts it to a list and passes it to the
 * listener, tagged "SearchSchoolTask". All four methods can be replaced by a Robust patch.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;

import com.prilavex.peiyin.model.SchoolAndArea;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class SearchSchoolTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String areaCode;
    private OnLoadFinishListener listener;
    private String keyword;
    private int stage;

    public SearchSchoolTask(Context context, String key, int stage, String areaCode, OnLoadFinishListener listener) {
        super(context);
        this.listener = listener;
        this.keyword = key;
        this.stage = stage;
        this.areaCode = areaCode;
        // The progress dialog is turned on for every search.
        setShowDialog(true);
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26096, new Class[0], Object.class);
        return proxy.isSupported ? proxy.result : searchSchools();
    }

    @Override
    public void notifyListener(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 26095, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The result is cast straight to a List, so anything other than what requestData
            // returned would throw ClassCastException here.
            deliverResult((List) obj);
        }
    }

    public List<SchoolAndArea> searchSchools() throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26093, new Class[0], List.class);
        // The stored criteria go to the search together with the fixed arguments 0 and 100.
        return proxy.isSupported ? (List) proxy.result : NetInterface.getInstance().searchSchoolAndArea(this.keyword, this.stage, this.areaCode, 0, 100);
    }

    public void deliverResult(List<SchoolAndArea> bean) {
        // With no listener set, the result is dropped without error.
        if (!PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 26094, new Class[]{List.class}, Void.TYPE).isSupported && this.listener != null) {
            this.listener.onLoadFinished("SearchSchoolTask", bean);
        }
    }
}
