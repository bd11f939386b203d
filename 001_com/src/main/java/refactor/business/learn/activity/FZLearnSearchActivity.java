/*
 * Hosts the learn search screen: the fragment from createSearchFragment gets a
 * FZLearnSearchPresenter built with a new FZLearnModel and the searchType read from the
 * "search_type" extra. The title bar is hidden, and the search type must be bound before the
 * presenter is created.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.learn.contract.FZLearnSearchContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.presenter.FZLearnSearchPresenter;
import refactor.business.learn.view.FZLearnSearchFragment;
import refactor.common.base.FZBaseFragmentActivity;

// 搜索 Activity ，搜索类型为 searchType 的类型
@SensorsDataIgnoreTrackAppViewScreen
public class FZLearnSearchActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when the launch carries no "search_type" extra, and that 0 is then passed to the
     * presenter.
     */
    int searchType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33058, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        hideTitleBar();

        new FZLearnSearchPresenter((FZLearnSearchContract.View) fragment, new FZLearnModel(), searchType);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33060, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createSearchFragment();
    }

    /**
     * createFragment returns this instance, and onCreate casts it to the search contract view.
     */
    public FZLearnSearchFragment createSearchFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33059, new Class[0], FZLearnSearchFragment.class);
        if (result.isSupported) {
            return (FZLearnSearchFragment) result.result;
        }
        return new FZLearnSearchFragment();
    }
}
