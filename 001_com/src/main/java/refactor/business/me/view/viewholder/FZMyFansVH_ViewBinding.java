/*
 * Binds FZMyFansVH to its row views. The constructor looks up each of the eight required views by
 * id and stores it in the holder's field, and unbind clears them all. No click listener is
 * attached here, because the holder sets the follow button's listener itself on each bind.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

import refactor.common.baseUi.FZFollowView;

public class FZMyFansVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the holder until unbind nulls it, so a null here means bindings were already cleared.
     */
    private FZMyFansVH target;

    public FZMyFansVH_ViewBinding(FZMyFansVH target, View source) {
        this.target = target;

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        // The name view must be a GifTextView in the layout, because the holder's field has that
        // type.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", GifTextView.class);
        target.mTvDubCount = Utils.findRequiredViewAsType(source, R.id.tv_dub_count, "field 'mTvDubCount'", TextView.class);
        target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
        target.mViewFollow = Utils.findRequiredViewAsType(source, R.id.view_follow, "field 'mViewFollow'", FZFollowView.class);
        // The divider is looked up as a plain View because only its visibility is changed.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    }

    @Override
    public void unbind() {
        // If a hot patch handles unbind, none of the fields below are cleared by this code.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyFansVH target = this.target;
        // A second unbind throws IllegalStateException, so callers may unbind at most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgHead = null;
        target.mImgIcon = null;
        target.mTvName = null;
        target.mTvDubCount = null;
        target.mTvFansCount = null;
        target.mViewFollow = null;
        target.mViewLine = null;
        target.mTvLevel = null;
    }
}
