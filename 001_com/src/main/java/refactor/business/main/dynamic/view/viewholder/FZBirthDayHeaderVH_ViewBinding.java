/*
 * Binds FZBirthDayHeaderVH's avatar, name and no-comment label from the inflated layout. No click
 * listeners are set, so unbind only clears the three fields, and it throws if the bindings were
 * already cleared.
 */
package refactor.business.main.dynamic.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZBirthDayHeaderVH_ViewBinding implements Unbinder {

    private FZBirthDayHeaderVH target;
    
    public FZBirthDayHeaderVH_ViewBinding(final FZBirthDayHeaderVH target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar,
                "field 'imgAvatar'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.text_name,
                "field 'textName'", TextView.class);
        target.textNoComment = Utils.findRequiredViewAsType(source, R.id.text_no_comment,
                "field 'textNoComment'", TextView.class);
    }

    @Override
    public void unbind() {
        FZBirthDayHeaderVH target = this.target;
        if (target == null) throw new IllegalStateException(
                "Bindings already cleared.");
        // Clearing target first makes any later unbind call throw.
        this.target = null;

        target.imgAvatar = null;
        target.textName = null;
        target.textNoComment = null;
    }
}
