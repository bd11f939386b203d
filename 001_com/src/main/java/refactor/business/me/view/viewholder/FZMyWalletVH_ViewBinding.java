/*
 * Binds FZMyWalletVH to its views. The constructor finds the amount text and the recharge button
 * and sends debounced clicks on that button to onViewClicked. unbind, which may run only once,
 * clears both fields and removes the listener.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyWalletVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMyWalletVH target;

    private View clickedView;

    public FZMyWalletVH_ViewBinding(FZMyWalletVH target, View source) {
        this.target = target;

        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        // The recharge view is looked up once and used both as the typed field and as the click
        // target.
        View view;
        // castView throws if the found view is not a Button, with a message naming the field.
        target.mBtnRecharge = Utils.castView((view = Utils.findRequiredView(source,
                R.id.btn_recharge, "field 'mBtnRecharge' and method 'onViewClicked'")), R.id.btn_recharge, "field 'mBtnRecharge'", Button.class);
        // Kept so unbind can detach the listener from this same button.
        clickedView = view;
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a hot patch handles the click, the holder's onViewClicked is not called.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 41939, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyWalletVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvMoney = null;
        target.mBtnRecharge = null;

        // Removing the listener drops the anonymous listener's reference to target, so the button
        // no longer keeps the holder reachable.
        clickedView.setOnClickListener((View.OnClickListener) null);
        clickedView = null;
    }
}
