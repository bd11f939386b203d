/*
 * Looks up the four view fields of GreatShowOwnerVH by id when constructed, and sets them back to
 * null in unbind. A missing id throws in the constructor, and a second unbind throws because
 * target is already cleared.
 */
package refactor.business.schoolClass.view.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;

public class GreatShowOwnerVH_ViewBinding implements Unbinder {
    private GreatShowOwnerVH target;

    public GreatShowOwnerVH_ViewBinding(GreatShowOwnerVH target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    }

    @Override
    public void unbind() {
        GreatShowOwnerVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvScore = null;
        target.mImgArrow = null;
        target.mTvRank = null;
    }
}
