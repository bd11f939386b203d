/*
 * Opens a full-screen page that loads a URL from its launch intent into a FZDynamicCaptureView,
 * and closes itself when that view reports a tap. onCreate inflates the layout, binds rootView,
 * then creates the view object, registers this activity as its listener, attaches it to rootView
 * and finally loads the URL. The activity serves both as the Context and as the callback the view
 * calls back into.
 */
package refactor.business.main.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.dynamic.view.FZDynamicCaptureView;
import refactor.business.main.dynamic.view.FZIDynamicCaptureView;
import refactor.common.base.FZBaseActivity;

public class FZDynamicCaptureActivity extends FZBaseActivity implements FZIDynamicCaptureView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and null before that.
     */
    public FZDynamicCaptureView presenter;

    @BindView(R.id.rootView)
    public RelativeLayout rootView;


    public static Intent newIntent(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 36079, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(context, FZDynamicCaptureActivity.class);
        // onCreate reads this back under the same "url" key.
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    public void onCaptureTapped() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A tap reported by the capture view closes the screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36080, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493242);
        hideTitleBar();
        // Binding has to follow setContentView so rootView exists by the time attachTo receives
        // it.
        ButterKnife.bind(this, this);
        presenter = new FZDynamicCaptureView(this);
        presenter.setiDynamicCaptureView(this);
        presenter.attachTo(rootView, this);
        // getStringExtra yields null when the intent lacks the "url" extra, and that null is
        // passed on unchanged.
        presenter.loadUrl(getIntent().getStringExtra("url"));
    }

}
