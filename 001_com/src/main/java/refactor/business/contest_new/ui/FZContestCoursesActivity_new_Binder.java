/*
 * Copies the contest id and course list from the intent extras when present, leaving either one
 * null when its key, or the whole extras bundle, is missing.
 */
package refactor.business.contest_new.ui;

import android.content.Intent;
import android.os.Bundle;

import aptintent.lib.Binder;

import java.util.ArrayList;

public final class FZContestCoursesActivity_new_Binder implements Binder<FZContestCoursesActivity_new> {

    @Override
    public void bind(FZContestCoursesActivity_new target) {
        Intent intent = target.getIntent();
        Bundle mBundle = intent.getExtras();


        if (mBundle != null) {
            if (mBundle.containsKey("key_contest_id")) {
                target.contestId = (java.lang.String) mBundle.get("key_contest_id");
            }
            if (mBundle.containsKey("key_arraylist_1")) {
                // This is a raw cast, so element types are not checked here.
                target.courseVideos = (ArrayList) mBundle.get("key_arraylist_1");
            }
        }
    }

}
