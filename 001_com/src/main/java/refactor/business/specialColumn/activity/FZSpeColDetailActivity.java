/*
 * Opens the detail screen for one special column. The two static builders pack a column id, and
 * optionally a comment id and a start offset, into an Intent. onCreate reads those extras back and
 * hands them, with the content fragment, to a FZSpeColDetailPresenter. createContentFragment
 * delegates to createFragment, and onCreate and onBackPressed both cast the fragment field to the
 * detail fragment type. Each method first asks PatchProxy whether the call is redirected and, if
 * so, returns that result instead of running its body.
 */
package refactor.business.specialColumn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.specialColumn.contract.FZSpeColDetailContract;
import refactor.business.specialColumn.presenter.FZSpeColDetailPresenter;
import refactor.business.specialColumn.view.FZSpeColDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZSpeColDetailActivity extends FZBaseFragmentActivity {
    /**
     * Passed to every PatchProxy.proxy call in this class, and the proxy uses it to decide whether
     * a call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the Intent for opening a column together with a specific comment. commentStart is
     * boxed as an Integer only for the PatchProxy argument array; the extra itself is stored as an
     * int, which matches the getIntExtra call in onCreate.
     */
    public static Intent getCommentIntent(Context context, String specialColId, String commentId, int commentStart) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, specialColId, commentId, new Integer(commentStart)}, null, changeQuickRedirect, true, 45664, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZSpeColDetailActivity.class);
        intent.putExtra("specialColId", specialColId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("commentStart", commentStart);
        return intent;
    }

    /**
     * Column-only variant with no comment extras. onCreate then gets null for commentId and the
     * default 0 for commentStart.
     */
    public static Intent getSpecialColIntent(Context context, String specialColId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, specialColId}, null, changeQuickRedirect, true, 45663, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, FZSpeColDetailActivity.class);
        intent.putExtra("specialColId", specialColId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45665, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setTitleText("专栏");
        // The presenter takes the fragment as its view. The cast requires the fragment from
        // createFragment to implement FZSpeColDetailContract.IView.
        new FZSpeColDetailPresenter((FZSpeColDetailContract.IView) this.fragment, getIntent().getStringExtra("specialColId"), getIntent().getStringExtra("commentId"), getIntent().getIntExtra("commentStart", 0));
    }

    public FZSpeColDetailFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45666, new Class[0], FZSpeColDetailFragment.class);
        return proxy.isSupported ? (FZSpeColDetailFragment) proxy.result : new FZSpeColDetailFragment();
    }

    @Override
    public void onBackPressed() {
        // The back press goes to the fragment first. Only a true return lets the activity run its
        // default back handling; false keeps the screen open. When PatchProxy takes the call over,
        // neither step runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45667, new Class[0], Void.TYPE).isSupported && ((FZSpeColDetailFragment) this.fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns createFragment's result typed as a plain Fragment, so each call that is not
     * redirected builds a new detail fragment.
     */
    public Fragment createContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45668, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }
}
