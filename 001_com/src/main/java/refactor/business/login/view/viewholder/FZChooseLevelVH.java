/*
 * Shows one selectable difficulty level in a list. bindData casts the item to FZChooseLevel, and
 * bindLevel writes its two level texts, shows up to five stars from its star count, and switches
 * the backgrounds and text colours between a chosen look and a normal look. The view fields are
 * filled by FZChooseLevelVH_ViewBinding from the layout that getLayoutId names, so they must be
 * bound before bindLevel runs.
 */
package refactor.business.login.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.login.model.bean.FZChooseLevel;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZChooseLevelVH extends FZBaseViewHolder {
    /**
     * Every PatchProxy check in this class reads this redirect. When a check reports the call as
     * supported, the method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.right_layout)
    LinearLayout mRightLayout;
    @BindView(R.id.tv_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_level_right)
    TextView mTvLevelRight;
    @BindView(R.id.star_1)
    ImageView star1;
    @BindView(R.id.star_2)
    ImageView star2;
    @BindView(R.id.star_3)
    ImageView star3;
    @BindView(R.id.star_4)
    ImageView star4;
    @BindView(R.id.star_5)
    ImageView star5;

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 35543, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not an FZChooseLevel fails this cast with a ClassCastException. The
        // position is passed on, but bindLevel never reads it.
        bindLevel((FZChooseLevel) obj, position);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 35541, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds nothing beyond the base class's initView. The star and text fields are not looked
        // up here.
        super.initView(convertView);
    }

    public void bindLevel(FZChooseLevel mLevel, int position) {
        if (PatchProxy.proxy(new Object[]{mLevel, new Integer(position)}, this, changeQuickRedirect, false, 35542, new Class[]{FZChooseLevel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvLevel.setText(mLevel.getLevel());
        mTvLevelRight.setText(mLevel.getLevelRight());
        // Every star is hidden first, then the needed ones are made visible. A star count outside
        // 1 to 5 shows no stars.
        star1.setVisibility(View.GONE);
        star2.setVisibility(View.GONE);
        star3.setVisibility(View.GONE);
        star4.setVisibility(View.GONE);
        star5.setVisibility(View.GONE);
        // Example: a star count of 3 makes star1 to star3 visible, while star4 and star5 stay GONE
        // from the reset above.
        if (mLevel.getStarNum() == 1) {
            star1.setVisibility(View.VISIBLE);
        } else if (mLevel.getStarNum() == 2) {
            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
        } else if (mLevel.getStarNum() == 3) {
            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
        } else if (mLevel.getStarNum() == 4) {
            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
        } else if (mLevel.getStarNum() == 5) {
            star1.setVisibility(View.VISIBLE);
            star2.setVisibility(View.VISIBLE);
            star3.setVisibility(View.VISIBLE);
            star4.setVisibility(View.VISIBLE);
            star5.setVisibility(View.VISIBLE);
        }
        // Both branches set all five properties: two backgrounds and three text colours. A
        // recycled row therefore never keeps the look of the other state.
        if (mLevel.isChose()) {
            mTvLevel.setBackgroundResource(R.drawable.bg_choose_level_left_selected);
            mRightLayout.setBackgroundResource(R.drawable.choose_level_right_select);
            // mTvDifficulty only has its colour changed here; its text is never set in this class.
            mTvDifficulty.setTextColor(Color.parseColor("#FFFFFFFF"));
            mTvLevelRight.setTextColor(Color.parseColor("#FFFFFFFF"));
            mTvLevel.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            mTvLevel.setBackgroundResource(R.drawable.choose_level_left_normal);
            mRightLayout.setBackgroundResource(R.drawable.choose_level_right_normal);
            mTvDifficulty.setTextColor(Color.parseColor("#FF718570"));
            mTvLevelRight.setTextColor(Color.parseColor("#FF718570"));
            mTvLevel.setTextColor(Color.parseColor("#FF718570"));
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id that FZChooseLevelVH_ViewBinding looks up, or the
        // binding fails when it is built.
        return R.layout.item_list_chose_level;
    }
}
