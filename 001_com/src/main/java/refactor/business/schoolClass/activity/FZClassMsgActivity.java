/*
 * Class-messages screen built on FZBaseFragmentActivity. createFragment overrides the base hook
 * and supplies a new FZClassMsgFragment through createMsgFragment. onCreate then sets the title
 * and attaches an FZClassMsgPresenter, backed by a fresh FZMessageModel, to the base's fragment.
 * The activity keeps no presenter reference of its own.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.message.model.FZMessageModel;
import refactor.business.schoolClass.contract.FZClassMsgContract;
import refactor.business.schoolClass.presenter.FZClassMsgPresenter;
import refactor.business.schoolClass.view.fragment.FZClassMsgFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZClassMsgActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // When a patch handles this method, its returned object is used as the fragment instead of
        // the default.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43945, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createMsgFragment, so overriding that one method changes the fragment that
        // is supplied.
        return createMsgFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43943, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText("班级消息");
        // this.fragment is read only after super.onCreate. It must implement
        // FZClassMsgContract.View or the cast throws. The presenter is not kept in a field here.
        new FZClassMsgPresenter((FZClassMsgContract.View) this.fragment, new FZMessageModel());
    }

    /**
     * Each call builds a new fragment, and nothing here caches it.
     */
    public FZClassMsgFragment createMsgFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43944, new Class[0], FZClassMsgFragment.class);
        if (result.isSupported) {
            return (FZClassMsgFragment) result.result;
        }
        return new FZClassMsgFragment();
    }
}
