/*
 * Hosts a single visitor-list fragment and connects it to a presenter. AptIntent.bind copies the
 * "uid" extra into uid, and then the base class's fragment field is cast to FZVisitorContract.View
 * and handed to a new FZVisitorPresenter with a new FZMeModel and that uid. The activity itself
 * also serves as the FollowAllView, whose setFollowAllEnabled toggles the right-hand title-bar
 * text view.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.me.contract.FZVisitorContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZVisitorPresenter;
import refactor.business.me.view.FZVisitorFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZVisitorActivity extends FZBaseFragmentActivity implements FZVisitorContract.FollowAllView {
    public static ChangeQuickRedirect changeQuickRedirect;
    String uid;

    @Override
    public void setFollowAllEnabled(boolean enabled) {

        // The boolean is boxed as a Byte 1 or 0 for the patch hook, while the declared parameter
        // type stays boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 40023, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvRight.setEnabled(enabled);
    }

    @Override
    public Fragment createFragment() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40024, new Class[0], Fragment.class);
        // A patch may supply its own fragment; otherwise createVisitorFragment returns a fresh
        // FZVisitorFragment.
        return proxy.isSupported ? (Fragment) proxy.result : createVisitorFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {

        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 40021, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Has to run before the presenter is built, or uid would still be null when passed on.
        AptIntent.bind(this);
        this.mTvTitle.setText(2131822998);
        // The presenter is not kept in a field here, and the cast throws ClassCastException if the
        // fragment does not implement FZVisitorContract.View.
        new FZVisitorPresenter((FZVisitorContract.View) this.fragment, new FZMeModel(), this.uid);
    }

    public FZVisitorFragment createVisitorFragment() {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40022, new Class[0], FZVisitorFragment.class);
        return proxy.isSupported ? (FZVisitorFragment) proxy.result : new FZVisitorFragment();
    }
}
