/*
 * ButterKnife binder that looks up the small-title holder's views in the inflated item and wires
 * the title's click to the holder's onClick. The constructor must run before the holder's fields
 * are used. unbind reverses it once, nulling the fields and detaching the listener.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBagModuleSmallTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZBagModuleSmallTitleVH target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View titleView;

    public FZBagModuleSmallTitleVH_ViewBinding(final FZBagModuleSmallTitleVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        View view;
        // The title view is looked up once and used twice, as the mTvTitle field and as the click
        // source, so the missing-view error text names both.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onClick'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick burst reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37426, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZBagModuleSmallTitleVH target = this.target;
        if (target == null) {
            // A second unbind fails loudly, because the target reference is cleared on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgIcon = null;
        target.mTvTitle = null;
        target.mTvSubtitle = null;

        titleView.setOnClickListener(null);
        titleView = null;
    }
}
