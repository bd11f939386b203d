/*
 * Wires the six views of an FZPraiseVH. The constructor finds each one by id in the source view,
 * checks its type and writes it into the holder's field; unbind nulls target and all six fields.
 * The holder's bind methods rely on these fields being set before they run.
 */
package refactor.business.me.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 赞
 */
public class FZPraiseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPraiseVH target;

    public FZPraiseVH_ViewBinding(FZPraiseVH holder, View source) {
        this.target = holder;
        // Each lookup throws if its id is absent or the view has the wrong class, so a layout that
        // lacks any of the six ids fails here.
        holder.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        holder.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
        holder.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41992, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPraiseVH holder = this.target;
        // A null target means unbind already ran, which ends in the IllegalStateException below.
        if (holder != null) {
            this.target = null;
            holder.imgCover = null;
            holder.tvTitle = null;
            holder.tvTime = null;
            holder.tvCommentCount = null;
            holder.tvLikeCount = null;
            holder.mTvTag = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
