/*
 * Hosts the treasure box screen. createFragment returns a new FZTreasureBoxFragment via
 * createTreasureBoxFragment. onCreate fills treasureBoxExtra from the launch extras, sets a fixed
 * title and wires an FZTreasureBoxPresenter, with a new FZMainModel and that extra, to the
 * fragment. The class annotation turns off automatic page-view tracking.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.business.main.presenter.FZTreasureBoxPresenter;
import refactor.business.main.view.FZTreasureBoxFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZTreasureBoxActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * FZTreasureBoxActivity_Binder fills this from the extra key. It is null when the intent lacks
     * that key, and the presenter then receives null.
     */
    FZTreasureBoxExtra treasureBoxExtra;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35814, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createTreasureBoxFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35812, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        mTvTitle.setText(R.string.shining_star_box);
        // The inherited fragment must implement FZTreasureBoxContract.View or this cast throws
        // ClassCastException. The presenter is not kept in a field here.
        new FZTreasureBoxPresenter((FZTreasureBoxContract.View) fragment, new FZMainModel(), treasureBoxExtra);
    }

    public FZTreasureBoxFragment createTreasureBoxFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35813, new Class[0], FZTreasureBoxFragment.class);
        if (result.isSupported) {
            return (FZTreasureBoxFragment) result.result;
        }
        return new FZTreasureBoxFragment();
    }
}
