/*
 * Binds the share-row holder to its layout. The constructor finds the six share TextViews, stores
 * them in the holder's fields, and gives each one a debouncing listener that calls the holder's
 * onClick. It gives the close view the same kind of listener. The close view has no field in the
 * holder and is kept only here, for clean-up. unbind nulls the six holder fields, detaches all
 * seven listeners, and may run only once per binding. Each listener, and unbind itself, first asks
 * PatchProxy whether a patch takes the call.
 */
package refactor.business.main.guesslove.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShareLandScapeVH_ViewBinding implements Unbinder {
    /**
     * PatchProxy reads this static field to decide whether a patch replaces unbind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShareLandScapeVH target;
    /**
     * The seven views that carry listeners are kept so unbind can clear them. This matters most
     * for the close view, which the holder never stores.
     */
    private View tvWechatView;
    private View tvCircleView;
    private View tvQQView;
    private View tvQZoneView;
    private View tvWeiboView;
    private View tvPosterView;
    private View closeView;

    /**
     * Each lookup throws if its id is missing or has the wrong type, quoting the field or method
     * name, so the share layout must keep all seven ids.
     */
    public FZShareLandScapeVH_ViewBinding(final FZShareLandScapeVH target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onClick'");
        target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        tvWechatView = view;
        // Each listener passes the tapped view to the holder's onClick, which picks the platform
        // code from the view id. The debouncing listener ignores a second tap that arrives while
        // the first is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36436, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_circle, "field 'mTvCircle' and method 'onClick'");
        target.mTvCircle = Utils.castView(view, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
        tvCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36437, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQQ' and method 'onClick'");
        target.mTvQQ = Utils.castView(view, R.id.tv_qq, "field 'mTvQQ'", TextView.class);
        tvQQView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36438, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'mTvQZone' and method 'onClick'");
        target.mTvQZone = Utils.castView(view, R.id.tv_qzone, "field 'mTvQZone'", TextView.class);
        tvQZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36439, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo, "field 'mTvWeibo' and method 'onClick'");
        target.mTvWeibo = Utils.castView(view, R.id.tv_weibo, "field 'mTvWeibo'", TextView.class);
        tvWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36440, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_poster, "field 'mTvPoster' and method 'onClick'");
        target.mTvPoster = Utils.castView(view, R.id.tv_poster, "field 'mTvPoster'", TextView.class);
        tvPosterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36441, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // close is fetched only to attach its listener; there is no castView call because the
        // holder has no field to fill.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36442, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // When a patch handles unbind, isSupported is true and no field or listener is cleared.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36435, new Class[0], Void.TYPE).isSupported) {
            FZShareLandScapeVH target = this.target;
            // A second unbind throws, because the first one already set target to null.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target is cleared first, so that the binding counts as spent before the holder's
                // fields are nulled.
                this.target = null;
                target.mTvWechat = null;
                target.mTvCircle = null;
                target.mTvQQ = null;
                target.mTvQZone = null;
                target.mTvWeibo = null;
                target.mTvPoster = null;
                // Removing each listener drops its captured reference to the holder. The view
                // references are then nulled so this binding no longer points at the layout.
                this.tvWechatView.setOnClickListener(null);
                this.tvWechatView = null;
                this.tvCircleView.setOnClickListener(null);
                this.tvCircleView = null;
                this.tvQQView.setOnClickListener(null);
                this.tvQQView = null;
                this.tvQZoneView.setOnClickListener(null);
                this.tvQZoneView = null;
                this.tvWeiboView.setOnClickListener(null);
                this.tvWeiboView = null;
                this.tvPosterView.setOnClickListener(null);
                this.tvPosterView = null;
                this.closeView.setOnClickListener(null);
                this.closeView = null;
            }
        }
    }
}
