/*
 * Opens the detail page for one member of a match group. createIntent stores the match, group and
 * member ids under "match_id", "group_id" and "member_id". onCreate sets the title, reads those
 * ids back and passes them, with a new FZContestModel, to an FZMatchPersonDetailPresenter tied to
 * the page fragment. createFragment supplies that fragment as an FZMatchPersonDetailFragment.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.contest_new.contract.FZMatchPersonDetailContract;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZMatchPersonDetailPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class FZMatchPersonDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any of the ids may be null; it is stored as given and reaches the presenter as null.
     */
    public static Intent createIntent(Context context, String matchId, String groupId, String memberId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, matchId, groupId, memberId}, null, changeQuickRedirect, true, 29805, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZMatchPersonDetailActivity.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("member_id", memberId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29806, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("用户详情");
        // this.fragment is read after super.onCreate and cast to the detail contract's view. The
        // fragment from createFragment must implement FZMatchPersonDetailContract.View, or this
        // line throws ClassCastException. The ids are passed in match, group, member order,
        // matching the keys written by createIntent.
        new FZMatchPersonDetailPresenter((FZMatchPersonDetailContract.View) this.fragment, new FZContestModel(), getIntent().getStringExtra("match_id"), getIntent().getStringExtra("group_id"), getIntent().getStringExtra("member_id"));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29808, new Class[0], Fragment.class);
        return result.isSupported ? (Fragment) result.result : createDetailFragment();
    }

    public FZMatchPersonDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29807, new Class[0], FZMatchPersonDetailFragment.class);
        return result.isSupported ? (FZMatchPersonDetailFragment) result.result : new FZMatchPersonDetailFragment();
    }
}
