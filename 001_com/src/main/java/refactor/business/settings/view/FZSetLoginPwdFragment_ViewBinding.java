/*
 * Binds FZSetLoginPwdFragment's sign button and password field to the layout and sends sign clicks
 * to the fragment's onClick. unbind clears both fields and the click listener and may run once; a
 * second call throws. Both the click handler and unbind first pass the call to PatchProxy.proxy,
 * and skip their own body when it reports the call as supported.
 */
package refactor.business.settings.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSetLoginPwdFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSetLoginPwdFragment target;
    private View signView;

    public FZSetLoginPwdFragment_ViewBinding(final FZSetLoginPwdFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no sign view, so the layout id and this lookup
        // must match.
        View view = Utils.findRequiredView(source, R.id.sign, "field 'sign' and method 'onClick'");
        target.sign = Utils.castView(view, R.id.sign, "field 'sign'", Button.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When the proxy reports the call as supported, the fragment's onClick is not
                // reached.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 45304, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        // The password field gets no listener here; the fragment attaches its own text watcher
        // after binding.
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSetLoginPwdFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.sign = null;
        target.password = null;
        // Detaches the listener so the kept view no longer references the fragment.
        this.signView.setOnClickListener(null);
        this.signView = null;
    }
}
