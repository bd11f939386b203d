/*
 * Copies the progress bar and text found by id in the source view into FZLoadMoreView's fields,
 * and clears them again on unbind.
 */
package refactor.common.baseUi;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZLoadMoreView_ViewBinding implements Unbinder {
  private FZLoadMoreView target;

  public FZLoadMoreView_ViewBinding(FZLoadMoreView target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view has the wrong type.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvNoMore = Utils.findRequiredViewAsType(source, R.id.tv_no_more, "field 'mTvNoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    FZLoadMoreView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvNoMore = null;
  }
}
