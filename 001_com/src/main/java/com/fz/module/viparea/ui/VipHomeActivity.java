/*
 * Full-screen VIP home page that hosts the fragment from createVipHomeFragment and hides the
 * toolbar. It makes the status bar transparent and wires a VipHomePresenter to that fragment
 * together with the launch source. The status-bar icon mode is chosen again on every resume from
 * the user's SVIP state.
 */
package com.fz.module.viparea.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.base.MySimpleFragmentActivity;
import com.fz.module.viparea.contract.IVipHomeContract;
import com.fz.module.viparea.presenter.VipHomePresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.FZSystemBarHelper;

@Route(path = "/moduleVipArea/vipAreaHome")
public class VipHomeActivity extends MySimpleFragmentActivity {

    @Autowired String from;

    @Override public BaseFragment createFragment() {
        return createVipHomeFragment();
    }

    @Override public void initToolbar() {
        super.initToolbar();
        // onCreate passes from to the presenter, so this injection must have run before that
        // point.
        Router.getInstance().inject(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.setStatusBarLightMode(this);
        FZSystemBarHelper.setTranslucentStatus(this, 1.0f);
        FZSystemBarHelper.setStatusBarColor(this, Color.TRANSPARENT, 0.0f);
        toolbar.setVisibility(View.GONE);
        // The cast needs the fragment built by createFragment to implement IVipHomeContract.IView.
        new VipHomePresenter((IVipHomeContract.IView) fragment,from);

    }

    @Override public void onResume() {
        super.onResume();
        // Checked on each resume so a membership change made on another screen shows when the user
        // returns.
        if (ServiceProvider.getInstance().getUserService().isSVip()) {
            FZSystemBarHelper.clearStatusBarLightMode(this);
        } else {
            FZSystemBarHelper.setStatusBarLightMode(this);
        }
    }

    public VipHomeFragment createVipHomeFragment() {
        return VipHomeFragment.newInstance();
    }

    @Override public String getJumpFrom() {
        return "会员专区";
    }
}
