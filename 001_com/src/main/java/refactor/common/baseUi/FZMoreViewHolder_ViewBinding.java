/*
 * Binds the progress bar and text shared by every load-more holder. The vertical holders' bindings
 * extend it and call it first.
 */
package refactor.common.baseUi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMoreViewHolder_ViewBinding implements Unbinder {
  private FZMoreViewHolder target;

  public FZMoreViewHolder_ViewBinding(FZMoreViewHolder target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FZMoreViewHolder target = this.target;
    // Throws if the holder is already unbound. Subclasses reach this through super.unbind after
    // clearing their own field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvNoMore = null;
  }
}
