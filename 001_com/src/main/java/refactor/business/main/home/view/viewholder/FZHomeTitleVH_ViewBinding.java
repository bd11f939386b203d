/*
 * Connects a home-page title view holder to its layout: the constructor finds the icon, title,
 * divider line and subtitle views under the given root, stores them on the holder, and sends
 * subtitle clicks to the holder's onClick. unbind undoes all of this and can succeed only once per
 * binding.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeTitleVH_ViewBinding implements Unbinder {
    private FZHomeTitleVH target;
    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View subtitleView;
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZHomeTitleVH_ViewBinding(final FZHomeTitleVH target, View source) {
        this.target = target;
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'mViewLine'");
        View view = Utils.findRequiredView(source, R.id.tvSubtitle, "field 'mSubtitle' and method 'onClick'");
        target.mSubtitle = Utils.castView(view, R.id.tvSubtitle, "field 'mSubtitle'", TextView.class);
        this.subtitleView = view;
        // The debouncing listener drops any click that arrives before the main thread has run the
        // re-enable step posted after the previous one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When PatchProxy reports the call as supported, the forwarding to onClick is
                // skipped.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37619, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37618, new Class[0], Void.TYPE).isSupported) {
            FZHomeTitleVH target = this.target;
            if (target == null) {
                // Reached on a second unbind, because the first one nulls target.
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mImgIcon = null;
            target.mTvTitle = null;
            target.mViewLine = null;
            target.mSubtitle = null;

            // Removing the listener drops the anonymous handler, which holds the holder as target.
            this.subtitleView.setOnClickListener(null);
            this.subtitleView = null;
        }
    }
}
