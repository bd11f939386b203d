/*
 * Connects three views of FZVipBuyTipVH's layout to its onClick, and disconnects them on unbind.
 * The constructor finds each view by id and wraps target.onClick in a debouncing listener. The
 * clicked view is passed through, and onClick tells the three apart by id. The views are stored
 * only so unbind can clear their listeners. unbind may run once.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipBuyTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipBuyTipVH target;
    private View payButton;
    private View closeButton;
    private View cancelButton;

    /**
     * target is final so the three anonymous listeners can capture it. They stay live until unbind
     * detaches them.
     */
    public FZVipBuyTipVH_ViewBinding(final FZVipBuyTipVH target, View source) {
        this.target = target;


        // findRequiredView throws when the id is absent from source, and the quoted method name is
        // used in that error.
        payButton = Utils.findRequiredView(source, 2131296500, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does
        // not open the pay screen twice.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32115, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Passing the view through lets the switch in onClick decide between paying and
                // hiding.
                target.onClick(v);
            }
        });
        cancelButton = Utils.findRequiredView(source, 2131296503, "method 'onClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32116, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The field named closeButton holds id 2131298294 and cancelButton holds 2131296503. Both
        // only hide the tip.
        closeButton = Utils.findRequiredView(source, 2131298294, "method 'onClick'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipBuyTipVH target = this.target;
        // A second unbind reaches this branch because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Listeners are removed before the references are dropped, so no later click reaches the
        // old holder.
        payButton.setOnClickListener(null);
        payButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
