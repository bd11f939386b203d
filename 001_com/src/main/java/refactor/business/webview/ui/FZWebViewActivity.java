/*
 * Hosts a web page screen. Callers build a launch with intentForUrl or intentForUrlAndTitle.
 * onCreate fills url and title from the extras, binds the title-bar views and passes the fragment,
 * url and the "from" extra to FZWebViewPresenter. Back presses and the back button go to the
 * presenter and close finishes the activity, but when the fragment holds callback data either
 * button runs the page's JavaScript callback instead. Share and login results go to their proxies,
 * which onDestroy detaches. Most methods first ask PatchProxy about changeQuickRedirect and, when
 * the result reports isSupported, return that result without running their own body.
 */
package refactor.business.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.dub.DubService;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.module.service.utils.OriginJump;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZPreferenceHelper;
import refactor.business.webview.contract.FZWebViewContract;
import refactor.business.webview.presenter.FZWebViewPresenter;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Desc: 通用webView Activity
 */

@Route(path = "/main/fzwebview")
public class FZWebViewActivity extends FZBaseFragmentActivity {
    /**
     * PatchProxy reads this hook on each guarded call; when its result reports isSupported, the
     * method returns that result and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FZWebViewPresenter presenter;
    /**
     * Filled from the "url" extra by AptIntent.bind in onCreate; stays null if the extra is
     * missing or null, and is passed to the presenter as it is.
     */
    String url;
    /**
     * Filled from the "title" extra when present; a null or empty title leaves the title bar text
     * unchanged.
     */
    String title;
    @BindView(R.id.btn_bar_left) View backView;
    @BindView(R.id.img_close) View closeView;

    /**
     * Created only after privacy consent is recorded, otherwise null, which is why onDestroy
     * checks it before release.
     */
    private DubService dubService;

    /**
     * Launch carrying only the "url" extra, so onCreate sets no title text.
     */
    public static OriginJump intentForUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 46143, new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, FZWebViewActivity.class).putExtra("url", url);
    }

    /**
     * Same launch as intentForUrl plus a "title" extra, which onCreate shows in the title bar when
     * it is not empty.
     */
    public static OriginJump intentForUrlAndTitle(Context context, String url, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, title}, null, changeQuickRedirect, true, 46144, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, FZWebViewActivity.class)
                .putExtra("url", url)
                .putExtra("title", title);
    }

    /**
     * Delegates to createWebViewFragment so the web view fragment is built in one place.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46153, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createWebViewFragment();
    }

    /**
     * The casts in onClick and onActivityResult expect the fragment field to hold this
     * FZWebViewFragment type.
     */
    public FZWebViewFragment createWebViewFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46149, new Class[0], FZWebViewFragment.class);
        if (result.isSupported) {
            return (FZWebViewFragment) result.result;
        }
        return FZWebViewFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46145, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // When the agreement screen is shown, the activity finishes and returns before any
        // binding, so url, title, the views and presenter stay unset.
        if (AppUtils.showAgreementIfNeeded(this)) {
            finish();
            return;
        }
        // Order matters: AptIntent.bind fills url and title and ButterKnife.bind sets backView and
        // closeView, both before they are read below.
        AptIntent.bind(this);
        ButterKnife.bind(this);
        // The dubbing service is created and initialised only once the user has agreed to privacy.
        if (FZPreferenceHelper.getInstance().isAgreePrivacy()) {
            dubService = DubService.Factory.getInstance().create();
            dubService.init();
        }

        closeView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // The fragment must implement FZWebViewContract.View; the "from" extra is read straight
        // from the intent and may be null.
        presenter = new FZWebViewPresenter((FZWebViewContract.View) fragment,
                url, getIntent().getStringExtra("from"));
    }


    /**
     * The page asked for full screen: the title bar is hidden until exitFullScreen.
     */
    public void enterFullScreen() {
        hideTitleBar();
    }

    /**
     * Shows the title bar again after enterFullScreen hid it.
     */
    public void exitFullScreen() {
        showTitleBar();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 46146, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // A new intent delivered to this running activity is forwarded to the share proxy with
        // request and result codes of 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46147, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Releases the dub service only if onCreate created it; LoginProxy and ShareProxy are
        // detached every time, whether or not they were used.
        if (dubService != null) dubService.release();
        LoginProxy.getInstance().detach();
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 46148, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The same codes go to share, then login, then the fragment, so each one can react to its
        // own request code.
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        ((FZWebViewFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 46152, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46150, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // super is not called, so the system back action never runs here; back handling is
            // left entirely to presenter.handleBackPressed.
            presenter.handleBackPressed();
        }
    }

    /**
     * Both title-bar buttons land here. Pending callback data on the fragment comes before
     * navigation: for a page that set a callback, back or close runs runJsCallback and the
     * activity does not finish.
     */
    @OnClick({R.id.btn_bar_left, R.id.img_close})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46151, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The patched path also reports the click, so each click is tracked once on either
            // path.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (((FZWebViewFragment) fragment).getCallbackData() != null) {
            ((FZWebViewFragment) fragment).runJsCallback();
        } else {
            switch (view.getId()) {
                case R.id.btn_bar_left:
                    presenter.handleBackPressed();
                    break;
                case R.id.img_close:
                    finish();
                    break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
