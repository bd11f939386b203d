/*
 * Connects the fifteen view fields of FZDubWorkVH to the children of an inflated row and releases
 * them on unbind. The constructor must finish before bindDub runs, since bindDub uses every one of
 * these fields. unbind is the reverse step and may be called only once.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubWorkVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubWorkVH target;

    /**
     * The lookups run in a different order than the holder declares its fields. Each lookup is
     * independent, so the order does not change the result, but the first missing id throws and
     * leaves the later fields unset.
     */
    public FZDubWorkVH_ViewBinding(FZDubWorkVH target, View view) {
        this.target = target;
        target.mImgDubCover = Utils.findRequiredViewAsType(view, 2131297627, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(view, 2131301465, "field 'mTvDubName'", TextView.class);
        target.mTvDubTime = Utils.findRequiredViewAsType(view, 2131301473, "field 'mTvDubTime'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(view, 2131301377, "field 'mTvCountPraise'", TextView.class);
        target.mTvCountComment = Utils.findRequiredViewAsType(view, 2131301369, "field 'mTvCountComment'", TextView.class);
        // mViewSpace is declared as plain View, so the untyped lookup is enough here.
        target.mViewSpace = Utils.findRequiredView(view, 2131302868, "field 'mViewSpace'");
        target.mTvTitle = Utils.findRequiredViewAsType(view, 2131302369, "field 'mTvTitle'", TextView.class);
        // This id comes from the library's R class, the same reference the holder's @BindView
        // uses. The other lookups use numeric ids that match the holder's annotations.
        target.mLayoutTitle = Utils.findRequiredViewAsType(view, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTvTagCooperation = Utils.findRequiredViewAsType(view, 2131302312, "field 'mTvTagCooperation'", TextView.class);
        target.mTvCountCooperation = Utils.findRequiredViewAsType(view, 2131301370, "field 'mTvCountCooperation'", TextView.class);
        target.mImgTagSecond = Utils.findRequiredViewAsType(view, 2131297872, "field 'mImgTagSecond'", ImageView.class);
        target.mTvTagSecond = Utils.findRequiredViewAsType(view, 2131302313, "field 'mTvTagSecond'", TextView.class);
        target.mTvTagAlbum = Utils.findRequiredViewAsType(view, 2131302310, "field 'mTvTagAlbum'", TextView.class);
        target.mImgShowHide = Utils.findRequiredViewAsType(view, 2131297834, "field 'mImgShowHide'", ImageView.class);
        target.mTvCountPlay = Utils.findRequiredViewAsType(view, 2131301376, "field 'mTvCountPlay'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // If a patch handled the call, the fields stay bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubWorkVH target = this.target;
        // A repeated unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the stored target before the fields makes a second call fail at the check above
        // instead of clearing the fields again.
        this.target = null;
        target.mImgDubCover = null;
        target.mTvDubName = null;
        target.mTvDubTime = null;
        target.mTvCountPraise = null;
        target.mTvCountComment = null;
        target.mViewSpace = null;
        target.mTvTitle = null;
        target.mLayoutTitle = null;
        target.mTvTagCooperation = null;
        target.mTvCountCooperation = null;
        target.mImgTagSecond = null;
        target.mTvTagSecond = null;
        target.mTvTagAlbum = null;
        target.mImgShowHide = null;
        target.mTvCountPlay = null;
    }
}
