/*
 * Copies ApplyJoinGroupActivity's intent extras into its groupId and groupType fields. The Object
 * overload casts its argument and delegates to the typed overload, and both first offer the call
 * to PatchProxy.
 */
package com.prilavex.peiyin.group;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApplyJoinGroupActivity_Binder implements Binder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public void bind(Object target) {
	if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect,
				false, 24089, new Class[]{Object.class}, void.class).isSupported) {
			return;
		}else {
    bind((ApplyJoinGroupActivity) target);
    }
  }

  public void bind(ApplyJoinGroupActivity target) {
	if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect,
				false, 24088, new Class[]{ApplyJoinGroupActivity.class}, void.class).isSupported) {
			return;
		}else {
    Bundle extras = target.getIntent().getExtras();
    // When there are no extras nothing is set, so groupId stays null and the activity's initParams
    // returns false.
    if (extras == null) return;
    if (extras.containsKey("key_group_id") && extras.get("key_group_id") != null) {
      target.groupId = (String)extras.get("key_group_id");
    } else {
      // A missing or null group id only shows a short toast, and groupId keeps whatever value it
      // had.
      Toast.makeText(target, "mGroupId is empty", Toast.LENGTH_SHORT).show();
    }
    if (extras.containsKey("key_group_type")) {
      // The value is unboxed from Object here, and an absent key leaves groupType at 0.
      target.groupType = (int)extras.get("key_group_type");
    }
  }
  }
}
