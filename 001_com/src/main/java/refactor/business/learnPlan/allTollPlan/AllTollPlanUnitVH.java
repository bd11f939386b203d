/*
 * Draws one unit row inside a level: its title, a check mark, and a text color chosen from the
 * unit's status flags. bindData reads only the AllTollPlanUnit model. That model carries the
 * unit's own status plus a few values copied from its level, and bindData does not use the id, the
 * difficulty level or the test flags.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;

public class AllTollPlanUnitVH<D extends AllTollPlanUnitVH.AllTollPlanUnit> extends FZBaseViewHolder<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.img_check)
    ImageView mImgCheck;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;


    @Override
    public int getLayoutId() {
        return R.layout.adapter_all_toll_plan_unit;
    }

    @Override
    public void bindData(D unit, int pos) {
        if (PatchProxy.proxy(new Object[]{unit, new Integer(pos)}, this, changeQuickRedirect, false, 33981, new Class[]{AllTollPlanUnit.class, int.class}, Void.TYPE).isSupported)
            return;
        mTvUnit.setText(unit.getTitle());

        // INVISIBLE, not GONE, keeps the icon's space so the titles stay lined up. The mark needs
        // a finished unit whose level is not flagged as unfinished.
        mImgCheck.setVisibility(unit.isFinished() && !unit.isUnfinishedLevel() ? View.VISIBLE : View.INVISIBLE);

        // Colors are applied in the order finished, locked, current, so a later match overrides an
        // earlier one. Under the presenter's mapping at most one of these flags is true.
        if (unit.isFinished()) {
            mTvUnit.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        }
        if (unit.isLocked()) {
            mTvUnit.setTextColor(ContextCompat.getColor(context, R.color.text_unimportant));
        }
        if (unit.isCurrent()) {
            mTvUnit.setTextColor(ContextCompat.getColor(context, R.color.main_color));
        }

    }


    /**
     * Unit row model that cannot change after construction. Level-wide values such as difLevel,
     * isTestComplete and isUnfinishedLevel are repeated in each unit of a level.
     */
    public static class AllTollPlanUnit {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String id;
        private int difLevel;
        private String title;
        private boolean isFinished;
        private boolean isCurrent;
        private boolean isLocked;
        private boolean isLevelTest;
        private boolean isTestComplete;
        private boolean isUnfinishedLevel;


        /**
         * In the presenter, the first three flags come from a single status value, so at most one
         * of them is true.
         */
        public AllTollPlanUnit(boolean isFinished, boolean isCurrent, boolean isLocked, String title,
                               boolean isLevelTest, String id, int difLevel, boolean isTestComplete,
                               boolean isUnfinishedLevel) {
            this.isFinished = isFinished;
            this.isCurrent = isCurrent;
            this.isLocked = isLocked;
            this.title = title;
            this.isLevelTest = isLevelTest;


            this.id = id;
            this.difLevel = difLevel;
            this.isTestComplete = isTestComplete;
            this.isUnfinishedLevel = isUnfinishedLevel;
        }


        public String getId() {
            return id;
        }

        public int getDifLevel() {
            return difLevel;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFinished() {
            return isFinished;
        }

        public boolean isCurrent() {
            return isCurrent;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public boolean isLevelTest() {
            return isLevelTest;
        }

        public boolean isTestComplete() {
            return isTestComplete;
        }

        public boolean isUnfinishedLevel() {
            return isUnfinishedLevel;
        }
    }
}
