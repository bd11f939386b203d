/*
 * Butter Knife binding for FZHomeBookVH, with the same five views and ids as the FZHomeBookVH2
 * binding: the constructor fills the holder's view fields from the inflated layout, and unbind
 * sets them back to null. Calling unbind a second time throws.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomeBookVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomeBookVH target;

    /**
     * Any missing or mistyped view makes findRequiredViewAsType throw, and the field name string
     * is part of that error message.
     */
    public FZHomeBookVH_ViewBinding(FZHomeBookVH target, View source) {
        this.target = target;
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        // A patched version, if registered, replaces the unbind logic below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeBookVH target = this.target;
        // Only the first unbind sees a non-null target; it drops the holder and each view field.
        if (target != null) {
            this.target = null;
            target.mImgIcon = null;
            target.mTvTitle = null;
            target.mTvMore = null;
            target.mImgCover = null;
            target.mTvTag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
