/*
 * Fills the three view fields of FZPersonMedalDetailVH from source and sets them back to null on
 * unbind. target holds the holder until then; once cleared it stays null, and a repeat unbind
 * throws IllegalStateException.
 */
package refactor.business.me.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPersonMedalDetailVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonMedalDetailVH target;

    public FZPersonMedalDetailVH_ViewBinding(FZPersonMedalDetailVH target, View source) {
        this.target = target;
        // Each lookup is required and casts to the field's type; the quoted text names the field
        // in the library's error if the view is missing.
        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        target.medalTitle =  Utils.findRequiredViewAsType(source, R.id.medal_title, "field 'medalTitle'", TextView.class);
        target.medalDesc =  Utils.findRequiredViewAsType(source,R.id. medal_desc, "field 'medalDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        if(changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 41972, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 41972, new Class[0], Void.TYPE);
        } else {
            FZPersonMedalDetailVH target = this.target;
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Nulling target before the fields is what makes a repeat call fail.
                this.target = null;
                target.imgMedal = null;
                target.medalTitle = null;
                target.medalDesc = null;
            }
        }
    }
}
