/*
 * Extends the base activity with a fixed start-up sequence run inside onCreate: a parameter check,
 * then data, views and listeners, then a completion hook. self and netInterface are set before the
 * sequence begins, so every hook can use them.
 */
package com.prilavex.peiyin.baseclass;

import android.os.Bundle;

import com.prilavex.peiyin.net.NetInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseInitActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected BaseInitActivity self;
    protected NetInterface netInterface;

    public void onInitParamsFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    public final NetInterface getNetInterface() {
        return this.netInterface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18560, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.self = this;
        this.netInterface = NetInterface.getInstance();
        // If initParams returns false, the four later hooks are skipped and onInitParamsFailed
        // runs instead; unless overridden, it finishes the activity.
        if (initParams()) {
            initData();
            initView();
            bindListeners();
            onInitComplete();
            return;
        }
        onInitParamsFailed();
    }

    /**
     * Defaults to true, so a subclass that does no checks runs the whole sequence.
     */
    public boolean initParams() {
        return true;
    }

    public void initData() {
    }

    public void initView() {
    }

    public void bindListeners() {
    }

    public void onInitComplete() {
    }
}
