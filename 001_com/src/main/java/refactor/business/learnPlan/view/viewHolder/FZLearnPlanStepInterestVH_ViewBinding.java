/*
 * Binds the list view and confirm button of a FZLearnPlanStepInterestVH holder, and forwards
 * confirm taps to its onClick through a debouncing listener. unbind nulls both fields and detaches
 * the listener. After that the binding cannot be reused, and a second unbind throws.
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

public class FZLearnPlanStepInterestVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepInterestVH target;
    private View clickView;

    public FZLearnPlanStepInterestVH_ViewBinding(final FZLearnPlanStepInterestVH target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'recyclerView'", RecyclerView.class);
        // The confirm button is looked up once, and that single result is used for both the field
        // and the click.
        View view = Utils.findRequiredView(source, 2131296514, "field 'btnOk' and method 'onClick'");
        // Fails with IllegalStateException if the view under this id is not a TextView.
        target.btnOk = Utils.castView(view, 2131296514, "field 'btnOk'", TextView.class);
        this.clickView = view;
        // The anonymous listener captures the final target parameter, not the binding's field, so
        // it still reaches the holder until it is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34944, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // If a patch reports isSupported, it replaces this whole teardown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34943, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanStepInterestVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.recyclerView = null;
            target.btnOk = null;
            // Without this line the button would keep calling into a holder whose fields are
            // already null.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
