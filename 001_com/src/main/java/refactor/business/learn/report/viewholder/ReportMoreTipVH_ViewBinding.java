/*
 * Butter Knife binding for ReportMoreTipVH. It finds the tip TextView and clears it on unbind. A
 * second unbind throws IllegalStateException, because the first call nulls the target.
 */
package refactor.business.learn.report.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class ReportMoreTipVH_ViewBinding implements Unbinder {
  private ReportMoreTipVH target;

  public ReportMoreTipVH_ViewBinding(ReportMoreTipVH target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportMoreTipVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
  }
}
