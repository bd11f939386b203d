/*
 * Wires an FZGroupModuleVH to its item view. Five view fields are looked up, and the see-more view
 * also gets a debounced click listener that calls target.onClick. unbind reverses this by nulling
 * the fields and detaching the listener, and it may run only once.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupModuleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZGroupModuleVH target;

    /**
     * Kept so unbind can remove the listener it was given.
     */
    private View seeMoreView;

    public FZGroupModuleVH_ViewBinding(final FZGroupModuleVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLlGroupList = Utils.findRequiredViewAsType(source, R.id.ll_group_list, "field 'mLlGroupList'", LinearLayout.class);
        View view;
        // Looked up once as a plain View, so the same reference serves both the field cast and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'mTvSeeMore' and method 'onClick'");
        target.mTvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
        seeMoreView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reports the
        // module once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // When a redirect in changeQuickRedirect reports the call as supported, the
                // target's handler is skipped.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 32808, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick();
            }
        });
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32807, new Class[0], Void.TYPE).isSupported) {
            FZGroupModuleVH target = this.target;
            // Guards against a second unbind, since target is nulled just below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mTvTitle = null;
            target.mLlGroupList = null;
            target.mTvSeeMore = null;
            target.mLine1 = null;
            target.mLine2 = null;

            // Detaching the listener stops it from holding target after unbind.
            seeMoreView.setOnClickListener(null);
            seeMoreView = null;
        }
    }
}
