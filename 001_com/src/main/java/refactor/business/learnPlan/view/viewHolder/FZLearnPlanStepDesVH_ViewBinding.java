/*
 * Wires the views of a FZLearnPlanStepDesVH holder into its fields and sends clicks on one view to
 * the holder's onClick, then undoes that wiring in unbind. The constructor must run on the
 * inflated view tree before the holder reads its fields. unbind may run only once, and afterwards
 * the fields are null again.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnPlanStepDesVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnPlanStepDesVH target;
    /**
     * Kept only so that unbind can detach the listener later, because the holder has no field for
     * this view.
     */
    private View clickView;

    public FZLearnPlanStepDesVH_ViewBinding(final FZLearnPlanStepDesVH target, View source) {
        this.target = target;
        target.imgBg = Utils.findRequiredViewAsType(source, 2131297376, "field 'imgBg'", ImageView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, 2131300604, "field 'textTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'recyclerView'", RecyclerView.class);
        // The clickable view is fetched without a cast because only its listener is set here.
        // ButterKnife throws IllegalStateException if the id is absent from source.
        View view = Utils.findRequiredView(source, 2131296514, "method 'onClick'");
        this.clickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
        // it after the previous click, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a Robust patch reports isSupported, it has already handled the click, and
                // the holder's own onClick is skipped.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34912, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34911, new Class[0], Void.TYPE).isSupported) {
            FZLearnPlanStepDesVH target = this.target;
            if (target == null) {
                // A second unbind is treated as a lifecycle error rather than silently ignored.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.imgBg = null;
            target.textTitle = null;
            target.recyclerView = null;
            // Removing the listener frees the anonymous class, which holds the target and would
            // otherwise keep it alive.
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
