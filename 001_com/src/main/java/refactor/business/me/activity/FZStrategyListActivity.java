/*
 * Shows a strategy list for a user, with a title built from the bound type and name.
 * AptIntent.bind fills type, title and userId from the intent, and the switch picks one of two
 * title formats. A FZStrategyListPresenter is then connected to the inherited fragment, which
 * createFragment always supplies as a FZStrategyListFragment.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.contract.FZStrategyListContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZStrategyListPresenter;
import refactor.business.me.view.FZStrategyListFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZStrategyListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by FZStrategyListActivity_Binder from the "type", "name" and "uid" extras; type stays 0
     * when absent, which selects the first title.
     */
    int type;
    String title;
    String userId;

    public Fragment onCreateFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40002, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40000, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so these fields hold their defaults during the base setup and
        // only carry intent values from here on.
        AptIntent.bind(this);
        switch (type) {
            case 0: // “我做过的”
                // title is the format argument, so a name of "Tom" gives the done-title string
                // with "Tom" inserted.
                mTvTitle.setText(getString(R.string.mod_strategy_title_done, title));
                break;
            case 1: // “我创建的”
                mTvTitle.setText(getString(R.string.mod_strategy_title_creat, title));
                break;
            default: // 标题显示为空
                mTvTitle.setText("");
                break;
        }
        // The presenter gets the same type that picked the title, plus userId; no field keeps the
        // returned object.
        new FZStrategyListPresenter((FZStrategyListContract.View) fragment, new FZMeModel(), type, userId);
    }

    public FZStrategyListFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40001, new Class[0], FZStrategyListFragment.class);
        if (proxy.isSupported) {
            return (FZStrategyListFragment) proxy.result;
        }
        return new FZStrategyListFragment();
    }
}
