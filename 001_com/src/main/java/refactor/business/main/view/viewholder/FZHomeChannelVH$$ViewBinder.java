/*
 * ButterKnife binder for FZHomeChannelVH: bind looks up the required view R.id.rv_channel in
 * source and stores it in mRvChannel, and unbind sets that field back to null.
 */
package refactor.business.main.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZHomeChannelVH$$ViewBinder<T extends FZHomeChannelVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the view is absent, and the text naming the field goes into that
    // error.
    target.mRvChannel = finder.castView((View) finder.findRequiredView(source, R.id.rv_channel, "field 'mRvChannel'"), R.id.rv_channel, "field 'mRvChannel'");
  }

  @Override
  public void unbind(T target) {
    target.mRvChannel = null;
  }
}
