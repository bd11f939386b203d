/*
 * Binds FZShowDubHeaderFloatVH to its layout. It assigns mLayoutUser from source and attaches a
 * debouncing click listener to the group view. That view has no field and exists only to forward
 * clicks to the holder's onClick. unbind undoes both and can run only once.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubHeaderFloatVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubHeaderFloatVH target;
    private View clickView;

    public FZShowDubHeaderFloatVH_ViewBinding(final FZShowDubHeaderFloatVH target, View source) {
        this.target = target;
        target.mLayoutUser = Utils.findRequiredViewAsType(source, 2131298332, "field 'mLayoutUser'", LinearLayout.class);
        // The view is required, so a layout without this id fails here. Only a local reference is
        // kept, for unbind.
        View view = Utils.findRequiredView(source, 2131296504, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 31989, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(p0);
                }
            }
        });
    }

    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31988, new Class[0], Void.TYPE).isSupported) {
            FZShowDubHeaderFloatVH target = this.target;
            if (target != null) {
                // target is nulled first, so a repeated unbind throws instead of touching cleared
                // views.
                this.target = null;
                target.mLayoutUser = null;
                this.clickView.setOnClickListener(null);
                this.clickView = null;
            } else {
                throw new IllegalStateException("Bindings already cleared.");
            }
        }
    }
}
