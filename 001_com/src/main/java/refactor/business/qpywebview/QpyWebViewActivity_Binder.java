/*
 * Copies the url and title extras of the launching intent into the activity's fields, after first
 * letting the patch proxy take over each bind method.
 */
package refactor.business.qpywebview;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自动生成，请不要修改
 */
public final class QpyWebViewActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    // When the proxy reports the call supported, a patch has handled it and the body below is
    // skipped.
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 43456, new Class[]{Object.class}, Void.TYPE).isSupported) {
      return;
    }
    bind((QpyWebViewActivity) target);
  }
  
  public void bind(QpyWebViewActivity target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 43455, new Class[]{QpyWebViewActivity.class}, Void.TYPE).isSupported) {
      return;
    }
    Bundle bundle = target.getIntent().getExtras();
    // No extras at all returns silently, without the toast shown below for a missing url.
    if (bundle == null) return;
    // A url key holding null counts as missing; the field then keeps its earlier value and a short
    // toast appears.
    if (null != bundle && bundle.containsKey("url") && bundle.get("url") != null) {
      target.mUrl = (String) bundle.get("url");
    } else {
      Toast.makeText(target, "mUrl is empty", Toast.LENGTH_SHORT).show();
    }
    // Unlike url, a title key whose value is null is still assigned.
    if (null != bundle && bundle.containsKey("title")) {
      target.mTitle = (String) bundle.get("title");
    }
  }
}
