/*
 * Connects three views of FZSvipBuyTipVH's layout to its onClick, and disconnects them on unbind.
 * Each view is looked up by id in the constructor and given a debouncing listener that forwards
 * the clicked view unchanged. This lets onClick pick the action by the view's id. The three view
 * references are kept only so that unbind can detach their listeners.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSvipBuyTipVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSvipBuyTipVH target;
    private View payButton;
    private View closeButton;
    private View cancelButton;

    /**
     * target is final so the anonymous listeners can capture it. They keep calling it until unbind
     * removes them.
     */
    public FZSvipBuyTipVH_ViewBinding(final FZSvipBuyTipVH target, View source) {
        this.target = target;


        // findRequiredView throws when the id is absent, and the quoted method name appears in
        // that error.
        payButton = Utils.findRequiredView(source, 2131296500, "method 'onClick'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before doClick runs,
        // so one tap cannot start the jump twice.
        payButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32107, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwarding the raw view, not a fixed action, keeps the choice of behaviour in
                // onClick's switch on getId.
                target.onClick(v);
            }
        });
        cancelButton = Utils.findRequiredView(source, 2131296503, "method 'onClick'");
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32108, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The field named closeButton holds id 2131298294 and cancelButton holds 2131296503.
        // onClick treats both the same.
        closeButton = Utils.findRequiredView(source, 2131298294, "method 'onClick'");
        closeButton.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32109, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32106, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSvipBuyTipVH target = this.target;
        // A second unbind reaches this branch because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Detaching every listener stops later clicks from reaching a holder that is no longer
        // bound. Then the view references are dropped.
        payButton.setOnClickListener(null);
        payButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
