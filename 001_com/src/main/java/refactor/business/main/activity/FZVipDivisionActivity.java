/*
 * Hosts the VIP division screen, whose title comes from the caller rather than a resource.
 * onCreate fills title from the launch extras, shows it in the title bar and wires an
 * FZVipDivisionPresenter with a new FZMainModel to the fragment from createVipDivisionFragment.
 * The presenter gets no launch data; only the title depends on the intent.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.contract.FZVipDivisionContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZVipDivisionPresenter;
import refactor.business.main.view.FZVipDivisionFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZVipDivisionActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the intent has no title extra, in which case TextView.setText shows empty text.
     */
    String title;

    @Override
    public Fragment createFragment() {
        // A patch may supply the fragment; otherwise createVipDivisionFragment builds it.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35819, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createVipDivisionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35817, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must stay ahead of setText so that the bound title is the one displayed.
        AptIntent.bind(this);
        mTvTitle.setText(title);
        new FZVipDivisionPresenter((FZVipDivisionContract.View) fragment, new FZMainModel());
    }

    public FZVipDivisionFragment createVipDivisionFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35818, new Class[0], FZVipDivisionFragment.class);
        if (result.isSupported) {
            return (FZVipDivisionFragment) result.result;
        }
        return new FZVipDivisionFragment();
    }
}
