/*
 * Binding for FZDubbingReportFragment. The constructor looks up the three part layouts, the scroll
 * view and the empty-report image in the inflated root and assigns them to the fragment's fields,
 * and unbind sets those fields back to null. The constructor must run before onCreateView uses the
 * part layouts, and unbind may run only once.
 */
package refactor.business.dub.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubbingReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubbingReportFragment target;

    public FZDubbingReportFragment_ViewBinding(FZDubbingReportFragment fZDubbingReportFragment, View view) {
        this.target = fZDubbingReportFragment;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the field name string appears in that message.
        fZDubbingReportFragment.mLayoutPart1 = Utils.findRequiredViewAsType(view, R.id.layout_part_1, "field 'mLayoutPart1'", LinearLayout.class);
        fZDubbingReportFragment.mLayoutPart2 = Utils.findRequiredViewAsType(view, R.id.layout_part_2, "field 'mLayoutPart2'", LinearLayout.class);
        fZDubbingReportFragment.mLayoutPart3 = Utils.findRequiredViewAsType(view, R.id.layout_part_3, "field 'mLayoutPart3'", LinearLayout.class);
        fZDubbingReportFragment.mNestedScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        fZDubbingReportFragment.mImgEmptyDubReport = Utils.findRequiredViewAsType(view, R.id.img_empty_dub_report, "field 'mImgEmptyDubReport'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing target first makes a repeat call fall through to the exception below.
        FZDubbingReportFragment fZDubbingReportFragment = this.target;
        if (fZDubbingReportFragment != null) {
            this.target = null;
            fZDubbingReportFragment.mLayoutPart1 = null;
            fZDubbingReportFragment.mLayoutPart2 = null;
            fZDubbingReportFragment.mLayoutPart3 = null;
            fZDubbingReportFragment.mNestedScrollView = null;
            // After this, the fragment's delayed scroll sees a null mNestedScrollView and does
            // nothing.
            fZDubbingReportFragment.mImgEmptyDubReport = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
