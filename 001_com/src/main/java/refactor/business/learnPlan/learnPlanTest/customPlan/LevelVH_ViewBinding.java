/*
 * Binds the six LevelVH view fields from an inflated row and later clears them. The constructor
 * looks up each view by id in source, and unbind sets the same fields back to null.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LevelVH target;

    public LevelVH_ViewBinding(LevelVH target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing from source or the view has another
        // type, so the row layout must contain all six views.
        target.mTvLevel = Utils.findRequiredViewAsType(source, 2131301734, "field 'mTvLevel'", TextView.class);
        target.mTvLevelTitle = Utils.findRequiredViewAsType(source, 2131301745, "field 'mTvLevelTitle'", TextView.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, 2131298536, "field 'mLayoutLevel'", LinearLayout.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, 2131301428, "field 'mTvDescription'", TextView.class);
        target.mImgSelected = Utils.findRequiredViewAsType(source, 2131297818, "field 'mImgSelected'", ImageView.class);
        target.mImgSelectedBg = Utils.findRequiredViewAsType(source, 2131297819, "field 'mImgSelectedBg'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LevelVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call hits the IllegalStateException above
        // instead of nulling the fields twice.
        this.target = null;
        target.mTvLevel = null;
        target.mTvLevelTitle = null;
        target.mLayoutLevel = null;
        target.mTvDescription = null;
        target.mImgSelected = null;
        target.mImgSelectedBg = null;
    }
}
