/*
 * Sets FZLearnMockExamVH.mImgCover from the row view by id, and clears it in unbind.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZLearnMockExamVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZLearnMockExamVH target;

    public FZLearnMockExamVH_ViewBinding(FZLearnMockExamVH target, View source) {
        this.target = target;

        // Throws IllegalStateException if img_cover is missing from source or is not an ImageView.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLearnMockExamVH target = this.target;
        // A repeated unbind throws here, since the first call nulled target before clearing the
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCover = null;
    }
}
