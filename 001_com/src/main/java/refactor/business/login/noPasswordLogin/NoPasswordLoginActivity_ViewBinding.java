/*
 * ButterKnife binder for the activity: it looks up the required FrameLayout by id from the source
 * view and stores it in mLayoutRoot. unbind clears that field, and a second call throws
 * IllegalStateException.
 */
package refactor.business.login.noPasswordLogin;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoPasswordLoginActivity_ViewBinding implements Unbinder {
    private NoPasswordLoginActivity target;

    public NoPasswordLoginActivity_ViewBinding(NoPasswordLoginActivity target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, 2131298647, "field 'mLayoutRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NoPasswordLoginActivity target = this.target;
        // Clearing target before nulling the field makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRoot = null;
    }
}
