/*
 * Screen that shows the hot-IP series list. It hosts a new VipHotIpFragment, sets the title and a
 * white status bar, and connects a VipHotIpListPresenter to that fragment after super.onCreate
 * returns.
 */
package com.fz.module.viparea.ui;

import android.graphics.Color;
import android.os.Bundle;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.viparea.base.MySimpleFragmentActivity;
import com.fz.module.viparea.contract.IVipMoreHotIpContract;
import com.fz.module.viparea.presenter.VipHotIpListPresenter;

public class VipHotIpActivity extends MySimpleFragmentActivity {
    @Override public BaseFragment createFragment() {
        return createHotIpFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("热门IP");
        SystemBarHelper.setupStatusBar(this);
        SystemBarHelper.setStatusBarColor(this,Color.WHITE,0);
        // The cast works only because createFragment returns VipHotIpFragment, which implements
        // IVipMoreHotIpContract.View.
        new VipHotIpListPresenter((IVipMoreHotIpContract.View) fragment);
    }

    @Override public void onDestroy() {
        super.onDestroy();

    }

    public VipHotIpFragment createHotIpFragment(){
        return new VipHotIpFragment();
    }

    @Override public String getJumpFrom() {
        return "会员系列中心";
    }
}
