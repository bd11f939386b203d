/*
 * Connects a DevelopActivity to its content views. The constructor stores one required RadioGroup
 * in mRbServer, then gives three more views debounced click listeners that all call the activity's
 * single onClick. unbind runs once after construction: it nulls mRbServer, removes the three
 * listeners and forgets the views, and it throws if the binding was already cleared. Each entry
 * point first passes its arguments and the static changeQuickRedirect to PatchProxy, and skips its
 * own work when the result reports isSupported.
 */
package refactor.business.settings.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DevelopActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DevelopActivity target;
    /**
     * These three views are held only so unbind can detach their listeners; the activity gets no
     * field for them.
     */
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    public DevelopActivity_ViewBinding(final DevelopActivity target, View source) {
        this.target = target;
        // Throws during binding if the id is missing from source or its view is not a RadioGroup.
        target.mRbServer = Utils.findRequiredViewAsType(source, 2131299716, "field 'mRbServer'", RadioGroup.class);
        View view = Utils.findRequiredView(source, 2131298926, "method 'onClick'");
        this.firstClickView = view;
        // The debounced listener filters rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                // Each listener passes its own changeQuickRedirect and a distinct method number to
                // PatchProxy; onClick runs only when isSupported is false.
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44146, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
        View secondView = Utils.findRequiredView(source, 2131298925, "method 'onClick'");
        this.secondClickView = secondView;
        secondView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44147, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
        // Like the first two, this view goes to the same onClick, which must branch on the View it
        // receives.
        View thirdView = Utils.findRequiredView(source, 2131296560, "method 'onClick'");
        this.thirdClickView = thirdView;
        thirdView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View clickedView) {
                if (!PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 44148, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(clickedView);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44145, new Class[0], Void.TYPE).isSupported) {
            DevelopActivity target = this.target;
            // target is null only after an earlier unbind, so this guards against clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mRbServer = null;
            // The listeners capture target, so removing them stops the views from keeping the
            // activity reachable once the binding is cleared.
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
            this.thirdClickView.setOnClickListener(null);
            this.thirdClickView = null;
        }
    }
}
