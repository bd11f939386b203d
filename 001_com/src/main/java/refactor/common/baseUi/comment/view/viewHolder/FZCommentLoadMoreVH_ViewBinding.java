/*
 * Wires the load-more holder to its inflated item view by finding the progress bar and the button
 * by id, and construction fails if either is missing. Button clicks go through a debouncing
 * listener to the holder's onClick. unbind clears those references and the click listener, and a
 * second call throws.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZCommentLoadMoreVH_ViewBinding implements Unbinder {
  private FZCommentLoadMoreVH target;

  private View loadMoreView;

  public FZCommentLoadMoreVH_ViewBinding(final FZCommentLoadMoreVH target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.btn_load_more, "field 'btnLoadMore' and method 'onClick'");
    target.btnLoadMore = Utils.castView(view, R.id.btn_load_more, "field 'btnLoadMore'", TextView.class);
    // The button is kept here so that unbind can remove its click listener after target's fields
    // have been nulled.
    loadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZCommentLoadMoreVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.progressBar = null;
    target.btnLoadMore = null;

    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
  }
}
