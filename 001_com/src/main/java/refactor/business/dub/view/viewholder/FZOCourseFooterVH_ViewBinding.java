/*
 * Looks up the footer holder's list and no-data views by id, checks their types, and assigns them
 * to its fields. unbind clears those fields and rejects a second call.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZOCourseFooterVH_ViewBinding implements Unbinder {
  private FZOCourseFooterVH target;

  public FZOCourseFooterVH_ViewBinding(FZOCourseFooterVH target, View source) {
    this.target = target;

      // Throws if either view is missing or of another type, so the footer layout must provide
      // both.
      target.recyclerViewRelated = Utils.findRequiredViewAsType(source, R.id.recyclerViewRelated, "field 'recyclerViewRelated'", FZSwipeRefreshRecyclerView.class);
      target.textNoData = Utils.findRequiredViewAsType(source, R.id.textNoData, "field 'textNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FZOCourseFooterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.recyclerViewRelated = null;
      target.textNoData = null;
  }
}
