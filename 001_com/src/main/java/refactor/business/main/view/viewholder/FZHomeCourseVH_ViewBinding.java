/*
 * Wires the views that FZHomeCourseVH reads from its item layout into the holder's fields,
 * matching each by id and expected class. unbind clears them again. The constructor does all
 * lookups at once, so the layout must contain every id before the holder is bound. After unbind
 * the holder has no views, and any further unbind throws.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeCourseVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private FZHomeCourseVH target;

    /**
     * findRequiredViewAsType throws an IllegalStateException naming the field when an id is
     * missing from source or the view has another class. The layout and these declared types must
     * change together.
     */
    public FZHomeCourseVH_ViewBinding(FZHomeCourseVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mImgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'mImgAnim'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mGvVideo = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'mGvVideo'", RecyclerView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'mLayoutMore'", RelativeLayout.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'mLayoutRefresh'", RelativeLayout.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'mTvRank'", TextView.class);
        target.mTvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'mTvRefresh'", TextView.class);
        target.mPbRefresh = Utils.findRequiredViewAsType(source, R.id.pb_refresh, "field 'mPbRefresh'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // A Robust patch that claims this call makes PatchProxy report it as supported, and the
        // clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39653, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeCourseVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target before the fields means a repeated unbind fails at the null check
        // above rather than passing silently.
        this.target = null;

        // After this point the holder must not touch any of these fields, because each one is now
        // null.
        target.mImgIcon = null;
        target.mImgAnim = null;
        target.mTvTitle = null;
        target.mGvVideo = null;
        target.mLayoutMore = null;
        target.mLayoutRefresh = null;
        target.mTvRank = null;
        target.mTvRefresh = null;
        target.mPbRefresh = null;
    }
}
