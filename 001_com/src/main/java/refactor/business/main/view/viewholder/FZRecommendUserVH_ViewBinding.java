/*
 * Fills the eight view fields of FZRecommendUserVH from a row's root view and clears them on
 * unbind. Lookups for typed fields throw when an id is missing or the view has the wrong class, so
 * a mismatched layout fails at bind time rather than in bindUser. unbind must be called once: it
 * forgets the holder before nulling the fields, and a second call throws IllegalStateException.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZFollowView;

public class FZRecommendUserVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZRecommendUserVH target;

    public FZRecommendUserVH_ViewBinding(FZRecommendUserVH target, View view) {
        this.target = target;
        target.mImgHead = Utils.findRequiredViewAsType(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        // tv_tag must be a TextView; bindUser writes the description tag into it.
        target.mTvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(view, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvShows = Utils.findRequiredViewAsType(view, R.id.tv_shows, "field 'mTvShows'", TextView.class);
        // btn_follow must be an FZFollowView, since bindUser calls setFollowStyle on it.
        target.mBtnFollow = Utils.findRequiredViewAsType(view, R.id.btn_follow, "field 'mBtnFollow'", FZFollowView.class);
        target.imgIcon = Utils.findRequiredViewAsType(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        // view_line is fetched without a type check because its field is a plain View.
        target.mViewLine = Utils.findRequiredView(view, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        // If Robust reports the call as supported, the patched body runs and none of the fields
        // below are cleared here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39722, new Class[0], Void.TYPE).isSupported) {
            FZRecommendUserVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Dropping the target first means a repeated unbind throws above instead of nulling
            // the fields twice.
            this.target = null;
            target.mImgHead = null;
            target.mTvName = null;
            target.mTvTag = null;
            target.mTvFans = null;
            target.mTvShows = null;
            target.mBtnFollow = null;
            target.imgIcon = null;
            target.mViewLine = null;
        }
    }
}
