/*
 * Connects FZGroupConfirmFragment's annotated view fields and its onClick method to the views of
 * an inflated layout, and undoes this in unbind. The constructor looks up each view by id, casts
 * it to the field's type and assigns it. The back arrow and the right button also get debouncing
 * click listeners that forward to the fragment's onClick. Both clickable views are kept in fields
 * so unbind can remove their listeners.
 */
package refactor.business.group.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupConfirmFragment_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy.proxy at the start of unbind and of both click handlers;
     * when the proxy reports the call as supported, that method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZGroupConfirmFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View imgLeftView;
    private View tvRightView;

    public FZGroupConfirmFragment_ViewBinding(final FZGroupConfirmFragment target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing from the layout or the view has the wrong
        // type, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
            TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each method passes its own number to the proxy; when the call is handled there,
                // the fragment's onClick is never reached.
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 32685, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 32686, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
        target.tvGroupAuthor = Utils.findRequiredViewAsType(source, R.id.tv_group_author, "field 'tvGroupAuthor'",
            TextView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'",
            TextView.class);
        target.tvGroupCategory = Utils.findRequiredViewAsType(source, R.id.tv_group_category, "field 'tvGroupCategory'",
            TextView.class);
        target.tvGroupTag = Utils.findRequiredViewAsType(source, R.id.tv_group_tag, "field 'tvGroupTag'",
            TextView.class);
        target.tvGroupArea = Utils.findRequiredViewAsType(source, R.id.tv_group_area, "field 'tvGroupArea'",
            TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32684, new Class[0], Void.TYPE).isSupported)
            return;
        FZGroupConfirmFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgLeft = null;
        target.tvRight = null;
        target.tvGroupAuthor = null;
        target.tvGroupName = null;
        target.tvGroupCategory = null;
        target.tvGroupTag = null;
        target.tvGroupArea = null;

        // The listeners are removed because their forwarding classes still hold the fragment
        // through the captured target parameter.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
