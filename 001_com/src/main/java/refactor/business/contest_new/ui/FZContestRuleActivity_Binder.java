/*
 * Copies the KEY_TYPE and KEY_SCALE extras into the rule activity's fields when present; missing
 * keys keep the defaults, and a null KEY_TYPE fails when unboxed into the int field.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class FZContestRuleActivity_Binder implements Binder<FZContestRuleActivity> {
    @Override
    public void bind(FZContestRuleActivity target) {
        Bundle data = target.getIntent().getExtras();

        if (data != null) {
            if (data.containsKey("KEY_TYPE")) {
                target.type = (Integer) data.get("KEY_TYPE");
            }
            if (data.containsKey("KEY_SCALE")) {
                target.scale = (String) data.get("KEY_SCALE");
            }
        }
    }
}
