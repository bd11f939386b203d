/*
 * Shows a user's home page as a single FZPersonHomeFragment inside the base fragment activity.
 * initData binds intent extras into the package-private fields, and a non-empty id extra replaces
 * uid. createHomeFragment then builds the fragment from userId, isFormFollow and selectMiniVideo.
 * onCreate styles the status bar and calls setupWindow, which reserves a status-bar-high strip
 * above the content; it also closes the screen when no user id was supplied. Each method first
 * offers its call to a Robust patch through changeQuickRedirect and returns early when the patch
 * handles it.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.view.FZPersonHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

/**
 * Description 个人中心
 */
@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/user/userHome")
public class FZPersonHomeActivity extends FZBaseFragmentActivity {

    /**
     * Patch hook checked by every method in this class before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bound from the id extra; when non-empty it overrides userId.
     */
    String sourceId;

    String userId;
    /**
     * Only the value 1 makes createHomeFragment pass true; the default 0 and any other value pass
     * false.
     */
    int isFormFollow;
    boolean selectMiniVideo;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39903, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createHomeFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        AptIntent.bind(this);
        Router.getInstance().inject(this);
        // For example, extras id="42" and uid="7" leave userId as "42"; an empty or missing id
        // keeps "7".
        if (!TextUtils.isEmpty(sourceId)) {
            userId = sourceId;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 39901, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        ((FZPersonHomeFragment) fragment).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39899, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0F);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0F);
        // setupWindow below turns translucency back on, so the final state is translucent.
        setStatusBarTranslucent(false);
        setupWindow();

        // With neither a uid nor a non-empty id extra there is no profile to show, so the activity
        // closes.
        if (TextUtils.isEmpty(userId)) {
            finish();
        }
    }

    @Override
    public void setupWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupWindow();
        //适配statusbar透明
        setStatusBarTranslucent(true);
        // The spacer is added only on API 19 and later; older versions lay content out from the
        // top.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //创建矩形View
            View view = new View(activity);
            view.setBackgroundResource(2131100200);
            //创建LayoutParams
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The spacer is exactly as tall as the status bar; for example, a 72 px status bar
            // gives a 72 px strip.
            layoutParams.height = FZSystemBarHelper.getStatusBarHeight((Context) activity);
            view.setLayoutParams(layoutParams);
            rootLayout.addView(view);
            // 内容区域下移，留出statusbar的高度
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            lp.topMargin = layoutParams.height;
            contentView.setLayoutParams(lp);
        }
    }

    public FZPersonHomeFragment createHomeFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39900, new Class[0], FZPersonHomeFragment.class);
        if (result.isSupported) {
            return (FZPersonHomeFragment) result.result;
        }
        // The int flag becomes a boolean here: isFormFollow 1 gives true, 0 gives false.
        FZPersonHomeFragment fzPersonHomeFragment = FZPersonHomeFragment.newInstance(userId, isFormFollow == 1, selectMiniVideo);
        return fzPersonHomeFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Filled by FZPersonHomeActivity$$ARouter$$Autowired.inject with the service routed at this
     * path.
     */
    @Autowired(name = "/serviceMiniVideo/minivideo")
    MiniVideoService mMiniVideoService;
}
