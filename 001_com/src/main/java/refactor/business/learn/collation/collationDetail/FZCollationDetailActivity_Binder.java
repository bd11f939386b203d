/*
 * Copies intent extras into the package-private fields of FZCollationDetailActivity. The Object
 * overload casts its target and delegates to the typed overload.
 */
package refactor.business.learn.collation.collationDetail;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZCollationDetailActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(final Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 33073,
        new Class[]{Object.class}, void.class).isSupported) {
      return;
    }
    bind((FZCollationDetailActivity) target);
  }

  public void bind(final FZCollationDetailActivity target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 33072,
        new Class[]{FZCollationDetailActivity.class}, void.class).isSupported) {
      return;
    }
    Bundle extras = target.getIntent().getExtras();
    // Without any extras, every field keeps its current value.
    if (extras == null) return;
    // Each key is optional, and a missing key leaves its field untouched. A value of the wrong
    // type throws ClassCastException. A null value under "bool" or "type" throws
    // NullPointerException when it is unboxed.
    if (extras.containsKey("id")) {
      target.collationId = (String) extras.get("id");
    }
    if (extras.containsKey("bool")) {
      target.flag = (Boolean) extras.get("bool");
    }
    if (extras.containsKey("type")) {
      target.type = (Integer) extras.get("type");
    }
  }
}
