/*
 * Shows a web page full screen, without the normal title bar, and draws its own close icon over
 * the window. Its intentForUrl builds the launch that carries the "url" extra. onCreate copies
 * that extra into the url field through AptIntent, wires the back and close views through
 * ButterKnife, and then builds the presenter that back presses are sent to. Activity results, new
 * intents and teardown go on to the share and login proxies and to the web fragment. Each method
 * first asks PatchProxy whether a replacement handles the call, and returns early if it does.
 */
package refactor.business.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.dub.DubService;
import com.fz.lib.loginshare.login.LoginProxy;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.utils.FZSystemBarHelper;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.webview.contract.FZWebViewContract;
import refactor.business.webview.presenter.FZWebViewPresenter;
import refactor.common.utils.FZScreenUtils;

@Deprecated
@Route(path = "/main/noheadfzwebview")
public class FZWebViewNotHeadActivity extends FZWebViewActivity {
    /**
     * PatchProxy reads this static hook on every method entry; while it is null, the normal method
     * bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * AptIntent.bind fills these from the launch extras in onCreate. url stays null if no extras
     * were passed.
     */
    String url;
    String title;
    FZWebViewPresenter presenter;
    private DubService dubService;
    /**
     * Kept as a field so that the overlay is not stacked again each time the activity comes back
     * to the foreground.
     */
    private boolean closeButtonAdded;

    /**
     * Builds a launch for this activity with the page address under the "url" key, which is the
     * key the binder reads in onCreate.
     */
    public static OriginJump intentForUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 46185,
                new Class[]{Context.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, FZWebViewNotHeadActivity.class).putExtra("url", url);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46196, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createWebViewFragment();
    }

    @Override
    public FZWebViewFragment createWebViewFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46191, new Class[0],
                FZWebViewFragment.class);
        if (result.isSupported) {
            return (FZWebViewFragment) result.result;
        }
        return FZWebViewFragment.newInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 46190,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        LoginProxy.getInstance().onActivityResult(requestCode, resultCode, data);
        ((FZWebViewFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46193, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.handleBackPressed();
    }

    @Override
    @OnClick({R.id.back, R.id.close})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46194, new Class[]{View.class},
                void.class).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                presenter.handleBackPressed();
                break;
            case R.id.close:
                // Close skips the page history and ends the activity at once.
                finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 46186,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        // This must come before the presenter is built, because it is what sets url from the "url"
        // extra.
        AptIntent.bind(this);

        // Binds FZWebViewNotHeadActivity_ViewBinding, which sends taps on the back and close views
        // to onClick.
        ButterKnife.bind(this);

        FZSystemBarHelper.setTranslucentStatus(this, 1.0f);
        FZSystemBarHelper.setStatusBarColor(this, 0, 0.0f);

        hideTitleBar();
        // The dub service is initialised here and released in onDestroy, so its lifetime matches
        // the activity.
        dubService = DubService.Factory.getInstance().getService();
        dubService.init();

        // The presenter is given the fragment as its view together with the url that was just
        // bound. This relies on the inherited fragment field already being set by super.onCreate.
        presenter = new FZWebViewPresenter((FZWebViewContract.View) fragment, url);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46189, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // The proxies are detached after the service is released, so their handlers are not left
        // tied to this finished activity.
        dubService.release();
        LoginProxy.getInstance().detach();
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 46188, new Class[]{Intent.class},
                void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // The new intent is passed on as a result with request and result codes of 0, so that the
        // share proxy can read any share callback it carries.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 46195, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46187, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Runs on every onStart, but the overlay and close icon are added to the decor view only
        // the first time.
        if (!closeButtonAdded) {
            addCloseButton();
            closeButtonAdded = true;
        }
    }

    private void addCloseButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46192, new Class[0], void.class).isSupported) {
            return;
        }
        // Casting the decor view to FrameLayout lets a child be layered over the whole window,
        // above the activity content.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        FrameLayout frameLayout = new FrameLayout(this);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(frameLayoutParams);
        ImageView imageView = new ImageView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // These margins, 15dp from the left and 34dp from the top, are set on the overlay's
        // params, and those params go with the overlay when it is added to the decor view.
        frameLayoutParams.setMargins(FZScreenUtils.dp2px(this, 15), FZScreenUtils.dp2px(this, 34), 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.icon_close_welvonor);
        frameLayout.addView(imageView, layoutParams);
        decorView.addView(frameLayout, frameLayoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 46197,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Ends the activity directly, the same as the close view in onClick.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
