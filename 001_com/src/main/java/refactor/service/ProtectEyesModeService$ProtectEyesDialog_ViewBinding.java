/*
 * Binds the eye-protection dialog's views. The rest-time text view goes into the dialog's
 * mTvRestTime field, and confirm-button clicks call onViewClicked through a debouncing listener
 * that drops rapid repeat clicks. unbind releases both views and marks the binding as used.
 */
package refactor.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ProtectEyesModeService$ProtectEyesDialog_ViewBinding implements Unbinder {
    private ProtectEyesModeService.ProtectEyesDialog target;
    private View confirmView;

    public ProtectEyesModeService$ProtectEyesDialog_ViewBinding(final ProtectEyesModeService.ProtectEyesDialog target, View view) {
        this.target = target;
        target.mTvRestTime = Utils.findRequiredViewAsType(view, R.id.tvRestTime, "field 'mTvRestTime'", TextView.class);
        // findRequiredView throws when the layout lacks the id, naming the bound method in the
        // message.
        view = Utils.findRequiredView(view, R.id.tvConfirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProtectEyesModeService.ProtectEyesDialog target = this.target;
        // A second unbind throws, because target was cleared the first time.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvRestTime = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
