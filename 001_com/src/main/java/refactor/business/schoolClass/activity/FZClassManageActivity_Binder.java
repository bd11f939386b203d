/*
 * Copies the launching intent's extras into FZClassManageActivity's classBean and memberList
 * fields when AptIntent binds that activity. The Object overload casts and delegates to the typed
 * one. A missing bundle or key leaves the field untouched rather than nulling it.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.schoolClass.model.bean.FZClassBean;

public final class FZClassManageActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bind(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 43939, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if anything other than an FZClassManageActivity is
        // passed.
        bind((FZClassManageActivity) obj);
    }

    public void bind(FZClassManageActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 43938, new Class[]{FZClassManageActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle extras = activity.getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // containsKey guards each read, so an absent key keeps whatever value the field already
        // held.
        if (extras.containsKey("class_detail")) {
            activity.classBean = (FZClassBean) extras.get("class_detail");
        }
        if (extras.containsKey("member")) {
            // Raw List cast: the element type is not checked here, only when elements are later
            // used as FZClassMemberBean.
            activity.memberList = (List) extras.get("member");
        }
    }
}
