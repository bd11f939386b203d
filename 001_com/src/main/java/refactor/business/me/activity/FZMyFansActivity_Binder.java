/*
 * Generated AptIntent binder that copies the "uid" extra into userId. If there are no extras, or
 * no such key, userId is left unchanged.
 */
package refactor.business.me.activity;

import aptintent.lib.Binder;

// Auto generated code, do not modify!
public final class FZMyFansActivity_Binder implements Binder {
    @Override
    public void bind(final Object target) {
        bind((FZMyFansActivity)target);
    }

    public void bind(final FZMyFansActivity target) {
        android.os.Bundle bundle = target.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("uid")) {
            // Throws ClassCastException if "uid" holds a non-String value.
            target.userId = (java.lang.String) bundle.get("uid");
        }
    }
}
