/*
 * ButterKnife binding for FZLearnPlanChildItemVH. The constructor assigns each field from source,
 * and there are no click handlers. unbind only nulls the fields, and can run only once.
 */
package refactor.business.learnPlan.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZLearnPlanChildItemVH_ViewBinding implements Unbinder {
  private FZLearnPlanChildItemVH target;

  public FZLearnPlanChildItemVH_ViewBinding(FZLearnPlanChildItemVH target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.textTag = Utils.findRequiredViewAsType(source, R.id.text_tag, "field 'textTag'", TextView.class);
    target.textViews = Utils.findRequiredViewAsType(source, R.id.text_views, "field 'textViews'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textSubTitle = Utils.findRequiredViewAsType(source, R.id.text_sub_title, "field 'textSubTitle'", TextView.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FZLearnPlanChildItemVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a repeated unbind hits the exception above.
    this.target = null;

    target.rootLayout = null;
    target.imgBg = null;
    target.textTag = null;
    target.textViews = null;
    target.textTitle = null;
    target.textSubTitle = null;
    target.layoutStatus = null;
  }
}
