/*
 * Hosts the album screen at the /miniVideo/album route as a single MiniVideoAlbumFragment. It
 * injects the id extra and passes it to an activity-scoped MiniVideoAlbumViewModel. It also
 * forwards intent and result callbacks to the shared ShareProxy, which it detaches on destroy.
 * Each override first lets PatchProxy claim the call and skips its body when the result is
 * supported.
 */
package com.fz.module.minivideo.album;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.minivideo.common.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/miniVideo/album")
public class MiniVideoAlbumActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String id;

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12622, new Class[0], Void.TYPE).isSupported)
            return;
        super.initViews();
        // Injection must come before setAlbumId; otherwise the view model would receive the
        // field's default null instead of the intent's id.
        ARouter.getInstance().inject(this);
        // The provider is scoped to this activity's ViewModelStore, so anything that asks this
        // store for MiniVideoAlbumViewModel gets the same instance, which now holds the album id.
        ViewModelProvider provider = new ViewModelProvider(this.getViewModelStore(), ViewModelFactory.getInstance());
        MiniVideoAlbumViewModel viewModel = provider.get(MiniVideoAlbumViewModel.class);
        viewModel.setAlbumId(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12623, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.BLACK, 0f);
        SystemBarHelper.setupStatusBar(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 12625, new Class[]{Intent.class}, Void.TYPE).isSupported)
            return;
        super.onNewIntent(intent);
        // An intent delivered to the already running activity is passed to ShareProxy with request
        // and result codes of 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12628, new Class[0], BaseFragment.class);
        // Delegating to createAlbumFragment lets a patch replace either method on its own.
        return proxy.isSupported ? (BaseFragment) proxy.result : createAlbumFragment();
    }

    public MiniVideoAlbumFragment createAlbumFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12624, new Class[0], MiniVideoAlbumFragment.class);
        return proxy.isSupported ? (MiniVideoAlbumFragment) proxy.result : new MiniVideoAlbumFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 12626, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        super.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12627, new Class[0], Void.TYPE).isSupported)
            return;
        super.onDestroy();
        ShareProxy.getInstance().detach();
    }
}
