/*
 * Wires the three count views of `MyPlanWrapperVH`. The constructor looks each id up under the
 * source view and assigns the holder's fields. `unbind` nulls them.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyPlanWrapperVH_ViewBinding implements Unbinder {
  private MyPlanWrapperVH target;

  @UiThread
  public MyPlanWrapperVH_ViewBinding(MyPlanWrapperVH target, View source) {
    this.target = target;

    // A missing id or wrong view type throws, naming the quoted field.
    target.mTvDoingCount = Utils.findRequiredViewAsType(source, R.id.tv_doing_count, "field 'mTvDoingCount'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanWrapperVH target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDoingCount = null;
    target.mTvCompleteCount = null;
    target.mTvJoinCount = null;
  }
}
