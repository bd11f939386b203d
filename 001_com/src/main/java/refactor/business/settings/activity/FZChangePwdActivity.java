/*
 * Shows the reset-password screen for one phone number. newIntent stores the number under
 * "phone_number", initData copies it into a field, and createChangePwdFragment passes that field
 * to FZChangePwdFragment.newInstance. onCreate sets the title, binds a presenter to the hosted
 * fragment and logs a browse event. A back press logs a click event. Each method runs a Robust
 * patch instead of its own body when one reports that it handles the call.
 */
package refactor.business.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.business.settings.contract.FZChangePwdContract;
import refactor.business.settings.model.FZSettingsModel;
import refactor.business.settings.presenter.FZChangePwdPresenter;
import refactor.business.settings.view.FZChangePwdFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 修改登录密码
 */
public class FZChangePwdActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field is filled only by initData and read by createChangePwdFragment, so it stays null
     * until initData has run.
     */
    private String phoneNumber;

    public static Intent newIntent(Context context, String phoneNumber) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, 45054, new Class[]{Context.class, String.class}, Intent.class);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, FZChangePwdActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45059, new Class[0], Fragment.class);
        return proxyResult.isSupported ? (Fragment) proxyResult.result : createChangePwdFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45055, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // If the fragment is built before this line runs, newInstance receives null instead of the
        // number.
        this.phoneNumber = getIntent().getStringExtra("phone_number");
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed runs before the event is tracked, so the event is logged even when
        // the back press finishes the activity. A patched method skips both steps.
        super.onBackPressed();
        Map<String, Object> map = new HashMap<>();
        // The key is "click_location" and the value is the label "返回", which identifies the back
        // action in the reset-password click event.
        map.put("click_location", "返回");
        FZSensorsTrack.trackEventMap("login_reset_password_click", map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45056, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823873);
        // The cast fails if the hosted fragment does not implement FZChangePwdContract.View. The
        // presenter reference is not stored here.
        new FZChangePwdPresenter((FZChangePwdContract.View) fragment, new FZSettingsModel());
        // This is logged on each onCreate, which includes an activity recreated after a
        // configuration change.
        FZSensorsTrack.trackEvent("login_reset_password_browse");
    }

    public FZChangePwdFragment createChangePwdFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45057, new Class[0], FZChangePwdFragment.class);
        return proxyResult.isSupported ? (FZChangePwdFragment) proxyResult.result : FZChangePwdFragment.newInstance(this.phoneNumber);
    }
}
