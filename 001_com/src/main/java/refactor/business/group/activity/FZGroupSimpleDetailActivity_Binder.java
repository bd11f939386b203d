/*
 * Copies the group id and an integer source type from the launching Intent's extras into the
 * activity's fields. The untyped bind casts its argument and forwards to the typed one, and each
 * PatchProxy check can take over a call before its body runs.
 */
package refactor.business.group.activity;

import android.os.Bundle;
import android.widget.Toast;

import aptintent.lib.Binder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将 Intent 中的参数绑定到 FZGroupSimpleDetailActivity
 */
public final class FZGroupSimpleDetailActivity_Binder implements Binder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void bind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 32424, new Class[]{Object.class}, Void.TYPE).isSupported) return;
        bind((FZGroupSimpleDetailActivity) target);
    }

    public void bind(FZGroupSimpleDetailActivity target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 32423, new Class[]{FZGroupSimpleDetailActivity.class}, Void.TYPE).isSupported) return;
        Bundle extra = target.getIntent().getExtras();
        // With no extras at all, both fields keep their current values and no toast appears.
        if (extra == null) return ;
        if (extra.containsKey("key_group_id")  && extra.get("key_group_id") != null) {
            target.groupId = (String) extra.get("key_group_id");
        } else {
            Toast.makeText(target, "mGroupId is empty", Toast.LENGTH_SHORT).show();
        }
        // A missing key or a null value leaves the field untouched and only shows a short toast; a
        // present value must be an Integer, or the cast throws.
        if (extra.containsKey("KEY_NUMBER_1")  && extra.get("KEY_NUMBER_1") != null) {
            target.sourceType = (Integer) extra.get("KEY_NUMBER_1");
        } else {
            Toast.makeText(target, "mLevel is empty", Toast.LENGTH_SHORT).show();
        }
    }
}
