/*
 * Copies the "index" intent extra of a FZRankActivity into its index field, and bind(Object) only
 * casts its argument and delegates to the typed overload.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZRankActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object object) {
    if(PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false,35728, new Class[]{Object.class} ,Void.TYPE).isSupported) {
      return ;
    }
    bind((FZRankActivity) object);
  }

  public void bind(FZRankActivity target) {
    if(PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false,35727, new Class[]{FZRankActivity.class} ,Void.TYPE).isSupported) {
      return ;
    }
    Bundle bundle = target.getIntent().getExtras();
    // With no extras, the field keeps its current value.
    if (bundle == null) {
      return;
    }
    if(bundle.containsKey("index")) {
      Object index = bundle.get("index");
      // The cast unboxes through Integer, so a null or non-Integer value under "index" throws.
      target.index = (int) index;
    }
  }
}
