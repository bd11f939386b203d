/*
 * Binds a FZLearnPlanStepIdentityVH holder's list view and confirm button, and forwards confirm
 * clicks to the holder's onClick. The same view is both stored as btnOk and used as the click
 * source, so unbind clears the field and the listener together. The constructor runs once per
 * inflated view. Calling unbind twice throws.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanStepIdentityVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepIdentityVH target;
    private View clickView;

    public FZLearnPlanStepIdentityVH_ViewBinding(final FZLearnPlanStepIdentityVH target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, and the description names both
        // uses for ButterKnife's error message.
        View view = Utils.findRequiredView(source, 2131296514, "field 'btnOk' and method 'onClick'");
        // castView throws IllegalStateException if the found view is not a TextView. The message
        // carries the description text.
        target.btnOk = Utils.castView(view, 2131296514, "field 'btnOk'", TextView.class);
        this.clickView = view;
        // Repeated taps are collapsed by the debouncing listener until the main thread has had one
        // pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // A patch that reports isSupported replaces the forwarding call, so onClick is not
                // reached.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34923, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34922, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanStepIdentityVH target = this.target;
            if (target == null) {
                // Reaching this means unbind was already called on this binding.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.recyclerView = null;
            target.btnOk = null;
            // Detaching here releases the listener, which captures the target.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
