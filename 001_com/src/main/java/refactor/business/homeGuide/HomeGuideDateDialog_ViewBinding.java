/*
 * Wires a HomeGuideDateDialog to its layout. The constructor looks up three WheelView fields and
 * two TextView buttons in the given root view and assigns them to the dialog. Both button clicks
 * are sent to the dialog's onViewClicked. The button views are kept here so unbind can detach
 * their listeners. unbind clears every reference and may run only once; a second call throws
 * IllegalStateException.
 */
package refactor.business.homeGuide;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.wx.wheelview.widget.WheelView;

public class HomeGuideDateDialog_ViewBinding implements Unbinder {
    /**
     * Static hook read by each PatchProxy.proxy call in this class, including the anonymous
     * listeners' own copies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeGuideDateDialog target;
    /**
     * Held apart from the dialog's cancle field so the listener can still be removed after unbind
     * has nulled that field.
     */
    private View cancelView;
    private View sureView;

    public HomeGuideDateDialog_ViewBinding(HomeGuideDateDialog homeGuideDateDialog, View view) {
        this.target = homeGuideDateDialog;
        // A required lookup: a missing view or a view of the wrong type throws, and the quoted
        // description names the field in that error.
        homeGuideDateDialog.mYear = Utils.findRequiredViewAsType(view, 2131302981, "field 'mYear'", WheelView.class);
        homeGuideDateDialog.mMonth = Utils.findRequiredViewAsType(view, 2131299317, "field 'mMonth'", WheelView.class);
        homeGuideDateDialog.mDay = Utils.findRequiredViewAsType(view, 2131296797, "field 'mDay'", WheelView.class);
        // Looked up untyped first so the same View can be cast for the field and also stored for
        // listener removal.
        View cancelButton = Utils.findRequiredView(view, 2131296619, "field 'cancle' and method 'onViewClicked'");
        homeGuideDateDialog.cancle = Utils.castView(cancelButton, 2131296619, "field 'cancle'", TextView.class);
        this.cancelView = cancelButton;
        // The debouncing listener ignores rapid repeat clicks, so a double tap triggers the
        // handler once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If PatchProxy reports the call as handled, the dialog's handler is skipped.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32919, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Both buttons call the same handler, so the dialog must tell them apart by the
                // view it receives.
                homeGuideDateDialog.onViewClicked(view);
            }
        });
        View sureButton = Utils.findRequiredView(view, 2131300393, "field 'sure' and method 'onViewClicked'");
        homeGuideDateDialog.sure = Utils.castView(sureButton, 2131300393, "field 'sure'", TextView.class);
        this.sureView = sureButton;
        sureButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32920, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                homeGuideDateDialog.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A handled patch result skips all clearing below, leaving target and the listeners in
        // place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32918, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HomeGuideDateDialog homeGuideDateDialog = this.target;
        // A null target means unbind already ran.
        if (homeGuideDateDialog != null) {
            this.target = null;
            homeGuideDateDialog.mYear = null;
            homeGuideDateDialog.mMonth = null;
            homeGuideDateDialog.mDay = null;
            homeGuideDateDialog.cancle = null;
            homeGuideDateDialog.sure = null;
            // Removing the listener drops the anonymous class's captured reference to the dialog.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.sureView.setOnClickListener(null);
            this.sureView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
