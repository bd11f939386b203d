/*
 * Shows three rank tabs, nation, school and class, each backed by a fragment class from this
 * package. onCreate binds the TabHost through ButterKnife, sets it up and gives it to a
 * TabManager, which adds one tab per fragment class with an inflated indicator view. onClick
 * finishes the screen for one id. onActivityResult replaces this screen with the no-password login
 * screen when one specific pair of request and result codes arrives.
 */
package com.prilavex.peiyin.iShow.iShowHotRank;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.view.TabManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;

public class IShowTopRankActivity extends BaseActivity implements TabManager.OnTabChangeListener, View
        .OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(2131297949)
    TabHost mTabHost;
    private TabManager tabManager;

    public IShowTopRankActivity() {
        super();
    }

    /**
     * Inflating with a null parent returns the layout's root unattached, and the tab spec then
     * uses it as the tab's indicator view.
     */
    private View createTabIndicator(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 24779,
                new Class[]{Integer.TYPE}, View.class);
        if(result.isSupported) {
            return ((View)result.result);
        }

        return LayoutInflater.from(this).inflate(layoutId, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this,
                changeQuickRedirect, false, 24781, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other combination is handled only by the superclass.
        if(requestCode == 67 && resultCode == 0x20) {
            // The login screen is started and this activity finishes, so going back does not
            // return here.
            this.startActivity(NoPasswordLoginActivity.createIntent(this.baseActivity));
            this.finish();
        }
    }

    @Override  // android.view.View$OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24780, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Only this id closes the screen; other clicks are tracked and otherwise ignored.
        if(view.getId() == 2131296359) {
            this.finish();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override  // com.prilavex.peiyin.baseclass.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24778, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(2131492991);
        // bind must run before mTabHost is used, and setup() must run before any tab is added,
        // because this TabHost is not hosted by a TabActivity.
        ButterKnife.bind(this);
        this.mTabHost.setup();
        this.tabManager = new TabManager(this, this.mTabHost, 2131299372);
        this.tabManager.setOnTabChangeListener(this);
        // The addTab calls below fix the indices: 0 is the nation tab (IShowTopRankFragment), 1 is
        // school and 2 is class.
        this.mTabHost.setCurrentTab(0);
        this.tabManager.addTab(this.mTabHost.newTabSpec("nation").setIndicator(this.createTabIndicator
                (2131494907)), IShowTopRankFragment.class, null);
        this.tabManager.addTab(this.mTabHost.newTabSpec("school").setIndicator(this.createTabIndicator
                (2131494908)), SchoolRankFragment.class, null);
        this.tabManager.addTab(this.mTabHost.newTabSpec("btn_clazz_normal").setIndicator(this.createTabIndicator
                (2131494906)), ClassRankFragment.class, null);
    }

    @Override  // com.prilavex.peiyin.view.TabManager$OnTabChangeListener
    public void onTabSelected(String tag, int index) {
    }
}
