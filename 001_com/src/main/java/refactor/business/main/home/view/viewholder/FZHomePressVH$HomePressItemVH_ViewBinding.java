/*
 * Binds the three views of FZHomePressVH.HomePressItemVH (cover image, title and tag) by looking
 * each up in source by id and casting it, and clears them in unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZHomePressVH$HomePressItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZHomePressVH.HomePressItemVH target;

    public FZHomePressVH$HomePressItemVH_ViewBinding(FZHomePressVH.HomePressItemVH target, View source) {
        this.target = target;
        target.mImgBg = Utils.findRequiredViewAsType(source, 2131297376, "field 'mImgBg'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, 2131300604, "field 'mTextTitle'", TextView.class);
        // This uses the same id as mTvTag in FZHomeHotVH_ViewBinding; each lookup is scoped to its
        // own source view.
        target.mTvTag = Utils.findRequiredViewAsType(source, 2131302307, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomePressVH.HomePressItemVH target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mImgBg = null;
        target2.mTextTitle = null;
        target2.mTvTag = null;
    }
}
