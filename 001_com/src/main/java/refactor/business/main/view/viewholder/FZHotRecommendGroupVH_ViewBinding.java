/*
 * Binds six views of a recommended-group row into FZHotRecommendGroupVH and wires the join button
 * to the holder's onViewClicked through a debounced listener. unbind nulls the fields and detaches
 * that listener. It may run once only, and a second call throws.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHotRecommendGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so unbind can remove the click listener that the constructor attached.
     */
    private View clickedView;
    private FZHotRecommendGroupVH target;

    public FZHotRecommendGroupVH_ViewBinding(FZHotRecommendGroupVH target, View view) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(view, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(view, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mTvWeekLiveness = Utils.findRequiredViewAsType(view, R.id.tv_week_liveness, "field 'mTvWeekLiveness'", TextView.class);
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
        // The description names the handler method, because this view is required for a click
        // binding rather than for a field.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_join, "method 'onViewClicked'");
        this.clickedView = findRequiredView;
        // DebouncingOnClickListener drops a click that follows too closely on another, so quick
        // repeated taps on join do not run the handler twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 39683, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The constructor parameter target is used here, not the field, so this call
                    // does not depend on the field that unbind later nulls.
                    target.onViewClicked(clicked);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // A supported PatchProxy result skips clearing the fields and detaching the listener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39682, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHotRecommendGroupVH holder = this.target;
        if (holder != null) {
            this.target = null;
            holder.mImgHead = null;
            holder.mTvName = null;
            holder.mTvIntroduce = null;
            holder.mTvLimit = null;
            holder.mTvWeekLiveness = null;
            holder.mViewLine = null;
            // Detaching the listener stops clicks from reaching a holder whose view fields are now
            // null.
            this.clickedView.setOnClickListener(null);
            this.clickedView = null;
            return;
        }
        // Reached only when unbind runs a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
