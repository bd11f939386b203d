/*
 * Looks up the four views of FZRankSignItemVH by id in source and stores them in the holder: the
 * avatar as AvatarView, the rest as TextView. A missing or wrongly typed view throws during
 * construction. unbind nulls the fields and throws IllegalStateException on a second call.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;

public class FZRankSignItemVH_ViewBinding implements Unbinder {
    private FZRankSignItemVH target;

    public FZRankSignItemVH_ViewBinding(FZRankSignItemVH target, View source) {
        this.target = target;

        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", AvatarView.class);
        target.textSuports = Utils.findRequiredViewAsType(source, R.id.text_suports, "field 'textSuports'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        FZRankSignItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what lets a repeated unbind be detected.
        this.target = null;

        target.textRank = null;
        target.imgAvatar = null;
        target.textSuports = null;
        target.textName = null;
    }
}
