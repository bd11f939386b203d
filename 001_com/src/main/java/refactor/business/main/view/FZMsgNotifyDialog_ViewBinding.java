/*
 * Connects FZMsgNotifyDialog's cancel and confirm buttons, title and subtitle to a root view, and
 * undoes that in unbind. Both buttons are stored as fields and also get debounced listeners that
 * forward to the dialog's single onClick, which tells them apart by id. unbind clears the dialog's
 * four fields, detaches both listeners and drops the binder's own references. A second unbind
 * throws because the dialog reference is already gone.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMsgNotifyDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMsgNotifyDialog dialog;
    /**
     * Untyped references to the two click targets, held so unbind can detach their listeners after
     * the dialog's fields are cleared.
     */
    private View cancelView;
    private View confirmView;

    public FZMsgNotifyDialog_ViewBinding(final FZMsgNotifyDialog dialog, View view) {
        this.dialog = dialog;
        // Each button is found once and then cast for its field. The cast throws if the layout
        // holds some other view type under this id.
        View cancel = Utils.findRequiredView(view, 2131296612, "field 'cancel' and method 'onClick'");
        dialog.cancel = Utils.castView(cancel, 2131296612, "field 'cancel'", TextView.class);
        cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39220, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The patch hook is checked first. Otherwise the click reaches onClick, which
                // notifies the listener and dismisses the dialog.
                dialog.onClick(view2);
            }
        });
        View confirm = Utils.findRequiredView(view, 2131296739, "field 'confirm' and method 'onClick'");
        dialog.confirm = Utils.castView(confirm, 2131296739, "field 'confirm'", TextView.class);
        confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 39221, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.onClick(view2);
            }
        });
        // The title and subtitle are display-only, so they are bound as fields with no listener.
        dialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        dialog.tvSubTitle = Utils.findRequiredViewAsType(view, 2131301034, "field 'tvSubTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMsgNotifyDialog dialog = this.dialog;
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind is caught by the check above.
        this.dialog = null;
        dialog.cancel = null;
        dialog.confirm = null;
        dialog.tvTitle = null;
        dialog.tvSubTitle = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
    }
}
