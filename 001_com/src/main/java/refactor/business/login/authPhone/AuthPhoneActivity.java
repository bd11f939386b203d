/*
 * Hosts the phone-binding screen. createFragment supplies a new AuthPhoneFragment. onCreate lets
 * the base activity run first, then sets the title, hides the right-hand title view, attaches an
 * AuthPhonePresenter with a fresh FZLoginModel to that fragment, and records a browse event. Each
 * method first asks PatchProxy whether a redirect is registered on changeQuickRedirect; if one is,
 * it returns the dispatched result instead of running its own body. Back presses are swallowed, so
 * the back key does not close the screen; the fragment's finish calls do.
 */
package refactor.business.login.authPhone;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 类名：AuthPhoneActivity.java
 *
 */
public class AuthPhoneActivity extends FZBaseFragmentActivity {

    /**
     * Static hook passed to every PatchProxy check in this class; each method pairs it with its
     * own numeric argument.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent newIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 35190, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 35190, new Class[]{Context.class}, Intent.class);
        } else {
            Intent intent = new Intent(context, AuthPhoneActivity.class);
            return intent;
        }
    }

    @Override
    public Fragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35193, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35193, new Class[0], Fragment.class);
        } else {
            // Going through the public factory keeps the fragment type in one overridable place,
            // and that method has its own redirect check as well.
            return createAuthPhoneFragment();
        }
    }

    /**
     * The presenter is built only after super.onCreate, which is expected to create fragment;
     * that fragment must implement AuthPhoneContract.View or the cast throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35191, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35191, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.title_phone_auth);
        mTvRight.setVisibility(View.GONE);
        // No field in this class keeps the presenter. The cast holds for the AuthPhoneFragment
        // from createAuthPhoneFragment, which implements AuthPhoneContract.View.
        new AuthPhonePresenter(((AuthPhoneContract.View) fragment),
                new FZLoginModel());
        FZSensorsTrack.trackEvent("login_phone_number_browse");
    }

    public AuthPhoneFragment createAuthPhoneFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35192, new Class[0], AuthPhoneFragment.class)) {
            return (AuthPhoneFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 35192, new Class[0], AuthPhoneFragment.class);
        } else {
            return new AuthPhoneFragment();
        }
    }

    @Override
    public void onBackPressed() {
        // 屏蔽
    }
}
