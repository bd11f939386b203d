/*
 * Connects FZCreateContestDialog to its inflated views. The constructor looks up each required
 * view by id, stores it in the dialog's package-private fields and sends clicks on the two option
 * texts to the dialog's onClick. unbind later clears those fields and detaches the listeners, so
 * the binding keeps no view references; it can run successfully only once.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCreateContestDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCreateContestDialog target;
    /**
     * Kept so that unbind can detach the click listener from the same view the constructor
     * attached it to.
     */
    private View cooperationView;
    private View selfView;

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCreateContestDialog dialog = this.target;
        if (dialog == null) {
            // A second unbind finds target already nulled and throws instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        dialog.textCooperation = null;
        dialog.textSelf = null;
        dialog.layoutDialog = null;
        this.cooperationView.setOnClickListener(null);
        this.cooperationView = null;
        this.selfView.setOnClickListener(null);
        this.selfView = null;
    }

    public FZCreateContestDialog_ViewBinding(final FZCreateContestDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the id is not in the layout, with a message naming the field
        // and method being bound. A layout without this option therefore fails at bind time rather
        // than on the first click.
        View view = Utils.findRequiredView(source, R.id.text_cooperation, "field 'textCooperation' and method 'onClick'");
        target.textCooperation = Utils.castView(view, R.id.text_cooperation, "field 'textCooperation'", TextView.class);
        this.cooperationView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a
        // quick double tap reaches the dialog's onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view2) {
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 29791, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view2);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.text_self, "field 'textSelf' and method 'onClick'");
        target.textSelf = Utils.castView(view2, R.id.text_self, "field 'textSelf'", TextView.class);
        this.selfView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view3) {
                if (PatchProxy.proxy(new Object[]{view3}, this, changeQuickRedirect, false, 29792, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view3);
            }
        });
        target.layoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'layoutDialog'", RelativeLayout.class);
    }
}
