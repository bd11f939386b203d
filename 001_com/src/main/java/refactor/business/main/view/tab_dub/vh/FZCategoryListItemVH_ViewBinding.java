/*
 * Connects FZCategoryListItemVH's view fields to the views in an inflated row and sends taps on
 * the dub view to onDubClick. The constructor looks up each view by id and fails if one is missing
 * or has the wrong type. unbind clears every field and the click listener so the holder no longer
 * keeps the views, and it may run only once.
 */
package refactor.business.main.view.tab_dub.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCategoryListItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCategoryListItemVH target;
    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View tvDubView;

    public FZCategoryListItemVH_ViewBinding(final FZCategoryListItemVH target, View source) {
        this.target = target;
        target.imgCover = Utils.findRequiredViewAsType(source, 2131297397, "field 'imgCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, 2131300974, "field 'tvRemark'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, 2131300952, "field 'tvPlayNum'", TextView.class);
        target.tvDubNum = Utils.findRequiredViewAsType(source, 2131300838, "field 'tvDubNum'", TextView.class);
        // The view is looked up once as a plain View, so the same instance becomes the tvDub field
        // after the cast and also carries the click listener.
        View view = Utils.findRequiredView(source, 2131300832, "field 'tvDub' and method 'onDubClick'");
        target.tvDub = Utils.castView(view, 2131300832, "field 'tvDub'", TextView.class);
        this.tvDubView = view;
        // DebouncingOnClickListener filters out repeated taps before it forwards a click to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 39486, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onDubClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39485, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCategoryListItemVH target = this.target;
        if (target != null) {
            this.target = null;
            target.imgCover = null;
            target.tvTitle = null;
            target.tvRemark = null;
            target.tvPlayNum = null;
            target.tvDubNum = null;
            target.tvDub = null;
            this.tvDubView.setOnClickListener(null);
            this.tvDubView = null;
            return;
        }
        // Reached on a second unbind, because the first one already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
