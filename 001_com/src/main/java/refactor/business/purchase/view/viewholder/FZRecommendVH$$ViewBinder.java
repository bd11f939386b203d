/*
 * Binds FZRecommendVH's list, empty text and empty button to their ids, failing through
 * findRequiredView if any is missing. Clicks on btnEmpty go through a debouncing listener to
 * target.onClick. unbind nulls the three fields, but the listener stays on the button.
 */
package refactor.business.purchase.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZRecommendVH$$ViewBinder<T extends FZRecommendVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.textEmpty, "field 'textEmpty'");
    target.textEmpty = finder.castView(view, R.id.textEmpty, "field 'textEmpty'");
    // btnEmpty is looked up once and serves both as a field and as the click target.
    view = finder.findRequiredView(source, R.id.btnEmpty, "field 'btnEmpty' and method 'onClick'");
    target.btnEmpty = finder.castView(view, R.id.btnEmpty, "field 'btnEmpty'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.textEmpty = null;
    target.btnEmpty = null;
  }
}
