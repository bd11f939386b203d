/*
 * Looks up the five views of FZRankScoreItemVH by id in source and writes them into the holder's
 * fields, casting the avatar to AvatarView and the others to TextView. No click listeners are set.
 * unbind nulls all five fields and throws IllegalStateException if called again.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;

public class FZRankScoreItemVH_ViewBinding implements Unbinder {
    private FZRankScoreItemVH target;

    public FZRankScoreItemVH_ViewBinding(FZRankScoreItemVH target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type throws during construction, so the layout must
        // supply all five ids with the expected types.
        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarView.class);
        target.textSuports = Utils.findRequiredViewAsType(source, R.id.text_suports, "field 'textSuports'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FZRankScoreItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textRank = null;
        target.imgAvatar = null;
        target.textSuports = null;
        target.textName = null;
        target.textTitle = null;
    }
}
