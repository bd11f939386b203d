/*
 * Copies the contest id, group id and match type from the activity's intent extras into its
 * fields. Each value is taken only when its key is present and non-null. Otherwise a short toast
 * names the value and the field keeps its default, null or 0. When the intent has no extras at
 * all, it returns without showing any toast.
 */
package refactor.business.contest.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

public final class FZMatchShowListActivity_Binder implements Binder {
    @Override
    public void bind(Object target) {
        bind((FZMatchShowListActivity) target);
    }

    public void bind(FZMatchShowListActivity target) {
        Bundle extras = target.getIntent().getExtras();
        if (extras == null) return;
        if (extras.containsKey("key_contest_id") && extras.get("key_contest_id") != null) {
            target.contestId = (java.lang.String) extras.get("key_contest_id");
        } else {
            Toast.makeText(target, "mContestId is empty", Toast.LENGTH_SHORT).show();
        }
        if (extras.containsKey("key_group_id") && extras.get("key_group_id") != null) {
            target.groupId = (java.lang.String) extras.get("key_group_id");
        } else {
            Toast.makeText(target, "mGroupId is empty", Toast.LENGTH_SHORT).show();
        }
        if (extras.containsKey("KEY_TYPE") && extras.get("KEY_TYPE") != null) {
            // The stored Integer is unboxed into the int field.
            target.matchType = (java.lang.Integer) extras.get("KEY_TYPE");
        } else {
            Toast.makeText(target, "mMatchType is empty", Toast.LENGTH_SHORT).show();
        }
    }
}
