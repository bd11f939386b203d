/*
 * Hosts a two-tab screen that embeds child activities inside one layout. onCreate inflates the
 * layout, and initViews wires the back button and both tab buttons to onClick before showing the
 * home tab. onClick sends each id to finish() or to switchTab. switchTab replaces the content
 * layout's only child with the decor view of a child activity started through the local activity
 * manager. The rank tab opens only when a LoginCtrl reports hasTypeFive(); otherwise a toast is
 * shown and the current tab stays.
 */
package com.prilavex.peiyin.iShow;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.iShow.iShowHotRank.IShowTopRankActivity;
import com.prilavex.peiyin.login.LoginCtrl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class IShowMainActivity extends ActivityGroup implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout contentLayout;
    private ImageButton backButton;
    private Button homeTab;
    private Button rankTab;

    public IShowMainActivity() {
        super();
    }

    /**
     * Returns the patched result when a patch handles the call; otherwise it returns an explicit
     * intent for this activity.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24760,
                new Class[]{Context.class}, Intent.class);
        if(result.isSupported) {
            return ((Intent)result.result);
        }

        return new Intent(context, IShowMainActivity.class);
    }

    @Override  // android.view.View$OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24764, new Class[]{View.class},
                Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // These are the three views registered in initViews; clicks from any other view fall
        // through and are only tracked.
        switch(view.getId()) {
            case 2131296443: {
                this.finish();
                break;
            }
            case 2131297946: {
                this.switchTab(0);
                break;
            }
            case 2131297948: {
                // A new LoginCtrl is created on every click, so the check is made fresh each time.
                // A false result leaves the visible tab unchanged and only shows the string
                // resource as a toast.
                LoginCtrl loginCtrl = new LoginCtrl();
                if(loginCtrl.hasTypeFive()) {
                    this.switchTab(1);
                }
                else {
                    ToastUtils.show(((Context)this), 2131824106);
                }

                break;
            }
            default: {
                break;
            }
        }

        // The patched branch above also tracks the click, so each click is reported once,
        // whichever branch handles it.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override  // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24761, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(2131492990);
        // initViews must follow setContentView, because its findViewById calls only find views
        // from this layout.
        this.initViews();
    }

    @Override  // android.app.Activity
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 24765,
                new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if(result.isSupported) {
            return ((Boolean)result.result);
        }

        // the back key's action is read, but the key is still handled by the default implementation
        if(keyCode == 4) {
            event.getAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24762, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        this.contentLayout = this.findViewById(2131297951);
        this.homeTab = this.findViewById(2131297946);
        this.rankTab = this.findViewById(2131297948);
        this.backButton = this.findViewById(2131296443);
        this.backButton.setOnClickListener(this);
        this.homeTab.setOnClickListener(this);
        this.rankTab.setOnClickListener(this);
        // Listeners are set before the first switchTab, and the home tab is shown right away, so
        // the content area already holds a child when creation ends.
        this.switchTab(0);
    }

    /**
     * Only 0 (home) and 1 (rank) are acted on; any other value returns without touching the views.
     */
    private void switchTab(int tab) {
        if(PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 24763, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }

        if(tab != 0) {
            if(tab == 1) {
                this.rankTab.setBackgroundResource(2131231472);
                this.homeTab.setBackgroundColor(0);
                // Emptying the layout first keeps it at a single child, and it detaches the decor
                // view shown earlier so that view can be added again on a later switch.
                this.contentLayout.removeAllViews();
                // The fixed ids "one" and "two" let the local activity manager look up the child
                // it started earlier under the same id instead of treating each switch as
                // unrelated.
                View decorView = this.getLocalActivityManager().startActivity("two", new Intent(this,
                        IShowTopRankActivity.class)).getDecorView();
                // -1 is LayoutParams.MATCH_PARENT, so the embedded child fills the content layout
                // in both directions.
                decorView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                this.contentLayout.addView(decorView);
            }

            return;
        }

        this.homeTab.setBackgroundResource(2131231471);
        this.rankTab.setBackgroundColor(0);
        this.contentLayout.removeAllViews();
        View homeDecorView = this.getLocalActivityManager().startActivity("one", new Intent(this, IShowHomeActivity.class))
                .getDecorView();
        homeDecorView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        this.contentLayout.addView(homeDecorView);
    }
}
