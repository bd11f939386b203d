/*
 * Wires the student fragment's three views by id from the inflated view, with Utils failing on a
 * missing or wrong-typed view. unbind nulls them once and throws if called again.
 */
package refactor.business.schoolClass.view.fragment;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClassChooseStudentFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZClassChooseStudentFragment target;

    public FZClassChooseStudentFragment_ViewBinding(FZClassChooseStudentFragment fragment, View view) {
        this.target = fragment;
        fragment.mEditInviteCode = Utils.findRequiredViewAsType(view, R.id.mEditInviteCode, "field 'mEditInviteCode'", EditText.class);
        fragment.mEditName = Utils.findRequiredViewAsType(view, R.id.mEditName, "field 'mEditName'", EditText.class);
        fragment.mBtnJoinClass = Utils.findRequiredViewAsType(view, R.id.mBtnJoinClass, "field 'mBtnJoinClass'", Button.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as supported, the method returns and the view
        // references stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44551, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZClassChooseStudentFragment fragment = this.target;
        if (fragment != null) {
            // Clearing target first is what makes a second unbind reach the exception.
            this.target = null;
            fragment.mEditInviteCode = null;
            fragment.mEditName = null;
            fragment.mBtnJoinClass = null;
            return;
        }
        // Reached only when unbind runs after the bindings were already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
