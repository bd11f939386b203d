/*
 * Copies the three extras used by the show-list activity into its fields, with a short toast for
 * each one that is missing. If the intent has no extras at all, nothing is set and no toast
 * appears.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

public final class FZMatchShowListActivity_Binder implements Binder<FZMatchShowListActivity> {
    @Override
    public void bind(FZMatchShowListActivity fzMatchShowListActivity) {
        Bundle extras = fzMatchShowListActivity.getIntent().getExtras();
        if (extras != null) {
            // A key that is present but holds null counts as missing.
            if (extras.containsKey("key_contest_id") && extras.get("key_contest_id") != null) {
                fzMatchShowListActivity.contestId = (String) extras.get("key_contest_id");
            } else {
                Toast.makeText(fzMatchShowListActivity, "mContestId is empty", Toast.LENGTH_SHORT).show();
            }
            if (extras.containsKey("key_group_id") && extras.get("key_group_id") != null) {
                fzMatchShowListActivity.groupId = (String) extras.get("key_group_id");
            } else {
                Toast.makeText(fzMatchShowListActivity, "mGroupId is empty", Toast.LENGTH_SHORT).show();
            }
            if (extras.containsKey("KEY_TYPE") && extras.get("KEY_TYPE") != null) {
                // Unboxes the Integer extra. A value of another type makes this cast throw
                // ClassCastException.
                fzMatchShowListActivity.matchType = ((Integer) extras.get("KEY_TYPE")).intValue();
            } else {
                Toast.makeText(fzMatchShowListActivity, "mMatchType is empty", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
