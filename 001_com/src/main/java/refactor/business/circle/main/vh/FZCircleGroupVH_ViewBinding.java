/*
 * Connects FZCircleGroupVH's view fields and its see-more click to the views of an inflated item,
 * and undoes that in unbind. The constructor looks up each view by id and fails on a missing one.
 * It keeps the see-more view so unbind can detach its listener. unbind may run once; a second call
 * throws.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCircleGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to null in unbind; a null value marks the bindings as released.
     */
    private FZCircleGroupVH target;
    private View viewSeeMore;

    public FZCircleGroupVH_ViewBinding(final FZCircleGroupVH target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the tvSeeMore field and the click handler, so both are attached
        // to the same view.
        View view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onSeeMoreClick'");
        target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        viewSeeMore = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to
        // onSeeMoreClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28210, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onSeeMoreClick(v);
            }
        });
        target.layGroupList = Utils.findRequiredViewAsType(source, R.id.lay_group_list, "field 'layGroupList'", ViewGroup.class);
        target.layGroupEmpty = Utils.findRequiredViewAsType(source, R.id.lay_group_empty, "field 'layGroupEmpty'", ViewGroup.class);
        target.tvGroupEmpty = Utils.findRequiredViewAsType(source, R.id.tv_group_empty, "field 'tvGroupEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCircleGroupVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields and removing the listener frees the holder from its views; otherwise
        // the listener would keep a reference to target.
        this.target = null;

        target.tvTitle = null;
        target.tvSeeMore = null;
        target.layGroupList = null;
        target.layGroupEmpty = null;
        target.tvGroupEmpty = null;

        viewSeeMore.setOnClickListener(null);
        viewSeeMore = null;
    }
}
