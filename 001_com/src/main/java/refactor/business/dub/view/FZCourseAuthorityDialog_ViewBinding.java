/*
 * Binding for FZCourseAuthorityDialog. The constructor finds the required close button in the
 * given root view and forwards its clicks to the dialog's onClick; unbind undoes this. Each may
 * run only once, in that order.
 */
package refactor.business.dub.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseAuthorityDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCourseAuthorityDialog target;
    private View closeView;

    public FZCourseAuthorityDialog_ViewBinding(final FZCourseAuthorityDialog fZCourseAuthorityDialog, View view) {
        this.target = fZCourseAuthorityDialog;
        // findRequiredView throws if img_btn_close is absent, and the description string names the
        // method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.img_btn_close, "method 'onClick'");
        this.closeView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives right after a previous one, so a
        // quick double tap reaches onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31534, new Class[]{View.class}, Void.TYPE).isSupported) {
                    fZCourseAuthorityDialog.onClick(view);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseAuthorityDialog fZCourseAuthorityDialog = this.target;
        if (fZCourseAuthorityDialog != null) {
            this.target = null;
            // Removing the listener stops it from holding the dialog through the close view.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            return;
        }
        // Reached on a second unbind, because the first call sets target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
