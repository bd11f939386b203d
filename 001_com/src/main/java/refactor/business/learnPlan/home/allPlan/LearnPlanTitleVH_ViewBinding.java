/*
 * Looks up the title and see-more views by id and assigns them to a LearnPlanTitleVH; unbind nulls
 * both fields and drops the holder reference.
 */
package refactor.business.learnPlan.home.allPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LearnPlanTitleVH_ViewBinding implements Unbinder {

  private LearnPlanTitleVH target;

  public LearnPlanTitleVH_ViewBinding(LearnPlanTitleVH target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_see_more, "field 'mTvSeeMore'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnPlanTitleVH target = this.target;
    // Guards against a second unbind, which throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSeeMore = null;
  }
}
