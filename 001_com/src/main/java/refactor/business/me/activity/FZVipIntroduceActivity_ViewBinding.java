/*
 * Binds tv_open_vip to FZVipIntroduceActivity.mTvOpenVip and routes its clicks to onViewClicked;
 * unbind clears the field and the listener once and throws if called again.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVipIntroduceActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZVipIntroduceActivity target;
    /**
     * The same view as mTvOpenVip, held here so unbind can detach the listener after the field is
     * cleared.
     */
    private View openVipView;

    public FZVipIntroduceActivity_ViewBinding(final FZVipIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks tv_open_vip, so binding fails at once
        // instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onViewClicked'");
        target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        openVipView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            
            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 40011, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZVipIntroduceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields, so a second unbind hits the check above.
        this.target = null;

        target.mTvOpenVip = null;

        openVipView.setOnClickListener(null);
        openVipView = null;
    }
}
