/*
 * Copies the launch extras into the url and title fields of FZWebViewActivity when AptIntent.bind
 * runs in onCreate; a missing or null "url" shows a short toast and leaves url unchanged, while a
 * missing "title" is skipped silently.
 */
package refactor.business.webview.ui;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reads the intent extras into the fields of {@link FZWebViewActivity}.
 */

public final class FZWebViewActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;
  @Override
  public void bind(Object activity) {
    if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46155, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    // Casts to FZWebViewActivity, so passing any other object throws ClassCastException.
    this.bind((FZWebViewActivity) activity);
  }

  public void bind(FZWebViewActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 46154, new Class[]{FZWebViewActivity.class}, Void.TYPE).isSupported) {
      return;
    }
    Bundle bundle = activity.getIntent().getExtras();
    // With no extras at all, neither the toast nor any field assignment happens.
    if (bundle == null) {
      return;
    }
    if (!bundle.containsKey("url") || bundle.get("url") == null) {
      Toast.makeText(activity, "mUrl is empty",
          Toast.LENGTH_SHORT).show();
    } else {
      activity.url = (String) bundle.get("url");
    }
    if (bundle.containsKey("title")) {
      // A title key that is present with a null value is copied as null.
      activity.title = (String) bundle.get("title");
    }
  }

}
