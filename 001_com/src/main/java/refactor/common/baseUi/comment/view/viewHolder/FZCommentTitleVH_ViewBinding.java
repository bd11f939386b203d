/*
 * Finds the title text view by id in the inflated item view and stores it on the holder, and
 * construction fails if the id is absent. unbind nulls that field and throws if it is called a
 * second time.
 */
package refactor.common.baseUi.comment.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZCommentTitleVH_ViewBinding implements Unbinder {
  private FZCommentTitleVH target;

  public FZCommentTitleVH_ViewBinding(FZCommentTitleVH target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FZCommentTitleVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textTitle = null;
  }
}
