/*
 * Copies the incoming rank and signature extras into the settings activity, leaving rank 0 and
 * sign null when a key, or the whole extras bundle, is absent.
 */
package refactor.business.contest_new.ui;

import android.content.Intent;
import android.os.Bundle;

import aptintent.lib.Binder;

public final class FZContestCertificateSetActivity_Binder implements Binder<FZContestCertificateSetActivity> {

    @Override
    public void bind(FZContestCertificateSetActivity target) {
        Intent intent = target.getIntent();
        Bundle mBundle = intent.getExtras();


        if (mBundle != null) {
            if (mBundle.containsKey("KEY_NUMBER_1")) {
                // Unboxes the stored value, so a non-Integer extra under this key throws.
                target.rank = (int) mBundle.get("KEY_NUMBER_1");
            }
            if (mBundle.containsKey("KEY_SIGN")) {
                target.sign = (java.lang.String) mBundle.get("KEY_SIGN");
            }
        }
    }

}
