/*
 * Hosts the sign-in screen: a FZSignInFragment driven by a FZSignInPresenter over FZMainModel. The
 * activity hides the title bar and sets status-bar alpha, colour and theme through its helpers.
 * Both onNewIntent and onActivityResult hand their intents to the ShareProxy singleton, and
 * onDestroy detaches it. The class is marked @Deprecated and opts out of automatic screen-view
 * tracking by the Sensors Analytics SDK.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZSignInPresenter;
import refactor.business.main.view.FZSignInFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * 登录
 */
@SensorsDataIgnoreTrackAppViewScreen
@Deprecated
public class FZSignInActivity extends FZBaseFragmentActivity {
    /**
     * This is the Robust redirect. While it is null, every proxy call here falls through to the
     * normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35784,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The status-bar calls come after super.onCreate, so they act on the window the base class
        // has already set up.
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0F);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
        setStatusBarTheme(false);
        // fragment comes from createFragment during super.onCreate. It must implement
        // FZSignInContract.View, or this cast throws.
        new FZSignInPresenter((FZSignInContract.View) fragment, new FZMainModel());
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35789,
                new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createSignInFragment();
    }

    public FZSignInFragment createSignInFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35785,
                new Class[0], FZSignInFragment.class);
        if (proxyResult.isSupported) {
            return (FZSignInFragment) proxyResult.result;
        }
        return new FZSignInFragment();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 35786,
                new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent carries no request or result code, so zeros are passed and ShareProxy sees
        // only the intent.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ints are boxed and their primitive types listed separately, so the hook can match
        // the exact signature.
        Object[] args = {Integer.valueOf(requestCode), Integer.valueOf(resultCode), data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[3];
        paramTypes[0] = Integer.TYPE;
        paramTypes[1] = Integer.TYPE;
        paramTypes[2] = Intent.class;
        if (PatchProxy.proxy(args, this, redirect, false, 35787,
                paramTypes, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first. The result is then always passed to ShareProxy as well,
        // whatever the request code.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35788,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // ShareProxy is a shared singleton. Detaching here, after super.onDestroy, keeps it from
        // holding on to this activity.
        ShareProxy.getInstance().detach();
    }

}
