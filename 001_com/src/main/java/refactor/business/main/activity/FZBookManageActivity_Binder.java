/*
 * Copies up to five extras of the launching intent into FZBookManageActivity: title, module_id,
 * module_name, to_add_book and to_add_group_task. Each field is written only when its key is
 * present, so missing keys leave the defaults, null for the strings and false for the flags. The
 * untyped bind casts and forwards to the typed overload, so any other object throws
 * ClassCastException.
 */
package refactor.business.main.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZBookManageActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void bind(Object target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35601, new Class[]{Object.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35601, new Class[]{Object.class}, Void.TYPE);
      return;
    }
    bind((FZBookManageActivity) target);
  }

  public void bind(FZBookManageActivity target) {
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, 35600, new Class[]{FZBookManageActivity.class}, Void.TYPE)) {
      PatchProxy.accessDispatchVoid(new Object[]{target}, this, changeQuickRedirect, false, 35600, new Class[]{FZBookManageActivity.class}, Void.TYPE);
      return;
    }
    Bundle extras = target.getIntent().getExtras();
    // With no extras, every field keeps its default and onCreate falls back to the resource title.
    if (extras == null) {
      return;
    }
    if (extras.containsKey("title")) {
      // String casts: a non-string value under any of these three keys throws, and a key mapped to
      // null stores null.
      target.title = (String) extras.get("title");
    }
    if (extras.containsKey("module_id")) {
      target.moduleId = (String) extras.get("module_id");
    }
    if (extras.containsKey("module_name")) {
      target.moduleName = (String) extras.get("module_name");
    }
    if (extras.containsKey("to_add_book")) {
      // Unboxing cast: a key mapped to null or to a non-boolean value throws here instead of
      // falling back to false; the same holds for to_add_group_task below.
      target.toAddBook = (boolean) extras.get("to_add_book");
    }
    if (extras.containsKey("to_add_group_task")) {
      target.toAddGroupTask = (boolean) extras.get("to_add_group_task");
    }
  }
}
