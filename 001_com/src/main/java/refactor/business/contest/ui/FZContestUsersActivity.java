/*
 * Opens the screen that lists the users registered for one contest. createIntent stores the
 * contest id under "key_contest_id". onCreate reads that id back and passes it, with a new
 * FZContestModel, to an FZContestUsersPresenter tied to the page's fragment. createFragment
 * supplies that fragment as an FZContestUsersFragment, and onCreate then treats it as an
 * FZListDataContract.View.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZContestUsersPresenter;
import refactor.business.contest.ui.fragment.FZContestUsersFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.base.FZListDataContract;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestUsersActivity extends FZBaseFragmentActivity {
    /**
     * Each method first asks PatchProxy whether a loaded patch replaces it. When the result
     * reports isSupported, the patched result is returned and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context, String contestId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contestId}, null, changeQuickRedirect, true, 29784, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZContestUsersActivity.class);
        intent.putExtra("key_contest_id", contestId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29785, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setTitleText("已报名用户");
        // this.fragment is read only after super.onCreate, so this relies on it already holding
        // the fragment from createFragment. The cast throws ClassCastException if that fragment
        // does not implement FZListDataContract.View. If the extra is absent, a null contest id
        // goes to the presenter.
        new FZContestUsersPresenter((FZListDataContract.View) this.fragment, new FZContestModel(), getIntent().getStringExtra("key_contest_id"));
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29787, new Class[0], Fragment.class);
        return result.isSupported ? (Fragment) result.result : createUsersFragment();
    }

    public FZContestUsersFragment createUsersFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29786, new Class[0], FZContestUsersFragment.class);
        return result.isSupported ? (FZContestUsersFragment) result.result : new FZContestUsersFragment();
    }
}
