/*
 * Assigns FZSrtErrorTipVH's tip ImageView from a source view by the img_tip id and clears it on
 * unbind. findRequiredViewAsType fails when the id is missing or has another type. Calling unbind
 * a second time throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZSrtErrorTipVH_ViewBinding implements Unbinder {
    private FZSrtErrorTipVH target;

    @UiThread
    public FZSrtErrorTipVH_ViewBinding(FZSrtErrorTipVH target, View source) {
        this.target = target;

        target.mImgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'mImgTip'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZSrtErrorTipVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgTip = null;
    }
}
