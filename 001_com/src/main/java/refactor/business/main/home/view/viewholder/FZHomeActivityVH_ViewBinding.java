/*
 * Binds the banner image of FZHomeActivityVH and forwards its taps to the holder's onClick through
 * a debouncing listener; unbind may run only once and clears the field and the listener.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeActivityVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeActivityVH target;
    /**
     * Held so unbind can detach the listener after the holder's field is nulled.
     */
    private View imgBgView;

    public FZHomeActivityVH_ViewBinding(final FZHomeActivityVH target, View source) {
        this.target = target;

        View view;
        // Throws if img_bg is missing from the layout, naming the field and the click method.
        view = Utils.findRequiredView(source, R.id.img_bg, "field 'mImgBg' and method 'onClick'");
        target.mImgBg = Utils.castView(view, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        imgBgView = view;
        // Debouncing drops repeated taps until its re-enable post runs, so a double tap starts one
        // page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37453, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeActivityVH target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgBg = null;
        // Detaching the listener drops its reference to the holder.
        imgBgView.setOnClickListener(null);
        imgBgView = null;
    }
}
