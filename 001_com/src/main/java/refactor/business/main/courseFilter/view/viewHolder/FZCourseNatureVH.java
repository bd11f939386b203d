/*
 * Binds one first-level course-category entry. The title is always written, and the selected flag
 * chooses between two background and text-colour pairs so the current category stands out.
 * bindData casts its untyped item and delegates to bindNature.
 */
package refactor.business.main.courseFilter.view.viewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.courseFilter.model.bean.FZCourseNature;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

/**
 * Function: 全部课程一级目录
 */
public class FZCourseNatureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(2131300546)
    TextView textName;

    @Override

    public void bindData(Object obj, int pos) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(pos)}, this, changeQuickRedirect, false, 36026, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Non-FZCourseNature items throw ClassCastException; null passes the cast and bindNature
        // ignores it.
        bindNature((FZCourseNature) obj, pos);
    }

    public void bindNature(FZCourseNature nature, int pos) {
        if (PatchProxy.proxy(new Object[]{nature, new Integer(pos)}, this, changeQuickRedirect, false, 36025, new Class[]{FZCourseNature.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null != nature) {
            this.textName.setText(nature.nature_title);
            // Both branches set background and colour, so a recycled holder never keeps the look
            // of its previous item; the return keeps the selected style from being overwritten
            // below.
            if (nature.isSelected) {
                this.textName.setBackgroundResource(2131231801);
                this.textName.setTextColor(FZResourceUtils.getColor(2131100200));
                return;
            }
            this.textName.setBackgroundResource(2131100200);
            this.textName.setTextColor(FZResourceUtils.getColor(2131099735));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493792;
    }
}
