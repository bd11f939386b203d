package com.prilavex.peiyin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fz.module.service.router.Router;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.fz.module.viparea.ui.VipCenterFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import refactor.business.me.activity.FZVipPayActivity;

/** J19: "buy VIP" goes through its hop screen to the VIP center: VIP and SVIP tabs; offline its packages fail to load. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    @Test
    public void buyVipOpensTheVipCenter() {
        AppSteps.start();
        Router.getInstance().openBuyVip();
        AppSteps.opened(FZVipPayActivity.class);
        FragmentActivity center = AppSteps.opened(VipCenterActivity.class, VipCenterFragment.class);
        assertEquals(2, ((TabLayout) center.findViewById(R.id.tabLayout)).getTabCount());
        TextView placeHolder = center.findViewById(R.id.tv_text);
        String error = center.getString(R.string.module_viparea_request_error);
        AppSteps.waitWhile(() -> !error.contentEquals(placeHolder.getText()));
        assertEquals(error, placeHolder.getText().toString());
    }
}
