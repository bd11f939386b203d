/*
 * Copies the launching intent's extras into FZContestCoursesActivity2's package-private fields:
 * key_contest_id goes into contestId and key_arraylist_1 goes into courseList.
 */
package refactor.business.contest.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import refactor.business.main.model.bean.FZICourseVideo;

public final class FZContestCoursesActivity2_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(Object source) {
        // The untyped overload casts and delegates, so a source of any other type throws
        // ClassCastException.
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29711, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZContestCoursesActivity2 FZContestCoursesActivity2 = (FZContestCoursesActivity2) source;
        bind(FZContestCoursesActivity2);
    }

    public void bind(FZContestCoursesActivity2 FZContestCoursesActivity2) {
        if (PatchProxy.proxy(new Object[]{FZContestCoursesActivity2}, this, changeQuickRedirect, false, 29710, new Class[]{FZContestCoursesActivity2.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = FZContestCoursesActivity2.getIntent().getExtras();
        // With no extras at all, both fields are left untouched. Each key is checked separately,
        // so a missing key keeps that field's prior value, which is null on a fresh activity.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("key_contest_id")) {
            FZContestCoursesActivity2.contestId = (String) bundle.get("key_contest_id");
        }

        if (bundle.containsKey("key_arraylist_1")) {
            // Because of erasure, this cast checks only that the extra is an ArrayList; a value of
            // another type fails here with ClassCastException.
            FZContestCoursesActivity2.courseList = (ArrayList<FZICourseVideo>) bundle.get("key_arraylist_1");
        }

    }

}
