/*
 * Copies the launch intent's extras into the activity's fields: "phone" into phone, "bool" into
 * boolFlag and "isNeedBack" into needBack. With no extras it returns at once, and a missing key
 * leaves its field unchanged.
 */
package refactor.business.login.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class FZCodeEnterActivity_Binder implements Binder {

    @Override
    public void bind(Object o) {
        bind((FZCodeEnterActivity) o);
    }

    public void bind(FZCodeEnterActivity activity) {
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        if (extras.containsKey("phone")) {
            activity.phone = (String) extras.get("phone");
        }
        if (extras.containsKey("bool")) {
            // If the key is present with a non-Boolean value, the cast fails; if the value is
            // null, unboxing fails.
            activity.boolFlag = (Boolean) extras.get("bool");
        }
        if (extras.containsKey("isNeedBack")) {
            activity.needBack = (Boolean) extras.get("isNeedBack");
        }
    }
}
