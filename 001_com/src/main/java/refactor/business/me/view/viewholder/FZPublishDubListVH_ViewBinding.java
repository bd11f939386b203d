/*
 * Fills the six view fields of an FZPublishDubListVH from a source view and later releases them.
 * The constructor stores the holder as target and resolves each id to a view of the declared
 * class. After the PatchProxy check, unbind nulls target before the fields; a second call finds
 * target null and throws IllegalStateException.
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
 * 配音投稿列表VH
 */
public class FZPublishDubListVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPublishDubListVH target;

    /**
     * The parameter shadows the field, so this.target is needed to store it; the lookups then
     * write through the parameter.
     */
    public FZPublishDubListVH_ViewBinding(FZPublishDubListVH target, View source) {
        this.target = target;
        // A missing id, or a view of another class, stops construction with an exception that
        // names the field.
        target.mImgDubCover = Utils.findRequiredViewAsType(source, R.id.img_dub_cover, "field 'mImgDubCover'", ImageView.class);
        target.mTvDubName = Utils.findRequiredViewAsType(source, R.id.tv_dub_name, "field 'mTvDubName'", TextView.class);
        target.mTvDubTime = Utils.findRequiredViewAsType(source, R.id.tv_dub_time, "field 'mTvDubTime'", TextView.class);
        target.mTvCountPraise = Utils.findRequiredViewAsType(source, R.id.tv_count_praise, "field 'mTvCountPraise'", TextView.class);
        target.mTvCountComment = Utils.findRequiredViewAsType(source, R.id.tv_count_comment, "field 'mTvCountComment'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41995, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPublishDubListVH dubListVH = this.target;
        if (dubListVH != null) {
            this.target = null;
            dubListVH.mImgDubCover = null;
            dubListVH.mTvDubName = null;
            dubListVH.mTvDubTime = null;
            dubListVH.mTvCountPraise = null;
            dubListVH.mTvCountComment = null;
            dubListVH.mTvScore = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
