/*
 * Copies the title extra of the launching intent into FZBestShowActivity.title. The untyped bind
 * casts its argument and forwards to the typed overload, so any other object throws
 * ClassCastException.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZBestShowActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35591, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35591, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    bind((FZBestShowActivity) target);
  }

  public void bind(FZBestShowActivity target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35590, new Class[]{FZBestShowActivity.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35590, new Class[]{FZBestShowActivity.class}, Void.TYPE);
      return;
    }
    Bundle extras = target.getIntent().getExtras();
    // With no extras at all, title keeps its default of null.
    if (extras == null) {
      return;
    }
    if (extras.containsKey("title")) {
      // Cast to String: a non-string value under this key throws, and a key mapped to null sets
      // title to null.
      target.title = (String) extras.get("title");
    }
  }
}
