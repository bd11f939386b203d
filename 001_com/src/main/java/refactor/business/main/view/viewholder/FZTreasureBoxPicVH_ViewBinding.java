/*
 * Finds the picture view of FZTreasureBoxPicVH by id when constructed and nulls it on unbind. The
 * holder's initView and bindPic both read that field.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTreasureBoxPicVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTreasureBoxPicVH target;

    /**
     * Construction throws, naming mImgPic, if the view is missing or is not an ImageView.
     */
    public FZTreasureBoxPicVH_ViewBinding(FZTreasureBoxPicVH target, View source) {
        this.target = target;
        target.mImgPic = Utils.findRequiredViewAsType(source, 2131297746, "field 'mImgPic'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39763, new Class[0], Void.TYPE).isSupported) {
            FZTreasureBoxPicVH target = this.target;
            if (target != null) {
                this.target = null;
                target.mImgPic = null;
                return;
            }
            // A second or later unbind ends here, since target was cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
