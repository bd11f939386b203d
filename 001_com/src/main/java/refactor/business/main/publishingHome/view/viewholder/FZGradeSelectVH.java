/*
 * Shows one grade choice in a list row. bindData casts the item to FZGradeSelct, and showGrade
 * writes its name and shows the tick only when isSelct is set. The tick and name views are
 * assigned by the matching binding class before any bind call.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.publishingHome.model.FZGradeSelct;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZGradeSelectVH extends FZBaseViewHolder {

    /**
     * Robust patch hook read by each PatchProxy.proxy call below; when the proxy reports
     * isSupported, a patch has handled the call and the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define
    @BindView(R.id.imgSelceted)
    ImageView imgSelceted;
    @BindView(R.id.tvGradeName)
    TextView tvGradeName;

    @Override
    public int getLayoutId() {
        return R.layout.item_grade_select;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38490, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A non-FZGradeSelct item throws ClassCastException here, and a null item passes the cast
        // but fails in showGrade.
        showGrade((FZGradeSelct) obj, i);
    }

    public void showGrade(FZGradeSelct grade, int i) {
        if (PatchProxy.proxy(new Object[]{grade, new Integer(i)}, this, changeQuickRedirect, false, 38489, new Class[]{FZGradeSelct.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.tvGradeName.setText(grade.GradeName);
        // GONE, so an unselected row takes no space for the tick.
        this.imgSelceted.setVisibility(grade.isSelct ? View.VISIBLE : View.GONE);
    }
}
