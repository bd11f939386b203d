/*
 * Generated AptIntent binder that copies extras from the activity's intent into
 * FZMyAttentionActivity. "uid" goes to userId and "extra" goes to dubbingArt. Without extras
 * nothing is set, and an absent key leaves its field unchanged.
 */
package refactor.business.me.activity;

import aptintent.lib.Binder;

// Auto generated code, do not modify!
public final class FZMyAttentionActivity_Binder implements Binder {
    @Override
    public void bind(final Object target) {
        // Casting fails with ClassCastException when given any object other than this activity.
        bind((FZMyAttentionActivity)target);
    }

    public void bind(final FZMyAttentionActivity target) {
        android.os.Bundle bundle = target.getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.containsKey("uid")) {
            // The casts throw ClassCastException if the extra holds some other type. A key present
            // with a null value assigns null.
            target.userId = (java.lang.String) bundle.get("uid");
        }
        if (bundle.containsKey("extra")) {
            target.dubbingArt = (com.prilavex.peiyin.database.dubbingArt.DubbingArt) bundle.get("extra");
        }
    }
}
