/*
 * Generated binder for the main-title holder. It fills the holder's five view fields from the
 * inflated item and sends debounced subtitle taps to the holder's onClick. The subtitle view is
 * held only here, not on the holder, so unbind can detach its listener. unbind may run only once.
 */
package refactor.business.main.home.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBagModuleTitleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZBagModuleTitleVH target;

    /**
     * The only reference to the subtitle view, kept so its listener can be cleared in unbind.
     */
    private View subtitleView;

    public FZBagModuleTitleVH_ViewBinding(final FZBagModuleTitleVH target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the layout lacks the id or the view has a different
        // type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        View view;
        // The subtitle is looked up only for its click handler, so the error text names just the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_subtitle, "method 'onClick'");
        subtitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37432, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37431, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZBagModuleTitleVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the exception above instead of
        // running the cleanup again.
        this.target = null;

        target.mTvTitle = null;
        target.mIvMore = null;
        target.mPbRefresh = null;
        target.mLayoutRefresh = null;
        target.mTvRefresh = null;

        // Detaching the listener drops the anonymous class's reference to the holder.
        subtitleView.setOnClickListener(null);
        subtitleView = null;
    }
}
