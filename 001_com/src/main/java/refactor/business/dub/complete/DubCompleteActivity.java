/*
 * Shows the screen reached after a dubbing is finished, routed at /AppRouter/dubComplete and
 * hosting a single DubCompleteFragment. Its DubCompleteData arrives through ARouter injection in
 * initViews and is handed to an activity-scoped DubCompleteViewModel. The activity forwards share
 * callbacks to ShareProxy and closes itself when an upload-success broadcast arrives. On back it
 * may route to the main screen when the data carries a learn plan id. The receiver and share proxy
 * attached during its life are released in onDestroy.
 */
package refactor.business.dub.complete;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.activity.FZMainActivity;

@Route(path = "/AppRouter/dubComplete")
public class DubCompleteActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    DubCompleteData dubCompleteData;
    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered.
     */
    private BroadcastReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30292, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // -1 is opaque white in ARGB.
        SystemBarHelper.applyStatusBarColor(this, -1, 0.0f);
        SystemBarHelper.setLightStatusBar(this);
        // Close this screen once the dubbing upload has succeeded
        receiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, (context, intent) -> {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 30299, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();
        });
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30298, new Class[0], BaseFragment.class);
        if (proxyResult.isSupported) {
            return (BaseFragment) proxyResult.result;
        }
        return createDubCompleteFragment();
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30291, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initViews();
        // Injection must come before the view model call, which would otherwise store null data.
        Router.getInstance().inject(this);
        // ViewModelProvider(this) is scoped to this activity, so every lookup of
        // DubCompleteViewModel through this activity gets the same instance holding the data set
        // here.
        new ViewModelProvider(this).get(DubCompleteViewModel.class).setDubCompleteData(dubCompleteData);
    }

    public DubCompleteFragment createDubCompleteFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30293, new Class[0], DubCompleteFragment.class);
        if (proxyResult.isSupported) {
            return (DubCompleteFragment) proxyResult.result;
        }
        return new DubCompleteFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 30294, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent delivered to this running activity is passed to the share proxy with the
        // request and result codes both set to 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 30295, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike; a plan id such as "12" opens
        // the main screen and closes this one, otherwise back behaves normally.
        if (!TextUtils.isEmpty(dubCompleteData.learnPlanId)) {
            startActivity(FZMainActivity.createIntent(this, 1));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Detaching the share proxy and unregistering the receiver here balance what onCreate and
        // the share flow attached, so no upload broadcast reaches a destroyed activity.
        ShareProxy.getInstance().detach();
        BroadCastReceiverUtil.unregisterReceiver(this, receiver);
    }
}
