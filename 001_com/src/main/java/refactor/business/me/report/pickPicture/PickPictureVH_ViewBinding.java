/*
 * Assigns PickPictureVH's image, overlay and badge fields from the item view, and clears them
 * again on unbind.
 */
package refactor.business.me.report.pickPicture;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PickPictureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PickPictureVH target;

    public PickPictureVH_ViewBinding(PickPictureVH target, View source) {
        super();
        this.target = target;
        target.mImgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'mImgPicture'", ImageView
                .class);
        // mViewSelected is declared as a plain View, so findRequiredView needs no type argument
        // here.
        target.mViewSelected = Utils.findRequiredView(source, R.id.view_selected, "field \'mViewSelected\'");
        target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'mTvSelected'", TextView
                .class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, the fields are left bound.
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41455, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        PickPictureVH target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else {
            this.target = null;
            target.mImgPicture = null;
            target.mViewSelected = null;
            target.mTvSelected = null;
        }
    }
}
