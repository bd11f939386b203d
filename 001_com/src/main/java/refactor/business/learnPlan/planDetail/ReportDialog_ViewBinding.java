/*
 * Connects the message text and submit button of ReportDialog to their views. The constructor
 * finds both under the given root, failing if either is missing, and routes submit clicks to
 * onViewClicked through a debouncing listener. unbind clears the text field, removes the click
 * listener and may run only once.
 */
package refactor.business.learnPlan.planDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportDialog target;
    /**
     * Kept so unbind can detach the listener; otherwise the button would keep a reference to the
     * dialog.
     */
    private View submitView;

    public ReportDialog_ViewBinding(final ReportDialog reportDialog, View view) {
        this.target = reportDialog;
        reportDialog.mTvContent = Utils.findRequiredViewAsType(view, 2131301342, "field 'mTvContent'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, 2131302152, "method 'onViewClicked'");
        this.submitView = findRequiredView;
        // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a
        // fast double tap opens the report page once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34614, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                reportDialog.onViewClicked();
            }


        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34613, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportDialog reportDialog = this.target;
        if (reportDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            reportDialog.mTvContent = null;
            // The listener is removed before the reference to the button is dropped.
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
