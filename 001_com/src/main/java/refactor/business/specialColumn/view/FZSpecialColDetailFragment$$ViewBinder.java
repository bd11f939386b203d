/*
 * Binds the fragment's views and click handlers to its layout by resource id. It fills four view
 * fields, and it routes clicks on the collect, share and comment buttons to the fragment's single
 * onClick.
 */
package refactor.business.specialColumn.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilavex.peiyin.R;

public class FZSpecialColDetailFragment$$ViewBinder<T extends refactor.business.specialColumn.view.FZSpecialColDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, so each of these ids
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.sRecycler, "field 'sRecycler'");
    target.sRecycler = finder.castView(view, R.id.sRecycler, "field 'sRecycler'");
    view = finder.findRequiredView(source, R.id.textCollect, "field 'textCollect' and method 'onClick'");
    target.textCollect = finder.castView(view, R.id.textCollect, "field 'textCollect'");
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks before
    // forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textShare, "field 'textShare' and method 'onClick'");
    target.textShare = finder.castView(view, R.id.textShare, "field 'textShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
    // textComment only gets a click listener; the fragment has no field for it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.textComment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four bound fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.sRecycler = null;
    target.textCollect = null;
    target.textShare = null;
    target.layoutBottom = null;
  }
}
