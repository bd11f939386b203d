/*
 * Fills and clears the five view fields declared on `MyPlanVH`. The constructor keeps the target
 * and looks each id up under the source view. `unbind` returns every field to null so the holder
 * no longer references those views.
 */
package refactor.business.learnPlan.home.myPlan;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyPlanVH_ViewBinding implements Unbinder {
  private MyPlanVH target;

  @UiThread
  public MyPlanVH_ViewBinding(MyPlanVH target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout lacks that id or holds a
    // different view type.
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
    target.mTvPlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_plan_title, "field 'mTvPlanTitle'", TextView.class);
    target.mTvJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_join_count, "field 'mTvJoinCount'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'mTvDays'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.mImgCover = null;
    target.mTvPlanTitle = null;
    target.mTvJoinCount = null;
    target.mTvDays = null;
    target.mTvStatus = null;
  }
}
