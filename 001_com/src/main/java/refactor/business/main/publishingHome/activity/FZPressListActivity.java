/*
 * Sends the user straight on to the sync-practice book page and then closes. Callers build an
 * OriginJump with buildJump or buildJumpFrom. The optional "from" extra set there is read back in
 * onCreate and handed to SyncPracticeRouter, so the press list fragment created through
 * createFragment is not kept on screen.
 */
package refactor.business.main.publishingHome.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.module.service.utils.OriginJump;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.publishingHome.view.FZPressListFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZPressListActivity extends FZBaseFragmentActivity {
    /**
     * Hot-patch slot read by every PatchProxy.proxy call in this class. When a patch reports
     * isSupported, the patch's result is returned and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump buildJump(Context context){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 38324, new Class[]{Context.class}, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }
        return new OriginJump(context, FZPressListActivity.class);
    }


    /**
     * Builds the same target as buildJump plus a "from" extra. onCreate reads that key back with
     * getStringExtra, so both key strings must stay identical or the source is lost.
     */
    public static OriginJump buildJumpFrom(Context context, String from) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, from}, null, changeQuickRedirect, true, 38325, new Class[]{Context.class, String.class}, OriginJump.class);
        if (proxyResult.isSupported) {
            return (OriginJump) proxyResult.result;
        }
        return new OriginJump(context, FZPressListActivity.class).putExtra("from", from);
    }

    // Only forwards to the sync-practice book page and closes itself.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38326, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getStringExtra yields null when the activity was started through buildJump without a
        // "from" value. In that case navigateBookMainFrom receives null, not the else branch.
        if (getIntent() != null) {
            SyncPracticeRouter.navigateBookMainFrom(getIntent().getStringExtra("from"));
        } else {
            SyncPracticeRouter.navigateBookMain();
        }
        // Finishing right after navigating means pressing back from the book page does not land on
        // this activity.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back is handed to the fragment when one exists. The cast holds only while fragment is
        // the FZPressListFragment that createFragment returns; with no fragment the activity
        // simply closes.
        if (fragment != null) {
            ((FZPressListFragment) fragment).onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38329, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createPressListFragment();
    }

    public FZPressListFragment createPressListFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38328, new Class[0], FZPressListFragment.class);
        if (proxyResult.isSupported) {
            return (FZPressListFragment) proxyResult.result;
        }
        return new FZPressListFragment();
    }
}
