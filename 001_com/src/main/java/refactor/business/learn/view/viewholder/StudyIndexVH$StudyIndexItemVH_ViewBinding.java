/*
 * Connects a StudyIndexItemVH to its row view. The constructor looks up the icon and title views
 * by id and stores them in the holder, and unbind clears them again.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StudyIndexVH$StudyIndexItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StudyIndexVH.StudyIndexItemVH target;

    /**
     * Utils.findRequiredViewAsType throws when source lacks the id or the view has another type,
     * so the layout must hold both views.
     */
    public StudyIndexVH$StudyIndexItemVH_ViewBinding(StudyIndexVH.StudyIndexItemVH target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33885, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StudyIndexVH.StudyIndexItemVH target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgIcon = null;
        target.mTvTitle = null;
    }
}
