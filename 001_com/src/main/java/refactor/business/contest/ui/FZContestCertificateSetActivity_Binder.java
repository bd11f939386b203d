/*
 * Copies the optional "KEY_NUMBER_1" and "KEY_SIGN" extras into the settings activity's range and
 * sign fields. A key that is absent leaves its field at 0 or null, and no message is shown.
 */
package refactor.business.contest.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZContestCertificateSetActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29696, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZContestCertificateSetActivity) obj);
    }

    public void bind(FZContestCertificateSetActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 29695, new Class[]{FZContestCertificateSetActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("KEY_NUMBER_1")) {
                // When the key is present, its value must be a non-null Integer, since the cast
                // and intValue() accept nothing else.
                activity.range = ((Integer) extras.get("KEY_NUMBER_1")).intValue();
            }
            if (extras.containsKey("KEY_SIGN")) {
                // A present key holding null sets sign to null, which init treats the same as no
                // signature.
                activity.sign = (String) extras.get("KEY_SIGN");
            }
        }
    }
}
