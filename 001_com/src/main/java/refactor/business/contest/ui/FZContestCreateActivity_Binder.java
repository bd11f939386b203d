/*
 * Reads the key_contest_id extra from FZContestCreateActivity's launching intent into the
 * activity's contestId field.
 */
package refactor.business.contest.ui;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZContestCreateActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(Object source) {
        // Casts the untyped source and forwards it to the typed overload, so a source of any other
        // type throws ClassCastException.
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 29724, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        FZContestCreateActivity FZContestCreateActivity = (FZContestCreateActivity) source;
        bind(FZContestCreateActivity);
    }

    public void bind(FZContestCreateActivity FZContestCreateActivity) {
        if (PatchProxy.proxy(new Object[]{FZContestCreateActivity}, this, changeQuickRedirect, false, 29723, new Class[]{FZContestCreateActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = FZContestCreateActivity.getIntent().getExtras();
        // Without extras, or without the key, contestId keeps its prior value, which is null on a
        // fresh activity. A non-String value fails the cast.
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("key_contest_id")) {
            FZContestCreateActivity.contestId = (String) bundle.get("key_contest_id");
        }

    }

}
