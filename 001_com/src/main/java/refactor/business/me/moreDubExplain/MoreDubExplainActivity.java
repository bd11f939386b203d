/*
 * Hosts the MoreDubExplain list screen. newIntent packs a member id and title into the launch
 * Intent, initData reads them back, and onCreate shows the title and attaches a
 * MoreDubExplainPresenter with a new FZMeModel to the fragment. Every method first hands its
 * arguments to the Robust PatchProxy under its own numeric key. When the proxy reports
 * isSupported, the method returns the patched result and skips its own body.
 */
package refactor.business.me.moreDubExplain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class MoreDubExplainActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String memberId;
    private String title;

    /**
     * The extra keys "member_id" and "title" must match the keys initData reads. A null id or
     * title is stored as given.
     */
    public static Intent newIntent(Context context, String memberId, String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, memberId, title}, null, changeQuickRedirect, true, 40702, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, MoreDubExplainActivity.class);
        intent.putExtra("member_id", memberId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40706, new Class[0], Fragment.class);
        // The fragment returned here becomes this.fragment, which onCreate casts to
        // MoreDubExplainContract.View, so it must implement that interface.
        return proxy.isSupported ? (Fragment) proxy.result : createExplainFragment();
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40703, new Class[0], Void.TYPE).isSupported) {
            super.initData();
            // getStringExtra yields null when the Intent lacks the key, for example when the
            // screen is started without newIntent.
            this.memberId = getIntent().getStringExtra("member_id");
            this.title = getIntent().getStringExtra("title");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40704, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Needs super.onCreate to have set up mTvTitle and fragment, and initData to have
            // filled title and memberId, before these lines run.
            this.mTvTitle.setText(this.title);
            // the presenter attaches itself to the fragment
            new MoreDubExplainPresenter((MoreDubExplainContract.View) this.fragment, new FZMeModel(), this.memberId);
        }
    }

    /**
     * When no patch applies, createFragment delegates here, so the screen hosts a new
     * MoreDubExplainFragment.
     */
    public MoreDubExplainFragment createExplainFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40705, new Class[0], MoreDubExplainFragment.class);
        return proxy.isSupported ? (MoreDubExplainFragment) proxy.result : new MoreDubExplainFragment();
    }
}
