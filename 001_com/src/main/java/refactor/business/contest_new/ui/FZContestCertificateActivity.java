/*
 * Hosts the certificate fragment under an electronic-certificate title. The base class builds the
 * fragment through createFragment, AptIntent.bind copies the contest and group ids from the
 * intent, and onCreate hands both ids, with the fragment as its view, to a new presenter.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;

import refactor.business.contest_new.contract.FZContestCertificateContract;
import refactor.business.contest_new.presenter.FZContestCertificatePresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class FZContestCertificateActivity extends FZBaseFragmentActivity {
    String contestId;
    String groupId;

    @Override protected Fragment createFragment() {
        return newFragment();
    }

    public static FZOriginJump jumpTo(Context context) {
        return new FZOriginJump(context, FZContestCertificateActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        // Runs after AptIntent.bind so the presenter gets the ids read from the intent; an id
        // missing from the intent reaches it as null.
        new FZContestCertificatePresenter((FZContestCertificateContract.View) fragment, contestId, groupId);
        mTvTitle.setText(R.string.electronic_certificate);
    }

    protected FZContestCertificateFragment newFragment() {
        return new FZContestCertificateFragment();
    }
}
