/*
 * Binds the progress ring and state icon of FZPlayProgressView by id, failing if either is absent;
 * unbind nulls both fields.
 */
package refactor.business.purchase.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZPlayProgressView$$ViewBinder<T extends FZPlayProgressView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aroundView, "field 'mAroundView'");
    target.mAroundView = finder.castView(view, R.id.aroundView, "field 'mAroundView'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'mImgState'");
    target.mImgState = finder.castView(view, R.id.img_state, "field 'mImgState'");
  }

  /**
   * Clears the references so the target no longer holds the bound views.
   */
  @Override public void unbind(T target) {
    target.mAroundView = null;
    target.mImgState = null;
  }
}
