/*
 * Copies intent extras into an FZPersonHomeActivity's fields: id into sourceId, uid into userId,
 * and is_form_follow and selectMiniVideo into their like-named fields. The typed overload does the
 * work, and the Object overload only casts and delegates.
 */
package refactor.business.me.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZPersonHomeActivity_Binder implements Binder {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 39906, new Class[]{Object.class}, Void.TYPE).isSupported) {
        return;
    }
    bind((FZPersonHomeActivity) target);
  }
  
  public void bind(FZPersonHomeActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 39905, new Class[]{FZPersonHomeActivity.class}, Void.TYPE).isSupported) {
        return;
    }
    Bundle bundle = activity.getIntent().getExtras();
    // With no extras at all, every field keeps its default value.
    if (bundle == null) return;
    if (bundle.containsKey("id")) {
      activity.sourceId = (String)bundle.get("id");
    }
    if (bundle.containsKey("uid")) {
      activity.userId = (String)bundle.get("uid");
    }
    if (bundle.containsKey("is_form_follow")) {
      // The extra must hold an Integer. Another type throws ClassCastException, and a null value
      // throws NullPointerException when unboxed.
      activity.isFormFollow = (Integer)bundle.get("is_form_follow");
    }
    if (bundle.containsKey("selectMiniVideo")) {
      // The extra must hold a Boolean, with the same unboxing failures as is_form_follow.
      activity.selectMiniVideo = (Boolean)bundle.get("selectMiniVideo");
    }
  }
}
