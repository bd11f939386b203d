/*
 * View holder that fills one level row with its title, subtitle and description. It picks a
 * background by list position and shows the selection marks only for a selected, enabled level.
 * The generated LevelVH_ViewBinding injects the views through the @BindView ids.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.AppException;
import refactor.common.baseUi.FZBaseViewHolder;

public class LevelVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131297818)
    ImageView mImgSelected;
    @BindView(2131297819)
    ImageView mImgSelectedBg;
    @BindView(2131298536)
    LinearLayout mLayoutLevel;
    @BindView(2131301428)
    TextView mTvDescription;
    @BindView(2131301734)
    TextView mTvLevel;
    @BindView(2131301745)
    TextView mTvLevelTitle;
    /**
     * Ten backgrounds, indexed by the row position of an enabled level. Index 0 is also used for
     * every disabled level.
     */
    private int[] levelBackgrounds = {2131231156, 2131231158, 2131231160, 2131231162, 2131231164, 2131231166, 2131231168, 2131231170, 2131231172, 2131231155};

    @Override
    public int getLayoutId() {
        return 2131493565;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, Integer.valueOf(position)}, this, changeQuickRedirect, false, 34172, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // obj must be a LevelData.Level, or the cast throws ClassCastException. position is passed
        // on unchanged.
        bindLevel((LevelData.Level) obj, position);
    }

    public void bindLevel(LevelData.Level level, int position) {
        if (PatchProxy.proxy(new Object[]{level, Integer.valueOf(position)}, this, changeQuickRedirect, false, 34171, new Class[]{LevelData.Level.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All three texts are set for every level, whether it is enabled or not.
        this.mTvLevel.setText(level.getTitle());
        this.mTvLevelTitle.setText(level.getSubTitle());
        this.mTvDescription.setText(level.getDescription());
        if (level.isEnable()) {
            // More levels than backgrounds: report it and fall back to the last background
            if (position >= this.levelBackgrounds.length) {
                // For example, position 12 is reported and then drawn with index 9, the last
                // entry. Positions 0 to 9 map directly.
                Bugtags.sendException(new AppException("position = " + position));
                position = this.levelBackgrounds.length - 1;
            }
            this.mLayoutLevel.setBackgroundResource(this.levelBackgrounds[position]);
        } else {
            // A disabled level ignores its position and always takes the first background.
            this.mLayoutLevel.setBackgroundResource(this.levelBackgrounds[0]);
        }
        // Both selection images are shown only when the level is selected and enabled.
        this.mImgSelectedBg.setVisibility((!level.isSelected() || !level.isEnable()) ? View.GONE : View.VISIBLE);
        this.mImgSelected.setVisibility((!level.isSelected() || !level.isEnable()) ? View.GONE : View.VISIBLE);
    }
}
