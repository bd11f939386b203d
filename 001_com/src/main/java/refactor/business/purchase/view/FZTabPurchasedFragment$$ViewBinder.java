/*
 * Binds and releases the purchased-tabs fragment's recyclerView field for ButterKnife.
 */
package refactor.business.purchase.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZTabPurchasedFragment$$ViewBinder<T extends FZTabPurchasedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so the bind fails with an exception if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field stops the fragment from holding the destroyed view.
    target.recyclerView = null;
  }
}
