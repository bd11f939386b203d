/*
 * Wires SyncPracticeMoreVH's label and two arrow views from an inflated row and clears them in
 * unbind. bindMore touches all three on each bind, so it works only between this constructor and
 * unbind.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SyncPracticeMoreVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    private SyncPracticeMoreVH target;

    public SyncPracticeMoreVH_ViewBinding(SyncPracticeMoreVH target, View view) {
        this.target = target;
        target.mTvClickExpand = (TextView) Utils.findRequiredViewAsType(view, R.id.mTvClickExpand, "field 'mTvClickExpand'", TextView.class);
        target.mImgArrowExpand = (ImageView) Utils.findRequiredViewAsType(view, R.id.mImgArrowExpand, "field 'mImgArrowExpand'", ImageView.class);
        // Each lookup throws, naming the field, if the id is absent or the view is not an
        // ImageView or TextView as declared.
        target.mImgArrowPutAway = (ImageView) Utils.findRequiredViewAsType(view, R.id.mImgArrowPutAway, "field 'mImgArrowPutAway'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeMoreVH target = this.target;
        // A null target means unbind already ran, which leads to the throw below.
        if (target != null) {
            this.target = null;
            target.mTvClickExpand = null;
            target.mImgArrowExpand = null;
            target.mImgArrowPutAway = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
