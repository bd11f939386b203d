/*
 * ButterKnife binding for the certificate settings activity. The constructor looks up each
 * required view in source, stores it in the activity's package-private fields, and sends clicks on
 * the close layout to the activity's onClick. unbind reverses this by clearing those fields and
 * removing the click listener, and it can run only once per binding.
 */
package refactor.business.contest.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestCertificateSetActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind clears it, so a second unbind throws.
     */
    private FZContestCertificateSetActivity target;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View closeView;

    public FZContestCertificateSetActivity_ViewBinding(final FZContestCertificateSetActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type;
        // the quoted text names the field in that error.
        target.mSlipEnbale = Utils.findRequiredViewAsType(source, R.id.slip_enable, "field 'mSlipEnbale'", SlipButton.class);
        target.mLayoutEnable = Utils.findRequiredViewAsType(source, R.id.layout_enable, "field 'mLayoutEnable'", ViewGroup.class);
        target.mEtRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'mEtRange'", EditText.class);
        target.mEtSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'mEtSign'", EditText.class);
        target.mLayoutCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'mLayoutCertificate'", ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.layout_close, "method 'onClick'");
        this.closeView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29698, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Uses the captured constructor argument rather than this.target, which unbind
                // clears.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZContestCertificateSetActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSlipEnbale = null;
        target.mLayoutEnable = null;
        target.mEtRange = null;
        target.mEtSign = null;
        target.mLayoutCertificate = null;
        // Removing the listener drops the view's reference to the activity through this binding.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
