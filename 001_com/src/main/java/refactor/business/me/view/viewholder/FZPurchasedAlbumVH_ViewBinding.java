/*
 * Binds the nine views of an FZPurchasedAlbumVH. The constructor looks up each id in the source
 * view and assigns it to the holder's field. unbind clears target and all nine fields, and throws
 * IllegalStateException if called again. bindAlbum and the click listener set in initView use
 * these fields, so they need the constructor to have run.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 已买到的课程
 */
public class FZPurchasedAlbumVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPurchasedAlbumVH target;

    public FZPurchasedAlbumVH_ViewBinding(FZPurchasedAlbumVH holder, View source) {
        this.target = holder;
        // mViewLine is a plain View, so it uses findRequiredView with no type check; the other
        // eight are checked against their declared classes.
        holder.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        holder.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        holder.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        holder.mTvTagStrategy = Utils.findRequiredViewAsType(source, R.id.tv_tag_strategy, "field 'mTvTagStrategy'", TextView.class);
        holder.mTvOutOfDate = Utils.findRequiredViewAsType(source, R.id.tv_out_of_date, "field 'mTvOutOfDate'", TextView.class);
        holder.mTvAddOther = Utils.findRequiredViewAsType(source, R.id.tv_add_other, "field 'mTvAddOther'", TextView.class);
        // layoutAdd must be a LinearLayout to match the field's type.
        holder.layoutAdd = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'layoutAdd'", LinearLayout.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42000, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPurchasedAlbumVH holder = this.target;
        if (holder != null) {
            // target is cleared first, so a later unbind reaches the exception even though the
            // fields are nulled too.
            this.target = null;
            holder.mViewLine = null;
            holder.mImgCover = null;
            holder.mTvTag = null;
            holder.mTvTitle = null;
            holder.mTvTime = null;
            holder.mTvTagStrategy = null;
            holder.mTvOutOfDate = null;
            holder.mTvAddOther = null;
            holder.layoutAdd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
