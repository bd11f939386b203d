/*
 * Copies the "group_id" extra from the launching intent into FZSetManagerActivity.groupId. The
 * generic bind casts its argument and forwards it to the typed overload, so any other type fails
 * with a ClassCastException.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZSetManagerActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44004, new Class[]{Object.class}, Void.TYPE).isSupported) {
            bind((FZSetManagerActivity) obj);
        }
    }

    public void bind(FZSetManagerActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 44003, new Class[]{FZSetManagerActivity.class}, Void.TYPE).isSupported) {
            Bundle extras = activity.getIntent().getExtras();
            // A missing bundle or a missing key leaves groupId unchanged. A value stored under the
            // key that is not a String fails the cast.
            if (extras != null) {
                if (extras.containsKey("group_id")) {
                    activity.groupId = (String) extras.get("group_id");
                }
            }
        }
    }
}
