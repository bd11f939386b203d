/*
 * Connects an FZGroupVH to its item view. Seven view fields are looked up, and the join view,
 * which has no field, gets a debounced listener that forwards to onViewClicked. unbind nulls all
 * fields and detaches that listener, and a second call throws.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZGroupVH target;

    /**
     * Held only so unbind can clear the listener it was given.
     */
    private View joinButton;

    public FZGroupVH_ViewBinding(final FZGroupVH target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mTvWeekLiveness = Utils.findRequiredViewAsType(source, R.id.tv_week_liveness, "field 'mTvWeekLiveness'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvHotTag = Utils.findRequiredViewAsType(source, R.id.tv_hot_tag, "field 'mTvHotTag'", TextView.class);
        View view;
        // Looked up as a required view even though no field stores it, so a missing join view
        // fails binding.
        view = Utils.findRequiredView(source, R.id.tv_join, "method 'onViewClicked'");
        joinButton = view;
        // Debouncing drops rapid repeat taps, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                // If a redirect in changeQuickRedirect handles the tap, onViewClicked is not
                // called.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 32819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The release runs only when PatchProxy does not report the call as supported.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32818, new Class[0], Void.TYPE).isSupported) {
            FZGroupVH target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.mImgHead = null;
            target.mTvName = null;
            target.mTvIntroduce = null;
            target.mTvLimit = null;
            target.mTvWeekLiveness = null;
            target.mViewLine = null;
            target.mTvHotTag = null;

            // Removing the listener lets the holder be released after unbind.
            joinButton.setOnClickListener(null);
            joinButton = null;
        }
    }
}
