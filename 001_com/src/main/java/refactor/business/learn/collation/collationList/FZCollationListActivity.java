/*
 * Opens the collation recommendation screen. It reads the grade, publish id and publish name from
 * the launching intent and shows a fixed title. It then wires a FZCollationListPresenter to the
 * list fragment with a new FZMainModel. The grade and publish name are also copied into static
 * FZSensorsConstant fields before the presenter is built.
 */
package refactor.business.learn.collation.collationList;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsConstant;

public class FZCollationListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    int grade;
    String publishId;
    String publishName;

    public Fragment createContentFragment() {
        // The PatchProxy check at the top of each method lets a Robust patch supply the result;
        // otherwise the fragment comes from createFragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33290, new Class[0], Fragment.class);
        return result.isSupported ? (Fragment) result.result : createFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33288, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills grade, publishId and publishName from the intent extras; this must run before
        // those fields are read below, or they stay 0 and null.
        AptIntent.bind(this);
        this.mTvTitle.setText(R.string.collation_recommend_title);
        FZSensorsConstant.collationGrade = this.grade;
        FZSensorsConstant.collationPublishName = this.publishName;
        new FZCollationListPresenter((FZCollationListContract.View) this.fragment, new FZMainModel(), this.grade, this.publishId, this.publishName);
    }

    public FZCollationListFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33289, new Class[0], FZCollationListFragment.class);
        return result.isSupported ? (FZCollationListFragment) result.result : new FZCollationListFragment();
    }
}
