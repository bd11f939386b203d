/*
 * Reads the launch extras into FZWebViewNotHeadActivity's url and title fields; this is the bind
 * step that AptIntent.bind runs in that activity's onCreate.
 */
package refactor.business.webview.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZWebViewNotHeadActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 46199, new Class[]{Object.class},
        void.class).isSupported) {
      return;
    }
    // Narrows the generic target and delegates, so a target of any other type throws
    // ClassCastException.
    bind((FZWebViewNotHeadActivity) target);
  }

  public void bind(FZWebViewNotHeadActivity target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 46198,
        new Class[]{FZWebViewNotHeadActivity.class}, void.class).isSupported) {
      return;
    }
    Bundle bundle = target.getIntent().getExtras();
    // With no extras at all, both fields stay null and no toast is shown.
    if (bundle == null) return;
    // A key that is present but mapped to null counts as missing, so the toast is shown and url is
    // left unchanged.
    if (bundle.containsKey("url") && bundle.get("url") != null) {
      target.url =  (String) bundle.get("url");
    }
    else {
      Toast.makeText(target, "mUrl is empty", Toast.LENGTH_SHORT).show();
    }
    if (bundle.containsKey("title")) {
      // title may be set to null if the key is present with a null value. A value that is not a
      // String throws ClassCastException.
      target.title =  (String) bundle.get("title");
    }
  }
}
