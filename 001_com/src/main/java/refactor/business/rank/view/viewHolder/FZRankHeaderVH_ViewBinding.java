/*
 * Wires FZRankHeaderVH to its inflated layout by filling layoutInfo and layoutEmpty and routing
 * clicks on the rule text to target.onClick. unbind clears all of these. The constructor needs an
 * already inflated source view, because each lookup throws if its id is missing. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZRankHeaderVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRankHeaderVH target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ruleView;

    public FZRankHeaderVH_ViewBinding(final FZRankHeaderVH target, View source) {
        this.target = target;

        View view;
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
        ruleView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // URL requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy reports a replacement for this method, the call goes there and
                // target.onClick is skipped.
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 43545, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 43545, new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // When PatchProxy takes over unbind, none of the fields below are cleared.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43544, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 43544, new Class[0], Void.TYPE);
            return;
        }
        FZRankHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.layoutInfo = null;
        target.layoutEmpty = null;

        ruleView.setOnClickListener(null);
        ruleView = null;

    }
}
