/*
 * Binds FZJoinClassFragment's join button and its code and name edit fields from the inflated
 * view, and nulls them again on unbind.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZClearEditText;

public class FZJoinClassFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZJoinClassFragment target;

    /**
     * The lookups are required: a missing id, or a view of another class, throws with the quoted
     * field description.
     */
    public FZJoinClassFragment_ViewBinding(FZJoinClassFragment target, View view) {
        this.target = target;
        target.mBtnJoin = Utils.findRequiredViewAsType(view, 2131296559, "field 'mBtnJoin'", Button.class);
        target.mEdtCode = Utils.findRequiredViewAsType(view, 2131297940, "field 'mEdtCode'", FZClearEditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(view, 2131299367, "field 'mEdtName'", FZClearEditText.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44790, new Class[0], Void.TYPE).isSupported) {
            FZJoinClassFragment target = this.target;
            // Dropping target first makes a repeated unbind throw instead of clearing twice. A
            // patch reported as supported skips all of this.
            if (target != null) {
                this.target = null;
                target.mBtnJoin = null;
                target.mEdtCode = null;
                target.mEdtName = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
