/*
 * Attaches FZMatchPersonShowVH to its layout. Required views are looked up and cast into the
 * holder's fields. The cover and reward views also get debounced click listeners that forward to
 * the holder's onClick. References to those two clickable views are kept so unbind can detach
 * their listeners after clearing every field, and a second unbind throws.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMatchPersonShowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMatchPersonShowVH target;

    /**
     * These are kept only so unbind can remove the listeners, since the holder fields are nulled
     * first.
     */
    private View imgCoverView;
    private View tvRewardView;

    @UiThread
    public FZMatchPersonShowVH_ViewBinding(final FZMatchPersonShowVH target, View source) {
        this.target = target;

        View view;
        // The same view serves as both field and click source, so it is found once and then cast
        // and stored.
        view = Utils.findRequiredView(source, R.id.img_show_cover, "field 'imgCover' and method 'onClick'");
        target.imgCover = Utils.castView(view, R.id.img_show_cover, "field 'imgCover'", ImageView.class);
        imgCoverView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap fires onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener has its own redirect slot, separate from the class-level
            // one.
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                // A patch that claims doClick replaces the forward to target.onClick.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30096, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // target here is the final constructor parameter, not this.target, so clicks would
                // still reach the holder after unbind nulls the field; unbind removes the listener
                // to stop that.
                target.onClick(v);
            }
        });
        target.tvranking = Utils.findRequiredViewAsType(source, R.id.tv_show_rank, "field 'tvranking'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_show_hot, "field 'tvHot'", TextView.class);
        target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tv_show_support, "field 'tvSupport'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_show_share, "field 'tvShare'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_show_score, "field 'tvScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_show_reward, "field 'tvReward' and method 'onClick'");
        target.tvReward = Utils.castView(view, R.id.tv_show_reward, "field 'tvReward'", TextView.class);
        tvRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30097, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a patch claims unbind, none of the cleanup below runs and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30095, new Class[0], void.class).isSupported) {
            return;
        }
        FZMatchPersonShowVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgCover = null;
        target.tvranking = null;
        target.tvHot = null;
        target.tvSupport = null;
        target.tvShare = null;
        target.tvScore = null;
        target.tvReward = null;
        // Listeners are detached through the saved view references, because the holder's own
        // fields were just nulled.
        imgCoverView.setOnClickListener(null);
        imgCoverView = null;
        tvRewardView.setOnClickListener(null);
        tvRewardView = null;
    }
}
