/*
 * Fills FZRankSchoolItemVH's three text fields by looking each one up by id in source; a missing
 * or wrongly typed view makes the lookup throw. No click listeners are set here.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZRankSchoolItemVH_ViewBinding implements Unbinder {
    private FZRankSchoolItemVH target;

    public FZRankSchoolItemVH_ViewBinding(FZRankSchoolItemVH target, View source) {
        this.target = target;

        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", TextView.class);
        target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    }

    @Override
    public void unbind() {
        FZRankSchoolItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target cleared, calling unbind a second time throws IllegalStateException.
        this.target = null;

        target.textRank = null;
        target.textNum = null;
        target.textName = null;
    }
}
