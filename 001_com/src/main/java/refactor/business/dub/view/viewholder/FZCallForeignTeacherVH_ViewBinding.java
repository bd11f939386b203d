/*
 * Attaches a debounced click listener to btn_call that forwards to the view holder's onClick, and
 * detaches it on unbind. The holder has no bound fields, so only the button reference needs
 * clearing. Construction fails if btn_call is absent from source. A second unbind throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCallForeignTeacherVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Nulled by unbind; a null here marks the bindings as already cleared.
     */
    private FZCallForeignTeacherVH target;
    /**
     * Kept only so unbind can remove the listener from the button.
     */
    private View clickedView;

    public FZCallForeignTeacherVH_ViewBinding(final FZCallForeignTeacherVH target, View source) {
        this.target = target;

        clickedView = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                // The numeric argument is specific to this listener; a supported result skips
                // forwarding the click.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31810, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31809, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {

            // No holder fields are cleared because the binding only attached a method.
            target = null;
            clickedView.setOnClickListener(null);
            clickedView = null;
        }
    }
}
