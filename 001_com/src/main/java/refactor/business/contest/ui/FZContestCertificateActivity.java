/*
 * Shows the contest certificate screen for one contest and group. A jump builder puts the two ids
 * into the intent under "key_contest_id" and "key_group_id". onCreate has the generated binder
 * copy them into contestId and groupId, then connects a presenter to the fragment made by
 * createFragment. Each method first offers the call to the Robust patch proxy and runs its own
 * body only when no patch handles it.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.fz.module.service.utils.OriginJump;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest.presenter.FZContestCertificatePresenter;
import refactor.business.contest.ui.fragment.FZContestCertificateFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZContestCertificateActivity extends FZBaseFragmentActivity {
    /**
     * Hook read by every PatchProxy.proxy call in this class; when a loaded patch supports a
     * method, that method returns the patch's result and skips its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Filled from the intent extras by the generated binder.
    String contestId;
    String groupId;

    /**
     * Builds a jump with no contest or group id, so the binder finds neither key and both fields
     * stay null.
     */
    @Deprecated
    public static FZOriginJump createOriginJump(Context context) {
        return new FZOriginJump(context, FZContestCertificateActivity.class);
    }

    /**
     * The two keys must match the strings the binder reads, or the ids never reach the activity.
     */
    public static OriginJump createContestJump(Context context, String contestId,
                                         String groupId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contestId, groupId}, null, changeQuickRedirect, true, 29678,
                new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        } else {
            return new OriginJump(context, FZContestCertificateActivity.class)
                    .putString("key_contest_id", contestId)
                    .putString("key_group_id", groupId);
        }
    }

    /**
     * Delegates to createCertificateFragment, so the base class receives the certificate fragment.
     */
    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29681, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createCertificateFragment();
        }
    }

    public FZContestCertificateFragment createCertificateFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29680, new Class[0], FZContestCertificateFragment.class);
        if (result.isSupported) {
            return (FZContestCertificateFragment) result.result;
        } else {
            return new FZContestCertificateFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29679, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built, because the presenter is constructed with
        // contestId and groupId.
        AptIntent.bind(this);
        // The cast needs the fragment from createFragment to implement
        // FZContestCertificateContract.View, or it throws ClassCastException.
        new FZContestCertificatePresenter((FZContestCertificateContract.View) fragment, contestId, groupId);
        mTvTitle.setText(R.string.certificate);
    }

}
