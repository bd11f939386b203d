/*
 * Connects the five view fields of FZPurchasedCourseItemVH to the views with matching ids inside
 * the inflated row, and clears them again. bind looks up each id with findRequiredView. In
 * ButterKnife that call throws if the id is absent, quoting the given field description. castView
 * then converts the found View to the field's declared type. unbind sets the same five fields to
 * null, so it belongs after bind and leaves the views themselves untouched.
 */
package refactor.business.purchase.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZPurchasedCourseItemVH$$ViewBinder<T extends FZPurchasedCourseItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_adapter_mycourse, "field 'iv_adapter_mycourse'");
    target.iv_adapter_mycourse = finder.castView(view, R.id.iv_adapter_mycourse, "field 'iv_adapter_mycourse'");
    view = finder.findRequiredView(source, R.id.tv_adapter_mycourse_title, "field 'tv_adapter_mycourse_title'");
    target.tv_adapter_mycourse_title = finder.castView(view, R.id.tv_adapter_mycourse_title, "field 'tv_adapter_mycourse_title'");
    view = finder.findRequiredView(source, R.id.tv_adapter_mycourse_time, "field 'tv_adapter_mycourse_time'");
    target.tv_adapter_mycourse_time = finder.castView(view, R.id.tv_adapter_mycourse_time, "field 'tv_adapter_mycourse_time'");
    view = finder.findRequiredView(source, R.id.tv_adapter_mycourse_expi, "field 'tv_adapter_mycourse_expi'");
    target.tv_adapter_mycourse_expi = finder.castView(view, R.id.tv_adapter_mycourse_expi, "field 'tv_adapter_mycourse_expi'");
    view = finder.findRequiredView(source, R.id.btn_adapter_mycourse_state, "field 'btn_adapter_mycourse_state'");
    target.btn_adapter_mycourse_state = finder.castView(view, R.id.btn_adapter_mycourse_state, "field 'btn_adapter_mycourse_state'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so a field added to bind needs a matching line
   * here.
   */
  @Override
  public void unbind(T target) {
    target.iv_adapter_mycourse = null;
    target.tv_adapter_mycourse_title = null;
    target.tv_adapter_mycourse_time = null;
    target.tv_adapter_mycourse_expi = null;
    target.btn_adapter_mycourse_state = null;
  }
}
