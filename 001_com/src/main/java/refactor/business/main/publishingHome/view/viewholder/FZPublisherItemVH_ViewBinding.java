/*
 * Binds FZPublisherItemVH's cover image, title and cover container from an inflated cell and
 * clears them in unbind. The holder may touch these fields only between this constructor and
 * unbind, and unbind may run once.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPublisherItemVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    private FZPublisherItemVH target;

    public FZPublisherItemVH_ViewBinding(FZPublisherItemVH target, View view) {
        this.target = target;
        target.imgCover = (ImageView) Utils.findRequiredViewAsType(view, R.id.imgCover, "field 'imgCover'", ImageView.class);
        target.publisherTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.publisher_title, "field 'publisherTitle'", TextView.class);
        // adjustCoverSize reads this container's layout params, so it would fail with a null field
        // before this constructor or after unbind.
        target.mLayoutCover = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.mLayoutCover, "field 'mLayoutCover'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38498, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPublisherItemVH target = this.target;
        if (target != null) {
            // target is nulled before the fields so a repeated call reaches the throw below.
            this.target = null;
            target.imgCover = null;
            target.publisherTitle = null;
            target.mLayoutCover = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
