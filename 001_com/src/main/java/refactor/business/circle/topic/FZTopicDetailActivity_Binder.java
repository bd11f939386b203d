/*
 * Copies the "key_from_intent" extra of FZTopicDetailActivity's launching intent into its
 * `fromSource` field. The Object overload casts its argument and delegates to the typed overload.
 */
package refactor.business.circle.topic;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZTopicDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void bind(Object target) {
        if (!PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 28421, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // A target of any other type throws ClassCastException here.
            this.bind((FZTopicDetailActivity)target);
        }
    }

    public void bind(FZTopicDetailActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 28420, new Class[]{FZTopicDetailActivity.class}, Void.TYPE).isSupported) {
            Bundle extras = activity.getIntent().getExtras();
            // With no extras, or no such key, `fromSource` is left as it was. A present key
            // holding a non-String value makes the cast throw.
            if (extras != null) {
                if (extras.containsKey("key_from_intent")) {
                    activity.fromSource = (String)extras.get("key_from_intent");
                }

            }
        }
    }
}
