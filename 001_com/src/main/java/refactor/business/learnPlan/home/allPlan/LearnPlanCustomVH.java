/*
 * Abstract holder base for custom and paid plan cells. It binds the cover, time, status and
 * content views by id and defines LearnPlanTollCustom, the item class read by AllPlanFragment.
 * There, getType picks the screen to open, getTitle feeds the paid detail screen, and
 * isDubTestReport chooses between the report and the test start.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.common.baseUi.FZBaseViewHolder;

public abstract class LearnPlanCustomVH<D extends LearnPlanCustomVH.LearnPlanTollCustom>
        extends FZBaseViewHolder<D> {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_cover_learn_plan_home_custom_item) ImageView mImgCover;
    @BindView(R.id.tv_time_learn_plan_home_custom_item) TextView mTvTime;
    @BindView(R.id.tv_status_learn_plan_home_custom_item) TextView mTvStatus;
    @BindView(R.id.tv_content_learn_plan_home_custom_item) TextView mTvContent;

    public static class LearnPlanTollCustom {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read by AllPlanFragment.onItemClick, where the values 0 to 4 each open a different
         * screen.
         */
        private int type;
        private String title;
        private boolean dubTestReport;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDubTestReport() {
            return dubTestReport;
        }
    }
}
