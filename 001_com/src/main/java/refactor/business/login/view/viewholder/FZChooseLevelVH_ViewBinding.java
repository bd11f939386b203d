/*
 * Connects the nine view fields of FZChooseLevelVH to the views of an inflated row, and clears
 * them again later. The constructor finds each id in source with Utils.findRequiredViewAsType,
 * which fails at once if a view is absent or has another type. unbind nulls the stored target and
 * the same fields, so a binding can be cleared only once.
 */
package refactor.business.login.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseLevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder whose fields this binding fills. It becomes null after unbind, and that is how a
     * second unbind is detected.
     */
    private FZChooseLevelVH target;

    public FZChooseLevelVH_ViewBinding(FZChooseLevelVH target, View source) {
        this.target = target;

        // The third argument only names the field in the error message when the lookup fails.
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvLevelRight = Utils.findRequiredViewAsType(source, R.id.tv_level_right, "field 'mTvLevelRight'", TextView.class);
        target.star1 = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'star1'", ImageView.class);
        target.star2 = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'star2'", ImageView.class);
        target.star3 = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'star3'", ImageView.class);
        target.star4 = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'star4'", ImageView.class);
        target.star5 = Utils.findRequiredViewAsType(source, R.id.star_5, "field 'star5'", ImageView.class);
        target.mRightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
        target.mTvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'mTvDifficulty'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch takes over, unbind returns before anything is cleared and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChooseLevelVH target = this.target;
        if (target == null) {
            // A second call to unbind ends here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view references lets the holder outlive its row without keeping those views
        // reachable.
        target.mTvLevel = null;
        target.mTvLevelRight = null;
        target.star1 = null;
        target.star2 = null;
        target.star3 = null;
        target.star4 = null;
        target.star5 = null;
        target.mRightLayout = null;
        target.mTvDifficulty = null;
    }
}
