/*
 * Copies the contest and group ids from the launching intent's extras into the certificate
 * activity's fields, showing a short toast for each one that is absent or null.
 */
package refactor.business.contest_new.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

public final class FZContestCertificateActivity_Binder implements Binder<FZContestCertificateActivity> {

    @Override
    public void bind(FZContestCertificateActivity target) {
        Intent intent = target.getIntent();
        Bundle mBundle = intent.getExtras();


        // With no extras at all, nothing is read and no toast appears, so both ids stay null.
        if (mBundle != null) {
            if (mBundle.containsKey("key_contest_id") && mBundle.get("key_contest_id") != null) {
                // The cast expects a String; an extra of another type under this key would throw
                // ClassCastException.
                target.contestId = (java.lang.String) mBundle.get("key_contest_id");
            } else {
                String msg = "mContestId is empty";
                Toast.makeText(target, msg, Toast.LENGTH_SHORT).show();
            }
            if (mBundle.containsKey("key_group_id") && mBundle.get("key_group_id") != null) {
                target.groupId = (java.lang.String) mBundle.get("key_group_id");
            } else {
                String msg = "mGroupId is empty";
                Toast.makeText(target, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
