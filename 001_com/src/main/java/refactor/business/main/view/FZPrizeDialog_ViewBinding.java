/*
 * Binds FZPrizeDialog's image and text fields to views found under the given root and routes
 * clicks on the get button to onViewClicked through a debounced listener. unbind reverses this by
 * clearing the fields and the button's listener, and can be called only once.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPrizeDialog_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPrizeDialog target;
    /**
     * Kept so unbind can detach the click listener it sets.
     */
    private View btnGetView;

    public FZPrizeDialog_ViewBinding(final FZPrizeDialog dialog, View view) {
        this.target = dialog;
        dialog.mImgMedal = Utils.findRequiredViewAsType(view, R.id.img_medal, "field 'mImgMedal'", ImageView.class);
        dialog.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        dialog.mImgPrize = Utils.findRequiredViewAsType(view, R.id.img_prize, "field 'mImgPrize'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_get, "method 'onViewClicked'");
        this.btnGetView = findRequiredView;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so rapid taps dismiss the dialog once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39234, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the first unbind the target is null, so a second call throws
        // IllegalStateException.
        FZPrizeDialog dialog = this.target;
        if (dialog != null) {
            this.target = null;
            dialog.mImgMedal = null;
            dialog.mTvContent = null;
            dialog.mImgPrize = null;
            this.btnGetView.setOnClickListener(null);
            this.btnGetView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
