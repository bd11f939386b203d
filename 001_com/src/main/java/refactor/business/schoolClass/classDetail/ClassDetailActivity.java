/*
 * Base for class-detail screens that host a fragment of type F. Subclasses supply the presenter,
 * and this class forwards result and intent events to the hosted fragment and to the shared
 * ShareProxy instance. onCreate sets the title text and calls createPresenter once; onDestroy
 * detaches ShareProxy after the base teardown.
 */
package refactor.business.schoolClass.classDetail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;
import com.fz.lib.loginshare.share.ShareProxy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseFragmentActivity;

public abstract class ClassDetailActivity<F extends Fragment> extends FZBaseFragmentActivity<F>{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called once from onCreate after the base setup; the returned presenter is not stored here,
     * so subclasses keep any reference they need.
     */
    public abstract ClassDetailContract.Presenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44032, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        mTvTitle.setText(R.string.exit_class);

        createPresenter();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44035, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        ShareProxy.getInstance().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 44033, new Class[]{Intent.class}, void.class).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // New intents reach ShareProxy with request and result codes both set to 0.
        ShareProxy.getInstance().onActivityResult(0, 0, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 44034, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        // fragment comes from the base class; results are passed to it explicitly before
        // ShareProxy sees them.
        fragment.onActivityResult(requestCode, resultCode, data);
        ShareProxy.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
