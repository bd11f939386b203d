/*
 * Binds the header row of a plan group: the group title and a "see more" link that opens the full
 * plan list for that group. Each bind also sends a tracking event carrying the group title.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import java.util.ArrayList;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LearnPlanTitleVH<D extends LearnPlanTitle>
    extends FZBaseViewHolder<D> {

  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.tv_see_more) TextView mTvSeeMore;

  @Override
  public int getLayoutId() {
    return R.layout.item_of_learn_plan_title;
  }

  @Override
  public void bindData(D data, int position) {
    mTvTitle.setText(data.wrapper.title);
    // Requires wrapper and plans to be non-null. The link appears only above four plans: 5 plans
    // show it, 4 hide it.
    if (data.wrapper.plans.size() > 4) {
      mTvSeeMore.setVisibility(View.VISIBLE);
    } else {
      mTvSeeMore.setVisibility(View.GONE);
    }
    FZViewUtils.bindClickListener(mTvSeeMore, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Copies the plans into an ArrayList before passing them to the more-plans screen.
        ArrayList<LearnPlan> groups = new ArrayList<>(data.wrapper.plans);
        context.startActivity(AptIntent.create(FZIntentCreator.class).morePlanActivity(context, groups, data.wrapper.title));
      }
    });
    // Any exception from tracking is dropped, so binding still completes.
    try {
      FZSensorsTrack.trackEventWithPairs("learning_plan_listpage", "learning_plan_classify", data.wrapper.title);
    } catch (Exception e){}
  }
}
