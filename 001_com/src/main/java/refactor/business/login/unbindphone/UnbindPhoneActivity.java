package refactor.business.login.unbindphone;

import android.content.Context;
import android.content.Intent;

import refactor.business.login.reservedPhone.ReservedPhoneActivity;

/**
 * 解绑手机号: the reserved-phone screen in its phone mode (type "1"): a code sent to the reserved
 * phone confirms that the account's phone is unbound.
 */
public class UnbindPhoneActivity extends ReservedPhoneActivity {

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, UnbindPhoneActivity.class);
        intent.putExtra("unBind_type", type);
        return intent;
    }
}
