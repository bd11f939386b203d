/*
 * Binds FZHomeIshowVH's three views by id and routes taps on cl_root_container to the holder's
 * onClick through a DebouncingOnClickListener. The container view is kept in clickView so that
 * unbind can remove the listener together with the field references. unbind then leaves the holder
 * without views and can succeed only once.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeIshowVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeIshowVH target;

    /**
     * Held only so that unbind can detach the click listener.
     */
    private View clickView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public FZHomeIshowVH_ViewBinding(final FZHomeIshowVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mImgIshow = Utils.findRequiredViewAsType(source, R.id.img_ishow, "field 'mImgIshow'", ImageView.class);
        clickView = Utils.findRequiredView(source, R.id.cl_root_container, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeated clicks before they reach doClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39664, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39663, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeIshowVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the fields makes any repeat unbind throw at the check above.
        this.target = null;

        target.mImgIcon = null;
        target.mTvTitle = null;
        target.mImgIshow = null;

        // Removing the listener stops the view from calling onClick on a holder whose fields are
        // now null.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
