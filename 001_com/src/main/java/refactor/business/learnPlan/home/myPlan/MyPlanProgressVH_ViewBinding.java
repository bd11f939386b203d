/*
 * Wires the three views of `MyPlanProgressVH`. The constructor looks each id up under the source
 * view and stores it in the holder's fields. `unbind` sets those fields back to null.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyPlanProgressVH_ViewBinding implements Unbinder {
  private MyPlanProgressVH target;

  @UiThread
  public MyPlanProgressVH_ViewBinding(MyPlanProgressVH target, View source) {
    this.target = target;

    // Butterknife throws if the id is missing or the view has another type, naming the quoted
    // field.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvCompleteProgress = Utils.findRequiredViewAsType(source, R.id.tv_complete_progress, "field 'mTvCompleteProgress'", TextView.class);
    target.mTvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'mTvCompleteCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanProgressVH target = this.target;
    // Clearing the target on the first call makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mTvCompleteProgress = null;
    target.mTvCompleteCount = null;
  }
}
