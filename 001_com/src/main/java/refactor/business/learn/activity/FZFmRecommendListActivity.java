/*
 * Hosts the recommended list for an FM course. createRecommendFragment supplies the fragment, and
 * onCreate binds courseId from the "id" extra, sets the recommend title and attaches a
 * FZFmRecommendListPresenter with a new FZLearnModel. AptIntent.bind runs before the presenter is
 * made, so the course id is already set when it is passed.
 */
package refactor.business.learn.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.learn.contract.FZFmRecommendListContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.presenter.FZFmRecommendListPresenter;
import refactor.business.learn.view.FZFmRecommendListFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZFmRecommendListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33053, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        mTvTitle.setText(R.string.learn_recommend);
        // The activity does not store the presenter, and the cast requires the created fragment to
        // implement the list contract view.
        new FZFmRecommendListPresenter((FZFmRecommendListContract.View) fragment, new FZLearnModel(), courseId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33055, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createRecommendFragment();
    }

    /**
     * createFragment delegates here, so changing the fragment type means changing only this
     * method, as long as the new type still implements the contract view.
     */
    public FZFmRecommendListFragment createRecommendFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33054, new Class[0], FZFmRecommendListFragment.class);
        if (result.isSupported) {
            return (FZFmRecommendListFragment) result.result;
        }
        return new FZFmRecommendListFragment();
    }

}
