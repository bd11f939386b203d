/*
 * Copies the launching intent's extras into the three fields of FZCollationListActivity under the
 * keys grade, publish_id and publish_name; the Object overload only casts its argument and
 * forwards to the typed one.
 */
package refactor.business.learn.collation.collationList;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZCollationListActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 33292, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        bind((FZCollationListActivity) obj);
    }

    public void bind(FZCollationListActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 33291, new Class[]{FZCollationListActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = target.getIntent().getExtras();
        // With no extras at all, or with a key missing, the field keeps its current value, so on a
        // fresh activity grade stays 0 and the strings stay null.
        if (bundle != null) {
            if (bundle.containsKey("grade")) {
                target.grade = (Integer) bundle.get("grade");
            }
            if (bundle.containsKey("publish_id")) {
                target.publishId = (String) bundle.get("publish_id");
            }
            if (bundle.containsKey("publish_name")) {
                target.publishName = (String) bundle.get("publish_name");
            }
        }
    }
}
