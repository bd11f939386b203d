/*
 * Binds FZCircleRankVH's layImg field and routes taps on the whole lay_item view to onLayImgClick;
 * unbind reverses both and may run only once.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCircleRankVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCircleRankVH target;
    private View viewLayItem;

    public FZCircleRankVH_ViewBinding(final FZCircleRankVH target, View source) {
        this.target = target;

        target.layImg = Utils.findRequiredViewAsType(source, R.id.lay_img, "field 'layImg'", ViewGroup.class);
        // lay_item has no field on the holder, so the view is kept here only to detach its
        // listener in unbind.
        View view = Utils.findRequiredView(source, R.id.lay_item, "method 'onLayImgClick'");
        viewLayItem = view;
        // Filters rapid repeat taps before calling onLayImgClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28216, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onLayImgClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCircleRankVH target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layImg = null;

        viewLayItem.setOnClickListener(null);
        viewLayItem = null;
    }
}
