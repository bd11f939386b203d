/*
 * Copies the optional "key_contest_id" string extra from the activity's launch intent into its
 * contestId field; a missing bundle or key leaves the field as it was.
 */
package refactor.business.contest_new.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

public final class FZContestCreateActivity_new_Binder implements Binder<FZContestCreateActivity_new> {
    @Override
    public void bind(FZContestCreateActivity_new target) {
        Bundle data = target.getIntent().getExtras();

        if (data != null) {
            if(data.containsKey("key_contest_id")){
                target.contestId   = (String) data.get("key_contest_id");
            }
        }
    }
}
