/*
 * Copies the launch Intent's extras "title", "hint", "default" and "limit" into the matching
 * ChangeNameActivity fields. A field keeps its current value when its key is absent.
 */
package refactor.business.schoolClass.classDetail;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChangeNameActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object object) {
    if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 44030, new Class[]{Object.class}, Void.TYPE).isSupported) return;
    // Casts the untyped target and delegates; passing anything other than a ChangeNameActivity
    // throws ClassCastException.
    bind((ChangeNameActivity) object);
  }

  public void bind(ChangeNameActivity target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 44029, new Class[]{ChangeNameActivity.class}, Void.TYPE).isSupported) return;
    Bundle extras = target.getIntent().getExtras();
    // With no extras, every field keeps its default: null strings and a limit of 0.
    if (extras == null) return;
    if (extras.containsKey("title")) {
        target.title = (String) extras.get("title");
    }
    if (extras.containsKey("hint")) {
        target.hint = (String) extras.get("hint");
    }
    if (extras.containsKey("default")) {
        target.defaultValue = (String) extras.get("default");
    }
    if (extras.containsKey("limit")) {
        // The cast unboxes to int, so a "limit" stored as another type throws ClassCastException,
        // and a null stored under the key throws NullPointerException.
        target.limit = (Integer) extras.get("limit");
    }
  }
}
