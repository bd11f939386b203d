/*
 * Copies the launch extras "KEY_TYPE" and "KEY_SCALE" onto FZContestRuleActivity's type and scale
 * fields. The Object overload casts the target and delegates to the typed one.
 */
package refactor.business.contest.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZContestRuleActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29778, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZContestRuleActivity) obj);
    }

    public void bind(FZContestRuleActivity fZContestRuleActivity) {
        if (PatchProxy.proxy(new Object[]{fZContestRuleActivity}, this, changeQuickRedirect, false, 29777, new Class[]{FZContestRuleActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = fZContestRuleActivity.getIntent().getExtras();
        // Without extras both fields keep their defaults: type 1 and scale null.
        if (extras == null) {
            return;
        }
        if (extras.containsKey("KEY_TYPE")) {
            // The cast and unboxing assume an Integer extra. An absent key keeps the default, but
            // a value of another type throws.
            fZContestRuleActivity.type = ((Integer) extras.get("KEY_TYPE")).intValue();
        }
        if (extras.containsKey("KEY_SCALE")) {
            fZContestRuleActivity.scale = (String) extras.get("KEY_SCALE");
        }
    }
}
