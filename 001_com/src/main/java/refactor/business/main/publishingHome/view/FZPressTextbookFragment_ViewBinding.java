/*
 * Binds four of the fragment's view fields to views looked up by id in the inflated layout, and
 * clears them again on unbind. The constructor uses findRequiredViewAsType, which fails at once
 * when a view is missing or has the wrong type. Unbind first asks PatchProxy with the shared
 * redirect field and returns early when it reports support. Otherwise it clears the fields, and a
 * second unbind throws because the target reference is already null.
 */
package refactor.business.main.publishingHome.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZPressTextbookFragment_ViewBinding implements Unbinder {

    /**
     * One static redirect shared by all instances; unbind passes it to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPressTextbookFragment target;

    @UiThread
    public FZPressTextbookFragment_ViewBinding(FZPressTextbookFragment target, View source) {
        this.target = target;

        target.textBookList = Utils.findRequiredViewAsType(source, R.id.textBookList, "field 'textBookList'", FZSwipeRefreshRecyclerView.class);
        target.publishHomeGrade = Utils.findRequiredViewAsType(source, R.id.publish_home_grade, "field 'publishHomeGrade'", TextView.class);
        target.imgGradeSelector = Utils.findRequiredViewAsType(source, R.id.img_grade_selector, "field 'imgGradeSelector'", ImageView.class);
        target.layoutGradeSelected = Utils.findRequiredViewAsType(source, R.id.layout_grade_selected, "field 'layoutGradeSelected'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // When the proxy reports the call as supported, nothing below runs and the fields stay
        // bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38488, new Class[0], void.class).isSupported) {
            return;
        }
        FZPressTextbookFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields are cleared, so any later unbind hits the check
        // above and throws.
        this.target = null;

        target.textBookList = null;
        target.publishHomeGrade = null;
        target.imgGradeSelector = null;
        target.layoutGradeSelected = null;
    }
}
