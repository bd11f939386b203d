/*
 * Hosts the home-guide selection screen. createJump builds a launch carrying a "from" string, and
 * onCreate injects it into mFrom through ARouter. isGuideMode is true only when that string equals
 * "guide". In guide mode the title bar is hidden and the status bar set up through
 * SystemBarHelper, back presses are ignored and finish plays an exit animation. Otherwise the
 * title bar shows and back acts normally. createFragment supplies a HomeGuideSelectFragment, which
 * the end of onCreate pairs with a HomeGuideSelectPresenter.
 */
package refactor.business.homeGuide;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class HomeGuideSelectActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The name must match the "from" key that createJump writes and the injector reads.
     */
    @Autowired(name = "from")
    public String mFrom;

    public static FZOriginJump createJump(Context context, String from) {
        // Static, so PatchProxy gets a null receiver and the static flag true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, from}, null, changeQuickRedirect, true, 32925, new Class[]{Context.class, String.class}, FZOriginJump.class);
        if (result.isSupported) {
            return (FZOriginJump) result.result;
        }
        FZOriginJump jump = new FZOriginJump(context, HomeGuideSelectActivity.class);
        // Passing "guide" here selects guide mode; null or any other string opens the normal
        // screen.
        jump.putString("from", from);
        return jump;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32931, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to newFragment, so a patch on either method changes the fragment used.
        return newFragment();
    }

    public boolean isGuideMode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32930, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calling equals on the literal gives false rather than a NullPointerException when mFrom
        // is null.
        return "guide".equals(this.mFrom);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The transition is set after super.finish; enter animation 0 means none, and the second
        // argument is the exit animation resource.
        super.finish();
        if (isGuideMode()) {
            overridePendingTransition(0, 2130772058);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back is ignored while the guide is shown.
        if (!isGuideMode()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 32926, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection must come before isGuideMode; otherwise mFrom is still null and the screen
        // always opens in normal mode.
        ARouter.getInstance().inject(this);
        if (isGuideMode()) {
            hideTitleBar();
            SystemBarHelper.initStatusBar(this);
            SystemBarHelper.setStatusBarAlpha(this, 1.0f);
            SystemBarHelper.setStatusBarColor(this, 0, 0.0f);
        } else {
            showTitleBar();
        }
        // The presenter is built after super.onCreate so fragment exists; the cast fails if
        // createFragment returns a fragment that is not this view.
        new HomeGuideSelectPresenter((HomeGuideSelectContract.View) this.fragment, this.mFrom);
    }

    /**
     * Public and separate from createFragment, and it returns the concrete fragment type rather
     * than Fragment.
     */
    public HomeGuideSelectFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32927, new Class[0], HomeGuideSelectFragment.class);
        if (result.isSupported) {
            return (HomeGuideSelectFragment) result.result;
        }
        return HomeGuideSelectFragment.newInstance();
    }
}
