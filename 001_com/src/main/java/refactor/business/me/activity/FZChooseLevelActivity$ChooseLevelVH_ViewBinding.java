/*
 * Binds the row views of a level-choice list item into the fields of
 * FZChooseLevelActivity.ChooseLevelVH and clears them again. The constructor resolves two level
 * texts, five star images, the right-hand layout and the difficulty text from the row's root view.
 * Each lookup goes through Utils.findRequiredViewAsType, so a missing view or one of another type
 * fails at bind time rather than later. unbind nulls all nine fields and the target, so a second
 * call throws IllegalStateException.
 */
package refactor.business.me.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseLevelActivity$ChooseLevelVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZChooseLevelActivity.ChooseLevelVH target;

    /**
     * Each lookup passes its field name in the description string, so a failed lookup reports
     * which holder field could not be bound.
     */
    public FZChooseLevelActivity$ChooseLevelVH_ViewBinding(FZChooseLevelActivity.ChooseLevelVH chooseLevelVH, View view) {
        this.target = chooseLevelVH;
        chooseLevelVH.mTvLevel = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        chooseLevelVH.mTvLevelRight = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_level_right, "field 'mTvLevelRight'", TextView.class);
        chooseLevelVH.star1 = (ImageView) Utils.findRequiredViewAsType(view, R.id.star_1, "field 'star1'", ImageView.class);
        chooseLevelVH.star2 = (ImageView) Utils.findRequiredViewAsType(view, R.id.star_2, "field 'star2'", ImageView.class);
        chooseLevelVH.star3 = (ImageView) Utils.findRequiredViewAsType(view, R.id.star_3, "field 'star3'", ImageView.class);
        chooseLevelVH.star4 = (ImageView) Utils.findRequiredViewAsType(view, R.id.star_4, "field 'star4'", ImageView.class);
        chooseLevelVH.star5 = (ImageView) Utils.findRequiredViewAsType(view, R.id.star_5, "field 'star5'", ImageView.class);
        chooseLevelVH.mRightLayout = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
        chooseLevelVH.mTvDifficulty = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_difficulty, "field 'mTvDifficulty'", TextView.class);
    }

    @Override
    public void unbind() {
        // When a patch redirect supports this call, unbind returns without clearing anything, and
        // the holder keeps its view references.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChooseLevelActivity.ChooseLevelVH chooseLevelVH = this.target;
        if (chooseLevelVH != null) {
            this.target = null;
            chooseLevelVH.mTvLevel = null;
            chooseLevelVH.mTvLevelRight = null;
            chooseLevelVH.star1 = null;
            chooseLevelVH.star2 = null;
            chooseLevelVH.star3 = null;
            chooseLevelVH.star4 = null;
            chooseLevelVH.star5 = null;
            chooseLevelVH.mRightLayout = null;
            chooseLevelVH.mTvDifficulty = null;
            return;
        }
        // Reached only when target is already null, which means an earlier unbind on this binding
        // has finished.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
