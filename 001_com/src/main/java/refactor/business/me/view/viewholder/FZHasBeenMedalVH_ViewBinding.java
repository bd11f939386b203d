/*
 * Looks up the medal image and the two text views of a medal list item under the given root and
 * stores them in the view holder's fields, failing if any view is missing; unbind clears them once
 * and throws on a second call.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZHasBeenMedalVH_ViewBinding implements Unbinder {
    private FZHasBeenMedalVH mTarget;

    public FZHasBeenMedalVH_ViewBinding(FZHasBeenMedalVH target, View source) {
        mTarget = target;

        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        // The field named isDisplay is a TextView, not a flag.
        target.isDisplay = Utils.findRequiredViewAsType(source, R.id.is_display, "field 'isDisplay'", TextView.class);
    }

    @Override
    public void unbind() {
        FZHasBeenMedalVH target = mTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        target.imgMedal = null;
        target.tvLimit = null;
        target.isDisplay = null;
    }
}
