/*
 * Attaches MedalVH to its inflated views and later releases them. The constructor looks up the
 * image and text views by id and stores them in the holder, and unbind clears those fields. The
 * target reference records whether the binding is still live, so unbind can run only once.
 */
package refactor.business.sign.calendar.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MedalVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MedalVH target;

    public MedalVH_ViewBinding(MedalVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class.
        target.mImgMedal = Utils.findRequiredViewAsType(source, 2131297702, "field 'mImgMedal'", ImageView.class);
        target.mTvMedal = Utils.findRequiredViewAsType(source, 2131301799, "field 'mTvMedal'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MedalVH target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mImgMedal = null;
        target.mTvMedal = null;
    }
}
