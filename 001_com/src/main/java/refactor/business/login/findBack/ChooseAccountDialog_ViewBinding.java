/*
 * Binds a ChooseAccountDialog to its layout. It fills the dialog's two TextView fields from the
 * source view and sends taps on the confirm view to onViewClicked. unbind reverses all of this and
 * may run only once.
 */
package refactor.business.login.findBack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * ChooseAccountDialog ButterKnife
 */
public class ChooseAccountDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null here marks the bindings as cleared, so a second unbind throws.
     */
    private ChooseAccountDialog target;

    /**
     * Kept so unbind can detach the listener it set.
     */
    private View clickView;

    public ChooseAccountDialog_ViewBinding(final ChooseAccountDialog target, View source) {
        this.target = target;

        // ButterKnife throws when the id is missing or the view is of the wrong type; the quoted
        // text names the field in that error.
        target.mTvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'mTvIdNumber'", TextView.class);
        target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'mTvPassword'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives right after one already handled.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy reports isSupported, the call is handled there and onViewClicked
                // is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35286, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ChooseAccountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind reaches the throw above.
        this.target = null;

        target.mTvIdNumber = null;
        target.mTvPassword = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
