/*
 * Wires FZPersonAllMainCourseVH's six view fields to the views in a row and releases them again.
 * The constructor must run before the holder binds data, since bindCourse writes to these fields;
 * unbind sets them back to null.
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

public class FZPersonAllMainCourseVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPersonAllMainCourseVH target;

    public FZPersonAllMainCourseVH_ViewBinding(FZPersonAllMainCourseVH target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view is not of the requested class.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mTvTagBuy = Utils.findRequiredViewAsType(source, R.id.tv_tag_buy, "field 'mTvTagBuy'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'mTvSubTitle'", TextView.class);
        target.mTvPurchaseCount = Utils.findRequiredViewAsType(source, R.id.tv_purchase_count, "field 'mTvPurchaseCount'", TextView.class);
        target.mTvLessonCount = Utils.findRequiredViewAsType(source, R.id.tv_lesson_count, "field 'mTvLessonCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41953, new Class[0], void.class).isSupported) {
            return;
        }
        FZPersonAllMainCourseVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields means a repeated unbind finds null and throws
            // instead of nulling the fields again.
            this.target = null;
            target.mImgCover = null;
            target.mTvTagBuy = null;
            target.mTvTitle = null;
            target.mTvSubTitle = null;
            target.mTvPurchaseCount = null;
            target.mTvLessonCount = null;
        }
    }
}
