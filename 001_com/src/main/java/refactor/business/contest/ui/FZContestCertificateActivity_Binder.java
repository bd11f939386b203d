/*
 * Copies the certificate screen's intent extras into the activity's package-private fields. If an
 * id is missing or null, its field stays unset and a short toast names it. An intent with no
 * extras at all leaves both fields untouched and shows no toast.
 */
package refactor.business.contest.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZContestCertificateActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 29683, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Binder entry point receives an untyped object, and this cast throws if it is not the
        // certificate activity.
        bind((FZContestCertificateActivity) obj);
    }

    public void bind(FZContestCertificateActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 29682, new Class[]{FZContestCertificateActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            if (!extras.containsKey("key_contest_id") || extras.get("key_contest_id") == null) {
                Toast.makeText(activity, "mContestId is empty", Toast.LENGTH_SHORT).show();
            } else {
                // The value must be a String; the cast rejects any other stored type.
                activity.contestId = (String) extras.get("key_contest_id");
            }
            if (!extras.containsKey("key_group_id") || extras.get("key_group_id") == null) {
                Toast.makeText(activity, "mGroupId is empty", Toast.LENGTH_SHORT).show();
            } else {
                activity.groupId = (String) extras.get("key_group_id");
            }
        }
    }
}
