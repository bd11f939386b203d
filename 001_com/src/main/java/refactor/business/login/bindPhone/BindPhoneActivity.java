package refactor.business.login.bindPhone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.login.model.FZLoginModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 绑定手机界面
 */

public class BindPhoneActivity extends FZBaseFragmentActivity {
    /**
     * The class is opened through createIntent, whose "is_task" extra is read back in onCreate and
     * handed to the presenter; a missing extra means false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Intent createIntent(Context context, boolean isTask) {
        // The boolean is boxed as a Byte (1 or 0) for the patch proxy; when a patch handles the
        // call its result replaces the whole method body.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isTask ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 35221, new Class[]{Context.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("is_task", isTask);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35222, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        // super.onCreate must run first because mTvTitle, mRightView and fragment are used right
        // after it.
        super.onCreate(savedInstanceState);

        mTvTitle.setText(2131823634);
        mTvRight.setVisibility(View.GONE);
        // The presenter is built only for its side effects and is not stored here; the cast
        // requires createFragment to return a BindPhoneContract.View.
        new BindPhonePresenter((BindPhoneContract.View) fragment, new FZLoginModel() ,getIntent().getBooleanExtra("is_task",false));
        FZSensorsTrack.trackEvent("login_phone_number_browse");
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35224, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }

        return createBindPhoneFragment();
    }

    /**
     * createFragment delegates here, so whatever is returned must implement BindPhoneContract.View
     * or the cast in onCreate fails.
     */
    public BindPhoneFragment createBindPhoneFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35223, new Class[0],
                BindPhoneFragment.class);
        if (result.isSupported) {
            return (BindPhoneFragment) result.result;
        }

        return new BindPhoneFragment();
    }
}
