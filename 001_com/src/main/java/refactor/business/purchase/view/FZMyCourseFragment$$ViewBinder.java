/*
 * Wires the three views that FZMyCourseFragment declares with @Bind. bind looks up each required
 * id in the source, casts it to the field's type and stores it, and unbind clears the same fields.
 */
package refactor.business.purchase.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZMyCourseFragment$$ViewBinder<T extends FZMyCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.recycler_mycourse, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_mycourse, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_mycourse, "field 'swipeRefreshView'");
    target.swipeRefreshView = finder.castView(view, R.id.swipe_mycourse, "field 'swipeRefreshView'");
    view = finder.findRequiredView(source, R.id.no_content, "field 'layNoContent'");
    target.layNoContent = finder.castView(view, R.id.no_content, "field 'layNoContent'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshView = null;
    target.layNoContent = null;
  }
}
