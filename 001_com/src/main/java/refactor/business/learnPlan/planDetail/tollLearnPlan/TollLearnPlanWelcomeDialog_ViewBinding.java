/*
 * Binds a welcome dialog's views and clicks. The constructor looks up one text view, one clickable
 * text view and two more clickable views inside source, stores them on the dialog or in this
 * binding, and routes every click to the dialog's onViewClicked. unbind reverses this by clearing
 * the dialog's fields and each listener, and it may run only once per binding.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TollLearnPlanWelcomeDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private TollLearnPlanWelcomeDialog targetDialog;
    /**
     * Kept only so unbind can detach the listener; the same view object is also stored in the
     * dialog's mTvNoLongerRemind.
     */
    private View noLongerRemindView;
    private View firstClickView;
    private View secondClickView;

    public TollLearnPlanWelcomeDialog_ViewBinding(final TollLearnPlanWelcomeDialog targetDialog, View source) {
        this.targetDialog = targetDialog;
        targetDialog.mTvContent = Utils.findRequiredViewAsType(source, 2131301342, "field 'mTvContent'", TextView.class);
        // One lookup serves both the field and the click handler, so the cast below and the
        // listener act on the same view.
        View view = Utils.findRequiredView(source, 2131301888, "field 'mTvNoLongerRemind' and method 'onViewClicked'");
        targetDialog.mTvNoLongerRemind = Utils.castView(view, 2131301888, "field 'mTvNoLongerRemind'", TextView.class);
        this.noLongerRemindView = view;
        // The debouncing listener drops rapid repeat taps before doClick runs; each handler
        // forwards the tapped view, so the dialog can tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When the patch hook reports that it handled the call, the forwarding is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34697, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                targetDialog.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131301142, "method 'onViewClicked'");
        this.firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34698, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                targetDialog.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297597, "method 'onViewClicked'");
        this.secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34699, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                targetDialog.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // If the patch hook handles the call, no field or listener is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34696, new Class[0], Void.TYPE).isSupported)
            return;
        // Reading and nulling the target before the check makes a second unbind throw instead of
        // clearing twice.
        TollLearnPlanWelcomeDialog target = this.targetDialog;
        this.targetDialog = null;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mTvContent = null;
            target.mTvNoLongerRemind = null;
            // Listeners are removed so the views stop holding the anonymous handlers, which
            // capture the dialog.
            this.noLongerRemindView.setOnClickListener(null);
            this.noLongerRemindView = null;
            this.firstClickView.setOnClickListener(null);
            this.firstClickView = null;
            this.secondClickView.setOnClickListener(null);
            this.secondClickView = null;
        }
    }
}
