/*
 * Wires a ReportFragment's layout views into its fields and sends taps on the send view to its
 * onViewClicked, then undoes both in unbind. The constructor must run on a view that already holds
 * every listed id. unbind clears the fields, removes the listener and nulls the target, so a
 * second unbind throws IllegalStateException.
 */
package refactor.business.me.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportFragment target;
    /**
     * Kept only so that unbind can remove the listener set on the send view and drop the
     * reference.
     */
    private View clickTarget;

    public ReportFragment_ViewBinding(ReportFragment reportFragment, View view) {
        this.target = reportFragment;
        // Each lookup throws an exception naming the field if the id is missing from the view or
        // the view has another type, so the layout and the field types must match.
        reportFragment.mEtReport = Utils.findRequiredViewAsType(view, R.id.reportEtReport, "field 'mEtReport'", EditText.class);
        reportFragment.mRvPicture = Utils.findRequiredViewAsType(view, R.id.reportRvPicture, "field 'mRvPicture'", RecyclerView.class);
        reportFragment.mCbPron = Utils.findRequiredViewAsType(view, R.id.reportCbPron, "field 'mCbPron'", CheckBox.class);
        reportFragment.mCbAdHarass = Utils.findRequiredViewAsType(view, R.id.reportCbAdHarass, "field 'mCbAdHarass'", CheckBox.class);
        reportFragment.mCbPolitics = Utils.findRequiredViewAsType(view, R.id.reportCbPolitics, "field 'mCbPolitics'", CheckBox.class);
        reportFragment.mCbCheat = Utils.findRequiredViewAsType(view, R.id.reportCbCheat, "field 'mCbCheat'", CheckBox.class);
        reportFragment.mCbInsult = Utils.findRequiredViewAsType(view, R.id.reportCbInsult, "field 'mCbInsult'", CheckBox.class);
        reportFragment.mCbOther = Utils.findRequiredViewAsType(view, R.id.reportCbOther, "field 'mCbOther'", CheckBox.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.reportTvSend, "method 'onViewClicked'");
        this.clickTarget = findRequiredView;
        // The debouncing listener ignores further taps until its reset runs on the main thread, so
        // a rapid double tap calls onViewClicked only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                // When a Robust patch redirect handles this call, the original body is skipped;
                // the same guard opens the other methods here.
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 41381, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                reportFragment.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportFragment target = this.target;
        // A null target means the bindings were already cleared, so control falls through to the
        // exception.
        if (target != null) {
            this.target = null;
            target.mEtReport = null;
            target.mRvPicture = null;
            target.mCbPron = null;
            target.mCbAdHarass = null;
            target.mCbPolitics = null;
            target.mCbCheat = null;
            target.mCbInsult = null;
            target.mCbOther = null;
            // The listener is removed so the view no longer holds the anonymous class, which keeps
            // a reference to the fragment.
            this.clickTarget.setOnClickListener(null);
            this.clickTarget = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
