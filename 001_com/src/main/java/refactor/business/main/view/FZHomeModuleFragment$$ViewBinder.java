/*
 * Wires the fragment's five annotated view fields to views found in the given source and clears
 * them again on unbind. bind must run after the layout is inflated, and after unbind every field
 * is null, so code that runs later must check for that.
 */
package refactor.business.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZHomeModuleFragment$$ViewBinder<T extends refactor.business.main.view.FZHomeModuleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the source and puts the
    // quoted field description in the message; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.layout_module_root, "field 'mLayoutModuleRoot'");
    target.mLayoutModuleRoot = finder.castView(view, R.id.layout_module_root, "field 'mLayoutModuleRoot'");
    view = finder.findRequiredView(source, R.id.layout_refresh, "field 'mLayoutRefresh'");
    target.mLayoutRefresh = finder.castView(view, R.id.layout_refresh, "field 'mLayoutRefresh'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.img_float_ad, "field 'mImgFloatAd'");
    target.mImgFloatAd = finder.castView(view, R.id.img_float_ad, "field 'mImgFloatAd'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the references to the detached views; the fragment's delayed
    // refresh task tests mLayoutRefresh for null because of this.
    target.mLayoutModuleRoot = null;
    target.mLayoutRefresh = null;
    target.mLayoutContent = null;
    target.mScrollView = null;
    target.mImgFloatAd = null;
  }
}
