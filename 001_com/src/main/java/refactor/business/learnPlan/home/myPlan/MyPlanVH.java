/*
 * Declares the cover, title, join-count, days and status views of a learning-plan card for
 * Butterknife to bind; being abstract, it is used only through subclasses.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;

public abstract class MyPlanVH extends FZBaseViewHolder<LearnPlan> {

    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_plan_title)
    TextView mTvPlanTitle;
    @BindView(R.id.tv_join_count)
    TextView mTvJoinCount;
    @BindView(R.id.tv_days)
    TextView mTvDays;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
}
