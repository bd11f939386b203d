/*
 * Binds one second-level course-category item into a list row. bindData receives an untyped item
 * from the shared holder base, casts it and hands it to bindChild, which fills the image and title
 * views injected by the generated binding class.
 */
package refactor.business.main.courseFilter.view.viewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * Function: 全部课程二级目录
 */
public class FZCourseNatureChildVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131297376)
    ImageView imgBg;
    @BindView(2131300546)
    TextView textName;

    @Override

    public void bindData(Object obj, int pos) {
        // A supported PatchProxy result means a replacement body already ran, so the original body
        // is skipped; every method in these files starts with this check.
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 36023, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a FZCourseNatureChild; any other type throws ClassCastException here.
        bindChild((FZCourseNature.FZCourseNatureChild) obj, pos);
    }

    public void bindChild(FZCourseNature.FZCourseNatureChild child, int position) {
        if (PatchProxy.proxy(new Object[]{child, new Integer(position)}, this, changeQuickRedirect, false, 36022, new Class[]{FZCourseNature.FZCourseNatureChild.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // child must not be null; the same resource id is passed for both trailing image
        // arguments.
        FZImageLoadHelper.create().loadImage(this, this.imgBg, child.pic, 2131099738, 2131099738);
        this.textName.setText(child.nature_title);
    }

    @Override
    public int getLayoutId() {
        return 2131493791;
    }
}
