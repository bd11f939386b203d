/*
 * Copies the "bool" and "isNeedBack" intent extras into the activity's flag and needBack fields.
 * Each bind method first calls PatchProxy.proxy and returns early if the result reports
 * isSupported. The Object overload casts its argument and delegates to the typed overload.
 */
package refactor.business.main.teenagerSetting;

import android.os.Bundle;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FZTeenagerSetCodeActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(Object arg) {
        if (PatchProxy.proxy(new Object[]{arg}, this, changeQuickRedirect, false, 38735, new Class[]{Object.class}, Void.TYPE).isSupported) return;
        bind((FZTeenagerSetCodeActivity) arg);
    }

    
    public void bind(FZTeenagerSetCodeActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 38734, new Class[]{FZTeenagerSetCodeActivity.class}, Void.TYPE).isSupported) return;
        Bundle extras = target.getIntent().getExtras();
        // With no extras, both fields keep their default value of false, and a missing key leaves
        // that field unchanged.
        if (extras == null) return;

        if (extras.containsKey("bool")) target.flag = (Boolean) extras.get("bool");
        if (extras.containsKey("isNeedBack")) target.needBack = (Boolean) extras.get("isNeedBack");
    }
}
