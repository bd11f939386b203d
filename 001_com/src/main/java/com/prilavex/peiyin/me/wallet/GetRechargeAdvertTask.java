/*
 * Background task that fetches the recharge promotions of one type from the network layer. The
 * task framework calls requestData, which delegates to loadAdverts, and the resulting list becomes
 * the task's result. The listener and the tag "GetRechargeAdvertTask" are handed to ProgressTask.
 */
package com.prilavex.peiyin.me.wallet;

import android.app.Activity;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.task.ProgressTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 内容：获取充值活动列表
 */
public class GetRechargeAdvertTask extends ProgressTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Promotion type sent as the first argument of the request; only the constructor sets it.
     */
    private int advertType = 0;

    public GetRechargeAdvertTask(Activity context, int type, OnLoadFinishListener listener) {
        // The application context is passed up, so the task keeps no reference to the Activity
        // itself.
        super(context.getApplicationContext(), "GetRechargeAdvertTask", listener);
        this.advertType = type;
    }

    @Override
    public Object requestData() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25655,new Class[0],Object.class);
        if(proxyResult.isSupported){
            return proxyResult.result;
        }else {
            return loadAdverts();
        }
    }

    public List<RechargeAdvert> loadAdverts() throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,25654,new Class[0],List.class);
        if(proxyResult.isSupported){
            return (List<RechargeAdvert>)proxyResult.result;
        }else {
            // The two fixed arguments, 0 and 100, go unchanged into every request, and any
            // exception from this call propagates out of requestData to ProgressTask.
            return NetInterface.getInstance().getRechargeAdverts(advertType,0,100);
        }
    }
}
