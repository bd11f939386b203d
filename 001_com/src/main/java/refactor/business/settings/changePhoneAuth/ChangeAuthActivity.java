/*
 * Shows the user's current phone number, which arrives in the "phone_number" extra set by
 * buildIntent, and opens ChangePhoneAuthActivity for a result when the receive-code view is
 * clicked. When that screen returns RESULT_OK, this one closes as well, so buildIntent and
 * onCreate must agree on the extra key.
 */
package refactor.business.settings.changePhoneAuth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseActivity;

public class ChangeAuthActivity extends FZBaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    public static Intent buildIntent(Context context, String phoneNumber) {
        // Each method first asks Robust's PatchProxy; when a patch for this method is installed,
        // isSupported is true and the patched result replaces the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, phoneNumber}, null, changeQuickRedirect, true, 45138, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, ChangeAuthActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 45141, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen; a cancelled auth screen returns another code and the
        // user stays here.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45139, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_auth);
        // Binding must follow setContentView, because the bound views are looked up in the content
        // view just set.
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.my_secure_level);
        String stringExtra = getIntent().getStringExtra("phone_number");
        mTvPhoneNumber.setText(stringExtra);
    }

    @OnClick(R.id.tv_recept_code)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Request code 1 is not checked in onActivityResult, so any RESULT_OK result finishes this
        // screen.
        startActivityForResult(ChangePhoneAuthActivity.buildIntent(activity), 1);
    }


}
