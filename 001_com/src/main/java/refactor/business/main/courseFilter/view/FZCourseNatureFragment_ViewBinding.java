/*
 * Wires a FZCourseNatureFragment to its inflated view tree. The constructor looks up three
 * required child views by resource id and stores them in the fragment's fields. It then gives two
 * more views debounced click listeners that both forward to the fragment's onClick. unbind
 * reverses this once: it nulls the fragment's fields, detaches both listeners and drops its own
 * references, and a second call throws. Each entry point first passes its arguments and the static
 * changeQuickRedirect to PatchProxy, and skips its own body when the result reports isSupported.
 */
package refactor.business.main.courseFilter.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZObservableScrollView;

public class FZCourseNatureFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCourseNatureFragment target;
    /**
     * Kept only so unbind can remove the listener later; the fragment itself holds no field for
     * this view or the next one.
     */
    private View firstClickView;
    private View secondClickView;

    public FZCourseNatureFragment_ViewBinding(final FZCourseNatureFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so a layout mismatch fails during binding rather than later as a null
        // field.
        target.recyclrNatureView = Utils.findRequiredViewAsType(source, 2131299769, "field 'recyclrNatureView'", RecyclerView.class);
        target.mNsvChild = Utils.findRequiredViewAsType(source, 2131299408, "field 'mNsvChild'", FZObservableScrollView.class);
        target.mLayoutChild = Utils.findRequiredViewAsType(source, 2131298385, "field 'mLayoutChild'", LinearLayout.class);
        View view = Utils.findRequiredView(source, 2131297381, "method 'onClick'");
        this.firstClickView = view;
        // Both views share one handler, so the fragment's onClick must tell them apart from the
        // View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                // The listener's own changeQuickRedirect and the clicked view go to PatchProxy;
                // when isSupported comes back true, the forward to the fragment is skipped.
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 35661, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
        View secondView = Utils.findRequiredView(source, 2131300552, "method 'onClick'");
        this.secondClickView = secondView;
        secondView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 35662, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35660, new Class[0], Void.TYPE).isSupported) {
            FZCourseNatureFragment target = this.target;
            // A null target means unbind has already run, so a repeated call fails instead of
            // passing silently.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.recyclrNatureView = null;
            target.mNsvChild = null;
            target.mLayoutChild = null;
            // The anonymous listeners capture target, so leaving them attached would keep the
            // fragment reachable from these views after unbinding.
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
        }
    }
}
