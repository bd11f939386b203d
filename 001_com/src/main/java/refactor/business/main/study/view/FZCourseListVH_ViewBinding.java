/*
 * Connects FZCourseListVH's view fields to a row view and releases them again. The constructor
 * looks up each view by the same ID as the matching @BindView and casts it to the field's type.
 * unbind drops the target and nulls every field, and it may run only once.
 */
package refactor.business.main.study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseListVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCourseListVH target;

    public FZCourseListVH_ViewBinding(FZCourseListVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is absent from source or the view has another
        // type; the field string names the field in that message.
        target.imgCover = Utils.findRequiredViewAsType(source, 2131297397, "field 'imgCover'", ImageView.class);
        target.textName = Utils.findRequiredViewAsType(source, 2131300546, "field 'textName'", TextView.class);
        target.textTime = Utils.findRequiredViewAsType(source, 2131300601, "field 'textTime'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, 2131300559, "field 'textPrice'", TextView.class);
        target.textBuyNum = Utils.findRequiredViewAsType(source, 2131300485, "field 'textBuyNum'", TextView.class);
        target.textIsBuy = Utils.findRequiredViewAsType(source, 2131300532, "field 'textIsBuy'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCourseListVH target = this.target;
        // target is cleared before the fields are nulled, so a second unbind fails here instead of
        // acting on a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.textName = null;
        target.textTime = null;
        target.textPrice = null;
        target.textBuyNum = null;
        target.textIsBuy = null;
    }
}
