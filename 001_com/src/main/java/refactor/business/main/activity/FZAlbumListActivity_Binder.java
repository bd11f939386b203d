/*
 * Copies the search_key extra of the launching intent into FZAlbumListActivity.searchKey. The
 * untyped bind casts its argument and forwards to the typed overload, so passing any other kind of
 * object throws ClassCastException.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZAlbumListActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35585, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35585, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    bind((FZAlbumListActivity) target);
  }

  public void bind(FZAlbumListActivity target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35584, new Class[]{FZAlbumListActivity.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35584, new Class[]{FZAlbumListActivity.class}, Void.TYPE);
      return;
    }
    Bundle extras = target.getIntent().getExtras();
    // An intent without extras leaves searchKey at its default of null.
    if (extras == null) {
      return;
    }
    if (extras.containsKey("search_key")) {
      // Cast to String: a value stored under this key with another type throws here, and a key
      // mapped to null sets the field to null.
      target.searchKey = (String) extras.get("search_key");
    }
  }
}
