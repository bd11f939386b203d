/*
 * Hosts the textbook picker. onCreate fills grade, publishId and publishName from the launch
 * extras and copies grade and publishName into shared static fields of FZSensorsConstant. It then
 * wires an FZTextBookListPresenter, with a new FZMainModel and all three values, to the fragment
 * from createTextBookListFragment, and sends one named tracking event. The class annotation
 * switches off automatic page-view tracking for this activity.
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

import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZTextBookListPresenter;
import refactor.business.main.view.FZTextBookListFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

@SensorsDataIgnoreTrackAppViewScreen
public class FZTextBookListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 when the launch intent has no grade extra; the two String fields below likewise stay
     * null.
     */
    int grade;
    String publishId;
    String publishName;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35809, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createTextBookListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35807, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding must precede the lines below, which all read the bound fields.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.please_select_your_book);
        // These static fields are overwritten on every launch, so they hold the values from the
        // most recently opened instance.
        FZSensorsConstant.trackIndex = grade;
        FZSensorsConstant.publishNameKey = publishName;
        new FZTextBookListPresenter((FZTextBookListContract.View) fragment, new FZMainModel(), grade, publishId, publishName);
        FZSensorsTrack.trackEvent("teaching_material_selection_page");
    }

    public FZTextBookListFragment createTextBookListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35808, new Class[0], FZTextBookListFragment.class);
        if (result.isSupported) {
            return (FZTextBookListFragment) result.result;
        }
        return new FZTextBookListFragment();
    }
}
