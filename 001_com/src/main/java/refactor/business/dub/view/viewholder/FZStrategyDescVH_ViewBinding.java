/*
 * Fills the six view fields of FZStrategyDescVH from a source view and later sets them back to
 * null. The constructor must run before bindDesc, because bindDesc uses these fields without null
 * checks. unbind may run only once per instance.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStrategyDescVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZStrategyDescVH target;

    public FZStrategyDescVH_ViewBinding(FZStrategyDescVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name goes into that error message.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'mTextSubTitle'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        target.layoutPic = Utils.findRequiredViewAsType(source, R.id.layout_pic, "field 'layoutPic'", LinearLayout.class);
        target.mImgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'mImgPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZStrategyDescVH target = this.target;
        // A second unbind reaches this branch because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any repeat call fails at the check above
        // instead of clearing the fields twice.
        this.target = null;

        target.mLayoutTitle = null;
        target.mTextTitle = null;
        target.mTextSubTitle = null;
        target.mTextDesc = null;
        target.layoutPic = null;
        target.mImgPic = null;
    }
}
