/*
 * Wires FZContestPersonVH's title, see-more link and two divider views from its inflated layout
 * and releases them on unbind. bindData relies on these fields being set before it runs.
 */
package refactor.business.contest.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZContestPersonVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private FZContestPersonVH target;

  public FZContestPersonVH_ViewBinding(FZContestPersonVH target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
      TextView.class);
    target.mTvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'mTvSeeMore'",
      TextView.class);
    // The divider lines are looked up as plain Views, so their type in the layout does not matter.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30130, new Class[0], Void.TYPE).isSupported) return;
    FZContestPersonVH target = this.target;
    // Unbinding twice throws, because the first call has already cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mTvSeeMore = null;
    target.mLine1 = null;
    target.mLine2 = null;
  }
}
